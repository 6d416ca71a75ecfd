package org.openspaces.events.polling.trigger;

import org.openspaces.core.GigaSpace;
import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class ReadTriggerOperationHandler implements TriggerOperationHandler {

    @Override
    public Object triggerReceive(Object template, GigaSpace gigaSpace, long receiveTimeout) throws DataAccessException {
        return gigaSpace.read(template, receiveTimeout);
    }
}
