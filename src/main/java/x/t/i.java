package x.t;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Stands for Room's RoomDatabase: f is createOpenHelper, e createInvalidationTracker, b
 * assertNotSuspendingTransaction, c beginTransaction, m setTransactionSuccessful, g endTransaction,
 * i internalInitInvalidationTracker; a_4 is mDatabase (read by isOpen), h_2 mCallbacks.
 */
public abstract class i extends RoomDatabase {
    public volatile x.v.a.b a_4;
    public List<b> h_2;

    public abstract x.v.a.c f(c configuration);

    public abstract h e();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return f(new c(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    public boolean isOpen() {
        x.v.a.b database = a_4;
        return database != null && database.f.isOpen();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }

    public void i(x.v.a.b database) {
        internalInitInvalidationTracker(database.f);
    }

    /**
     * Stands for RoomDatabase.Builder (held): h is allowMainThreadQueries, i_3 requireMigration, j
     * destructive migration on downgrade; b builds, with x.v.a.f.d as the open helper factory.
     */
    public static final class a {
        private final RoomDatabase.Builder<?> builder;
        public boolean h;
        public boolean i_3 = true;
        public boolean j;

        public a(RoomDatabase.Builder<?> builder) {
            this.builder = builder;
        }

        public RoomDatabase b() {
            if (h) {
                builder.allowMainThreadQueries();
            }
            if (j) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            if (!i_3) {
                builder.fallbackToDestructiveMigration();
            }
            return builder.openHelperFactory(new x.v.a.f.d()).build();
        }
    }

    /**
     * Stands for RoomDatabase.Callback: a is onOpen.
     */
    public abstract static class b extends RoomDatabase.Callback {
        public void a(x.v.a.b database) {
            onOpen(database.f);
        }
    }
}
