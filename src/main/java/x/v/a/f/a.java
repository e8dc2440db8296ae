package x.v.a.f;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for sqlite-framework's FrameworkSQLiteDatabase (not public there): holds the database Room
 * opened as f; c is query.
 */
public final class a extends x.v.a.b {
    public a(SupportSQLiteDatabase database) {
        super(database);
    }

    public Cursor c(x.v.a.a query) {
        return f.query(query.query);
    }
}
