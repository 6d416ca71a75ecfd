/*
 * The signatures follow the GigaSpaces interface. In GigaSpaces every one of these operations is
 * served by the space proxy, while here a call to a default method returns no result and never
 * reaches the space.
 */
package org.openspaces.core;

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
import java.util.concurrent.Future;
import net.jini.core.transaction.Transaction;
import org.openspaces.core.exception.ExceptionTranslator;
import org.openspaces.core.executor.DistributedTask;
import org.openspaces.core.executor.Task;
import org.openspaces.core.transaction.TransactionProvider;
import org.springframework.dao.DataAccessException;

/**
 * Stand-in for the GigaSpaces type of this name (see README). It declares the operations that the
 * project's circuit breaker forwards. The stand-in space serves the abstract ones; the default ones
 * throw UnsupportedOperationException.
 */
public interface GigaSpace {

    String getName();

    IJSpace getSpace();

    /**
     * GigaSpaces returns a GigaSpace that works against the whole cluster instead of only the
     * local partition, while this stub gives none.
     */
    default GigaSpace getClustered() {
        throw notServed();
    }

    /**
     * GigaSpaces returns the provider that binds operations to the current transaction, while this
     * stub has no transaction support at all.
     */
    default TransactionProvider getTxProvider() {
        throw notServed();
    }

    /**
     * In GigaSpaces this returns the transaction bound to the current thread, or null when there
     * is none; the stub throws even where null would be the answer.
     */
    default Transaction getCurrentTransaction() {
        throw notServed();
    }

    /**
     * GigaSpaces returns the translator that turns space exceptions into DataAccessException
     * subclasses, while the stub has none.
     */
    default ExceptionTranslator getExceptionTranslator() {
        throw notServed();
    }

    void clear(Object template) throws DataAccessException;

    int count(Object template) throws DataAccessException;

