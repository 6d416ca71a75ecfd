/*
 * Tests LocalViewGigaSpaceFactory over a remote source. The view holds an entry when any of the
 * view queries matches it, while the source space still holds everything. The factory keeps one
 * view at a time: a second create closes the first view, and destroy closes the latest.
 */
package com.zennorel.gs.util.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.j_spaces.core.client.SQLQuery;
import com.zennorel.gs.util.Order;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.SpaceUnavailableException;
import org.openspaces.core.space.SpaceServer;

class LocalViewGigaSpaceFactoryTest {

    private final SpaceServer server = SpaceServer.start("viewed", "localhost:4174");
    private final GigaSpaceFactoryImpl source = new GigaSpaceFactoryImpl("viewed", "localhost:4174");
    /**
     * An entry is in the view if either query matches: any PAID order, or order 1 while it is NEW.
     */
    private final LocalViewGigaSpaceFactory factory = new LocalViewGigaSpaceFactory(source, List.of(
            new SQLQuery<>(Order.class, "status = ?", "PAID"),
            new SQLQuery<>(Order.class, "id = ? and status = ?", "1", "NEW")));

    @AfterEach
    void stopServer() {
        server.stop();
    }

    private static Set<String> ids(GigaSpace gigaSpace) {
        return Arrays.stream(gigaSpace.readMultiple(new Order())).map(Order::getId).collect(Collectors.toSet());
    }

    @Test
    void viewShowsOnlyEntriesThatAViewQueryMatches() {
        GigaSpace view = factory.create();
        GigaSpace space = source.create();
        space.write(new Order("1", "NEW"));
        space.write(new Order("2", "NEW"));
        space.write(new Order("3", "PAID"));
        space.write(new Order("4", "PAID"));

        // Order 1 comes in through the second query and orders 3 and 4 through the first. Order 2
        // matches neither.
        assertEquals(Set.of("1", "3", "4"), ids(view));
        assertEquals(Set.of("1", "2", "3", "4"), ids(space));
    }

    @Test
    void aSecondCreateClosesTheFirstViewAndDestroyTheLatest() {
        GigaSpace first = factory.create();
        GigaSpace second = factory.create();

        // Reading through the first view fails once a second view exists.
        assertThrows(SpaceUnavailableException.class, () -> ids(first));
        // Nothing was written, so the live second view is empty.
        assertEquals(Set.of(), ids(second));
        factory.destroy();
        assertThrows(SpaceUnavailableException.class, () -> ids(second));
    }
}
