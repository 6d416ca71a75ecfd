package org.openspaces.events.polling.receive;

import org.openspaces.core.GigaSpace;
import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class SingleReadReceiveOperationHandler implements ReceiveOperationHandler {

    @Override
    public Object receive(Object template, GigaSpace gigaSpace, long receiveTimeout) throws DataAccessException {
        return gigaSpace.read(template, receiveTimeout);
    }
}
