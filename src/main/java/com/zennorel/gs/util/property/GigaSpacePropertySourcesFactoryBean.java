/*
 * Spring FactoryBean that exposes OpenSpaces bean-level properties as a PropertySources holding
 * one source named beanLevelProperties. Spring injects the BeanLevelProperties and the bean
 * factory, and only the root of that factory's parent chain is kept. On the root, a
 * contextAttributes singleton map may hold a second BeanLevelProperties. getObject() copies the
 * injected context properties first and the context-attribute ones second, so on a duplicate key
 * the second set wins.
 */
package com.zennorel.gs.util.property;

import com.google.common.base.Joiner;

import java.util.Map;
import java.util.Properties;

import org.openspaces.core.properties.BeanLevelProperties;
import org.openspaces.core.properties.BeanLevelPropertiesAware;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.HierarchicalBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.core.env.MutablePropertySources;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySources;

public class GigaSpacePropertySourcesFactoryBean implements FactoryBean<PropertySources>, BeanLevelPropertiesAware, BeanFactoryAware {
    private static final Logger LOGGER = LoggerFactory.getLogger(GigaSpacePropertySourcesFactoryBean.class);

    /**
     * Used both as the name of the produced property source and as the key looked up in the
     * context attributes map.
     */
    private static final String BEAN_LEVEL_PROPERTIES = "beanLevelProperties";

    /**
     * Name of the singleton in the root factory that is expected to be a Map of context
     * attributes.
     */
    private static final String CONTEXT_ATTRIBUTES = "contextAttributes";

    private BeanFactory beanFactory;

    private BeanLevelProperties beanLevelProperties;

    @Override
    public void setBeanLevelProperties(BeanLevelProperties properties) {
        beanLevelProperties = properties;
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = getRootFactory(beanFactory);
    }

    /**
     * Recurses until a factory is not hierarchical or has no parent; for child, parent, root it
     * returns root, and a factory without a parent returns itself.
     */
    private BeanFactory getRootFactory(BeanFactory beanFactory) {
        if (beanFactory instanceof HierarchicalBeanFactory) {
            BeanFactory parentBeanFactory = ((HierarchicalBeanFactory) beanFactory).getParentBeanFactory();
            if (parentBeanFactory != null) {
                return getRootFactory(parentBeanFactory);
            }
        }
        return beanFactory;
    }

    @Override
    public PropertySources getObject() throws Exception {
        MutablePropertySources propertySources = new MutablePropertySources();
        Properties properties = new Properties();

        if (beanLevelProperties != null) {
            properties.putAll(beanLevelProperties.getContextProperties());
        }

        // Copied after the injected properties, so a key present in both keeps the
        // context-attribute value.
        properties.putAll(getContextAttributeBeanLevelProperties());

        Joiner.MapJoiner mapJoiner = Joiner.on(",").withKeyValueSeparator("=");

        LOGGER.info("Adding bean level properties: size={},properties={}", properties.size(),
                mapJoiner.join(properties));
        propertySources.addFirst(new PropertiesPropertySource(BEAN_LEVEL_PROPERTIES, properties));
        return propertySources;
    }

    /**
     * Returns an empty Properties unless the root factory is configurable, its contextAttributes
     * singleton is a Map, and that map's beanLevelProperties entry is a BeanLevelProperties.
     */
    private Properties getContextAttributeBeanLevelProperties() {
        Properties properties = new Properties();
        if (beanFactory instanceof ConfigurableListableBeanFactory) {

            Object contextAttributes = ConfigurableListableBeanFactory.class.cast(beanFactory).getSingleton(CONTEXT_ATTRIBUTES);
            if (contextAttributes instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) contextAttributes;

                if (LOGGER.isDebugEnabled()) {
                    Joiner.MapJoiner mapJoiner = Joiner.on(",").withKeyValueSeparator("=");
                    LOGGER.debug("Web context attributes: map={}", mapJoiner.join(map));
                }

                Object object = map.get(BEAN_LEVEL_PROPERTIES);
                if (BeanLevelProperties.class.isInstance(object)) {
                    properties = BeanLevelProperties.class.cast(object).getContextProperties();
                }
            }
        }
        return properties;
    }

    @Override
    public Class<?> getObjectType() {
        return PropertySources.class;
    }

    @Override
    public boolean isSingleton() {
        // Reported as singleton, so Spring may cache the first PropertySources rather than call
        // getObject() again.
        return true;
    }
}
