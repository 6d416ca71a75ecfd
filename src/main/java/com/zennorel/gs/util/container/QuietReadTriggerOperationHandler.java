/*
 * Wraps the trigger step rather than a receive. triggerReceive returns null when a
 * BadSqlQueryException is rooted in an InterruptedException or a QuiesceException, and rethrows it
 * otherwise. Exceptions of any other type are not intercepted.
 */
package com.zennorel.gs.util.container;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.google.common.base.Throwables;

import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.events.polling.trigger.ReadTriggerOperationHandler;
import org.springframework.dao.DataAccessException;

public class QuietReadTriggerOperationHandler extends ReadTriggerOperationHandler
{
    @Override
    public Object triggerReceive(Object template, GigaSpace gigaSpace, long timeout) throws DataAccessException
    {
        try
        {
            return super.triggerReceive(template, gigaSpace, timeout);
        }
        catch (BadSqlQueryException badSqlQueryException)
        {
            // Matching is done on the root cause, not on the direct cause, and isInstance means
            // subclasses of either type also count.
            if (InterruptedException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
            {
                return null;
            }
            if (QuiesceException.class.isInstance(Throwables.getRootCause(badSqlQueryException)))
            {
                return null;
            }
            throw badSqlQueryException;
        }
    }
}
