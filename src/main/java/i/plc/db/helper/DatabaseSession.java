package i.plc.db.helper;

import a.a.a.c_2;
import a.a.a.a.f;
import a.a.a.a.g;

import i.plc.util.EventType;

import java.util.List;

/**
 * Wraps the generated session object behind named methods.
 */
public class DatabaseSession {

    private c_2 session;

    public DatabaseSession(c_2 session) {
        this.session = session;
    }

    public long insert(Object item) {
        return session.a(item);
    }

    public g beginTransaction() {
        return session.b();
    }

    /**
     * Attaches the callback with the true flag of runInTransactionWithMode.
     */
    public g postEvent(f callback) {
        return runInTransactionWithMode(callback, true);
    }

    /**
     * A null callback returns the operation with nothing attached.
     */
    public g runInTransactionWithMode(f callback, boolean postOnMain) {
        g operation = session.b();

        if (callback != null) {
            if (postOnMain) {
                operation.b(callback);
            } else {
                operation.a(callback);
            }
        }

        return operation;
    }

    /**
     * Posts the given event type on the bus through EventPostCallback.
     */
    public g postEvent(EventType event) {
        return postEvent(new EventPostCallback(this, event));
    }

    public List loadAll(Class elementClass) {
        return session.a(elementClass);
    }

    public a.a.a.d.g getDao(Class elementClass) {
        return session.b(elementClass);
    }

    public void delete(Object match) {
        session.b(match);
    }

    public void update(Object address) {
        session.c(address);
    }
}
