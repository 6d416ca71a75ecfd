/*
 * Presents a single GigaSpace whose operations are forwarded to a replaceable state object, so
 * callers keep one reference while the underlying connection comes and goes. openCircuitBreaker
 * installs an open state built from the backoff and factory, and closeCircuitBreaker installs a
 * closed state wrapping an already connected GigaSpace; both states also receive this breaker.
 * Every delegating method reads the volatile state field once and hands its arguments over
 * unchanged, with no retry or exception handling of its own. The field starts null, so one of the
 * two transition methods must run before doLookupNow or any space operation. Overloads taking raw
 * int modifiers, and getModifiersForIsolationLevel, throw UnsupportedOperationException instead of
 * delegating; the typed-modifier overloads are the ones that reach the state.
 */
package com.zennorel.gs.util.proxy;

import com.gigaspaces.admin.quiesce.QuiesceToken;
import com.gigaspaces.async.AsyncFuture;
import com.gigaspaces.async.AsyncFutureListener;
import com.gigaspaces.async.AsyncResultsReducer;
import com.gigaspaces.client.ChangeModifiers;
import com.gigaspaces.client.ChangeResult;
import com.gigaspaces.client.ChangeSet;
import com.gigaspaces.client.ClearModifiers;
import com.gigaspaces.client.CountModifiers;
import com.gigaspaces.client.ReadByIdsResult;
import com.gigaspaces.client.ReadModifiers;
import com.gigaspaces.client.TakeByIdsResult;
import com.gigaspaces.client.TakeModifiers;
import com.gigaspaces.client.WriteModifiers;
import com.gigaspaces.client.iterator.SpaceIterator;
import com.gigaspaces.events.DataEventSession;
import com.gigaspaces.events.EventSessionConfig;
import com.gigaspaces.query.ISpaceQuery;
import com.gigaspaces.query.IdQuery;
import com.gigaspaces.query.IdsQuery;
import com.gigaspaces.query.aggregators.AggregationResult;
import com.gigaspaces.query.aggregators.AggregationSet;
import com.j_spaces.core.IJSpace;
import com.j_spaces.core.LeaseContext;
import com.zennorel.common.util.backoff.NonBlockingBackOff;
import com.zennorel.gs.util.factory.GigaSpaceFactory;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Future;

import net.jini.core.transaction.Transaction;

import org.openspaces.core.ExecutorBuilder;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceTypeManager;
import org.openspaces.core.IteratorBuilder;
import org.openspaces.core.exception.ExceptionTranslator;
import org.openspaces.core.executor.DistributedTask;
import org.openspaces.core.executor.Task;
import org.openspaces.core.transaction.TransactionProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;

/**
 * Implements both the space API and the breaker control API on one final object, so the component
 * that flips the breaker and the code that uses the space share the same instance, and a
 * transition never requires callers to swap references.
 */
public final class GigaSpaceCircuitBreakerImpl implements GigaSpace, GigaSpaceCircuitBreaker {

    /**
     * Used only for the two transition info lines and the warning when the early lookup fails;
     * space operations themselves log nothing here.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GigaSpaceCircuitBreakerImpl.class);

    /**
     * Kept to be handed to each new open state. The breaker itself only prints it in the
     * transition log line and names its space when the initial lookup fails.
     */
    private final GigaSpaceFactory gigaSpaceFactory;
    /**
     * Required non-null; it is never consulted by the breaker itself but is passed into every new
     * open state and printed in the transition log line.
     */
    private final NonBlockingBackOff backoff;

    /**
     * Null from construction until the first openCircuitBreaker or closeCircuitBreaker call, and
     * every delegating call dereferences it, so a call before then ends in NullPointerException.
     * Volatile so a state written by one thread is the one other threads read on their next call;
     * each method reads it exactly once, so a call already in progress finishes against the state
     * it started with.
     */
    private volatile GigaSpace state;

    /**
     * Only validates and stores the two collaborators; it does not create a state, so the expected
     * order is construct, then openCircuitBreaker (or closeCircuitBreaker), then optionally
     * doLookupNow. A null argument fails fast with NullPointerException carrying the parameter
     * name.
     */
    public GigaSpaceCircuitBreakerImpl(GigaSpaceFactory gigaSpaceFactory, NonBlockingBackOff backoff ) {
        this.gigaSpaceFactory = Objects.requireNonNull(gigaSpaceFactory, "gigaSpaceFactory");
        this.backoff = Objects.requireNonNull(backoff, "backoff");
    }

