package x.v.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for sqlite's SupportSQLiteDatabase as Room's generated code is handed it: f is the open
 * database the statements run on. x.v.a.f.a is the one kind made.
 */
public abstract class b {
    public final SupportSQLiteDatabase f;

    protected b(SupportSQLiteDatabase f) {
        this.f = f;
    }
}
