package x.v.a;

import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Stands for sqlite's SimpleSQLiteQuery (final, so held).
 */
public final class a {
    public final SimpleSQLiteQuery query;

    public a(String sql) {
        query = new SimpleSQLiteQuery(sql);
    }
}