    /**
     * Builds a brand-new open state on every call, even if the breaker is already open; the
     * previous state object is simply dropped from the field. Logging happens before the write, so
     * the info line can appear while other threads are still using the old state. Passing this
     * breaker in gives the new state a reference back to it, presumably for closeCircuitBreaker.
     */
    @Override
    public void openCircuitBreaker() {
        LOGGER.info("Transitioning to reconnecting state, will reconnect using backoff: " + backoff + " and factory: " + gigaSpaceFactory);
        this.state = GigaSpaceCircuitBreakerOpenState.newInstance(this, backoff, gigaSpaceFactory);
    }

    /**
     * The null check runs before the log line and the field write, so a null argument throws and
     * leaves the current state untouched rather than installing a closed state around nothing.
     * Like the open transition, each call replaces the state with a fresh instance.
     */
    @Override
    public void closeCircuitBreaker(GigaSpace connectedGigaSpace ) {
        Objects.requireNonNull(connectedGigaSpace, "connectedGigaSpace");
        LOGGER.info("Transitioning to connected state, connected GigaSpace instance: " + connectedGigaSpace);
        this.state = GigaSpaceCircuitBreakerClosedState.newInstance(this, connectedGigaSpace);
    }

    /**
     * Package-private and intended to run right after a transition, to try the connection early
     * instead of on the first real operation. The result of getName is discarded; only its side
     * effect and its exception matter. It needs a non-null state: called before any transition,
     * the NullPointerException is not a SpaceUnavailableException and escapes to the caller.
     */
    void doLookupNow() {
        try {
            // Any call on the current state forces a space lookup
            this.state.getName();
        } catch ( org.openspaces.core.SpaceUnavailableException e ) {
            // Only the open state's SpaceUnavailableException is swallowed here, and the state is
            // left as it is, so later operations attempt the lookup again. Any other runtime
            // exception propagates to the caller.
            LOGGER.warn("Initial space lookup failed for space: " + gigaSpaceFactory.getSpaceName() + ", lookup will be retried upon space operations", e );
        }
    }

    /**
     * Plain delegation; the same call doubles as the probe in doLookupNow, so whatever the current
     * state does for getName is also what the early lookup does.
     */
    @Override
    public String getName() {
        return this.state.getName();
    }

    /**
     * Returns the current state's space proxy; the returned object is not routed through this
     * breaker, so a reference kept by the caller does not follow later transitions.
     */
    @Override
    public IJSpace getSpace() {
        return this.state.getSpace();
    }

    /**
     * The result comes from the current state, not from this breaker, so unless that state returns
     * the breaker itself, operations made on the returned GigaSpace are not redirected when the
     * state changes.
     */
    @Override
    public GigaSpace getClustered() {
        return this.state.getClustered();
    }

    /**
     * Delegated per call; nothing about transactions is cached here, so after a transition the
     * provider reported is the new state's.
     */
    @Override
    public TransactionProvider getTxProvider() {
        return this.state.getTxProvider();
    }

    @Override
    public Transaction getCurrentTransaction() {
        return this.state.getCurrentTransaction();
    }

    /**
     * Delegated per call, so the translator reported can differ before and after a transition if
     * the two states supply different ones.
     */
    @Override
    public ExceptionTranslator getExceptionTranslator() {
        return this.state.getExceptionTranslator();
    }

    /**
     * Throws unconditionally without touching the state, so it fails the same way whether the
     * breaker is open, closed or not yet initialised.
     */
    public int getModifiersForIsolationLevel() {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 14, Please DO NOT use this method!");
    }

    /**
     * Delegation pattern shared by the operations below: one read of the state, arguments passed
     * through unchanged, and any exception the state throws, DataAccessException or otherwise,
     * reaches the caller as is. The breaker adds no retry, so a failed call is not repeated here.
     */
    @Override
    public void clear(Object template) throws DataAccessException {
        this.state.clear(template);
    }

