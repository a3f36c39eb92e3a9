/*
 * Wraps a greenDAO session. Synchronous insert, update, delete, load and query-builder calls pass
 * straight through to it. Each startAsyncSession variant creates a new AsyncSession and can attach
 * a completion listener. postEvent chains withCallback and EventPostCallback, so an operation
 * queued on the returned session posts a bus event when it finishes.
 */
package i.plc.db.helper;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.async.AsyncOperationListener;
import de.greenrobot.dao.async.AsyncSession;

import i.plc.util.EventType;

import java.util.List;

public class DatabaseSession {

    private AbstractDaoSession session;

    public DatabaseSession(AbstractDaoSession session) {
        this.session = session;
    }

    public long insert(Object item) {
        return session.insert(item);
    }

    public AsyncSession startAsyncSession() {
        return session.startAsyncSession();
    }

    /**
     * Attaches the callback with the true flag of startAsyncSession.
     */
    public AsyncSession withCallback(AsyncOperationListener callback) {
        return startAsyncSession(callback, true);
    }

    /**
     * With a null callback the async session has no listener. postOnMain picks
     * setListenerMainThread, so the listener runs on the main thread rather than the worker
     * thread.
     */
    public AsyncSession startAsyncSession(AsyncOperationListener callback, boolean postOnMain) {
        AsyncSession operation = session.startAsyncSession();

        if (callback != null) {
            if (postOnMain) {
                operation.setListenerMainThread(callback);
            } else {
                operation.setListener(callback);
            }
        }

        return operation;
    }

    public AsyncSession postEvent(EventType event) {
        return withCallback(new EventPostCallback(this, event));
    }

    public List loadAll(Class elementClass) {
        return session.loadAll(elementClass);
    }

    public de.greenrobot.dao.query.QueryBuilder queryBuilder(Class elementClass) {
        return session.queryBuilder(elementClass);
    }

    public void delete(Object item) {
        session.delete(item);
    }

    public void update(Object item) {
        session.update(item);
    }
}
