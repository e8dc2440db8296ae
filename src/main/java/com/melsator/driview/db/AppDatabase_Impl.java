/*
 * Backs the app's Room database of eight tables: locations, shipments, the links between them,
 * stops, geofences, geofence triggers, events and dwell times. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the schema at version 7, drops it, and checks it against
 * the expected column layout. On every open, the delegate enables foreign keys and starts change
 * tracking before it runs the registered callbacks. createInvalidationTracker names the same eight
 * tables so observers hear about writes to them, and clearAllTables empties them all in one
 * transaction. Each DAO getter builds its implementation on first use, passing this database, and
 * returns that cached instance afterwards.
 */
package com.melsator.driview.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.dao.DwellTimeDao;
import app.data.dao.DwellTimeDaoImpl;
import app.data.dao.EventDao;
import app.data.dao.EventDaoImpl;
import app.data.dao.GeofenceDao;
import app.data.dao.GeofenceDaoImpl;
import app.data.dao.GeofenceTriggerDaoImpl;
import app.data.dao.GeofenceTriggerDao;
import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.data.dao.ShipmentDao;
import app.data.dao.ShipmentDaoImpl;
import app.data.dao.StopDao;
import app.data.dao.StopDaoImpl;

/**
 * The same table names and column lists appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. A table or column changed in one
 * of them but not the others breaks schema validation, or leaves a table untracked or uncleared.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until getLocationDao first assigns it. Because the field is volatile, the
   * unlocked null check in the getter sees a fully built instance even when another thread
   * published it.
   */
  public volatile LocationDao _locationDao;

  public volatile ShipmentDao _shipmentDao;

  public volatile StopDao _stopDao;

  public volatile GeofenceDao _geofenceDao;

  public volatile GeofenceTriggerDao _geofenceTriggerDao;

  public volatile EventDao _eventDao;

  public volatile DwellTimeDao _dwellTimeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 7 goes to the delegate, and RoomOpenHelper compares it with the version
    // stored in the file to decide whether to create, migrate or just open. The identity hash that
    // createAllTables writes must match the first hash string passed after the delegate, or the
    // helper rejects the file as changed.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement harmless on a file that already has the table.
        // AUTOINCREMENT on location_id stops SQLite from handing out an id again, even after its
        // row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accuracy` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `source` TEXT NOT NULL, `utc_timestamp` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `direction` TEXT NOT NULL, `shipmentId` INTEGER NOT NULL, `shipment_origin` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shipment` (`shipment_id` INTEGER NOT NULL, `bol` TEXT NOT NULL, `carrier` TEXT NOT NULL, `customer_image_url` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `status_code` TEXT NOT NULL, `status_reason_code` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `tracking_on` INTEGER NOT NULL, `shipment_origin` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL, PRIMARY KEY(`shipment_id`))");
        // location_shipment is keyed by location_id alone, so each location can be linked to only
        // one shipment. A second row with the same location_id violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_shipment` (`location_id` INTEGER NOT NULL, `shipment_id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`location_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stop` (`stop_id` INTEGER NOT NULL, `shipment_id` INTEGER NOT NULL, `accuracy_in_meters` REAL NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT NOT NULL, `address3` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `stop_name` TEXT NOT NULL, `stop_number` INTEGER NOT NULL, `local_time_zone_identifier` TEXT NOT NULL, `tracking_interval` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `geofence_radius` REAL NOT NULL, `completed` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`stop_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`geofence_id` TEXT NOT NULL, `shipment_id` INTEGER NOT NULL, `stop_id` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `geofence_radius` REAL NOT NULL, `completed` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`geofence_id`))");
        // geofence_trigger_id has no NOT NULL. As an INTEGER PRIMARY KEY it aliases the rowid, so
        // inserting it as null makes SQLite assign the next id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_trigger` (`geofence_trigger_id` INTEGER, `location_id` INTEGER NOT NULL, `geofence_id` TEXT NOT NULL, `direction` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `status_update_url` TEXT NOT NULL, PRIMARY KEY(`geofence_trigger_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `shipment_id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `type` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL)");
        // dwellTime is the only table with a foreign key. Its shipment_id, which is also its
        // primary key, must name an existing shipment row once onOpen switches foreign keys on.
        // With NO ACTION, deleting a shipment that still has a dwellTime row fails instead of
        // cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dwellTime` (`shipment_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dwell_time` INTEGER NOT NULL, `upload_url` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`shipment_id`), FOREIGN KEY(`shipment_id`) REFERENCES `shipment`(`shipment_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id however often this runs. That
        // row holds the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e88a29f63acd9aa1aa80c7b6124cb4e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table created above, in the same order. IF EXISTS lets this run on a partly
        // created file.
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `shipment`");
        _db.execSQL("DROP TABLE IF EXISTS `location_shipment`");
        _db.execSQL("DROP TABLE IF EXISTS `stop`");
        _db.execSQL("DROP TABLE IF EXISTS `geofence`");
        _db.execSQL("DROP TABLE IF EXISTS `geofence_trigger`");
        _db.execSQL("DROP TABLE IF EXISTS `event`");
        _db.execSQL("DROP TABLE IF EXISTS `dwellTime`");
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object first, so the tracker set-up and the
        // callbacks below work against this same connection.
        AppDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is initialised on each open, before the callback loop, so the tracker is
        // ready before any callback gets the database.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // A null list is skipped. Otherwise every entry gets `onOpen(_db)` in list order, after
        // foreign keys are on.
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Trigger names are collected into a list first and dropped only after the cursor is
        // closed, so no DROP runs while sqlite_master is still being read.
        final List<String> _dropSql = new ArrayList<String>();
        final Cursor _cursor = _db.query(new SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        try {
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _drop : _dropSql) {
          // Only triggers whose names start with this prefix are dropped; any other trigger
          // survives the migration. For example, triggers named
          // room_fts_content_sync_a_BEFORE_UPDATE and audit_log produce one DROP, for the first.
          if (_drop.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes, in order: the name, the declared type, whether NOT NULL is required,
        // the position in the primary key (1 for the single key column, 0 otherwise), a default
        // value (none here) and a final flag, which is 1 for every column. The map is sized to the
        // column count, 13 for location.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(13);
        _columnsLocation.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, 1));
        _columnsLocation.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("altitude", new TableInfo.Column("altitude", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsLocation.put("utc_timestamp", new TableInfo.Column("utc_timestamp", "TEXT", true, 0, null, 1));
        _columnsLocation.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsLocation.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
        // This column is spelled shipmentId, unlike shipment_id in the other tables. The spelling
        // here and in the location CREATE statement must stay identical, or validation fails.
        _columnsLocation.put("shipmentId", new TableInfo.Column("shipmentId", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("shipment_origin", new TableInfo.Column("shipment_origin", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("status_update_url", new TableInfo.Column("status_update_url", "TEXT", true, 0, null, 1));
        // The expected foreign key and index sets for location are empty, so the table in the file
        // must have neither to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        // TableInfo.read describes the table as it exists in the file. Any difference in a
        // column's type, nullability or key position, or an extra or missing column, makes the
        // comparison fail. The first mismatching table ends the check, and its message shows both
        // layouts.
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(com.melsator.driview.db.entity.Location).\n"
              + " Expected:\n" + _infoLocation + "\n"
              + " Found:\n" + _existingLocation);
        }
        // Same check for shipment: twelve columns, with shipment_id as the whole primary key and
        // no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(12);
        _columnsShipment.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 1, null, 1));
        _columnsShipment.put("bol", new TableInfo.Column("bol", "TEXT", true, 0, null, 1));
        _columnsShipment.put("carrier", new TableInfo.Column("carrier", "TEXT", true, 0, null, 1));
        _columnsShipment.put("customer_image_url", new TableInfo.Column("customer_image_url", "TEXT", true, 0, null, 1));
        _columnsShipment.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, 1));
        _columnsShipment.put("status_code", new TableInfo.Column("status_code", "TEXT", true, 0, null, 1));
        _columnsShipment.put("status_reason_code", new TableInfo.Column("status_reason_code", "TEXT", true, 0, null, 1));
        _columnsShipment.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsShipment.put("tracking_on", new TableInfo.Column("tracking_on", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("shipment_origin", new TableInfo.Column("shipment_origin", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("status_update_url", new TableInfo.Column("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipment = new TableInfo("shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
        final TableInfo _existingShipment = TableInfo.read(_db, "shipment");
        if (! _infoShipment.equals(_existingShipment)) {
          return new RoomOpenHelper.ValidationResult(false, "shipment(com.melsator.driview.db.entity.Shipment).\n"
              + " Expected:\n" + _infoShipment + "\n"
              + " Found:\n" + _existingShipment);
        }
        // location_shipment has three columns, with location_id at primary key position 1,
        // matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLocationShipment = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationShipment.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, 1));
        _columnsLocationShipment.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsLocationShipment.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationShipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationShipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationShipment = new TableInfo("location_shipment", _columnsLocationShipment, _foreignKeysLocationShipment, _indicesLocationShipment);
        final TableInfo _existingLocationShipment = TableInfo.read(_db, "location_shipment");
        if (! _infoLocationShipment.equals(_existingLocationShipment)) {
          return new RoomOpenHelper.ValidationResult(false, "location_shipment(com.melsator.driview.db.entity.LocationShipment).\n"
              + " Expected:\n" + _infoLocationShipment + "\n"
              + " Found:\n" + _existingLocationShipment);
        }
        // stop has seventeen columns keyed by stop_id. Its shipment_id is a plain column with no
        // foreign key, so a stop may name a shipment that has no row.
        final HashMap<String, TableInfo.Column> _columnsStop = new HashMap<String, TableInfo.Column>(17);
        _columnsStop.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", true, 1, null, 1));
        _columnsStop.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsStop.put("accuracy_in_meters", new TableInfo.Column("accuracy_in_meters", "REAL", true, 0, null, 1));
        _columnsStop.put("address1", new TableInfo.Column("address1", "TEXT", true, 0, null, 1));
        _columnsStop.put("address2", new TableInfo.Column("address2", "TEXT", true, 0, null, 1));
        _columnsStop.put("address3", new TableInfo.Column("address3", "TEXT", true, 0, null, 1));
        _columnsStop.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsStop.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsStop.put("stop_name", new TableInfo.Column("stop_name", "TEXT", true, 0, null, 1));
        _columnsStop.put("stop_number", new TableInfo.Column("stop_number", "INTEGER", true, 0, null, 1));
        _columnsStop.put("local_time_zone_identifier", new TableInfo.Column("local_time_zone_identifier", "TEXT", true, 0, null, 1));
        _columnsStop.put("tracking_interval", new TableInfo.Column("tracking_interval", "TEXT", true, 0, null, 1));
        _columnsStop.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsStop.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsStop.put("geofence_radius", new TableInfo.Column("geofence_radius", "REAL", true, 0, null, 1));
        _columnsStop.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsStop.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStop = new TableInfo("stop", _columnsStop, _foreignKeysStop, _indicesStop);
        final TableInfo _existingStop = TableInfo.read(_db, "stop");
        if (! _infoStop.equals(_existingStop)) {
          return new RoomOpenHelper.ValidationResult(false, "stop(com.melsator.driview.db.entity.Stop).\n"
              + " Expected:\n" + _infoStop + "\n"
              + " Found:\n" + _existingStop);
        }
        // geofence is keyed by a TEXT id rather than an integer, so its key column is expected as
        // TEXT at primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsGeofence = new HashMap<String, TableInfo.Column>(8);
        _columnsGeofence.put("geofence_id", new TableInfo.Column("geofence_id", "TEXT", true, 1, null, 1));
        _columnsGeofence.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeofence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsGeofence.put("geofence_radius", new TableInfo.Column("geofence_radius", "REAL", true, 0, null, 1));
        _columnsGeofence.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofence = new TableInfo("geofence", _columnsGeofence, _foreignKeysGeofence, _indicesGeofence);
        final TableInfo _existingGeofence = TableInfo.read(_db, "geofence");
        if (! _infoGeofence.equals(_existingGeofence)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence(com.melsator.driview.db.entity.Geofence).\n"
              + " Expected:\n" + _infoGeofence + "\n"
              + " Found:\n" + _existingGeofence);
        }
        final HashMap<String, TableInfo.Column> _columnsGeofenceTrigger = new HashMap<String, TableInfo.Column>(7);
        // Passed as not-null false to match the CREATE statement, which leaves NOT NULL off this
        // key. Setting it to true here alone would fail validation against a table built by
        // createAllTables.
        _columnsGeofenceTrigger.put("geofence_trigger_id", new TableInfo.Column("geofence_trigger_id", "INTEGER", false, 1, null, 1));
        _columnsGeofenceTrigger.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, 1));
        _columnsGeofenceTrigger.put("geofence_id", new TableInfo.Column("geofence_id", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsGeofenceTrigger.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("status_update_url", new TableInfo.Column("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceTrigger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceTrigger = new TableInfo("geofence_trigger", _columnsGeofenceTrigger, _foreignKeysGeofenceTrigger, _indicesGeofenceTrigger);
        final TableInfo _existingGeofenceTrigger = TableInfo.read(_db, "geofence_trigger");
        if (! _infoGeofenceTrigger.equals(_existingGeofenceTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_trigger(com.melsator.driview.db.entity.GeofenceTrigger).\n"
              + " Expected:\n" + _infoGeofenceTrigger + "\n"
              + " Found:\n" + _existingGeofenceTrigger);
        }
        // event has an AUTOINCREMENT key like location does. event_id is expected as not-null to
        // match the NOT NULL in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsEvent.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsEvent.put("is_uploaded", new TableInfo.Column("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("status_update_url", new TableInfo.Column("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.melsator.driview.db.entity.Event).\n"
              + " Expected:\n" + _infoEvent + "\n"
              + " Found:\n" + _existingEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsDwellTime = new HashMap<String, TableInfo.Column>(5);
        _columnsDwellTime.put("shipment_id", new TableInfo.Column("shipment_id", "INTEGER", true, 1, null, 1));
        _columnsDwellTime.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsDwellTime.put("dwell_time", new TableInfo.Column("dwell_time", "INTEGER", true, 0, null, 1));
        _columnsDwellTime.put("upload_url", new TableInfo.Column("upload_url", "TEXT", true, 0, null, 1));
        _columnsDwellTime.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDwellTime = new HashSet<TableInfo.ForeignKey>(1);
        // Describes the single foreign key of dwellTime: it references shipment, uses NO ACTION
        // for both update and delete, and maps shipment_id to shipment_id. The clause in the
        // CREATE statement must describe the same key for the sets to compare equal.
        _foreignKeysDwellTime.add(new TableInfo.ForeignKey("shipment", "NO ACTION", "NO ACTION", Arrays.asList("shipment_id"), Arrays.asList("shipment_id")));
        final HashSet<TableInfo.Index> _indicesDwellTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDwellTime = new TableInfo("dwellTime", _columnsDwellTime, _foreignKeysDwellTime, _indicesDwellTime);
        final TableInfo _existingDwellTime = TableInfo.read(_db, "dwellTime");
        if (! _infoDwellTime.equals(_existingDwellTime)) {
          return new RoomOpenHelper.ValidationResult(false, "dwellTime(com.melsator.driview.db.entity.DwellTimeEntity).\n"
              + " Expected:\n" + _infoDwellTime + "\n"
              + " Found:\n" + _existingDwellTime);
        }
        // Reached only when all eight tables matched their expected layouts; the helper then goes
        // on opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e88a29f63acd9aa1aa80c7b6124cb4e", "e2866537ac85fd55aba44810e5dcda43");
    // The configuration supplies the context and file name chosen when the database was built. A
    // null name is passed through unchanged, which the framework helper treats as an in-memory
    // database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the cast and the build below, so a missing context fails here with this
    // message rather than later inside the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is required to be the framework helper factory.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The RoomOpenHelper is installed as the framework helper's callback, so create, upgrade and
    // open events on the SQLite file reach the delegate above.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table here has a shadow table and no view is declared, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables whose writes notify observers; a table left out of this list would change
    // without any notification.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "location", "shipment", "location_shipment","stop", "geofence", "geofence_trigger", "event", "dwellTime");
  }

  @Override
  public void clearAllTables() {
    // Emptying every table blocks, so the base class check refuses a call made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction. Either every table is emptied, or, if a delete
      // throws, none is, because endTransaction rolls back when setTransactionSuccessful was not
      // reached.
      super.beginTransaction();
      // Foreign key checks are put off until commit. shipment is emptied before dwellTime, so an
      // immediate check would fail while dwellTime rows still point at shipment rows; deferred,
      // the check runs once both tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `shipment`");
      _db.execSQL("DELETE FROM `location_shipment`");
      _db.execSQL("DELETE FROM `stop`");
      _db.execSQL("DELETE FROM `geofence`");
      _db.execSQL("DELETE FROM `geofence_trigger`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `dwellTime`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in the finally block after commit or rollback. The full checkpoint copies write-ahead
      // log pages into the main file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection. Otherwise it rebuilds the file to give back the space the
      // deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DwellTimeDao getDwellTimeDao() {
    // Double-checked locking: once the DAO exists, callers get it with one volatile read and no
    // lock. On a first call, threads synchronize on this database, and the second null check lets
    // only the first of them construct the DAO, so every caller gets the same instance.
    if (_dwellTimeDao != null) {
      return _dwellTimeDao;
    } else {
      synchronized(this) {
        if(_dwellTimeDao == null) {
          _dwellTimeDao = new DwellTimeDaoImpl(this);
        }
        return _dwellTimeDao;
      }
    }
  }

  /**
   * This uses the same lazy single-instance pattern as `getDwellTimeDao`, here for the `event` DAO.
   */
  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * GeofenceDaoImpl is built once under the same lock as the other DAOs. Because every getter
   * locks this object, first calls to different getters wait on each other, but only until their
   * DAO exists.
   */
  @Override
  public GeofenceDao getGeofenceDao() {
    if (_geofenceDao != null) {
      return _geofenceDao;
    } else {
      synchronized(this) {
        if(_geofenceDao == null) {
          _geofenceDao = new GeofenceDaoImpl(this);
        }
        return _geofenceDao;
      }
    }
  }

  /**
   * Returns the DAO for geofence_trigger rows and caches it in _geofenceTriggerDao on the first
   * call.
   */
  @Override
  public GeofenceTriggerDao getGeofenceTriggerDao() {
    if (_geofenceTriggerDao != null) {
      return _geofenceTriggerDao;
    } else {
      synchronized(this) {
        if(_geofenceTriggerDao == null) {
          _geofenceTriggerDao = new GeofenceTriggerDaoImpl(this);
        }
        return _geofenceTriggerDao;
      }
    }
  }

  /**
   * The location DAO is given this database object when it is constructed; later calls return that
   * stored instance while the field stays set.
   */
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }

  /**
   * The shipment DAO is built on the first call and cached here, just like the others.
   */
  @Override
  public ShipmentDao getShipmentDao() {
    if (_shipmentDao != null) {
      return _shipmentDao;
    } else {
      synchronized(this) {
        if(_shipmentDao == null) {
          _shipmentDao = new ShipmentDaoImpl(this);
        }
        return _shipmentDao;
      }
    }
  }

  /**
   * The stop DAO follows the same lazy path; the null check inside the lock stops two threads
   * racing on a first call from building two StopDaoImpl objects.
   */
  @Override
  public StopDao getStopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDaoImpl(this);
        }
        return _stopDao;
      }
    }
  }
}
