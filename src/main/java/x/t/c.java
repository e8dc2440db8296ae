package x.t;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands for Room's DatabaseConfiguration, held: a is its open helper factory, b its context, c the
 * database name.
 */
public final class c {
    public final DatabaseConfiguration config;
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    public c(DatabaseConfiguration config) {
        this.config = config;
        this.a = config.sqliteOpenHelperFactory;
        this.b = config.context;
        this.c = config.name;
    }
}
