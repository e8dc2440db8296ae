package x.q;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

/**
 * Stands for Room's Room.databaseBuilder (d) and CursorUtil.getColumnIndexOrThrow (e).
 */
public final class a {
    private a() {
    }

    public static <T extends RoomDatabase> x.t.i.a d(Context context, Class<T> type, String name) {
        return new x.t.i.a(Room.databaseBuilder(context, type, name));
    }

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
