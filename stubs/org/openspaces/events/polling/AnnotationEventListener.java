/*
 * Adapts any object with a @SpaceDataEvent method to SpaceDataEventListener by reflection. The
 * values data, gigaSpace, txStatus and source are cut to the method's parameter count, so a
 * one-parameter method receives only the data. A RuntimeException thrown by the method is rethrown
 * unwrapped.
 */
package org.openspaces.events.polling;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.openspaces.core.GigaSpace;
import org.openspaces.events.SpaceDataEventListener;
import org.openspaces.events.adapter.SpaceDataEvent;
import org.springframework.transaction.TransactionStatus;

/**
 * Stand-in only (see README): delivers each event to the listener's @SpaceDataEvent method, with
 * as many of (data, gigaSpace, txStatus, source) as the method takes.
 */
final class AnnotationEventListener implements SpaceDataEventListener<Object> {

    private final Object listener;
    private final Method method;

    AnnotationEventListener(Object listener) {
        this.listener = listener;
        this.method = annotatedMethod(listener, SpaceDataEvent.class);
    }

    @Override
    public void onEvent(Object data, GigaSpace gigaSpace, TransactionStatus txStatus, Object source) {
        Object[] arguments = Arrays.copyOf(new Object[] {data, gigaSpace, txStatus, source}, method.getParameterCount());
        invoke(listener, method, arguments);
    }

    /**
     * The first method of the target's class that carries the annotation.
     */
    static Method annotatedMethod(Object target, Class<? extends Annotation> annotation) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new IllegalArgumentException("No @" + annotation.getSimpleName() + " method on " + target.getClass().getName());
    }

    /**
     * Invokes the method, rethrowing what it throws unwrapped.
     */
    static Object invoke(Object target, Method method, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        }
        catch (InvocationTargetException exception) {
            if (exception.getCause() instanceof RuntimeException) {
                throw (RuntimeException) exception.getCause();
            }
            throw new IllegalStateException(exception.getCause());
        }
        catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
