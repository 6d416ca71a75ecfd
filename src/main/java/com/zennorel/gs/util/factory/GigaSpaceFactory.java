/*
 * Abstraction that builds a GigaSpace and reports its space name.
 */
package com.zennorel.gs.util.factory;

import org.openspaces.core.GigaSpace;

public interface GigaSpaceFactory {
    GigaSpace create();

    String getSpaceName();
}
