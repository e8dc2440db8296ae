package app.data.dao;

import app.tracking.model.Event;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventDaoImpl implements EventDao {
  public final x.t.i database, db;

  public final x.t.e<Event> __insertionAdapterOfEvent;

  public final x.t.d<Event> updateAdapter;

  public EventDaoImpl(x.t.i nameshipmentId) {
    this.database = this.db = nameshipmentId;
    this.__insertionAdapterOfEvent = new x.t.e<Event>(nameshipmentId) {
      @Override
      public String b() {
        // nullif(?, 0) stores an eventId of 0 as NULL and passes any other value through; for
        // example, 0 becomes NULL and 42 stays 42. OR IGNORE skips a clashing row and leaves the
        // stored event untouched, unlike the REPLACE used for dwellTime.
        return "INSERT OR IGNORE INTO `event` (`event_id`,`description`,`shipment_id`,`timestamp`,`type`,`is_uploaded`,`status_update_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(x.v.a.f.f stmt, Event value) {
        stmt.f.bindLong(1, value.eventId);
        if (value.description == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.description);
        }
        stmt.f.bindLong(3, value.shipmentId);
        if (value.timestamp == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.timestamp);
        }
        if (value.type == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.type);
        }
        final int _tmp;
        // is_uploaded is stored as 1 for true and 0 for false.
        _tmp = value.isUploaded ? 1 : 0;
        stmt.f.bindLong(6, _tmp);
        if (value.statusUpdateUrl == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.statusUpdateUrl);
        }
      }
    };
    // Created and discarded; nothing keeps this flag
    new AtomicBoolean(false);
    this.updateAdapter = new x.t.d<Event>(nameshipmentId) {
      @Override
      public String b() {
        // eventId fills both index 1 and index 8, so the row keeps its id. Unlike the insert, an
        // id of 0 is bound as is and is not turned into NULL. OR REPLACE drops any other row the
        // new values would clash with.
        return "UPDATE OR REPLACE `event` SET `event_id` = ?,`description` = ?,`shipment_id` = ?,`timestamp` = ?,`type` = ?,`is_uploaded` = ?,`status_update_url` = ? WHERE `event_id` = ?";
      }

      @Override
      public void d(x.v.a.f.f stmt, Event value) {
        stmt.f.bindLong(1, value.eventId);
        if (value.description == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.description);
        }
        stmt.f.bindLong(3, value.shipmentId);
        if (value.timestamp == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.timestamp);
        }
        if (value.type == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.type);
        }
        final int _tmp;
        _tmp = value.isUploaded ? 1 : 0;
        stmt.f.bindLong(6, _tmp);
        if (value.statusUpdateUrl == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.statusUpdateUrl);
        }
        stmt.f.bindLong(8, value.eventId);
      }
    };
  }
}
