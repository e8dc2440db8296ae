package x.v.a.f;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands for sqlite-framework's FrameworkSQLiteOpenHelperFactory.
 */
public final class d implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new c(configuration.context, configuration.name, configuration.callback);
    }
}
