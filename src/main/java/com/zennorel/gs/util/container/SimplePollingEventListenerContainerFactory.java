/*
 * Collects polling-container settings through chained with* calls on an instance bound to one
 * GigaSpace. start then feeds those settings into a SimplePollingContainerConfigurer, creates the
 * container and starts it. Settings left null are never handed to the configurer, so its own
 * defaults apply to them. The created container is kept in one field shared by isRunning,
 * isActive, stop, shutdown and the getter, so start has to run before isRunning or isActive.
 */
package com.zennorel.gs.util.container;

import com.zennorel.common.util.object.Required;

import org.openspaces.core.GigaSpace;
import org.openspaces.events.SpaceDataEventListener;
import org.openspaces.events.polling.SimplePollingContainerConfigurer;
import org.openspaces.events.polling.SimplePollingEventListenerContainer;
import org.openspaces.events.polling.receive.ReceiveOperationHandler;
import org.openspaces.events.polling.trigger.TriggerOperationHandler;
import org.springframework.transaction.PlatformTransactionManager;

public class SimplePollingEventListenerContainerFactory
{
    private GigaSpace                       gigaSpace;
    private PlatformTransactionManager      transactionManager;
    /**
     * Null until start runs, and each call to start replaces it.
     */
    private SimplePollingEventListenerContainer simplePollingEventListenerContainer;
    private Object                          template;
    /**
     * This and template are mutually exclusive: start requires exactly one of the two to be set.
     */
    private Object                          dynamicTemplateProvider;
    private Object                          annotatedListener;
    private SpaceDataEventListener          spaceDataEventListener;
    /**
     * Boxed so that null means "not configured"; start skips any null value.
     */
    private Long                            receiveTimeout;
    private Integer                         concurrentConsumers;
    private Integer                         maxConcurrentConsumers;
    /**
     * Primitive, so it defaults to false and is always passed to the configurer, even when
     * withPassArrayAsIs is never called.
     */
    private boolean                         passArrayAsIs;
    private TriggerOperationHandler         triggerOperationHandler;
    private ReceiveOperationHandler         receiveOperationHandler;

    public SimplePollingEventListenerContainerFactory(GigaSpace gigaSpace)
    {
        this.gigaSpace = Required.notNull(gigaSpace, "gigaSpace");
    }

    /**
     * Static entry point equivalent to the constructor, so a chain can begin with the class name.
     */
    public static SimplePollingEventListenerContainerFactory withGigaSpace(GigaSpace gigaSpace)
    {
        return new SimplePollingEventListenerContainerFactory(gigaSpace);
    }

