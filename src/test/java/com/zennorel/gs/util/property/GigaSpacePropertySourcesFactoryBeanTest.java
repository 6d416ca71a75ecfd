/*
 * Checks that GigaSpacePropertySourcesFactoryBean merges its own bean-level properties with the
 * ones stored under "beanLevelProperties" in the "contextAttributes" map of the root bean factory.
 * The result is a single PropertySource. When both define a key, the context value wins.
 */
package com.zennorel.gs.util.property;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.openspaces.core.properties.BeanLevelProperties;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.core.env.PropertySource;
import org.springframework.core.env.PropertySources;

class GigaSpacePropertySourcesFactoryBeanTest {

    /**
     * The arguments alternate key and value, so there must be an even number of them.
     */
    private static BeanLevelProperties beanLevelProperties(String... keysAndValues) {
        Properties properties = new Properties();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            properties.setProperty(keysAndValues[index], keysAndValues[index + 1]);
        }
        BeanLevelProperties beanLevelProperties = new BeanLevelProperties();
        beanLevelProperties.setContextProperties(properties);
        return beanLevelProperties;
    }

    @Test
    void mergesBeanLevelAndRootContextAttributePropertiesIntoOneSource() throws Exception {
        DefaultListableBeanFactory root = new DefaultListableBeanFactory();
        root.registerSingleton("contextAttributes",
                Map.of("beanLevelProperties", beanLevelProperties("space.name", "orders", "shared", "fromContext")));
        // The context attributes are registered only in the parent, so the bean must find them
        // through the child's parent.
        DefaultListableBeanFactory child = new DefaultListableBeanFactory(root);
        GigaSpacePropertySourcesFactoryBean factoryBean = new GigaSpacePropertySourcesFactoryBean();
        factoryBean.setBeanLevelProperties(beanLevelProperties("lookup", "localhost", "shared", "fromBean"));
        factoryBean.setBeanFactory(child);

        PropertySources sources = factoryBean.getObject();

        assertEquals(1, sources.stream().count());
        PropertySource<?> source = sources.get("beanLevelProperties");
        assertEquals("orders", source.getProperty("space.name"));
        assertEquals("localhost", source.getProperty("lookup"));
        // "shared" is defined on both sides, and the context attribute's value overrides the
        // bean's.
        assertEquals("fromContext", source.getProperty("shared"));
    }
}
