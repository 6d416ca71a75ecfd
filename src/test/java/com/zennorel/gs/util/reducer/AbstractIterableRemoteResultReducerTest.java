/*
 * Tests AbstractIterableRemoteResultReducer. It concatenates the elements of every remote result
 * in order and builds the merged value through the element type's static valueOf. It rethrows a
 * result's exception as is. No results gives null. A type without valueOf fails with
 * NoSuchMethodException.
 */
package com.zennorel.gs.util.reducer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennorel.common.domain.AbstractIterable;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openspaces.remoting.SpaceRemotingResult;

class AbstractIterableRemoteResultReducerTest {

    /**
     * Provides the static valueOf(Iterable) that the reducer calls to build the merged value.
     */
    public static class Names extends AbstractIterable<String> {
        Names(Iterable<String> names) {
            super(names);
        }

        public static Names valueOf(Iterable<String> names) {
            return new Names(names);
        }
    }

    /**
     * Has no valueOf, so the reducer cannot build a merged value for it.
     */
    public static class NoFactory extends AbstractIterable<String> {
        NoFactory(Iterable<String> names) {
            super(names);
        }
    }

    /**
     * Answers only getResult and getException, the two things these tests set.
     */
    private static <T> SpaceRemotingResult<T> result(T value, Exception exception) {
        return new SpaceRemotingResult<T>() {
            @Override
            public T getResult() {
                return value;
            }

            @Override
            public Throwable getException() {
                return exception;
            }
        };
    }

    @SafeVarargs
    private static <T> SpaceRemotingResult<T>[] results(SpaceRemotingResult<T>... results) {
        return results;
    }

    @Test
    void mergesTheElementsOfAllResultsThroughValueOf() throws Exception {
        // Results ["a","b"] and ["c"] merge into ["a","b","c"], keeping the order of the results
        // and of the elements within each.
        Names merged = new AbstractIterableRemoteResultReducer<Names, String>().reduce(
                results(result(Names.valueOf(List.of("a", "b")), null), result(Names.valueOf(List.of("c")), null)), null);

        assertEquals(List.of("a", "b", "c"), merged.asList());
    }

    @Test
    void rethrowsTheExceptionOfAResult() {
        IllegalStateException failure = new IllegalStateException("partition failed");

        // The first result succeeds and the second carries an exception. That same instance is
        // thrown, not a wrapper.
        Exception thrown = assertThrows(Exception.class, () -> new AbstractIterableRemoteResultReducer<Names, String>()
                .reduce(results(result(Names.valueOf(List.of("a")), null), result(null, failure)), null));
        assertSame(failure, thrown);
    }

    @Test
    void noResultsReduceToNull() throws Exception {
        // An empty result array gives null, not an empty Names.
        assertNull(new AbstractIterableRemoteResultReducer<Names, String>().reduce(results(), null));
    }

    @Test
    void subclassWithoutValueOfFails() {
        // Fails even with a single result, because the merged value is always built through
        // valueOf.
        assertThrows(NoSuchMethodException.class, () -> new AbstractIterableRemoteResultReducer<NoFactory, String>()
                .reduce(results(result(new NoFactory(List.of("a")), null)), null));
    }
}
