/*
 * Wraps a GigaSpace delegate so that callers see one exception type when a space call fails,
 * acting as the closed state of a circuit breaker. A caller gets an instance from newInstance,
 * which binds a breaker and a delegate; every operation then goes straight to the delegate, and a
 * failure is rethrown as SpaceUnavailableException with the original kept as its cause. Data
 * operations catch only DataAccessException, while task execution, change, iterator,
 * event-session, aggregation and default-modifier methods catch any Exception, so which failures
 * get wrapped depends on the method. None of the forwarding methods touches the breaker; it is
 * opened only when handleCacheException is called. Overloads that take raw int modifiers never
 * reach the delegate and throw UnsupportedOperationException instead.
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
import org.springframework.dao.DataAccessException;

/**
 * Closed circuit breaker state: forwards every call to the delegate and wraps failures in a
 * {@link SpaceUnavailableException}.
 */
final class GigaSpaceCircuitBreakerClosedState implements GigaSpace {

  /**
   * Breaker that owns this state; it is read only by handleCacheException, which asks it to open,
   * so no forwarding method changes the breaker's state.
   */
  private GigaSpaceCircuitBreakerImpl circuitBreaker;

  /**
   * Space every forwarded call goes to; results and futures come back from it unchanged, and only
   * thrown exceptions are rewrapped on the way out.
   */
  private GigaSpace delegate;

  /**
   * Private so that instances come only from newInstance, which is what guarantees both fields are
   * set and non-null before any forwarding method runs.
   */
  private GigaSpaceCircuitBreakerClosedState() {}

  /**
   * Builds the state in two steps, creating the empty object and then assigning both fields. The
   * fields are not final, but nothing in this class assigns them afterwards, so the state stays
   * bound to one breaker and one delegate for its whole life.
   */
  public static GigaSpaceCircuitBreakerClosedState newInstance(GigaSpaceCircuitBreakerImpl circuitBreaker, GigaSpace delegate) {
    GigaSpaceCircuitBreakerClosedState instance = new GigaSpaceCircuitBreakerClosedState();
    // A null breaker fails here with a NullPointerException carrying the given message, rather
    // than later inside handleCacheException.
    instance.circuitBreaker = Objects.requireNonNull(circuitBreaker, "circuitBreaker cannot be null");
    // Checked here for the same reason: a null delegate would otherwise surface as a
    // NullPointerException from the first forwarded call, which in the catch-Exception methods
    // would then be wrapped and look like a space outage.
    instance.delegate = Objects.requireNonNull(delegate, "delegate cannot be null");
    return instance;
  }

  /**
   * Only link from this state to the breaker: it delegates to openCircuitBreaker and does nothing
   * else. A failed forwarded call does not call it, so the breaker opens only when code holding
   * this state calls this method, for example after catching the wrapped exception.
   */
  public void handleCacheException() {
    circuitBreaker.openCircuitBreaker();
  }

  /**
   * Plain pass-through with no try block, so any runtime exception from the delegate reaches the
   * caller as is, not as SpaceUnavailableException.
   */
  @Override
  public String getName() {
    return delegate.getName();
  }

  /**
   * Returns the delegate's raw IJSpace; calls made on that object go around this wrapper, so their
   * failures are neither wrapped nor seen here.
   */
  @Override
  public IJSpace getSpace() {
    return delegate.getSpace();
  }

  /**
   * Hands back the delegate's clustered view as it is, not wrapped in this state, so operations on
   * the returned GigaSpace throw the delegate's own exceptions.
   */
  @Override
  public GigaSpace getClustered() {
    return delegate.getClustered();
  }

  /**
   * Unwrapped pass-through; the provider comes straight from the delegate.
   */
  @Override
  public TransactionProvider getTxProvider() {
    return delegate.getTxProvider();
  }

  /**
   * Unwrapped pass-through; the transaction bound to the current context as the delegate sees it.
   */
  @Override
  public Transaction getCurrentTransaction() {
    return delegate.getCurrentTransaction();
  }

  /**
   * Returns the delegate's translator unchanged; its translation happens inside the delegate
   * before this class catches anything.
   */
  @Override
  public ExceptionTranslator getExceptionTranslator() {
    return delegate.getExceptionTranslator();
  }

