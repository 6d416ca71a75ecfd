package org.openspaces.core.properties;

import java.util.Properties;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public class BeanLevelProperties {

    private Properties contextProperties = new Properties();

    public Properties getContextProperties() {
        return contextProperties;
    }

    public void setContextProperties(Properties contextProperties) {
        this.contextProperties = contextProperties;
    }
}
