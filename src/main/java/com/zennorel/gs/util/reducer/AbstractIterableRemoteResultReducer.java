package com.zennorel.gs.util.reducer;

import com.zennorel.common.domain.AbstractIterable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.openspaces.remoting.RemoteResultReducer;
import org.openspaces.remoting.SpaceRemotingInvocation;
import org.openspaces.remoting.SpaceRemotingResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A generic reducer that merges the result of an {@link AbstractIterable} of <code>U</code>
 * into an {@link AbstractIterable} of same type.
 *
 * <p>The resulting instance is created through the public static <code>valueOf(Iterable)</code>
 * method of the concrete {@link AbstractIterable} subclass.</p>
 *
 * @param <T> the type of {@link AbstractIterable} to aggregate
 * @param <U> the type contained in the {@link AbstractIterable}
 */
public class AbstractIterableRemoteResultReducer<T extends AbstractIterable<U>, U> implements RemoteResultReducer<T, T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractIterableRemoteResultReducer.class);

    @Override
    public T reduce(SpaceRemotingResult<T>[] spaceRemotingResults, SpaceRemotingInvocation spaceRemotingInvocation)
            throws Exception {
        List<U> results = new ArrayList<U>();
        T abstractIterable = null;
        // iterate through each response and add its elements to the list
        for (SpaceRemotingResult<T> remotingResult : spaceRemotingResults) {
            // Bubble exceptions up to the client
            if (remotingResult.getException() != null) {
                // The first failing result ends the reduce, so results after it are never read.
                throw (Exception) remotingResult.getException();
            }
            // Keeps the last result so its runtime class can pick the valueOf factory below.
            abstractIterable = remotingResult.getResult();
            results.addAll(abstractIterable.asList());
        }
        try {
            // Still null only when no results came back, so an empty call reduces to null.
            if (abstractIterable == null) {
                return null;
            }
            // getMethod finds only public methods, so valueOf must be public and take exactly
            // Iterable.
            Method valueOfMethod = abstractIterable.getClass().getMethod("valueOf", Iterable.class);
            valueOfMethod.setAccessible(true);
            // Static method, so there is no receiver.
            return (T) valueOfMethod.invoke(null, results);
        }
        catch (NoSuchMethodException | NullPointerException | IllegalAccessException
                | InvocationTargetException exception) {
            // The caught exception is rethrown unchanged after logging; a failure inside valueOf
            // arrives wrapped in InvocationTargetException.
            LOGGER.error("Failed reducing remote result for '{}'. A subclass of {} must have a public static valueOf(Iterable) method.",
                    abstractIterable != null ? abstractIterable.getClass().getSimpleName() : null,
                    AbstractIterable.class.getSimpleName());
            throw exception;
        }
    }

}