    /**
     * GigaSpaces returns a prepared query for the entry that later operations can reuse, while
     * here it throws.
     */
    default <T> ISpaceQuery<T> snapshot(Object entry) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(Class<T> clazz, Object id) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(IdQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(IdQuery<T> query, long timeout) throws DataAccessException {
        throw notServed();
    }

    <T> T read(T template) throws DataAccessException;

    <T> T read(T template, long timeout) throws DataAccessException;

    <T> T read(ISpaceQuery<T> template) throws DataAccessException;

    <T> T read(ISpaceQuery<T> template, long timeout) throws DataAccessException;

    default <T> AsyncFuture<T> asyncRead(T template) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(T template, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(T template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(IdQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
        throw notServed();
    }

    /**
     * In GigaSpaces readIfExists returns null at once when no entry matches and waits only while a
     * match is locked by a transaction, while the stub throws.
     */
    default <T> T readIfExists(T template) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExists(T template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExists(ISpaceQuery<T> template) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        throw notServed();
    }

    <T> T[] readMultiple(T template) throws DataAccessException;

    <T> T[] readMultiple(T template, int maxEntries) throws DataAccessException;

    <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException;

    default <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(Class<T> clazz, Object id) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(IdQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(IdQuery<T> query, long timeout) throws DataAccessException {
        throw notServed();
    }

    <T> T take(T template) throws DataAccessException;

    <T> T take(T template, long timeout) throws DataAccessException;

    <T> T take(ISpaceQuery<T> template) throws DataAccessException;

    <T> T take(ISpaceQuery<T> template, long timeout) throws DataAccessException;

    default <T> AsyncFuture<T> asyncTake(T template) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(T template, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(T template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(T template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(Class<T> clazz, Object id) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(IdQuery<T> query) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(IdQuery<T> query, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(T template) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(T template, long timeout) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(ISpaceQuery<T> template) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(ISpaceQuery<T> template, long timeout) throws DataAccessException {
        throw notServed();
    }

    <T> T[] takeMultiple(T template) throws DataAccessException;

    <T> T[] takeMultiple(T template, int maxEntries) throws DataAccessException;

    <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries) throws DataAccessException;

    <T> LeaseContext<T> write(T entry) throws DataAccessException;

    <T> LeaseContext<T> write(T entry, long lease) throws DataAccessException;

    default <T> LeaseContext<T>[] writeMultiple(T[] entries) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease) throws DataAccessException {
        throw notServed();
    }

    default IteratorBuilder iterator() {
        throw notServed();
    }

    default <T extends Serializable> AsyncFuture<T> execute(Task<T> task) {
        throw notServed();
    }

    default <T extends Serializable> AsyncFuture<T> execute(Task<T> task, AsyncFutureListener<T> listener) {
        throw notServed();
    }

    default <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing) {
        throw notServed();
    }

    default <T extends Serializable> AsyncFuture<T> execute(Task<T> task, Object routing, AsyncFutureListener<T> listener) {
        throw notServed();
    }

    default <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task, Object... routing) {
        throw notServed();
    }

    default <T extends Serializable, R> AsyncFuture<R> execute(DistributedTask<T, R> task) {
        throw notServed();
    }

    default <T extends Serializable, R> ExecutorBuilder<T, R> executorBuilder(AsyncResultsReducer<T, R> reducer) {
        throw notServed();
    }

    default GigaSpaceTypeManager getTypeManager() {
        throw notServed();
    }

    <T> T[] readMultiple(ISpaceQuery<T> template) throws DataAccessException;

    <T> T[] takeMultiple(ISpaceQuery<T> template) throws DataAccessException;

    /**
     * GigaSpaces clears the matching entries and returns how many were removed; only the
     * one-argument clear, which returns nothing, is served here.
     */
    default int clear(Object template, ClearModifiers modifiers) {
        throw notServed();
    }

    /**
     * GigaSpaces counts with the given modifiers; only the one-argument count is served here.
     */
    default int count(Object template, CountModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T readById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    /**
     * Each overload that takes modifiers throws in this stub, although GigaSpaces serves them; the
     * served read, take and write overloads take no modifiers.
     */
    default <T> T read(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T read(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(T template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncRead(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExistsById(IdQuery<T> query, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExists(T template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T readIfExists(ISpaceQuery<T> template, long timeout, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T[] readMultiple(T template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T[] readMultiple(ISpaceQuery<T> template, int maxEntries, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object routingKey, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> ReadByIdsResult<T> readByIds(IdsQuery<T> query, ReadModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object routingKey, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(Class<T> clazz, Object[] ids, Object[] routingKeys, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> TakeByIdsResult<T> takeByIds(IdsQuery<T> query, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T take(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T take(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(T template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> AsyncFuture<T> asyncTake(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers, AsyncFutureListener<T> listener) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(Class<T> clazz, Object id, Object routing, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExistsById(IdQuery<T> query, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(T template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T takeIfExists(ISpaceQuery<T> template, long timeout, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T[] takeMultiple(T template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> T[] takeMultiple(ISpaceQuery<T> template, int maxEntries, TakeModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T> write(T entry, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T> write(T entry, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    /**
     * GigaSpaces returns the default modifiers set through GigaSpaceConfigurer, while each of
     * these getters throws here.
     */
    default WriteModifiers getDefaultWriteModifiers() {
        throw notServed();
    }

    default ClearModifiers getDefaultClearModifiers() {
        throw notServed();
    }

    default CountModifiers getDefaultCountModifiers() {
        throw notServed();
    }

    default ReadModifiers getDefaultReadModifiers() {
        throw notServed();
    }

    default TakeModifiers getDefaultTakeModifiers() {
        throw notServed();
    }

    default ChangeModifiers getDefaultChangeModifiers() {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, long lease, long timeout, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> LeaseContext<T>[] writeMultiple(T[] entries, long[] leases, long timeout, WriteModifiers modifiers) throws DataAccessException {
        throw notServed();
    }

    default <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(ISpaceQuery<T> query, ChangeSet changeSet, ChangeModifiers modifiers, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(T template, ChangeSet changeSet) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(T template, ChangeSet changeSet, long timeout) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
        throw notServed();
    }

    default <T> ChangeResult<T> change(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout) {
        throw notServed();
    }

    default <T> Future<ChangeResult<T>> asyncChange(T template, ChangeSet changeSet, ChangeModifiers modifiers, long timeout, AsyncFutureListener<ChangeResult<T>> listener) {
        throw notServed();
    }

    default <T> AggregationResult aggregate(ISpaceQuery<T> query, AggregationSet aggregationSet) {
        throw notServed();
    }

    default DataEventSession newDataEventSession() {
        throw notServed();
    }

    default DataEventSession newDataEventSession(EventSessionConfig session) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(T template) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(T template, int batchSize) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(T template, int batchSize, ReadModifiers modifiers) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(ISpaceQuery<T> template) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize) {
        throw notServed();
    }

    default <T> SpaceIterator<T> iterator(ISpaceQuery<T> template, int batchSize, ReadModifiers modifiers) {
        throw notServed();
    }

    /**
     * GigaSpaces reports whether the space is secured, while the stub gives no answer either way.
     */
    default boolean isSecured() {
        throw notServed();
    }

    default void setQuiesceToken(QuiesceToken token) {
        throw notServed();
    }

    default <T> ISpaceQuery<T> prepareTemplate(Object template) {
        throw notServed();
    }

    private static UnsupportedOperationException notServed() {
        return new UnsupportedOperationException("This operation is not served by the GigaSpaces stand-in");
    }
}
