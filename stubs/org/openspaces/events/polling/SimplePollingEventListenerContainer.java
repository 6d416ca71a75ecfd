package org.openspaces.events.polling;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.openspaces.events.DynamicTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Stand-in for the GigaSpaces type of this name (see README): start() runs concurrentConsumers
 * polling threads. Each poll takes the template (static, or from the @DynamicTemplate method),
 * asks the trigger handler when there is one, receives through the receive handler and hands a
 * non-null result to the listener, an array element by element unless passArrayAsIs. An exception
 * from a poll is logged and polling goes on.
 */
public class SimplePollingEventListenerContainer {

    private static final Logger LOGGER = LoggerFactory.getLogger(SimplePollingEventListenerContainer.class);

    /**
     * Pause after a failed poll, so that a space that is down is not polled in a busy loop.
     */
    private static final long FAILED_POLL_PAUSE_MILLIS = 500;

    private final SimplePollingContainerConfigurer settings;
    private final Method dynamicTemplateMethod;
    private final List<Thread> consumers = new ArrayList<>();
    private volatile boolean running;
    private volatile boolean active = true;

    SimplePollingEventListenerContainer(SimplePollingContainerConfigurer settings) {
        this.settings = settings;
        this.dynamicTemplateMethod = settings.dynamicTemplateProvider == null ? null
                : AnnotationEventListener.annotatedMethod(settings.dynamicTemplateProvider, DynamicTemplate.class);
    }

    public synchronized void start() {
        if (!active) {
            throw new IllegalStateException("The container was shut down");
        }
        if (running) {
            return;
        }
        running = true;
        for (int index = 0; index < settings.concurrentConsumers; index++) {
            Thread consumer = new Thread(this::pollWhileRunning, "polling-consumer-" + index);
            consumer.setDaemon(true);
            consumers.add(consumer);
            consumer.start();
        }
    }

    /**
     * Ends the polling threads, interrupting a waiting receive.
     */
    public synchronized void stop() {
        running = false;
        consumers.forEach(Thread::interrupt);
        for (Thread consumer : consumers) {
            if (consumer != Thread.currentThread()) {
                try {
                    consumer.join();
                }
                catch (InterruptedException exception) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        consumers.clear();
    }

    public synchronized void shutdown() {
        stop();
        active = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return active;
    }

    private void pollWhileRunning() {
        while (running) {
            try {
                if (settings.transactionManager == null) {
                    poll(null);
                }
                else {
                    new TransactionTemplate(settings.transactionManager).executeWithoutResult(this::poll);
                }
            }
            catch (RuntimeException exception) {
                if (!running) {
                    return;
                }
                LOGGER.warn("Polling failed, polling goes on", exception);
                try {
                    Thread.sleep(FAILED_POLL_PAUSE_MILLIS);
                }
                catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private void poll(TransactionStatus txStatus) {
        Object template = dynamicTemplateMethod == null ? settings.template
                : AnnotationEventListener.invoke(settings.dynamicTemplateProvider, dynamicTemplateMethod);
        if (settings.triggerOperationHandler != null
                && settings.triggerOperationHandler.triggerReceive(template, settings.gigaSpace, settings.receiveTimeout) == null) {
            return;
        }
        Object data = settings.receiveOperationHandler.receive(template, settings.gigaSpace, settings.receiveTimeout);
        if (data instanceof Object[] && !settings.passArrayAsIs) {
            for (Object element : (Object[]) data) {
                deliver(element, txStatus);
            }
        }
        else if (data != null) {
            deliver(data, txStatus);
        }
    }

    private void deliver(Object data, TransactionStatus txStatus) {
        if (settings.eventListener != null) {
            settings.eventListener.onEvent(data, settings.gigaSpace, txStatus, this);
        }
    }
}
