/*
 * Checks that PrimaryContextInitialiser, from afterPropertiesSet, calls initialize on its beans in
 * list order. It also checks that an exception from one bean propagates and leaves the later beans
 * uncalled.
 */
package com.zennorel.gs.util.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennorel.common.util.Initializable;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PrimaryContextInitialiserTest {

    private final List<String> initialised = new ArrayList<>();

    /**
     * Each bean appends its name to the shared list when initialised, so the list records the
     * order of the calls.
     */
    private Initializable bean(String name) {
        return () -> initialised.add(name);
    }

    @Test
    void initialisesBeansInListOrder() throws Exception {
        new PrimaryContextInitialiser(List.of(bean("first"), bean("second"), bean("third"))).afterPropertiesSet();

        assertEquals(List.of("first", "second", "third"), initialised);
    }

    @Test
    void anExceptionFromOneBeanStopsTheRest() {
        Initializable failing = () -> {
            throw new IllegalStateException("cannot initialise");
        };

        assertThrows(IllegalStateException.class,
                () -> new PrimaryContextInitialiser(List.of(bean("first"), failing, bean("third"))).afterPropertiesSet());
        // Only the bean before the failing one ran, and "third" was never initialised.
        assertEquals(List.of("first"), initialised);
    }
}
