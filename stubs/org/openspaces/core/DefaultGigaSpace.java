/*
 * Calls go straight to the IJSpace. Unlike DefaultGigaSpace in GigaSpaces, this stub joins no
 * transaction from a TransactionProvider and sends no exception through an ExceptionTranslator.
 */
package org.openspaces.core;

import com.gigaspaces.query.ISpaceQuery;
import com.j_spaces.core.IJSpace;
import com.j_spaces.core.LeaseContext;
import com.j_spaces.core.client.SQLQuery;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.springframework.dao.DataAccessException;

/**
 * Stand-in only (see README): the GigaSpace that GigaSpaceConfigurer builds over the in-memory
 * space. A plain template matches entries of its class (or a subclass) whose fields equal each
 * non-null field of the template; an SQLQuery matches by its where clause.
 */
final class DefaultGigaSpace implements GigaSpace {

    private final IJSpace space;
    private final long defaultWriteLease;

    DefaultGigaSpace(IJSpace space, long defaultWriteLease) {
        this.space = space;
        this.defaultWriteLease = defaultWriteLease;
    }

    @Override
    public String getName() {
        return space.getName();
    }

    @Override
    public IJSpace getSpace() {
        return space;
    }

    @Override
    public int count(Object template) throws DataAccessException {
        return space.find(matcher(template), Integer.MAX_VALUE, 0, false).size();
    }

    @Override
    public void clear(Object template) throws DataAccessException {
        space.find(matcher(template), Integer.MAX_VALUE, 0, true);
    }

    @Override
    public <T> LeaseContext<T> write(T entry) throws DataAccessException {
        return write(entry, defaultWriteLease);
    }

    @Override
    public <T> LeaseContext<T> write(T entry, long lease) throws DataAccessException {
        return space.write(Objects.requireNonNull(entry, "entry"), lease);
    }

    @Override
    public <T> T read(T template) throws DataAccessException {
        // The timeout is fixed at 0 in this stub, whereas GigaSpaces reads with the default read
        // timeout set through GigaSpaceConfigurer.
        return read(template, 0);
    }

    @Override
    public <T> T read(T template, long timeout) throws DataAccessException {
        return single(template, timeout, false);
    }

    @Override
    public <T> T read(ISpaceQuery<T> template) throws DataAccessException {
        return read(template, 0);
    }

    @Override
    public <T> T read(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return single(template, timeout, false);
    }

    @Override
    public <T> T[] readMultiple(T template) throws DataAccessException {
        return readMultiple(template, Integer.MAX_VALUE);
    }

    @Override
    public <T> T[] readMultiple(T template, int maxEntries) throws DataAccessException {
        return multiple(template, maxEntries, false);
    }

    @Override
    public <T> T[] readMultiple(ISpaceQuery<T> template) throws DataAccessException {
        return readMultiple(template, Integer.MAX_VALUE);
    }

    @Override
    public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
        return multiple(template, maxEntries, false);
    }

    @Override
    public <T> T take(T template) throws DataAccessException {
        // The timeout is fixed at 0 in this stub, whereas GigaSpaces takes with the default take
        // timeout set through GigaSpaceConfigurer.
        return take(template, 0);
    }

    @Override
    public <T> T take(T template, long timeout) throws DataAccessException {
        return single(template, timeout, true);
    }

    @Override
    public <T> T take(ISpaceQuery<T> template) throws DataAccessException {
        return take(template, 0);
    }

    @Override
    public <T> T take(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return single(template, timeout, true);
    }

    @Override
    public <T> T[] takeMultiple(T template) throws DataAccessException {
        return takeMultiple(template, Integer.MAX_VALUE);
    }

    @Override
    public <T> T[] takeMultiple(T template, int maxEntries) throws DataAccessException {
        return multiple(template, maxEntries, true);
    }

    @Override
    public <T> T[] takeMultiple(ISpaceQuery<T> template) throws DataAccessException {
        return takeMultiple(template, Integer.MAX_VALUE);
    }

    @Override
    public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
        return multiple(template, maxEntries, true);
    }

    @SuppressWarnings("unchecked")
    private <T> T single(Object template, long timeout, boolean take) {
        List<Object> found = space.find(matcher(template), 1, timeout, take);
        return found.isEmpty() ? null : (T) found.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> T[] multiple(Object template, int maxEntries, boolean take) {
        List<Object> found = space.find(matcher(template), maxEntries, 0, take);
        Class<?> type = template instanceof SQLQuery ? ((SQLQuery<?>) template).getType() : template.getClass();
        return found.toArray((T[]) Array.newInstance(type, found.size()));
    }

    private static Predicate<Object> matcher(Object template) {
        if (template instanceof SQLQuery) {
            return ((SQLQuery<?>) template)::matches;
        }
        return entry -> template.getClass().isInstance(entry) && fieldsMatch(template, entry);
    }

    private static boolean fieldsMatch(Object template, Object entry) {
        try {
            for (Class<?> type = template.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(template);
                    if (value != null && !value.equals(field.get(entry))) {
                        return false;
                    }
                }
            }
            return true;
        }
        catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
