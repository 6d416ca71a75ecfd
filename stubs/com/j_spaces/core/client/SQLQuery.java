package com.j_spaces.core.client;

import com.gigaspaces.query.ISpaceQuery;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the GigaSpaces type of this name (see README). Its where clause is "field = ?"
 * conditions joined by "and"; an empty clause matches every entry of the type.
 *
 * @param <T> the type of the entries the query matches
 */
public class SQLQuery<T> implements ISpaceQuery<T> {

    private final Class<T> type;
    private final String where;
    private final Object[] parameters;
    private final List<String> fieldNames = new ArrayList<>();

    public SQLQuery(Class<T> type, String where, Object... parameters) {
        this.type = type;
        this.where = where;
        this.parameters = parameters;
        String clause = where == null ? "" : where.trim();
        if (!clause.isEmpty()) {
            for (String condition : clause.split("(?i)\\s+and\\s+")) {
                String[] sides = condition.split("=");
                if (sides.length != 2 || !sides[1].trim().equals("?")) {
                    throw new IllegalArgumentException("Unsupported condition '" + condition + "' in: " + where);
                }
                fieldNames.add(sides[0].trim());
            }
        }
        if (fieldNames.size() != parameters.length) {
            throw new IllegalArgumentException(String.format("%d parameters given for %d conditions in: %s",
                    parameters.length, fieldNames.size(), where));
        }
    }

    public Class<T> getType() {
        return type;
    }

    /**
     * True when the entry is of the query's type and each named field equals its parameter.
     */
    public boolean matches(Object entry) {
        if (!type.isInstance(entry)) {
            return false;
        }
        for (int index = 0; index < fieldNames.size(); index++) {
            if (!Objects.equals(valueOf(entry, fieldNames.get(index)), parameters[index])) {
                return false;
            }
        }
        return true;
    }

    private static Object valueOf(Object entry, String fieldName) {
        for (Class<?> current = entry.getClass(); current != null; current = current.getSuperclass()) {
            try {
                Field field = current.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(entry);
            }
            catch (NoSuchFieldException exception) {
                // look in the superclass
            }
            catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + entry.getClass().getName());
    }

    @Override
    public String toString() {
        return String.format("SQLQuery (type: %s, where: %s, parameters: %s)", type.getSimpleName(), where,
                Arrays.toString(parameters));
    }
}