    public SimplePollingEventListenerContainerFactory withStaticTemplate(Object staticTemplate)
    {
        this.template = Required.notNull(staticTemplate, "staticTemplate");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withPassArrayAsIs(boolean passArrayAsIs)
    {
        // Autoboxing means the value checked here is never null.
        this.passArrayAsIs = Required.notNull(passArrayAsIs, "passArrayAsIs");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withAnnotatedListener(Object annotatedListener)
    {
        this.annotatedListener = Required.notNull(annotatedListener, "annotatedListener");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withSpaceDataEventListener(SpaceDataEventListener spaceDataEventListener)
    {
        this.spaceDataEventListener = Required.notNull(spaceDataEventListener, "spaceDataEventListener");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withTransactionManager(PlatformTransactionManager transactionManager)
    {
        this.transactionManager = Required.notNull(transactionManager, "transactionManager");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withAnnotatedDynamicTemplate(Object dynamicTemplateProvider)
    {
        this.dynamicTemplateProvider = Required.notNull(dynamicTemplateProvider, "dynamicTemplateProvider");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withReceiveTimeout(Long receiveTimeout)
    {
        this.receiveTimeout = Required.notNull(receiveTimeout, "receiveTimeout");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withTriggerOperationHandler(TriggerOperationHandler triggerOperationHandler)
    {
        // Unlike the other setters this accepts null, which clears a handler set earlier so that
        // start leaves the trigger handler unset.
        this.triggerOperationHandler = triggerOperationHandler;
        return this;
    }

    public SimplePollingEventListenerContainerFactory withReceiveOperationHandler(ReceiveOperationHandler receiveOperationHandler)
    {
        this.receiveOperationHandler = Required.notNull(receiveOperationHandler, "receiveOperationHandler");
        return this;
    }

    public SimplePollingEventListenerContainerFactory withConcurrentConsumers(Integer concurrentConsumers)
    {
        this.concurrentConsumers = Required.notNull(concurrentConsumers, "concurrentConsumers");
        return this;
    }

    /**
     * No ordering against concurrentConsumers is checked here; both values reach the configurer
     * exactly as given.
     */
    public SimplePollingEventListenerContainerFactory withMaxConcurrentConsumers(Integer maxConcurrentConsumers)
    {
        this.maxConcurrentConsumers = Required.notNull(maxConcurrentConsumers, "maxConcurrentConsumers");
        return this;
    }

    /**
     * Throws NullPointerException if start has not run yet, because the container field is still
     * null.
     */
    public boolean isRunning()
    {
        return simplePollingEventListenerContainer.isRunning();
    }

    public boolean isActive()
    {
        return simplePollingEventListenerContainer.isActive();
    }

    public SimplePollingEventListenerContainerFactory start()
    {
        SimplePollingContainerConfigurer configurer = new SimplePollingContainerConfigurer(gigaSpace);

        // Exclusive-or check. A static template alone passes, and a dynamic provider alone passes.
        // Both set, or neither set, fails before any setting is applied or any container is
        // created.
        Required.that ((template != null && dynamicTemplateProvider == null) || (template == null && dynamicTemplateProvider != null), "A polling container MUST have either an annotated template or an annotated dynamic template set");

        // Nothing prevents both listener kinds from being set; each non-null one is handed to the
        // configurer in this order.
        if (annotatedListener != null)
        {
            configurer.eventListenerAnnotation(annotatedListener);
        }
        if (spaceDataEventListener != null)
        {
            configurer.eventListener(spaceDataEventListener);
        }

        if (triggerOperationHandler != null)
        {
            configurer.triggerOperationHandler(triggerOperationHandler);
        }
        if (receiveOperationHandler != null)
        {
            configurer.receiveOperationHandler(receiveOperationHandler);
        }
        if (receiveTimeout != null)
        {
            configurer.receiveTimeout(receiveTimeout);
        }
        if (concurrentConsumers != null)
        {
            configurer.concurrentConsumers(concurrentConsumers);
        }
        if (maxConcurrentConsumers != null)
        {
            configurer.maxConcurrentConsumers(maxConcurrentConsumers);
        }
        if (transactionManager != null)
        {
            configurer.transactionManager(transactionManager);
        }
        // Because of the check above, exactly one of this branch and the next one runs.
        if (template != null)
        {
            configurer.template(template);
        }
        if (dynamicTemplateProvider != null)
        {
            configurer.dynamicTemplateAnnotation(dynamicTemplateProvider);
        }
        configurer.passArrayAsIs(passArrayAsIs);

        // The container is started only when create returns a non-null instance.
        this.simplePollingEventListenerContainer = configurer.create();

        if (this.simplePollingEventListenerContainer != null)
        {
            this.simplePollingEventListenerContainer.start();
        }

        // Each further call to start builds and starts another container and overwrites the field,
        // so stop and shutdown then reach only the newest one.
        return this;
    }

    /**
     * Does nothing before start. The field is not cleared afterwards, so isRunning and the getter
     * still reach the stopped container.
     */
    public void stop() throws Exception
    {
        if (simplePollingEventListenerContainer != null)
        {
            simplePollingEventListenerContainer.stop();
        }
    }

    public SimplePollingEventListenerContainer getSimplePollingEventListenerContainer()
    {
        // Checks the field with Required.notNull before returning it, instead of handing back null
        // when start has not run.
        return Required.notNull(simplePollingEventListenerContainer, "simplePollingEventListenerContainer");
    }

    /**
     * Like stop, this does nothing before start and leaves the field set afterwards.
     */
    public void shutdown() throws Exception
    {

        if (simplePollingEventListenerContainer != null)
        {
            simplePollingEventListenerContainer.shutdown();
        }
    }
}
