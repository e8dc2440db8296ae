package x.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for sqlite-framework's FrameworkSQLiteStatement (not public there): holds the statement
 * Room compiled as f; a is executeUpdateDelete.
 */
public final class f {
    public final SupportSQLiteStatement f;

    public f(SupportSQLiteStatement f) {
        this.f = f;
    }

    public int a() {
        return f.executeUpdateDelete();
    }
}
