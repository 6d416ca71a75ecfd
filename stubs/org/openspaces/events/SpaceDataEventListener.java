package org.openspaces.events;

import org.openspaces.core.GigaSpace;
import org.springframework.transaction.TransactionStatus;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 *
 * @param <T> the type of the data received
 */
public interface SpaceDataEventListener<T> {

    void onEvent(T data, GigaSpace gigaSpace, TransactionStatus txStatus, Object source);
}
