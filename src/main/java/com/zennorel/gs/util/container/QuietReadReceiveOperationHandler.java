/*
 * Wraps single-entry read receive. An interrupted or quiesced failure, detected through the root
 * cause of a BadSqlQueryException, makes receive return null. Every other BadSqlQueryException is
 * rethrown, and exceptions of other types escape from super.receive untouched.
 */
package com.zennorel.gs.util.container;

import com.gigaspaces.admin.quiesce.QuiesceException;
import com.google.common.base.Throwables;

import org.openspaces.core.BadSqlQueryException;
import org.openspaces.core.GigaSpace;
import org.openspaces.events.polling.receive.SingleReadReceiveOperationHandler;
import org.springframework.dao.DataAccessException;

public class QuietReadReceiveOperationHandler extends SingleReadReceiveOperationHandler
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
            // The two root-cause checks are independent. Each one calls getRootCause again, and
            // either match returns null before the rethrow is reached.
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
