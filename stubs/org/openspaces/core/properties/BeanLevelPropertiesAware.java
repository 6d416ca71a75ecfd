package org.openspaces.core.properties;

/**
 * Stand-in for the GigaSpaces type of this name (see README).
 */
public interface BeanLevelPropertiesAware {

    void setBeanLevelProperties(BeanLevelProperties beanLevelProperties);
}
