package org.openspaces.core.space;

import com.j_spaces.core.IJSpace;

/**
 * Stand-in for the GigaSpaces type of this name (see README): configures a proxy to a space found
 * by name and lookup locators. close() makes the proxy it produced unusable.
 */
public class SpaceProxyConfigurer {

    private final String name;
    private String lookupLocators;
    private volatile boolean closed;

    public SpaceProxyConfigurer(String name) {
        this.name = name;
    }

    public SpaceProxyConfigurer lookupLocators(String lookupLocators) {
        this.lookupLocators = lookupLocators;
        return this;
    }

    /**
     * Connects to the running space, or throws CannotFindSpaceException.
     */
    public IJSpace space() {
        return SpaceServer.find(name, lookupLocators).proxy(() -> closed);
    }

    public void close() {
        closed = true;
    }
}
