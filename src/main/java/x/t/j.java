package x.t;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for Room's RoomOpenHelper.
 */
public class j extends RoomOpenHelper {
    public j(c configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration.config, delegate, identityHash, legacyHash);
    }

    /**
     * Stands for RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen,
     * e onPostMigrate, f onPreMigrate, g onValidateSchema. Each gets the database as x.v.a.f.a.
     */
    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(x.v.a.b database);

        public abstract void b(x.v.a.b database);

        public abstract void c(x.v.a.b database);

        public abstract void d(x.v.a.b database);

        public abstract void e(x.v.a.b database);

        public abstract void f(x.v.a.b database);

        public abstract b g(x.v.a.b database);

        @Override
        protected void createAllTables(SupportSQLiteDatabase database) {
            a(new x.v.a.f.a(database));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase database) {
            b(new x.v.a.f.a(database));
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase database) {
            c(new x.v.a.f.a(database));
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase database) {
            d(new x.v.a.f.a(database));
        }

        @Override
        protected void onPostMigrate(SupportSQLiteDatabase database) {
            e(new x.v.a.f.a(database));
        }

        @Override
        protected void onPreMigrate(SupportSQLiteDatabase database) {
            f(new x.v.a.f.a(database));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            return g(new x.v.a.f.a(database));
        }
    }

    /**
     * Stands for RoomOpenHelper.ValidationResult.
     */
    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
