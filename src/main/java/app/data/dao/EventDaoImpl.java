/*
 * Builds the Room insert and update statements for the event table against one RoomDatabase. Both
 * adapters bind an Event's seven fields in column order. Null strings are bound as SQL NULL, and
 * the isUploaded boolean is stored as an integer. There is no delete adapter, so this class offers
 * no way to remove events.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tracking.model.Event;

public final class EventDaoImpl implements EventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  public final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for event_id when eventId is 0 and keeps any other value:
        // eventId 0 → NULL, eventId 12 → 12. OR IGNORE makes SQLite skip a row that breaks a
        // constraint instead of aborting.
        return "INSERT OR IGNORE INTO `event` (`event_id`,`description`,`shipment_id`,`timestamp`,`type`,`is_uploaded`,`status_update_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.eventId);
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        stmt.bindLong(3, value.shipmentId);
        if (value.timestamp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.timestamp);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        final int _tmp;
        // is_uploaded holds 1 for true and 0 for false.
        _tmp = value.isUploaded ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.statusUpdateUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.statusUpdateUrl);
        }
      }
    };
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `event` SET `event_id` = ?,`description` = ?,`shipment_id` = ?,`timestamp` = ?,`type` = ?,`is_uploaded` = ?,`status_update_url` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.eventId);
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        stmt.bindLong(3, value.shipmentId);
        if (value.timestamp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.timestamp);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        final int _tmp;
        _tmp = value.isUploaded ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.statusUpdateUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.statusUpdateUrl);
        }
        // Index 8 is the WHERE key, taken from eventId. The update does not apply nullif, so an
        // Event with eventId 0 only matches a row whose event_id is 0.
        stmt.bindLong(8, value.eventId);
      }
    };
  }
}
