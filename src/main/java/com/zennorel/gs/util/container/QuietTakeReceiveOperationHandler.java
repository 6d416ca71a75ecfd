/*
 * Wraps single-entry take receive. A BadSqlQueryException whose root cause is an interruption or a
 * quiesce is turned into a null result. Any other root cause leads to a rethrow of the original
 * exception, and non-BadSqlQueryException failures are not caught.
 */
package com.zennorel.gs.util.container;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.google.common.base.Throwables;

import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.events.polling.receive.SingleTakeReceiveOperationHandler;
import org.springframework.dao.DataAccessException;

public class QuietTakeReceiveOperationHandler extends SingleTakeReceiveOperationHandler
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
            // An exception whose root is itself, because it has no cause, matches neither check
            // and is rethrown.
            if (InterruptedException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
                return null;
            if (QuiesceException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
                return null;
            throw badSqlQueryException;
        }
    }
}
