/*
 * Wraps another GigaSpaceFactory so that create() returns a GigaSpace backed by a local view, a
 * client-side cache of the source space limited to the given SQL queries. Only the newest
 * LocalViewSpaceConfigurer is held: create() closes the previous one before building the next, and
 * destroy() closes the current one. Each create() also asks the source factory for a new proxy.
 */
package com.zennorel.gs.util.factory;

import com.j_spaces.core.client.SQLQuery;
import com.zennorel.common.util.object.Required;

import java.util.List;

import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceConfigurer;
import org.openspaces.core.space.cache.LocalViewSpaceConfigurer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalViewGigaSpaceFactory implements GigaSpaceFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalViewGigaSpaceFactory.class);

    private final GigaSpaceFactory sourceGigaSpaceFactory;
    private final List<SQLQuery> localViews;
    /**
     * Null until the first create(); read and replaced only under this object's lock, in create()
     * and destroy().
     */
    private LocalViewSpaceConfigurer localViewSpaceConfigurer;

    public LocalViewGigaSpaceFactory(GigaSpaceFactory sourceGigaSpaceFactory, List<SQLQuery> localViews) {
        this.sourceGigaSpaceFactory = Required.notNull(sourceGigaSpaceFactory, "sourceGigaSpaceFactory");
        this.localViews = Required.notNull(localViews, "localViews");
    }

    public synchronized void destroy() {
        if (localViewSpaceConfigurer != null) {
            localViewSpaceConfigurer.close();
        }
    }

    public String getSpaceName() {
        return sourceGigaSpaceFactory.getSpaceName();
    }

    @Override
    public synchronized GigaSpace create() {
        if (localViewSpaceConfigurer != null) {
            localViewSpaceConfigurer.close();
        }

        GigaSpace gigaSpace = sourceGigaSpaceFactory.create();
        localViewSpaceConfigurer = new LocalViewSpaceConfigurer(gigaSpace.getSpace());

        // Each query adds one view query; an empty list adds none.
        for (SQLQuery query : localViews) {
            localViewSpaceConfigurer.addViewQuery(query);
        }

        return new GigaSpaceConfigurer(localViewSpaceConfigurer.localView()).gigaSpace();
    }

    @Override
    public String toString() {
        // When the source reports no space name, the source factory's own toString() is shown
        // instead.
        if (getSpaceName() == null) {
            return String.format("%s %nSource GigaSpace factory: %s%nConfigured views:%n%s",
                    LocalViewGigaSpaceFactory.class.getSimpleName(), sourceGigaSpaceFactory.toString(), localViews);
        } else {
            return String.format("%s %nSource GigaSpace: %s%nConfigured views:%n%s",
                    LocalViewGigaSpaceFactory.class.getSimpleName(), getSpaceName(), localViews);
        }
    }
}
