/*
 * Wraps the multi-read receive of a polling container. When a BadSqlQueryException has an
 * InterruptedException or a QuiesceException at the root of its cause chain, receive returns null
 * instead of throwing. Any other BadSqlQueryException is rethrown unchanged, and other exceptions
 * from super.receive pass straight through.
 */
package com.zennorel.gs.util.container;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.google.common.base.Throwables;

import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.events.polling.receive.MultiReadReceiveOperationHandler;
import org.springframework.dao.DataAccessException;

public class QuietMultiReadReceiveOperationHandler extends MultiReadReceiveOperationHandler
{
    @Override
    public Object receive(Object template, GigaSpace gigaSpace, long timeout) throws DataAccessException
    {
        try
        {
            return super.receive(template, gigaSpace, timeout);
        }
        catch (BadSqlQueryException badSqlQueryException)
        {
            // getRootCause follows getCause down to the deepest throwable, and isInstance also
            // accepts subclasses of the tested type.
            if (InterruptedException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
                return null;
            if (QuiesceException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
                return null;
            throw badSqlQueryException;
        }
    }
}
