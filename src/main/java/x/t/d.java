package x.t;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for Room's EntityDeletionOrUpdateAdapter: b is createQuery, d bind, f handleMultiple.
 */
public abstract class d<T> extends EntityDeletionOrUpdateAdapter<T> {
    public d(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(x.v.a.f.f statement, T value);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        d(new x.v.a.f.f(statement), value);
    }

    public int f(T[] values) {
        return handleMultiple(values);
    }
}
