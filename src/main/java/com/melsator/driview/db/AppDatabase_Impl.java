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

import androidx.sqlite.db.SupportSQLiteDatabase;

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

import x.t.h;
import x.t.j;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so that the unlocked first read in each getter sees a fully built
   * instance that another thread published.
   */
  public volatile LocationDao _locationDao;

  public volatile ShipmentDao _shipmentDao;

  public volatile StopDao _stopDao;

  public volatile GeofenceDao _geofenceDao;

  public volatile GeofenceTriggerDao _trackingDao;

  public volatile EventDao _eventDao;

  public volatile DwellTimeDao _dwellTimeDao;

  @Override
  public x.v.a.c f(x.t.c cfg) {
    // IF NOT EXISTS lets these statements run against a database where some tables already exist
    // without failing. Each column list must agree with the expected shapes built further down.
    final j _openHelper = new j(cfg, new x.t.j.a(7) {
      @Override
      public void a(x.v.a.b _db) {
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `location` (`location_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accuracy` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `source` TEXT NOT NULL, `utc_timestamp` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `direction` TEXT NOT NULL, `shipmentId` INTEGER NOT NULL, `shipment_origin` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL)");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `shipment` (`shipment_id` INTEGER NOT NULL, `bol` TEXT NOT NULL, `carrier` TEXT NOT NULL, `customer_image_url` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `status_code` TEXT NOT NULL, `status_reason_code` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `tracking_on` INTEGER NOT NULL, `shipment_origin` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL, PRIMARY KEY(`shipment_id`))");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `location_shipment` (`location_id` INTEGER NOT NULL, `shipment_id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`location_id`))");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `stop` (`stop_id` INTEGER NOT NULL, `shipment_id` INTEGER NOT NULL, `accuracy_in_meters` REAL NOT NULL, `address1` TEXT NOT NULL, `address2` TEXT NOT NULL, `address3` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `stop_name` TEXT NOT NULL, `stop_number` INTEGER NOT NULL, `local_time_zone_identifier` TEXT NOT NULL, `tracking_interval` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `geofence_radius` REAL NOT NULL, `completed` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`stop_id`))");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `geofence` (`geofence_id` TEXT NOT NULL, `shipment_id` INTEGER NOT NULL, `stop_id` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `geofence_radius` REAL NOT NULL, `completed` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`geofence_id`))");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `geofence_trigger` (`geofence_trigger_id` INTEGER, `location_id` INTEGER NOT NULL, `geofence_id` TEXT NOT NULL, `direction` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `status_update_url` TEXT NOT NULL, PRIMARY KEY(`geofence_trigger_id`))");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `event` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `shipment_id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `type` TEXT NOT NULL, `is_uploaded` INTEGER NOT NULL, `status_update_url` TEXT NOT NULL)");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS `dwellTime` (`shipment_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dwell_time` INTEGER NOT NULL, `upload_url` TEXT NOT NULL, `timestamp` TEXT NOT NULL, PRIMARY KEY(`shipment_id`), FOREIGN KEY(`shipment_id`) REFERENCES `shipment`(`shipment_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        ((x.v.a.f.a)_db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((x.v.a.f.a)_db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e88a29f63acd9aa1aa80c7b6124cb4e')");
      }

      @Override
      public void b(x.v.a.b _db) {
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `location`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `shipment`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `location_shipment`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `stop`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `geofence`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `geofence_trigger`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `event`");
        ((x.v.a.f.a)_db).f.execSQL("DROP TABLE IF EXISTS `dwellTime`");
        // Entries are only checked for null here. A null element throws NullPointerException, and
        // a null list is skipped.
        final List<x.t.i.b> _callbacks = AppDatabase_Impl.this.h_2;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h_2.get(_i));
          }
        }
      }

      @Override
      public void c(x.v.a.b _db) {
        final List<x.t.i.b> _callbacks = AppDatabase_Impl.this.h_2;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h_2.get(_i));
          }
        }
      }

      @Override
      public void d(x.v.a.b _db) {
        AppDatabase_Impl.this.a_4 = _db;
        ((x.v.a.f.a)_db).f.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.i(_db);
        // A null list is skipped. Otherwise every entry gets `a(_db)` in list order, after foreign
        // keys are on.
        final List<x.t.i.b> _callbacks = AppDatabase_Impl.this.h_2;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_2.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(x.v.a.b _db) {
        final List<String> _dropSql = new ArrayList<String>();
        // Trigger names are all read first and the cursor is closed before any DROP runs, so
        // `sqlite_master` is never changed while it is being iterated.
        final Cursor _cursor = ((x.v.a.f.a)_db).c(new x.v.a.a("SELECT name FROM sqlite_master WHERE type = 'trigger'"));
        try {
          while (_cursor.moveToNext()) {
            _dropSql.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _drop : _dropSql) {
          // Only triggers with this prefix are dropped and every other trigger is kept. None of
          // the tables created here is an FTS table, so on this schema the loop usually finds
          // nothing to drop.
          if (_drop.startsWith("room_fts_content_sync_")) {
            ((x.v.a.f.a)_db).f.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }

      @Override
      public void e(x.v.a.b _db) {
      }

      @Override
      public j.b g(x.v.a.b _db) {
        // Each block builds the expected shape of one table and compares it with what the database
        // reports. The first mismatch returns false with both shapes in the message, so the tables
        // after it are not checked. Each map's capacity equals its column count, for example 13
        // for `location`.
        final HashMap<String, x.t.q.d.a> _columnsLocation = new HashMap<String, x.t.q.d.a>(13);
        // Compared with the DDL above, the third argument is true exactly where the column is NOT
        // NULL. The fourth argument is 1 on the primary key column and 0 elsewhere. A change to a
        // CREATE TABLE statement must be mirrored here, or the check fails.
        _columnsLocation.put("location_id", new x.t.q.d.a("location_id", "INTEGER", true, 1, null, 1));
        _columnsLocation.put("accuracy", new x.t.q.d.a("accuracy", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("altitude", new x.t.q.d.a("altitude", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("latitude", new x.t.q.d.a("latitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("longitude", new x.t.q.d.a("longitude", "REAL", true, 0, null, 1));
        _columnsLocation.put("source", new x.t.q.d.a("source", "TEXT", true, 0, null, 1));
        _columnsLocation.put("utc_timestamp", new x.t.q.d.a("utc_timestamp", "TEXT", true, 0, null, 1));
        _columnsLocation.put("is_uploaded", new x.t.q.d.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        _columnsLocation.put("direction", new x.t.q.d.a("direction", "TEXT", true, 0, null, 1));
        _columnsLocation.put("shipmentId", new x.t.q.d.a("shipmentId", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("shipment_origin", new x.t.q.d.a("shipment_origin", "INTEGER", true, 0, null, 1));
        _columnsLocation.put("status_update_url", new x.t.q.d.a("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysLocation = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesLocation = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoLocation = new x.t.q.d("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final x.t.q.d _existingLocation = x.t.q.d.a(_db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new j.b(false, "location(com.melsator.driview.db.entity.Location).\n"
              + " Expected:\n" + _infoLocation + "\n"
              + " Found:\n" + _existingLocation);
        }
        final HashMap<String, x.t.q.d.a> _columnsShipment = new HashMap<String, x.t.q.d.a>(12);
        _columnsShipment.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 1, null, 1));
        _columnsShipment.put("bol", new x.t.q.d.a("bol", "TEXT", true, 0, null, 1));
        _columnsShipment.put("carrier", new x.t.q.d.a("carrier", "TEXT", true, 0, null, 1));
        _columnsShipment.put("customer_image_url", new x.t.q.d.a("customer_image_url", "TEXT", true, 0, null, 1));
        _columnsShipment.put("customer_name", new x.t.q.d.a("customer_name", "TEXT", true, 0, null, 1));
        _columnsShipment.put("status_code", new x.t.q.d.a("status_code", "TEXT", true, 0, null, 1));
        _columnsShipment.put("status_reason_code", new x.t.q.d.a("status_reason_code", "TEXT", true, 0, null, 1));
        _columnsShipment.put("sort_index", new x.t.q.d.a("sort_index", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        _columnsShipment.put("tracking_on", new x.t.q.d.a("tracking_on", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("shipment_origin", new x.t.q.d.a("shipment_origin", "INTEGER", true, 0, null, 1));
        _columnsShipment.put("status_update_url", new x.t.q.d.a("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysShipment = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesShipment = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoShipment = new x.t.q.d("shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
        final x.t.q.d _existingShipment = x.t.q.d.a(_db, "shipment");
        if (! _infoShipment.equals(_existingShipment)) {
          return new j.b(false, "shipment(com.melsator.driview.db.entity.Shipment).\n"
              + " Expected:\n" + _infoShipment + "\n"
              + " Found:\n" + _existingShipment);
        }
        final HashMap<String, x.t.q.d.a> _columnsLocationShipment = new HashMap<String, x.t.q.d.a>(3);
        _columnsLocationShipment.put("location_id", new x.t.q.d.a("location_id", "INTEGER", true, 1, null, 1));
        _columnsLocationShipment.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsLocationShipment.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysLocationShipment = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesLocationShipment = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoLocationShipment = new x.t.q.d("location_shipment", _columnsLocationShipment, _foreignKeysLocationShipment, _indicesLocationShipment);
        final x.t.q.d _existingLocationShipment = x.t.q.d.a(_db, "location_shipment");
        if (! _infoLocationShipment.equals(_existingLocationShipment)) {
          return new j.b(false, "location_shipment(com.melsator.driview.db.entity.LocationShipment).\n"
              + " Expected:\n" + _infoLocationShipment + "\n"
              + " Found:\n" + _existingLocationShipment);
        }
        final HashMap<String, x.t.q.d.a> _columnsStop = new HashMap<String, x.t.q.d.a>(17);
        _columnsStop.put("stop_id", new x.t.q.d.a("stop_id", "INTEGER", true, 1, null, 1));
        _columnsStop.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsStop.put("accuracy_in_meters", new x.t.q.d.a("accuracy_in_meters", "REAL", true, 0, null, 1));
        _columnsStop.put("address1", new x.t.q.d.a("address1", "TEXT", true, 0, null, 1));
        _columnsStop.put("address2", new x.t.q.d.a("address2", "TEXT", true, 0, null, 1));
        _columnsStop.put("address3", new x.t.q.d.a("address3", "TEXT", true, 0, null, 1));
        _columnsStop.put("city", new x.t.q.d.a("city", "TEXT", true, 0, null, 1));
        _columnsStop.put("state", new x.t.q.d.a("state", "TEXT", true, 0, null, 1));
        _columnsStop.put("stop_name", new x.t.q.d.a("stop_name", "TEXT", true, 0, null, 1));
        _columnsStop.put("stop_number", new x.t.q.d.a("stop_number", "INTEGER", true, 0, null, 1));
        _columnsStop.put("local_time_zone_identifier", new x.t.q.d.a("local_time_zone_identifier", "TEXT", true, 0, null, 1));
        _columnsStop.put("tracking_interval", new x.t.q.d.a("tracking_interval", "TEXT", true, 0, null, 1));
        _columnsStop.put("longitude", new x.t.q.d.a("longitude", "REAL", true, 0, null, 1));
        _columnsStop.put("latitude", new x.t.q.d.a("latitude", "REAL", true, 0, null, 1));
        _columnsStop.put("geofence_radius", new x.t.q.d.a("geofence_radius", "REAL", true, 0, null, 1));
        _columnsStop.put("completed", new x.t.q.d.a("completed", "INTEGER", true, 0, null, 1));
        _columnsStop.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysStop = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesStop = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoStop = new x.t.q.d("stop", _columnsStop, _foreignKeysStop, _indicesStop);
        final x.t.q.d _existingStop = x.t.q.d.a(_db, "stop");
        if (! _infoStop.equals(_existingStop)) {
          return new j.b(false, "stop(com.melsator.driview.db.entity.Stop).\n"
              + " Expected:\n" + _infoStop + "\n"
              + " Found:\n" + _existingStop);
        }
        final HashMap<String, x.t.q.d.a> _columnsGeofence = new HashMap<String, x.t.q.d.a>(8);
        _columnsGeofence.put("geofence_id", new x.t.q.d.a("geofence_id", "TEXT", true, 1, null, 1));
        _columnsGeofence.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("stop_id", new x.t.q.d.a("stop_id", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("longitude", new x.t.q.d.a("longitude", "REAL", true, 0, null, 1));
        _columnsGeofence.put("latitude", new x.t.q.d.a("latitude", "REAL", true, 0, null, 1));
        _columnsGeofence.put("geofence_radius", new x.t.q.d.a("geofence_radius", "REAL", true, 0, null, 1));
        _columnsGeofence.put("completed", new x.t.q.d.a("completed", "INTEGER", true, 0, null, 1));
        _columnsGeofence.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysGeofence = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesGeofence = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoGeofence = new x.t.q.d("geofence", _columnsGeofence, _foreignKeysGeofence, _indicesGeofence);
        final x.t.q.d _existingGeofence = x.t.q.d.a(_db, "geofence");
        if (! _infoGeofence.equals(_existingGeofence)) {
          return new j.b(false, "geofence(com.melsator.driview.db.entity.Geofence).\n"
              + " Expected:\n" + _infoGeofence + "\n"
              + " Found:\n" + _existingGeofence);
        }
        final HashMap<String, x.t.q.d.a> _columnsGeofenceTrigger = new HashMap<String, x.t.q.d.a>(7);
        // This is the one column declared without NOT NULL, so it is the only entry with false. As
        // an INTEGER PRIMARY KEY it aliases the rowid, and SQLite assigns a new id when null is
        // inserted.
        _columnsGeofenceTrigger.put("geofence_trigger_id", new x.t.q.d.a("geofence_trigger_id", "INTEGER", false, 1, null, 1));
        _columnsGeofenceTrigger.put("location_id", new x.t.q.d.a("location_id", "INTEGER", true, 0, null, 1));
        _columnsGeofenceTrigger.put("geofence_id", new x.t.q.d.a("geofence_id", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("direction", new x.t.q.d.a("direction", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("is_uploaded", new x.t.q.d.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsGeofenceTrigger.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        _columnsGeofenceTrigger.put("status_update_url", new x.t.q.d.a("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysGeofenceTrigger = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesGeofenceTrigger = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoGeofenceTrigger = new x.t.q.d("geofence_trigger", _columnsGeofenceTrigger, _foreignKeysGeofenceTrigger, _indicesGeofenceTrigger);
        final x.t.q.d _existingGeofenceTrigger = x.t.q.d.a(_db, "geofence_trigger");
        if (! _infoGeofenceTrigger.equals(_existingGeofenceTrigger)) {
          return new j.b(false, "geofence_trigger(com.melsator.driview.db.entity.GeofenceTrigger).\n"
              + " Expected:\n" + _infoGeofenceTrigger + "\n"
              + " Found:\n" + _existingGeofenceTrigger);
        }
        final HashMap<String, x.t.q.d.a> _columnsEvent = new HashMap<String, x.t.q.d.a>(7);
        _columnsEvent.put("event_id", new x.t.q.d.a("event_id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("description", new x.t.q.d.a("description", "TEXT", true, 0, null, 1));
        _columnsEvent.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        _columnsEvent.put("type", new x.t.q.d.a("type", "TEXT", true, 0, null, 1));
        _columnsEvent.put("is_uploaded", new x.t.q.d.a("is_uploaded", "INTEGER", true, 0, null, 1));
        _columnsEvent.put("status_update_url", new x.t.q.d.a("status_update_url", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysEvent = new HashSet<x.t.q.d.b>(0);
        final HashSet<x.t.q.d.d_2> _indicesEvent = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoEvent = new x.t.q.d("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final x.t.q.d _existingEvent = x.t.q.d.a(_db, "event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new j.b(false, "event(com.melsator.driview.db.entity.Event).\n"
              + " Expected:\n" + _infoEvent + "\n"
              + " Found:\n" + _existingEvent);
        }
        final HashMap<String, x.t.q.d.a> _columnsDwellTime = new HashMap<String, x.t.q.d.a>(5);
        _columnsDwellTime.put("shipment_id", new x.t.q.d.a("shipment_id", "INTEGER", true, 1, null, 1));
        _columnsDwellTime.put("status", new x.t.q.d.a("status", "INTEGER", true, 0, null, 1));
        _columnsDwellTime.put("dwell_time", new x.t.q.d.a("dwell_time", "INTEGER", true, 0, null, 1));
        _columnsDwellTime.put("upload_url", new x.t.q.d.a("upload_url", "TEXT", true, 0, null, 1));
        _columnsDwellTime.put("timestamp", new x.t.q.d.a("timestamp", "TEXT", true, 0, null, 1));
        final HashSet<x.t.q.d.b> _foreignKeysDwellTime = new HashSet<x.t.q.d.b>(1);
        // This must match the FOREIGN KEY clause in the `dwellTime` DDL, including both NO ACTION
        // rules and the column lists, or the check fails.
        _foreignKeysDwellTime.add(new x.t.q.d.b("shipment", "NO ACTION", "NO ACTION", Arrays.asList("shipment_id"), Arrays.asList("shipment_id")));
        final HashSet<x.t.q.d.d_2> _indicesDwellTime = new HashSet<x.t.q.d.d_2>(0);
        final x.t.q.d _infoDwellTime = new x.t.q.d("dwellTime", _columnsDwellTime, _foreignKeysDwellTime, _indicesDwellTime);
        final x.t.q.d _existingDwellTime = x.t.q.d.a(_db, "dwellTime");
        if (! _infoDwellTime.equals(_existingDwellTime)) {
          return new j.b(false, "dwellTime(com.melsator.driview.db.entity.DwellTimeEntity).\n"
              + " Expected:\n" + _infoDwellTime + "\n"
              + " Found:\n" + _existingDwellTime);
        }
        // This point is reached only when all eight tables match.
        return new j.b(true, null);
      }
    }, "2e88a29f63acd9aa1aa80c7b6124cb4e", "e2866537ac85fd55aba44810e5dcda43");
    final Context _context = cfg.b;
    final String _name = cfg.c;
    // A null context stops setup here with IllegalArgumentException, before anything is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is required to be the framework helper factory.
    final x.v.a.f.d _factory = (x.v.a.f.d) cfg.a;
    return new x.v.a.f.c(_context, _name, _openHelper);
  }

  @Override
  public h e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema creates no views and no FTS tables. These eight names
    // must stay in step with the tables created above.
    return new h(this, _shadowTablesMap, _viewTables, "location", "shipment", "location_shipment","stop", "geofence", "geofence_trigger", "event", "dwellTime");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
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
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The first null test avoids locking once the DAO exists. The
   * second test, under the lock, makes two racing threads share one instance instead of building
   * two.
   */
  @Override
  public DwellTimeDao getRecordDao() {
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
   * This uses the same lazy single-instance pattern as `getRecordDao`, here for the `event` DAO.
   */
  @Override
  public EventDao getSettingsDao() {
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
   * This uses the same lazy single-instance pattern, here for the geofence DAO.
   */
  @Override
  public GeofenceDao getAccountDao() {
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
   * This uses the same lazy single-instance pattern. The instance is built from
   * `GeofenceTriggerDaoImpl`.
   */
  @Override
  public GeofenceTriggerDao getGeofenceTriggerDao() {
    if (_trackingDao != null) {
      return _trackingDao;
    } else {
      synchronized(this) {
        if(_trackingDao == null) {
          _trackingDao = new GeofenceTriggerDaoImpl(this);
        }
        return _trackingDao;
      }
    }
  }

  /**
   * This uses the same lazy single-instance pattern, here for the location DAO.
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
   * This uses the same lazy single-instance pattern, here for the shipment DAO.
   */
  @Override
  public ShipmentDao getSyncDao() {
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
   * This uses the same lazy single-instance pattern, here for the stop DAO.
   */
  @Override
  public StopDao getCacheDao() {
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
