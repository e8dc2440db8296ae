package x.t;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands for Room's SharedSQLiteStatement: b is createQuery, a() acquire, c(statement) release. The
 * app's code reads its lock (a) and its shared statement (c), which the real class keeps private, so
 * the sharing is done here over RoomDatabase.compileStatement.
 */
public abstract class m {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile x.v.a.f.f c;
    private final RoomDatabase database;

    public m(RoomDatabase database) {
        this.database = database;
    }

    public abstract String b();

    public x.v.a.f.f a() {
        database.assertNotMainThread();
        if (!a.compareAndSet(false, true)) {
            return new x.v.a.f.f(database.compileStatement(b()));
        }
        if (c == null) {
            c = new x.v.a.f.f(database.compileStatement(b()));
        }
        return c;
    }

    public void c(x.v.a.f.f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
