package x.v.a;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands for sqlite's SupportSQLiteOpenHelper.
 */
public interface c extends SupportSQLiteOpenHelper {
}
