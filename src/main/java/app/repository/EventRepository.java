/*
 * Gets the event DAO from AppDatabase.Companion.getInstance and casts it to EventDaoImpl to use
 * its database handle and generated insertion adapter directly. Construction runs a blocking
 * SELECT over the whole event table on the calling thread and maps each row to an Event.
 * insertEvent later writes one Event in its own transaction through the same DAO field.
 */
package app.repository;

import android.app.Application;
import android.database.Cursor;

import com.melsator.driview.db.AppDatabase;

import java.util.ArrayList;

import app.data.dao.EventDao;
import app.data.dao.EventDaoImpl;
import app.tracking.model.Event;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EventRepository {
    public final EventDao eventDao;

    public EventRepository(Application application) {
        this.eventDao = AppDatabase.Companion.getInstance(application).getEventDao();
        // The cast throws ClassCastException if the DAO is any other implementation; it is what
        // exposes __db and the adapter.
        EventDaoImpl dao = (EventDaoImpl) this.eventDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event", 0);
        dao.__db.assertNotSuspendingTransaction();
        // No cursor copy is requested and no cancellation signal is passed, so the read runs to
        // completion on this thread.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException when its column is absent, so a schema
            // mismatch fails the constructor before any row is read.
            int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_uploaded");
            int statusUpdateUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_update_url");
            // All events are read here, but the list is not kept
            ArrayList<Event> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String description = cursor.getString(descriptionIndex);
                long shipmentId = cursor.getLong(shipmentIdIndex);
                String timestamp = cursor.getString(timestampIndex);
                String type = cursor.getString(typeIndex);
                // Any nonzero stored value counts as uploaded: 0 gives false, while 1 or 2 give
                // true.
                boolean isUploaded = cursor.getInt(isUploadedIndex) != 0;
                String statusUpdateUrl = cursor.getString(statusUpdateUrlIndex);
                Event event = new Event(description, shipmentId, timestamp, type, isUploaded, statusUpdateUrl);
                // Event's constructor takes no id, so it is assigned afterwards; it is read with
                // getLong and no isNull check.
                event.eventId = cursor.getLong(eventIdIndex);
                events.add(event);
            }
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query is
            // returned to Room either way.
            cursor.close();
            query.release();
        }
    }

    public final void insertEvent(Event event) {
        Event[] events = {event};
        EventDaoImpl dao = (EventDaoImpl) eventDao;
        dao.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfEvent.insert(events);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }
}