    /**
     * Every int-modifier overload in this class throws before reading the state; callers needing
     * modifiers use the ClearModifiers overload further down, which does delegate and returns the
     * state's count.
     */
    @Deprecated
    public int clear(Object template, int modifiers) {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Returns exactly what the current state returns; no caching, so two consecutive counts can be
     * answered by different states if a transition happens between them.
     */
    @Override
    public int count(Object template) throws DataAccessException {
        return this.state.count(template);
    }

    /**
     * Rejected like the other int-modifier forms; count with CountModifiers is the delegating
     * replacement.
     */
    @Deprecated
    public int count(Object template, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Unlike the int-modifier overloads, this deprecated method is still forwarded, so it works
     * whenever the current state supports it; the prepared query it returns was built by that
     * state.
     */
    @Deprecated
    @Override
    public <T> ISpaceQuery<T> snapshot(Object entry) throws DataAccessException {
        return this.state.snapshot(entry);
    }

    /**
     * The shorter readById overloads pass only the arguments given; any default routing, timeout
     * or modifiers are applied by the state, not filled in here.
     */
    @Override
    public <T> T readById(Class<T> clazz, Object id) throws DataAccessException {
        return this.state.readById(clazz, id);
    }

    @Override
    public <T> T readById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        return this.state.readById(clazz, id, routing);
    }

    /**
     * The timeout is forwarded as received; no range check happens here, so zero or negative
     * values mean whatever the current state makes of them.
     */
    @Override
    public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        return this.state.readById(clazz, id, routing, timeout);
    }

    /**
     * Rejected; the delegating equivalent takes ReadModifiers in place of the int and appears in
     * the typed-modifier section below.
     */
    @Deprecated
    public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> T readById(IdQuery<T> query) throws DataAccessException {
        return this.state.readById(query);
    }

    @Override
    public <T> T readById(IdQuery<T> query, long timeout) throws DataAccessException {
        return this.state.readById(query, timeout);
    }

    @Deprecated
    public <T> T readById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Because the argument's static type here is the generic T, the forwarded call resolves to the
     * template overload on the state even if the runtime object happens to be a query; callers
     * holding an ISpaceQuery reach the query overload only through its own static type.
     */
    @Override
    public <T> T read(T template) throws DataAccessException {
        return this.state.read(template);
    }

    @Override
    public <T> T read(T template, long timeout) throws DataAccessException {
        return this.state.read(template, timeout);
    }

    @Deprecated
    public <T> T read(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Query-based counterpart of read(T); the query object is handed over unchanged, including its
     * routing and projection settings.
     */
    @Override
    public <T> T read(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.read(template);
    }

    @Override
    public <T> T read(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.read(template, timeout);
    }

    @Deprecated
    public <T> T read(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The future comes straight from the current state; the breaker does not wrap it, so it stays
     * bound to that state and a later transition does not redirect or cancel it.
     */
    @Override
    public <T> AsyncFuture<T> asyncRead(T template) throws DataAccessException {
        return this.state.asyncRead(template);
    }

    /**
     * The listener is passed through untouched and is invoked, if at all, by the state that
     * accepted the call; the breaker never calls it itself.
     */
    @Override
    public <T> AsyncFuture<T> asyncRead(T template, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(T template, long timeout) throws DataAccessException {
        return this.state.asyncRead(template, timeout);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, timeout, listener);
    }

    /**
     * Both int-modifier asyncRead variants for templates throw; their delegating forms take
     * ReadModifiers, with and without a listener.
     */
    @Deprecated
    public <T> AsyncFuture<T> asyncRead(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> AsyncFuture<T> asyncRead(T template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Same forwarding as the template asyncRead overloads, with the returned future again owned by
     * the state current at call time.
     */
    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.asyncRead(template);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.asyncRead(template, timeout);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, timeout, listener);
    }

    /**
     * Query-based int-modifier asyncRead variants are rejected like the template ones.
     */
    @Deprecated
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Delegated like readById; the difference in blocking semantics between the two families lives
     * entirely in the state.
     */
    @Override
    public <T> T readIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
        return this.state.readIfExistsById(clazz, id);
    }

    @Override
    public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        return this.state.readIfExistsById(clazz, id, routing);
    }

