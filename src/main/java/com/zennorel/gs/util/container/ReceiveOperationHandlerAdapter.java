/*
 * Decorates any ReceiveOperationHandler by forwarding receive to the delegate and returning its
 * result. A failure whose root cause is exactly InterruptedException becomes null, and every other
 * throwable is rethrown as it was caught.
 */
package com.zennorel.gs.util.container;

import com.google.common.base.Throwables;
import com.zennorel.common.util.object.Required;

import org.openspaces.core.GigaSpace;
import org.openspaces.events.polling.receive.ReceiveOperationHandler;
import org.springframework.dao.DataAccessException;

public class ReceiveOperationHandlerAdapter implements ReceiveOperationHandler
{
    private final ReceiveOperationHandler delegate;

    public ReceiveOperationHandlerAdapter(ReceiveOperationHandler delegate)
    {
        this.delegate = Required.notNull(delegate, "delegate");
    }

    @Override
    public Object receive(Object template, GigaSpace gigaSpace, long timeout) throws DataAccessException
    {
        try
        {
            return delegate.receive(template, gigaSpace, timeout);
        }
        catch (Throwable throwable)
        {
            // This compares exact classes, so a subclass of InterruptedException is rethrown.
            // Unlike the Quiet handlers, a QuiesceException root is also rethrown.
            if (Throwables.getRootCause(throwable).getClass().equals(InterruptedException.class))
            {
                return null;
            }

            throw throwable;

        }
    }
}
