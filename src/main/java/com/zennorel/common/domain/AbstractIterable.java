package com.zennorel.common.domain;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An immutable group of elements. Subclasses give a public static valueOf(Iterable) that builds
 * an instance from the elements.
 *
 * @param <U> the type of the elements
 */
public abstract class AbstractIterable<U> implements Iterable<U> {

    private final List<U> elements;

    protected AbstractIterable(Iterable<U> elements) {
        this.elements = Collections.unmodifiableList(Lists.newArrayList(elements));
    }

    public List<U> asList() {
        return elements;
    }

    @Override
    public Iterator<U> iterator() {
        return elements.iterator();
    }
}
