/*
 * Wraps a source space as a read-only view whose reads go straight to the source's find through a
 * combined filter. The view is never behind the source, unlike a GigaSpaces local view, which
 * keeps a local copy.
 */
package org.openspaces.core.space.cache;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.LeaseContext;
import com.j_spaces.core.client.SQLQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.openspaces.core.SpaceUnavailableException;

/**
 * Stand-in for the GigaSpaces type of this name (see README): a read-only view that shows only the
 * source space's entries matching at least one view query, always current. After close() it is
 * unusable.
 */
public class LocalViewSpaceConfigurer {

    private final IJSpace source;
    private final List<SQLQuery<?>> viewQueries = new ArrayList<>();
    private volatile boolean closed;

    public LocalViewSpaceConfigurer(IJSpace source) {
        this.source = source;
    }

    public LocalViewSpaceConfigurer addViewQuery(SQLQuery<?> viewQuery) {
        viewQueries.add(viewQuery);
        return this;
    }

    public IJSpace localView() {
        return new IJSpace() {
            @Override
            public String getName() {
                checkOpen();
                return source.getName();
            }

            @Override
            public <T> LeaseContext<T> write(T entry, long lease) {
                throw new UnsupportedOperationException("A local view does not take writes");
            }

            @Override
            public List<Object> find(Predicate<Object> matcher, int maxEntries, long timeout, boolean take) {
                if (take) {
                    throw new UnsupportedOperationException("A local view does not take entries");
                }
                checkOpen();
                return source.find(entry -> matcher.test(entry) && inView(entry), maxEntries, timeout, false);
            }
        };
    }

    public void close() {
        closed = true;
    }

    private boolean inView(Object entry) {
        return viewQueries.stream().anyMatch(viewQuery -> viewQuery.matches(entry));
    }

    private void checkOpen() {
        if (closed) {
            throw new SpaceUnavailableException(new com.j_spaces.core.exception.SpaceUnavailableException(
                    source.getName(), "Local view of space '" + source.getName() + "' is closed"));
        }
    }
}
