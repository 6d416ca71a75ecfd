package org.openspaces.events.polling.receive;

import org.openspaces.core.GigaSpace;
import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README). It receives up to a batch of entries as an
 * array, waiting up to the receive timeout for the first; null when none.
 */
public class MultiTakeReceiveOperationHandler implements ReceiveOperationHandler {

    private static final int BATCH_SIZE = 50;

    @Override
    public Object receive(Object template, GigaSpace gigaSpace, long receiveTimeout) throws DataAccessException {
        if (gigaSpace.read(template, receiveTimeout) == null) {
            return null;
        }
        Object[] batch = gigaSpace.takeMultiple(template, BATCH_SIZE);
        return batch.length == 0 ? null : batch;
    }
}
