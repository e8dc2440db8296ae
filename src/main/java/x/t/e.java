package x.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for Room's EntityInsertionAdapter: b is createQuery, d bind, f insert.
 */
public abstract class e<T> extends EntityInsertionAdapter<T> {
    public e(RoomDatabase database) {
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

    public void f(T[] values) {
        insert(values);
    }
}
