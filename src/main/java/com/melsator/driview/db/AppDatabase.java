package com.melsator.driview.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.dao.DwellTimeDao;
import app.data.dao.EventDao;
import app.data.dao.GeofenceDao;
import app.data.dao.LocationDao;
import app.data.dao.ShipmentDao;
import app.data.dao.StopDao;
import app.data.dao.GeofenceTriggerDao;

/**
 * The Room database for this app
 */
public abstract class AppDatabase extends RoomDatabase {

    // For Singleton instantiation
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion();

    // The companion's getInstance as a static method, for Kotlin callers
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    // The associated DAOs for the database
    public abstract GeofenceDao getGeofenceDao();

    public abstract ShipmentDao getShipmentDao();

    public abstract GeofenceTriggerDao getGeofenceTriggerDao();

    public abstract LocationDao getLocationDao();

    public abstract DwellTimeDao getDwellTimeDao();

    public abstract StopDao getStopDao();

    public abstract EventDao getEventDao();

    public static final class Companion {
        private Companion() {}

        /**
         * Returns the cached instance when one is set. Otherwise it builds the database named
         * app_database and stores it in the volatile field, so later callers return without taking
         * the lock.
         */
        public final AppDatabase getInstance(Context context) {
            AppDatabase current = AppDatabase.instance;
            if (current != null) {
                return current;
            }
            AppDatabase database;
            synchronized (this) {
                if (AppDatabase.instance != null) {
                    return AppDatabase.instance;
                }
                // The application context is used so the instance does not hold an activity or
                // service context for the life of the process.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database");
                builder.allowMainThreadQueries();
                // With no migration given, the tables are dropped and made again, on an upgrade and
                // on a downgrade.
                builder.fallbackToDestructiveMigration();
                database = AppDatabase.instance = builder.openHelperFactory(new FrameworkSQLiteOpenHelperFactory()).build();
            }
            return database;
        }
    }
}
