/*
 * Builds remote GigaSpace proxies for one space name and set of lookup locators, optionally
 * applying a transaction manager and a default write lease. Each create() builds a new
 * SpaceProxyConfigurer, wraps it in a GigaSpaceConfigurer and keeps the configurer so close() can
 * close all proxies made so far. Settings changed through the setters apply only to later create()
 * calls.
 */
package com.zennorel.gs.util.factory;

import com.zennorel.common.util.object.Required;

import java.util.ArrayList;
import java.util.List;

import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceConfigurer;
import org.openspaces.core.space.SpaceProxyConfigurer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;

public class GigaSpaceFactoryImpl implements GigaSpaceFactory, AutoCloseable {

    private final static Logger LOGGER = LoggerFactory.getLogger(GigaSpaceFactoryImpl.class);
    private final String name;
    private final String lookupLocators;
    /**
     * Optional; when null, create() leaves the configurer's transaction manager unset.
     */
    private PlatformTransactionManager transactionManager;
    /**
     * Optional; when null, create() leaves the configurer's default write lease unchanged.
     */
    private Long defaultWriteLease;
    /**
     * Guarded by this object's lock, since both create() and close() are synchronized.
     */
    private final List<SpaceProxyConfigurer> configurers = new ArrayList<>();

    public GigaSpaceFactoryImpl(String name, String lookupLocators) {
        this.name = Required.notNullOrEmpty(name, "name");
        this.lookupLocators = Required.notNullOrEmpty(lookupLocators, "lookupLocators");
        LOGGER.info(
                String.format("Initializing RemoteSpaceFactory with URL: %s and locators: %s", this.name, lookupLocators));
    }

    public synchronized void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    public synchronized void setDefaultWriteLease(Long defaultWriteLease) {
        this.defaultWriteLease = defaultWriteLease;
    }

    @Override
    public synchronized GigaSpace create() {
        LOGGER.info("Trying to connect to space: name={}, lookup locator='{}'", name, lookupLocators);

        // A fresh configurer per call, so each create() opens its own proxy rather than reusing an
        // earlier one.
        SpaceProxyConfigurer configurer = new SpaceProxyConfigurer(Required.notNull(name, "name")).lookupLocators(Required.notNull(lookupLocators, "lookupLocators"));
        GigaSpaceConfigurer gigaSpaceConfigurer = new GigaSpaceConfigurer(configurer);
        if (transactionManager != null) {
            gigaSpaceConfigurer.transactionManager(transactionManager);
        }

        if (defaultWriteLease != null) {
            gigaSpaceConfigurer.defaultWriteLease(defaultWriteLease);
        }

        GigaSpace gigaSpace = gigaSpaceConfigurer.gigaSpace();
        // Each successful call keeps its configurer, so close() closes the proxies of every
        // create().
        configurers.add(configurer);
        return gigaSpace;
    }

    @Override
    public synchronized void close() throws Exception {
        for (SpaceProxyConfigurer configurer : configurers) {
            configurer.close();
        }
        // Emptying the list after closing makes a repeated close() do nothing until create() adds
        // new entries.
        configurers.clear();
    }

    /**
     * Not synchronized: name is final and set once in the constructor.
     */
    public String getSpaceName() {
        return name;
    }

    @Override
    public String toString() {
        return String.format("%s (name: %s)", GigaSpaceFactoryImpl.class.getSimpleName(), name);
    }
}
