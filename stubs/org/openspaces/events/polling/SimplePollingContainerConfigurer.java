/*
 * Gathers polling settings in package-private fields that the container reads from the configurer
 * handed to it by create(). Each setter returns the configurer for chaining. Unset values default
 * to one consumer, a 60000 ms receive timeout and single-take receives.
 */
package org.openspaces.events.polling;

import org.openspaces.core.GigaSpace;
import org.openspaces.events.SpaceDataEventListener;
import org.openspaces.events.polling.receive.ReceiveOperationHandler;
import org.openspaces.events.polling.receive.SingleTakeReceiveOperationHandler;
import org.openspaces.events.polling.trigger.TriggerOperationHandler;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Stand-in for the GigaSpaces type of this name (see README): collects the settings of a polling
 * container; create() gives an active container that is not yet running.
 */
public class SimplePollingContainerConfigurer {

    final GigaSpace gigaSpace;
    Object template;
    Object dynamicTemplateProvider;
    SpaceDataEventListener<Object> eventListener;
    TriggerOperationHandler triggerOperationHandler;
    ReceiveOperationHandler receiveOperationHandler = new SingleTakeReceiveOperationHandler();
    long receiveTimeout = 60000;
    int concurrentConsumers = 1;
    int maxConcurrentConsumers = 1;
    PlatformTransactionManager transactionManager;
    boolean passArrayAsIs;

    public SimplePollingContainerConfigurer(GigaSpace gigaSpace) {
        this.gigaSpace = gigaSpace;
    }

    public SimplePollingContainerConfigurer template(Object template) {
        this.template = template;
        return this;
    }

    /**
     * The provider's @DynamicTemplate method gives the template of each poll.
     */
    public SimplePollingContainerConfigurer dynamicTemplateAnnotation(Object dynamicTemplateProvider) {
        this.dynamicTemplateProvider = dynamicTemplateProvider;
        return this;
    }

    @SuppressWarnings("unchecked")
    public SimplePollingContainerConfigurer eventListener(SpaceDataEventListener<?> eventListener) {
        this.eventListener = (SpaceDataEventListener<Object>) eventListener;
        return this;
    }

    /**
     * The listener's @SpaceDataEvent method receives each event; it replaces any listener set
     * before, as eventListener replaces this one.
     */
    public SimplePollingContainerConfigurer eventListenerAnnotation(Object eventListener) {
        this.eventListener = new AnnotationEventListener(eventListener);
        return this;
    }

    public SimplePollingContainerConfigurer triggerOperationHandler(TriggerOperationHandler triggerOperationHandler) {
        this.triggerOperationHandler = triggerOperationHandler;
        return this;
    }

    public SimplePollingContainerConfigurer receiveOperationHandler(ReceiveOperationHandler receiveOperationHandler) {
        this.receiveOperationHandler = receiveOperationHandler;
        return this;
    }

    public SimplePollingContainerConfigurer receiveTimeout(long receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
        return this;
    }

    public SimplePollingContainerConfigurer concurrentConsumers(int concurrentConsumers) {
        this.concurrentConsumers = concurrentConsumers;
        return this;
    }

    /**
     * Kept only: the stand-in runs concurrentConsumers threads.
     */
    public SimplePollingContainerConfigurer maxConcurrentConsumers(int maxConcurrentConsumers) {
        this.maxConcurrentConsumers = maxConcurrentConsumers;
        return this;
    }

    public SimplePollingContainerConfigurer transactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
        return this;
    }

    public SimplePollingContainerConfigurer passArrayAsIs(boolean passArrayAsIs) {
        this.passArrayAsIs = passArrayAsIs;
        return this;
    }

    public SimplePollingEventListenerContainer create() {
        return new SimplePollingEventListenerContainer(this);
    }
}