    @Override
    public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        return this.state.readIfExistsById(clazz, id, routing, timeout);
    }

    @Deprecated
    public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The IdQuery is forwarded as one object, so its type, id and routing reach the state
     * together.
     */
    @Override
    public <T> T readIfExistsById(IdQuery<T> query) throws DataAccessException {
        return this.state.readIfExistsById(query);
    }

    @Override
    public <T> T readIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
        return this.state.readIfExistsById(query, timeout);
    }

    @Deprecated
    public <T> T readIfExistsById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Template form of readIfExists; as with read, the generic parameter type decides which state
     * overload is reached.
     */
    @Override
    public <T> T readIfExists(T template) throws DataAccessException {
        return this.state.readIfExists(template);
    }

    @Override
    public <T> T readIfExists(T template, long timeout) throws DataAccessException {
        return this.state.readIfExists(template, timeout);
    }

    @Deprecated
    public <T> T readIfExists(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> T readIfExists(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.readIfExists(template);
    }

    @Override
    public <T> T readIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.readIfExists(template, timeout);
    }

    @Deprecated
    public <T> T readIfExists(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Unbounded form; the breaker imposes no maximum, so the size of the returned array is
     * whatever the state returns.
     */
    @Override
    public <T> T[] readMultiple(T template) throws DataAccessException {
        return this.state.readMultiple(template);
    }

    /**
     * maxEntries is forwarded as received, with no validation here for zero or negative values.
     */
    @Override
    public <T> T[] readMultiple(T template, int maxEntries) throws DataAccessException {
        return this.state.readMultiple(template, maxEntries);
    }

    @Override
    public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
        return this.state.readMultiple(template, maxEntries);
    }

    /**
     * Rejected; readMultiple with ReadModifiers is the delegating form for both template and
     * query.
     */
    @Deprecated
    public <T> T[] readMultiple(T template, int maxEntries, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The ids array is passed by reference, unchanged; result ordering and missing-id handling are
     * the state's.
     */
    @Override
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
        return this.state.readByIds(clazz, ids);
    }

    @Deprecated
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Single routing key for all ids; the array-of-keys overload below instead pairs routing keys
     * with ids, which the state must match up.
     */
    @Override
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
        return this.state.readByIds(clazz, ids, routingKey);
    }

    @Deprecated
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
        return this.state.readByIds(clazz, ids, routingKeys);
    }

    @Deprecated
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query) throws DataAccessException {
        return this.state.readByIds(query);
    }

    @Deprecated
    public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Take variants remove entries, and the breaker adds no retry, so a failure thrown mid-call
     * reaches the caller and whether anything was taken is decided by the state alone.
     */
    @Override
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
        return this.state.takeByIds(clazz, ids);
    }

    /**
     * Every int-modifier takeByIds variant throws; the TakeModifiers overloads in the typed
     * section are the delegating replacements.
     */
    @Deprecated
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
        return this.state.takeByIds(clazz, ids, routingKey);
    }

    @Deprecated
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
        return this.state.takeByIds(clazz, ids, routingKeys);
    }

    @Deprecated
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query) throws DataAccessException {
        return this.state.takeByIds(query);
    }

    @Deprecated
    public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Delegated with only the arguments given; defaults for routing and timeout are left to the
     * state.
     */
    @Override
    public <T> T takeById(Class<T> clazz, Object id) throws DataAccessException {
        return this.state.takeById(clazz, id);
    }

    @Override
    public <T> T takeById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        return this.state.takeById(clazz, id, routing);
    }

    @Override
    public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        return this.state.takeById(clazz, id, routing, timeout);
    }

    @Deprecated
    public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Override
    public <T> T takeById(IdQuery<T> query) throws DataAccessException {
        return this.state.takeById(query);
    }

    @Override
    public <T> T takeById(IdQuery<T> query, long timeout) throws DataAccessException {
        return this.state.takeById(query, timeout);
    }

    @Deprecated
    public <T> T takeById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Template take; like read(T), the generic parameter type sends the call to the template
     * overload on the state.
     */
    @Override
    public <T> T take(T template) throws DataAccessException {
        return this.state.take(template);
    }

    @Override
    public <T> T take(T template, long timeout) throws DataAccessException {
        return this.state.take(template, timeout);
    }

    @Deprecated
    public <T> T take(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Query-based take, forwarded with the query untouched.
     */
    @Override
    public <T> T take(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.take(template);
    }

    @Override
    public <T> T take(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.take(template, timeout);
    }

    @Deprecated
    public <T> T take(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The returned future belongs to the state current when the call was made; later transitions
     * do not affect it.
     */
    @Override
    public <T> AsyncFuture<T> asyncTake(T template) throws DataAccessException {
        return this.state.asyncTake(template);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(T template, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(T template, long timeout) throws DataAccessException {
        return this.state.asyncTake(template, timeout);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, timeout, listener);
    }

    /**
     * Both int-modifier asyncTake template variants throw; their replacements take TakeModifiers.
     */
    @Deprecated
    public <T> AsyncFuture<T> asyncTake(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> AsyncFuture<T> asyncTake(T template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Query-based asyncTake, forwarded the same way as the template forms.
     */
    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.asyncTake(template);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.asyncTake(template, timeout);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, timeout, listener);
    }

    @Deprecated
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Delegated unchanged; the if-exists behaviour is implemented by the state.
     */
    @Override
    public <T> T takeIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
        return this.state.takeIfExistsById(clazz, id);
    }

    @Override
    public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        return this.state.takeIfExistsById(clazz, id, routing);
    }

    @Override
    public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        return this.state.takeIfExistsById(clazz, id, routing, timeout);
    }

    @Deprecated
    public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The IdQuery carries type, id and routing together into the state.
     */
    @Override
    public <T> T takeIfExistsById(IdQuery<T> query) throws DataAccessException {
        return this.state.takeIfExistsById(query);
    }

    @Override
    public <T> T takeIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
        return this.state.takeIfExistsById(query, timeout);
    }

    @Deprecated
    public <T> T takeIfExistsById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The matching int-modifier takeIfExists overloads sit further down and throw; the
     * TakeModifiers forms delegate.
     */
    @Override
    public <T> T takeIfExists(T template) throws DataAccessException {
        return this.state.takeIfExists(template);
    }

    @Override
    public <T> T takeIfExists(T template, long timeout) throws DataAccessException {
        return this.state.takeIfExists(template, timeout);
    }

    @Override
    public <T> T takeIfExists(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.takeIfExists(template);
    }

    @Override
    public <T> T takeIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        return this.state.takeIfExists(template, timeout);
    }

    /**
     * Unbounded takeMultiple; how many entries are removed is left entirely to the state.
     */
    @Override
    public <T> T[] takeMultiple(T template) throws DataAccessException {
        return this.state.takeMultiple(template);
    }

    /**
     * maxEntries is forwarded as received, with no check here.
     */
    @Override
    public <T> T[] takeMultiple(T template, int maxEntries) throws DataAccessException {
        return this.state.takeMultiple(template, maxEntries);
    }

    @Override
    public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
        return this.state.takeMultiple(template, maxEntries);
    }

    @Deprecated
    public <T> T[] takeMultiple(T template, int maxEntries, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The LeaseContext comes from the state that performed the write, so it refers to that state's
     * connection, not to this breaker.
     */
    @Override
    public <T> LeaseContext<T> write(T entry) throws DataAccessException {
        return this.state.write(entry);
    }

    /**
     * The lease duration is forwarded unchanged; its meaning and valid range are defined by the
     * state.
     */
    @Override
    public <T> LeaseContext<T> write(T entry, long lease) throws DataAccessException {
        return this.state.write(entry, lease);
    }

    /**
     * Rejected; the delegating form with lease, timeout and WriteModifiers is in the typed
     * section.
     */
    @Deprecated
    public <T> LeaseContext<T> write(T entry, long lease, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The entries array is passed by reference; the returned array of lease contexts is whatever
     * the state produces.
     */
    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries) throws DataAccessException {
        return this.state.writeMultiple(entries);
    }

    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease) throws DataAccessException {
        return this.state.writeMultiple(entries, lease);
    }

    /**
     * Both int-modifier writeMultiple variants throw; the WriteModifiers overloads with a single
     * lease and with per-entry leases are the delegating equivalents.
     */
    @Deprecated
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, int updateModifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, int updateModifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * The builder comes from the current state; iterators built from it are not routed through
     * this breaker afterward.
     */
    @Override
    public IteratorBuilder iterator() {
        return this.state.iterator();
    }

    /**
     * Task execution is forwarded without routing; routing and result delivery are handled by the
     * state.
     */
    @Override
    public <T extends Serializable> AsyncFuture<T> execute(Task<T> task) {
        return this.state.execute(task);
    }

    @Override
    public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, AsyncFutureListener<T> listener) {
        return this.state.execute(task, listener);
    }

    /**
     * The routing object is forwarded as received, unchanged.
     */
    @Override
    public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing) {
        return this.state.execute(task, routing);
    }

    @Override
    public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing, AsyncFutureListener<T> listener) {
        return this.state.execute(task, routing, listener);
    }

    /**
     * The varargs routing array is forwarded as a single array, so the state receives exactly the
     * elements the caller supplied.
     */
    @Override
    public <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task, Object... routing) {
        return this.state.execute(task, routing);
    }

    @Override
    public <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task) {
        return this.state.execute(task);
    }

    /**
     * The reducer is handed to the state; the ExecutorBuilder returned belongs to that state.
     */
    @Override
    public <T extends Serializable, R> ExecutorBuilder<T, R> executorBuilder(AsyncResultsReducer<T, R> reducer) {
        return this.state.executorBuilder(reducer);
    }

    /**
     * The type manager is fetched from the current state on every call, so after a transition a
     * fresh call returns the new state's manager.
     */
    @Override
    public GigaSpaceTypeManager getTypeManager() {
        return this.state.getTypeManager();
    }

    /**
     * Unbounded query form of readMultiple, delegated like its template counterpart.
     */
    @Override
    public <T> T[] readMultiple(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.readMultiple(template);
    }

    /**
     * Rejected; takeIfExists with TakeModifiers is the delegating replacement for both template
     * and query.
     */
    @Deprecated
    public <T> T takeIfExists(T template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    @Deprecated
    public <T> T takeIfExists(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
        throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
    }

    /**
     * Unbounded query form of takeMultiple; the number of entries removed is up to the state.
     */
    @Override
    public <T> T[] takeMultiple(ISpaceQuery<T> template) throws DataAccessException {
        return this.state.takeMultiple(template);
    }

    /**
     * Supported replacement for the int-modifier clear; the returned int is the state's count of
     * cleared entries, passed back unchanged.
     */
    @Override
    public int clear(Object template, ClearModifiers modifiers) {
        return this.state.clear(template, modifiers);
    }

    /**
     * Typed-modifier count, delegated; the modifiers object is passed unchanged.
     */
    @Override
    public int count(Object template, CountModifiers modifiers) throws DataAccessException {
        return this.state.count(template, modifiers);
    }

    /**
     * Typed-modifier reads from here on are the ones that actually reach the state; each forwards
     * every argument, including the ReadModifiers instance, without altering or merging it with
     * defaults.
     */
    @Override
    public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readById(clazz, id, routing, timeout, modifiers);
    }

    @Override
    public <T> T readById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readById(query, timeout, modifiers);
    }

    @Override
    public <T> T read(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.read(template, timeout, modifiers);
    }

    @Override
    public <T> T read(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.read(template, timeout, modifiers);
    }

    /**
     * Typed-modifier asyncRead; as with the other async calls, the returned future stays with the
     * state that accepted it.
     */
    @Override
    public <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.asyncRead(template, timeout, modifiers);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, timeout, modifiers, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.asyncRead(template, timeout, modifiers);
    }

    @Override
    public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncRead(template, timeout, modifiers, listener);
    }

    /**
     * Typed-modifier readIfExistsById, delegated with all five arguments in order.
     */
    @Override
    public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readIfExistsById(clazz, id, routing, timeout, modifiers);
    }

    @Override
    public <T> T readIfExistsById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readIfExistsById(query, timeout, modifiers);
    }

    @Override
    public <T> T readIfExists(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readIfExists(template, timeout, modifiers);
    }

    @Override
    public <T> T readIfExists(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readIfExists(template, timeout, modifiers);
    }

    /**
     * maxEntries and modifiers both pass through unchecked.
     */
    @Override
    public <T> T[] readMultiple(T template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readMultiple(template, maxEntries, modifiers);
    }

    @Override
    public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readMultiple(template, maxEntries, modifiers);
    }

    /**
     * Typed-modifier readByIds with a single routing key for all ids.
     */
    @Override
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readByIds(clazz, ids, routingKey, modifiers);
    }

    @Override
    public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readByIds(clazz, ids, routingKeys, modifiers);
    }

    @Override
    public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query, ReadModifiers modifiers) throws DataAccessException {
        return this.state.readByIds(query, modifiers);
    }

    /**
     * Typed-modifier take variants: each forwards its TakeModifiers unchanged and, like the other
     * takes, has no retry at this layer.
     */
    @Override
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeByIds(clazz, ids, routingKey, modifiers);
    }

    @Override
    public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeByIds(clazz, ids, routingKeys, modifiers);
    }

    @Override
    public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeByIds(query, modifiers);
    }

    /**
     * All five arguments reach the state in the same order.
     */
    @Override
    public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeById(clazz, id, routing, timeout, modifiers);
    }

    @Override
    public <T> T takeById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeById(query, timeout, modifiers);
    }

    @Override
    public <T> T take(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.take(template, timeout, modifiers);
    }

    @Override
    public <T> T take(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.take(template, timeout, modifiers);
    }

    /**
     * The async take future is owned by the state current at call time.
     */
    @Override
    public <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.asyncTake(template, timeout, modifiers);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, timeout, modifiers, listener);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.asyncTake(template, timeout, modifiers);
    }

    @Override
    public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        return this.state.asyncTake(template, timeout, modifiers, listener);
    }

    /**
     * Typed-modifier takeIfExistsById, delegated unchanged.
     */
    @Override
    public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeIfExistsById(clazz, id, routing, timeout, modifiers);
    }

    @Override
    public <T> T takeIfExistsById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeIfExistsById(query, timeout, modifiers);
    }

    @Override
    public <T> T takeIfExists(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeIfExists(template, timeout, modifiers);
    }

    @Override
    public <T> T takeIfExists(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeIfExists(template, timeout, modifiers);
    }

    /**
     * maxEntries and TakeModifiers are forwarded without validation.
     */
    @Override
    public <T> T[] takeMultiple(T template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeMultiple(template, maxEntries, modifiers);
    }

    @Override
    public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
        return this.state.takeMultiple(template, maxEntries, modifiers);
    }

    /**
     * Typed-modifier write; the WriteModifiers are passed as given and not combined with the
     * defaults returned below.
     */
    @Override
    public <T> LeaseContext<T> write(T entry, WriteModifiers modifiers) throws DataAccessException {
        return this.state.write(entry, modifiers);
    }

    /**
     * Lease, timeout and modifiers are all forwarded as received.
     */
    @Override
    public <T> LeaseContext<T> write(T entry, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
        return this.state.write(entry, lease, timeout, modifiers);
    }

    /**
     * The entries array is passed by reference together with the modifiers.
     */
    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, WriteModifiers modifiers) throws DataAccessException {
        return this.state.writeMultiple(entries, modifiers);
    }

    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, WriteModifiers modifiers) throws DataAccessException {
        return this.state.writeMultiple(entries, lease, modifiers);
    }

    /**
     * Per-entry leases are forwarded as a separate array; pairing it with entries, and handling
     * mismatched lengths, is up to the state.
     */
    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, WriteModifiers modifiers) throws DataAccessException {
        return this.state.writeMultiple(entries, leases, modifiers);
    }

    /**
     * The defaults are queried from the current state on each call, never cached, so their values
     * after a transition are whatever the new state reports.
     */
    @Override
    public WriteModifiers getDefaultWriteModifiers() {
        return this.state.getDefaultWriteModifiers();
    }

    @Override
    public ClearModifiers getDefaultClearModifiers() {
        return this.state.getDefaultClearModifiers();
    }

    @Override
    public CountModifiers getDefaultCountModifiers() {
        return this.state.getDefaultCountModifiers();
    }

    /**
     * Read from the current state each time, like the other default-modifier getters.
     */
    @Override
    public ReadModifiers getDefaultReadModifiers() {
        return this.state.getDefaultReadModifiers();
    }

    @Override
    public TakeModifiers getDefaultTakeModifiers() {
        return this.state.getDefaultTakeModifiers();
    }

    @Override
    public ChangeModifiers getDefaultChangeModifiers() {
        return this.state.getDefaultChangeModifiers();
    }

    /**
     * Timeout form of writeMultiple with a single lease, delegated unchanged.
     */
    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
        return this.state.writeMultiple(entries, lease, timeout, modifiers);
    }

    /**
     * Timeout form with per-entry leases; the arrays are forwarded as received.
     */
    @Override
    public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, long timeout, WriteModifiers modifiers) throws DataAccessException {
        return this.state.writeMultiple(entries, leases, timeout, modifiers);
    }

    /**
     * The change family forwards query, ChangeSet and any modifiers or timeout unchanged; the
     * ChangeResult returned comes from the state that applied the change.
     */
    @Override
    public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet) {
        return this.state.change(query, changeSet);
    }

    @Override
    public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
        return this.state.change(query, changeSet, timeout);
    }

    @Override
    public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
        return this.state.change(query, changeSet, modifiers);
    }

    /**
     * Argument order here is modifiers before timeout, and it is kept unchanged on the forwarded
     * call.
     */
    @Override
    public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        return this.state.change(query, changeSet, modifiers, timeout);
    }

    /**
     * Unlike the read and take async calls, the change variants return a plain Future; it is taken
     * from the state as is and not wrapped.
     */
    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet) {
        return this.state.asyncChange(query, changeSet);
    }

    /**
     * The listener is forwarded unchanged; it is called, if at all, by the state, not by the
     * breaker.
     */
    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(query, changeSet, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
        return this.state.asyncChange(query, changeSet, timeout);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(query, changeSet, timeout, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
        return this.state.asyncChange(query, changeSet, modifiers);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(query, changeSet, modifiers, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        return this.state.asyncChange(query, changeSet, modifiers, timeout);
    }

    /**
     * Fullest query form of asyncChange: all five arguments reach the state in the same order.
     */
    @Override
    public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(query, changeSet, modifiers, timeout, listener);
    }

    /**
     * Template-based change; the generic parameter type sends the call to the template overload on
     * the state, mirroring the query-based group above.
     */
    @Override
    public <T> ChangeResult<T> change(T template, ChangeSet changeSet) {
        return this.state.change(template, changeSet);
    }

    @Override
    public <T> ChangeResult<T> change(T template, ChangeSet changeSet, long timeout) {
        return this.state.change(template, changeSet, timeout);
    }

    @Override
    public <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
        return this.state.change(template, changeSet, modifiers);
    }

    @Override
    public <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        return this.state.change(template, changeSet, modifiers, timeout);
    }

    /**
     * Template-based asyncChange; the Future is owned by the state current at call time.
     */
    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet) {
        return this.state.asyncChange(template, changeSet);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(template, changeSet, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout) {
        return this.state.asyncChange(template, changeSet, timeout);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(template, changeSet, timeout, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
        return this.state.asyncChange(template, changeSet, modifiers);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(template, changeSet, modifiers, listener);
    }

    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        return this.state.asyncChange(template, changeSet, modifiers, timeout);
    }

    /**
     * Fullest template form of asyncChange, forwarded with all arguments in order.
     */
    @Override
    public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        return this.state.asyncChange(template, changeSet, modifiers, timeout, listener);
    }

    /**
     * The aggregation runs on the current state and its result is returned unchanged.
     */
    @Override
    public <T> AggregationResult aggregate(ISpaceQuery<T> query, AggregationSet aggregationSet) {
        return this.state.aggregate(query, aggregationSet);
    }

    /**
     * The event session is created by the current state; the breaker keeps no reference to it, so
     * it is not moved or closed on a later transition.
     */
    @Override
    public DataEventSession newDataEventSession() {
        return this.state.newDataEventSession();
    }

    /**
     * The session configuration is forwarded unchanged to the state that creates the session.
     */
    @Override
    public DataEventSession newDataEventSession(EventSessionConfig session) {
        return this.state.newDataEventSession(session);
    }

    /**
     * The SpaceIterator returned is created by the current state and stays with it; the breaker
     * does not track open iterators.
     */
    @Override
    public <T> SpaceIterator<T> iterator(T template) {
        return this.state.iterator(template);
    }

    /**
     * batchSize is forwarded as received, with no check here.
     */
    @Override
    public <T> SpaceIterator<T> iterator(T template, int batchSize) {
        return this.state.iterator(template, batchSize);
    }

    @Override
    public <T> SpaceIterator<T> iterator(T template, int batchSize, ReadModifiers modifiers) {
        return this.state.iterator(template, batchSize, modifiers);
    }

    @Override
    public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template) {
        return this.state.iterator(template);
    }

    @Override
    public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize) {
        return this.state.iterator(template, batchSize);
    }

    /**
     * Fullest query iterator form: template, batch size and modifiers reach the state unchanged.
     */
    @Override
    public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize, ReadModifiers modifiers) {
        return this.state.iterator(template, batchSize, modifiers);
    }

    /**
     * Answered by the current state on each call, so the result can change after a transition.
     */
    @Override
    public boolean isSecured() {
        return this.state.isSecured();
    }

    /**
     * The token is set on the current state only and is not stored in the breaker, so a state
     * installed afterward by either transition method, being a new instance, does not receive it
     * from here.
     */
    @Override
    public void setQuiesceToken(QuiesceToken token) {
        this.state.setQuiesceToken(token);
    }

    /**
     * The prepared query is built by the current state; nothing in this class checks or caches it.
     */
    @Override
    public <T> ISpaceQuery<T> prepareTemplate(Object template) {
        return this.state.prepareTemplate(template);
    }
    
}