  /**
   * Always throws without contacting the delegate, so the space is never reached and the resulting
   * UnsupportedOperationException is not wrapped.
   */
  public int getModifiersForIsolationLevel() {
    throw new UnsupportedOperationException("This method is removed in Gigaspaces 14, Please DO NOT use this method!");
  }

  /**
   * Forwards the clear, catching only DataAccessException; any other runtime exception from the
   * delegate passes through unchanged.
   */
  @Override
  public void clear(Object template) throws DataAccessException {
    try {
      delegate.clear(template);
    } catch (DataAccessException e) {
      // Rewraps with the delegate's exception as cause, so a caller that needs the underlying
      // failure reads getCause() on the thrown SpaceUnavailableException.
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier overload: throws at once and never touches the delegate; use clear(Object,
   * ClearModifiers) for modifier control.
   */
  @Deprecated // in 11, 12 removed
  public int clear(Object template, int modifiers) {
    throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Returns whatever count the delegate computes; a DataAccessException on the way becomes
   * SpaceUnavailableException, and no default value such as zero is substituted on failure.
   */
  @Override
  public int count(Object template) throws DataAccessException {
    try {
      return delegate.count(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public int count(Object template, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("This method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * The prepared query comes from the delegate; only its creation is guarded, and later use of
   * that query in other calls is guarded by those calls.
   */
  @Override
  public <T> ISpaceQuery<T> snapshot(Object entry) throws DataAccessException {
    try {
      return delegate.snapshot(entry);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Same wrap pattern as clear: a DataAccessException from the delegate is rethrown as
   * SpaceUnavailableException with the original as cause, and a null result from the delegate is
   * returned unchanged.
   */
  @Override
  public <T> T readById(Class<T> clazz, Object id) throws DataAccessException {
    try {
      return delegate.readById(clazz, id);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Adds the routing value, passed through untouched so partition selection is whatever the
   * delegate does with it.
   */
  @Override
  public <T> T readById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
    try {
      return delegate.readById(clazz, id, routing);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Timeout is forwarded unchanged; a wait that ends without a match returns the delegate's
   * result, while a failure during the wait is wrapped like any other DataAccessException.
   */
  @Override
  public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
    try {
      return delegate.readById(clazz, id, routing, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier variant; rejected locally without reaching the space. The ReadModifiers overload
   * further down is the one that forwards.
   */
  @Deprecated // in 11, 12 removed
  public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * IdQuery form of readById; id, type and routing travel inside the query object and the delegate
   * resolves them.
   */
  @Override
  public <T> T readById(IdQuery<T> query) throws DataAccessException {
    try {
      return delegate.readById(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Timed IdQuery read with the same catch-DataAccessException wrapping.
   */
  @Override
  public <T> T readById(IdQuery<T> query, long timeout) throws DataAccessException {
    try {
      return delegate.readById(query, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T readById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Template read; the template object goes to the delegate as given, and a no-match result comes
   * back unchanged.
   */
  @Override
  public <T> T read(T template) throws DataAccessException {
    try {
      return delegate.read(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Timed template read; only DataAccessException is converted, other runtime exceptions escape as
   * thrown.
   */
  @Override
  public <T> T read(T template, long timeout) throws DataAccessException {
    try {
      return delegate.read(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T read(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * ISpaceQuery form of read; forwarding and wrapping match the template form.
   */
  @Override
  public <T> T read(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.read(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T read(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.read(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T read(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * The try covers only the call that submits the read. A failure that arrives later through the
   * returned AsyncFuture is delivered by the delegate's future and is not converted to
   * SpaceUnavailableException.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(T template) throws DataAccessException {
    try {
      return delegate.asyncRead(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * The listener goes straight to the delegate, so its callbacks see the delegate's own results
   * and failures, not wrapped ones.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(T template, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncRead(template, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncRead(T template, long timeout) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncRead(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier async overload; throws UnsupportedOperationException before any future is
   * created.
   */
  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncRead(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncRead(T template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Query-based async read; as with the template form, only synchronous submission failures are
   * wrapped.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.asyncRead(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncRead(template, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Combines timeout and listener; the listener receives the delegate's outcome directly.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Forwards readIfExistsById; the difference from readById lies in the delegate's matching
   * semantics, not in anything this wrapper adds.
   */
  @Override
  public <T> T readIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
    try {
      return delegate.readIfExistsById(clazz, id);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
    try {
      return delegate.readIfExistsById(clazz, id, routing);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Routing and timeout pass through unchanged; failures become SpaceUnavailableException.
   */
  @Override
  public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
    try {
      return delegate.readIfExistsById(clazz, id, routing, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Override
  public <T> T readIfExistsById(IdQuery<T> query) throws DataAccessException {
    try {
      return delegate.readIfExistsById(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T readIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
    try {
      return delegate.readIfExistsById(query, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T readIfExistsById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Template readIfExists; same wrap rule as read.
   */
  @Override
  public <T> T readIfExists(T template) throws DataAccessException {
    try {
      return delegate.readIfExists(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T readIfExists(T template, long timeout) throws DataAccessException {
    try {
      return delegate.readIfExists(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T readIfExists(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Override
  public <T> T readIfExists(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.readIfExists(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query form with timeout; wrapped on DataAccessException only.
   */
  @Override
  public <T> T readIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.readIfExists(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T readIfExists(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Returns the delegate's array as is, including an empty array when nothing matches; the wrapper
   * adds no copying or filtering.
   */
  @Override
  public <T> T[] readMultiple(T template) throws DataAccessException {
    try {
      return delegate.readMultiple(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * maxEntries is forwarded without range checks, so zero, negative or very large limits mean
   * whatever the delegate makes of them.
   */
  @Override
  public <T> T[] readMultiple(T template, int maxEntries) throws DataAccessException {
    try {
      return delegate.readMultiple(template, maxEntries);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query form of the bounded readMultiple; same pass-through of maxEntries.
   */
  @Override
  public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
    try {
      return delegate.readMultiple(template, maxEntries);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T[] readMultiple(T template, int maxEntries, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * The ids array goes to the delegate unchanged; the ReadByIdsResult it builds is returned as is,
   * and this class does not check for null or duplicate ids.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
    try {
      return delegate.readByIds(clazz, ids);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Single routing key for every id in the array, forwarded unchanged.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
    try {
      return delegate.readByIds(clazz, ids, routingKey);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Routing keys as an array alongside ids; any pairing rule between the two arrays is enforced by
   * the delegate, not here.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
    try {
      return delegate.readByIds(clazz, ids, routingKeys);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * IdsQuery form; the query already carries type, ids and routing.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query) throws DataAccessException {
    try {
      return delegate.readByIds(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Take removes entries in the delegate's space; if the call fails with DataAccessException, the
   * caller cannot tell from this wrapper how much was removed before the failure.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
    try {
      return delegate.takeByIds(clazz, ids);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Single routing key for all ids, forwarded unchanged.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
    try {
      return delegate.takeByIds(clazz, ids, routingKey);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Parallel routing-key array; validated, if at all, by the delegate.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
    try {
      return delegate.takeByIds(clazz, ids, routingKeys);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * IdsQuery take with the same wrapping.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query) throws DataAccessException {
    try {
      return delegate.takeByIds(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Removing read by id; a DataAccessException from the delegate becomes SpaceUnavailableException
   * with the original as cause.
   */
  @Override
  public <T> T takeById(Class<T> clazz, Object id) throws DataAccessException {
    try {
      return delegate.takeById(clazz, id);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
    try {
      return delegate.takeById(clazz, id, routing);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Routing and timeout forwarded untouched.
   */
  @Override
  public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
    try {
      return delegate.takeById(clazz, id, routing, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * IdQuery take; the query supplies type, id and routing.
   */
  @Override
  public <T> T takeById(IdQuery<T> query) throws DataAccessException {
    try {
      return delegate.takeById(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeById(IdQuery<T> query, long timeout) throws DataAccessException {
    try {
      return delegate.takeById(query, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T takeById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Template take; a null result from the delegate is returned unchanged.
   */
  @Override
  public <T> T take(T template) throws DataAccessException {
    try {
      return delegate.take(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Timed template take; wrapping as in take(T).
   */
  @Override
  public <T> T take(T template, long timeout) throws DataAccessException {
    try {
      return delegate.take(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T take(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Query-based take, same pattern.
   */
  @Override
  public <T> T take(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.take(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T take(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.take(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T take(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Async take: only submission is guarded, so the removal's later outcome reaches the caller
   * through the delegate's future unchanged.
   */
  @Override
  public <T> AsyncFuture<T> asyncTake(T template) throws DataAccessException {
    try {
      return delegate.asyncTake(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Listener passed straight through; callbacks see unwrapped failures.
   */
  @Override
  public <T> AsyncFuture<T> asyncTake(T template, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncTake(template, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(T template, long timeout) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier async take overloads are refused locally before any future is made.
   */
  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncTake(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncTake(T template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Query form of asyncTake, guarded at submission only.
   */
  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.asyncTake(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncTake(template, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, int modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Forwards takeIfExistsById; wrap rule is catch DataAccessException only.
   */
  @Override
  public <T> T takeIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(clazz, id);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(clazz, id, routing);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Routing and timeout forwarded unchanged.
   */
  @Override
  public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(clazz, id, routing, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * IdQuery form, same wrapping.
   */
  @Override
  public <T> T takeIfExistsById(IdQuery<T> query) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(query);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(query, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Deprecated // in 11, 12 removed
  public <T> T takeIfExistsById(IdQuery<T> query, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Template takeIfExists with the usual catch-and-rewrap.
   */
  @Override
  public <T> T takeIfExists(T template) throws DataAccessException {
    try {
      return delegate.takeIfExists(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExists(T template, long timeout) throws DataAccessException {
    try {
      return delegate.takeIfExists(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query form of takeIfExists.
   */
  @Override
  public <T> T takeIfExists(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.takeIfExists(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
    try {
      return delegate.takeIfExists(template, timeout);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Unbounded takeMultiple; the returned array is the delegate's, possibly empty.
   */
  @Override
  public <T> T[] takeMultiple(T template) throws DataAccessException {
    try {
      return delegate.takeMultiple(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * maxEntries forwarded unchecked, as in readMultiple.
   */
  @Override
  public <T> T[] takeMultiple(T template, int maxEntries) throws DataAccessException {
    try {
      return delegate.takeMultiple(template, maxEntries);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query form with a limit, same pass-through.
   */
  @Override
  public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException {
    try {
      return delegate.takeMultiple(template, maxEntries);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier takeMultiple overloads throw without contacting the space.
   */
  @Deprecated // in 11, 12 removed
  public <T> T[] takeMultiple(T template, int maxEntries, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Write returns the delegate's LeaseContext unchanged; a DataAccessException raised while
   * writing is rewrapped with the original as cause.
   */
  @Override
  public <T> LeaseContext<T> write(T entry) throws DataAccessException {
    try {
      return delegate.write(entry);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Lease value passed through without checks.
   */
  @Override
  public <T> LeaseContext<T> write(T entry, long lease) throws DataAccessException {
    try {
      return delegate.write(entry, lease);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier write overload; rejected before reaching the space.
   */
  @Deprecated // in 11, 12 removed
  public <T> LeaseContext<T> write(T entry, long lease, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Batch write; on a DataAccessException the caller only sees SpaceUnavailableException and must
   * inspect the cause for per-entry detail.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Common lease for the batch, forwarded as given.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, lease);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Both int-modifier writeMultiple overloads throw locally; the WriteModifiers overloads below
   * are the forwarding ones.
   */
  @Deprecated // in 11, 12 removed
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, int updateModifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, int updateModifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Returns the delegate's builder without a try block; iterators built from it, and their
   * failures, bypass this wrapper entirely.
   */
  @Override
  public IteratorBuilder iterator() {
    return delegate.iterator();
  }

  /**
   * Task execution catches any Exception, not just DataAccessException, so a runtime failure such
   * as an IllegalArgumentException from the delegate is also reported as
   * SpaceUnavailableException.
   */
  @Override
  public <T extends Serializable> AsyncFuture<T> execute(Task<T> task) {
    try {
      // Only submission happens inside the try; a task that later fails does so through the
      // returned AsyncFuture, which this class does not wrap.
      return delegate.execute(task);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * The listener goes to the delegate and receives the task's raw outcome.
   */
  @Override
  public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, AsyncFutureListener<T> listener) {
    try {
      return delegate.execute(task, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Routing decides where the task runs in the delegate; forwarded unchanged.
   */
  @Override
  public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing) {
    try {
      return delegate.execute(task, routing);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing, AsyncFutureListener<T> listener) {
    try {
      return delegate.execute(task, routing, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Varargs routing is passed on as the array Java builds; an empty array is forwarded as is.
   */
  @Override
  public <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task, Object... routing) {
    try {
      return delegate.execute(task, routing);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Distributed task with no routing; the delegate decides which targets run it.
   */
  @Override
  public <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task) {
    try {
      return delegate.execute(task);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Only building is guarded; tasks later submitted through the returned ExecutorBuilder go
   * straight to the delegate and are not wrapped.
   */
  @Override
  public <T extends Serializable, R> ExecutorBuilder<T, R> executorBuilder(AsyncResultsReducer<T, R> reducer) {
    try {
      return delegate.executorBuilder(reducer);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Unlike the other simple getters near the top, this one is wrapped, so any exception from
   * fetching the type manager surfaces as SpaceUnavailableException.
   */
  @Override
  public GigaSpaceTypeManager getTypeManager() {
    try {
      return delegate.getTypeManager();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Unbounded query readMultiple; same DataAccessException-only wrapping as the template form.
   */
  @Override
  public <T> T[] readMultiple(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.readMultiple(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Int-modifier takeIfExists overloads, refused locally without touching the space.
   */
  @Deprecated // in 11, 12 removed
  public <T> T takeIfExists(T template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  @Deprecated // in 11, 12 removed
  public <T> T takeIfExists(ISpaceQuery<T> template, long timeout, int modifiers) throws DataAccessException {
    throw new UnsupportedOperationException("his method is deprecated in Gigaspaces 11 and removed in Gigaspaces 12, Please DO NOT use this method!");
  }

  /**
   * Unbounded query takeMultiple with the usual wrap.
   */
  @Override
  public <T> T[] takeMultiple(ISpaceQuery<T> template) throws DataAccessException {
    try {
      return delegate.takeMultiple(template);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Unlike clear(Object) above, this overload catches any Exception, so a non-DataAccessException
   * failure is wrapped here but would escape unwrapped from the one-argument clear.
   */
  @Override
  public int clear(Object template, ClearModifiers modifiers) {
    try {
      return delegate.clear(template, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Count with modifiers keeps the narrower catch; runtime exceptions other than
   * DataAccessException pass through.
   */
  @Override
  public int count(Object template, CountModifiers modifiers) throws DataAccessException {
    try {
      return delegate.count(template, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * ReadModifiers replace the rejected int overload; the modifiers object is forwarded unchanged.
   */
  @Override
  public <T> T readById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readById(clazz, id, routing, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * IdQuery read with modifiers, same wrapping.
   */
  @Override
  public <T> T readById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readById(query, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template read with ReadModifiers; the delegate interprets the modifiers.
   */
  @Override
  public <T> T read(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.read(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query read with ReadModifiers.
   */
  @Override
  public <T> T read(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.read(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Async read with modifiers; submission failures are wrapped, later ones arrive through the
   * delegate's future.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Adds a listener that receives the delegate's raw outcome.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener)
      throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, modifiers, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query-based async read with modifiers.
   */
  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener)
      throws DataAccessException {
    try {
      return delegate.asyncRead(template, timeout, modifiers, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * readIfExistsById with modifiers, forwarded unchanged.
   */
  @Override
  public <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readIfExistsById(clazz, id, routing, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T readIfExistsById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readIfExistsById(query, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template readIfExists with modifiers.
   */
  @Override
  public <T> T readIfExists(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readIfExists(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T readIfExists(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readIfExists(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Bounded readMultiple with modifiers; maxEntries unchecked here.
   */
  @Override
  public <T> T[] readMultiple(T template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readMultiple(template, maxEntries, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query form of the bounded readMultiple with modifiers.
   */
  @Override
  public <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readMultiple(template, maxEntries, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * readByIds with a single routing key and modifiers.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readByIds(clazz, ids, routingKey, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Routing-key array plus modifiers, both handed through.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readByIds(clazz, ids, routingKeys, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * IdsQuery read with modifiers.
   */
  @Override
  public <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query, ReadModifiers modifiers) throws DataAccessException {
    try {
      return delegate.readByIds(query, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * TakeModifiers overloads mirror the read ones: forwarded unchanged, DataAccessException
   * rewrapped.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeByIds(clazz, ids, routingKey, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Parallel routing keys with TakeModifiers.
   */
  @Override
  public <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeByIds(clazz, ids, routingKeys, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeByIds(query, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * takeById with routing, timeout and TakeModifiers.
   */
  @Override
  public <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeById(clazz, id, routing, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeById(query, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template take with modifiers.
   */
  @Override
  public <T> T take(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.take(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T take(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.take(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Async take with modifiers; only submission is guarded.
   */
  @Override
  public <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Listener receives the delegate's outcome directly.
   */
  @Override
  public <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener)
      throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, modifiers, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener)
      throws DataAccessException {
    try {
      return delegate.asyncTake(template, timeout, modifiers, listener);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * takeIfExistsById with TakeModifiers.
   */
  @Override
  public <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(clazz, id, routing, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExistsById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeIfExistsById(query, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template takeIfExists with modifiers.
   */
  @Override
  public <T> T takeIfExists(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeIfExists(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T takeIfExists(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeIfExists(template, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Bounded takeMultiple with modifiers; maxEntries unchecked.
   */
  @Override
  public <T> T[] takeMultiple(T template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeMultiple(template, maxEntries, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
    try {
      return delegate.takeMultiple(template, maxEntries, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Write with WriteModifiers; the returned LeaseContext is the delegate's.
   */
  @Override
  public <T> LeaseContext<T> write(T entry, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.write(entry, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Lease, timeout and modifiers forwarded together without local checks.
   */
  @Override
  public <T> LeaseContext<T> write(T entry, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.write(entry, lease, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Batch write with modifiers.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Single lease for every entry in the batch.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, lease, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Per-entry leases; matching the array lengths is left to the delegate.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, leases, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Default-modifier getters catch any Exception, so even a local failure inside the delegate is
   * reported as SpaceUnavailableException.
   */
  @Override
  public WriteModifiers getDefaultWriteModifiers() {
    try {
      return delegate.getDefaultWriteModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Same broad wrapping for the default clear modifiers.
   */
  @Override
  public ClearModifiers getDefaultClearModifiers() {
    try {
      return delegate.getDefaultClearModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public CountModifiers getDefaultCountModifiers() {
    try {
      return delegate.getDefaultCountModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Default read modifiers, broad catch.
   */
  @Override
  public ReadModifiers getDefaultReadModifiers() {
    try {
      return delegate.getDefaultReadModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public TakeModifiers getDefaultTakeModifiers() {
    try {
      return delegate.getDefaultTakeModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Default change modifiers, broad catch.
   */
  @Override
  public ChangeModifiers getDefaultChangeModifiers() {
    try {
      return delegate.getDefaultChangeModifiers();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Batch write with a common lease and a timeout, wrapped on DataAccessException.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, lease, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Per-entry leases plus timeout; array lengths are not checked here.
   */
  @Override
  public <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, long timeout, WriteModifiers modifiers) throws DataAccessException {
    try {
      return delegate.writeMultiple(entries, leases, timeout, modifiers);
    } catch (DataAccessException e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Change operations catch any Exception, so every failure, whether a DataAccessException or
   * another runtime exception, becomes SpaceUnavailableException with the original as cause.
   */
  @Override
  public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet) {
    try {
      return delegate.change(query, changeSet);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Timeout forwarded unchanged to the delegate's change.
   */
  @Override
  public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
    try {
      return delegate.change(query, changeSet, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * ChangeModifiers forwarded as given.
   */
  @Override
  public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
    try {
      return delegate.change(query, changeSet, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
    try {
      return delegate.change(query, changeSet, modifiers, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Returns a plain Future from the delegate; only the submitting call is guarded, so a failure
   * read later through get() is not converted here.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet) {
    try {
      return delegate.asyncChange(query, changeSet);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Listener callbacks receive the delegate's ChangeResult or failure directly.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(query, changeSet, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
    try {
      return delegate.asyncChange(query, changeSet, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(query, changeSet, timeout, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
    try {
      return delegate.asyncChange(query, changeSet, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Modifiers and listener together; wrapping covers submission only.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers,
      AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(query, changeSet, modifiers, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
    try {
      return delegate.asyncChange(query, changeSet, modifiers, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Fullest asyncChange overload, with the same submission-only wrapping.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout,
      AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(query, changeSet, modifiers, timeout, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template-based change, wrapped on any Exception like the query form.
   */
  @Override
  public <T> ChangeResult<T> change(T template, ChangeSet changeSet) {
    try {
      return delegate.change(template, changeSet);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> ChangeResult<T> change(T template, ChangeSet changeSet, long timeout) {
    try {
      return delegate.change(template, changeSet, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
    try {
      return delegate.change(template, changeSet, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template change with modifiers and timeout.
   */
  @Override
  public <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
    try {
      return delegate.change(template, changeSet, modifiers, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template asyncChange; a later failure comes through the delegate's Future unwrapped.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet) {
    try {
      return delegate.asyncChange(template, changeSet);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(template, changeSet, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout) {
    try {
      return delegate.asyncChange(template, changeSet, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(template, changeSet, timeout, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
    try {
      return delegate.asyncChange(template, changeSet, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers,
      AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(template, changeSet, modifiers, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
    try {
      return delegate.asyncChange(template, changeSet, modifiers, timeout);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Fullest template asyncChange overload, guarded at submission only.
   */
  @Override
  public <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout,
      AsyncFutureListener<ChangeResult<T>> listener) {
    try {
      return delegate.asyncChange(template, changeSet, modifiers, timeout, listener);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Only session creation is guarded; events and failures delivered through the returned session
   * do not pass through this class.
   */
  @Override
  public DataEventSession newDataEventSession() {
    try {
      return delegate.newDataEventSession();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * The session config is forwarded unchanged to the delegate.
   */
  @Override
  public DataEventSession newDataEventSession(EventSessionConfig sessionConfig) {
    try {
      return delegate.newDataEventSession(sessionConfig);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Aggregation catches any Exception, so a failing query or aggregator setup from the delegate
   * also surfaces as SpaceUnavailableException.
   */
  @Override
  public <T> AggregationResult aggregate(ISpaceQuery<T> query, AggregationSet aggregationSet) {
    try {
      return delegate.aggregate(query, aggregationSet);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Only creation of the SpaceIterator is guarded; failures raised while iterating come straight
   * from the delegate's iterator.
   */
  @Override
  public <T> SpaceIterator<T> iterator(T template) {
    try {
      return delegate.iterator(template);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * batchSize passed through without range checks.
   */
  @Override
  public <T> SpaceIterator<T> iterator(T template, int batchSize) {
    try {
      return delegate.iterator(template, batchSize);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Batch size and ReadModifiers forwarded together.
   */
  @Override
  public <T> SpaceIterator<T> iterator(T template, int batchSize, ReadModifiers modifiers) {
    try {
      return delegate.iterator(template, batchSize, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Query-based iterator, guarded at creation only.
   */
  @Override
  public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template) {
    try {
      return delegate.iterator(template);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize) {
    try {
      return delegate.iterator(template, batchSize);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  @Override
  public <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize, ReadModifiers modifiers) {
    try {
      return delegate.iterator(template, batchSize, modifiers);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Even this boolean query is wrapped, so a failure asking the delegate about security is
   * reported the same way as a failed data call.
   */
  @Override
  public boolean isSecured() {
    try {
      return delegate.isSecured();
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * The token is handed to the delegate; a failure while setting it is rewrapped, and nothing here
   * records the token.
   */
  @Override
  public void setQuiesceToken(QuiesceToken token) {
    try {
      delegate.setQuiesceToken(token);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }

  /**
   * Template preparation wrapped on any Exception; the prepared query is returned as the delegate
   * built it.
   */
  @Override
  public <T> ISpaceQuery<T> prepareTemplate(Object template) {
    try {
      return delegate.prepareTemplate(template);
    } catch (Exception e) {
      throw new SpaceUnavailableException("", e);
    }
  }
}
