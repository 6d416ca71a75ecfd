package org.openspaces.events.polling.receive;

import org.openspaces.core.GigaSpace;
import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README). It receives what a poll hands to the listener;
 * null means nothing was received.
 */
public interface ReceiveOperationHandler {

    Object receive(Object template, GigaSpace gigaSpace, long receiveTimeout) throws DataAccessException;
}
