package x.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stands for Room's RoomSQLiteQuery (no subclass can be made of it, so it is held): e is acquire, q
 * bindNull, u bindString, F release.
 */
public final class k implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private k(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static k e(String sql, int argumentCount) {
        return new k(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void q(int index) {
        query.bindNull(index);
    }

    public void u(int index, String value) {
        query.bindString(index, value);
    }

    public void F() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
