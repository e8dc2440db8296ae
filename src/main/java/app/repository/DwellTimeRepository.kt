package app.repository

import android.app.Application
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.dao.DwellTimeDao
import app.data.dao.DwellTimeDaoImpl
import app.data.dao.DwellTimeQueryCallable
import app.tracking.model.DwellTimeEntity
import com.melsator.driview.db.AppDatabase

/**
 * A data repository to manage persisted dwell time records.
 */
class DwellTimeRepository(application: Application) {
    val dwellTimeDao: DwellTimeDao = AppDatabase.getInstance(application).dwellTimeDao

    // All stored records, read synchronously when the repository is created.
    val dwellTimes: List<DwellTimeEntity>

    init {
        // The cast fails with ClassCastException if the database supplies any other DwellTimeDao
        // implementation.
        val daoImpl = dwellTimeDao as DwellTimeDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dwellTime", 0)
        // The constructor runs a blocking query, so creating the repository on the main thread
        // throws here.
        daoImpl.__db.assertNotMainThread()
        val cursor: Cursor = DBUtil.query(daoImpl.__db, query, false, null)
        val list: ArrayList<DwellTimeEntity>
        try {
            val shipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipment_id")
            val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val dwellTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dwell_time")
            val uploadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_url")
            val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp")
            // Sized to the row count, so the list is never resized while rows are read.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val shipmentId = cursor.getLong(shipmentIdIndex)
                val status = cursor.getInt(statusIndex)
                val dwellTime = cursor.getLong(dwellTimeIndex)
                val uploadUrl = cursor.getString(uploadUrlIndex)
                val timestamp = cursor.getString(timestampIndex)
                list.add(DwellTimeEntity(shipmentId, status, dwellTime, uploadUrl, timestamp))
            }
        } finally {
            // The cursor is closed and the query released back to Room's pool even if reading a
            // row throws.
            cursor.close()
            query.release()
        }
        dwellTimes = list
    }

    /**
     * Retrieves a specific DwellTimeEntity record by its shipmentId.
     * @param shipmentId The ID of the shipment to retrieve the record for.
     * @return The found DwellTimeEntity or null if no matching record is found.
     */
    suspend fun getDwellTimeByShipmentId(shipmentId: String?): DwellTimeEntity? {
        val daoImpl = dwellTimeDao as DwellTimeDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dwellTime WHERE shipment_id = ? LIMIT 1", 1)
        // A null id binds SQL NULL, and "shipment_id = NULL" never matches, so a null id always
        // returns null.
        if (shipmentId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, shipmentId)
        }
        val list: List<DwellTimeEntity> =
            CoroutinesRoom.execute(daoImpl.__db, false, DwellTimeQueryCallable(daoImpl, query))
        // LIMIT 1 means the list holds at most one row; no match gives null.
        return if (list.isNotEmpty()) list[0] else null
    }

    /**
     * Saves or updates a DwellTimeEntity record in the database.
     * @param dwellTimeEntity The DwellTimeEntity object to be persisted.
     */
    fun saveDwellTime(dwellTimeEntity: DwellTimeEntity) {
        val daoImpl = dwellTimeDao as DwellTimeDaoImpl
        // Blocking write; callers must be off the main thread.
        daoImpl.__db.assertNotMainThread()
        daoImpl.__db.beginTransaction()
        try {
            // If the insert throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            daoImpl.__insertionAdapterOfDwellTimeEntity.insert(dwellTimeEntity)
            daoImpl.__db.setTransactionSuccessful()
        } finally {
            daoImpl.__db.endTransaction()
        }
    }

    /**
     * Deletes the stored record of the dwell time's shipment.
     */
    fun deleteExitDwellTime(dwellTimeEntity: DwellTimeEntity) {
        val daoImpl = dwellTimeDao as DwellTimeDaoImpl
        daoImpl.__db.assertNotMainThread()
        daoImpl.__db.beginTransaction()
        try {
            daoImpl.__deletionAdapterOfDwellTimeEntity.handle(dwellTimeEntity)
            daoImpl.__db.setTransactionSuccessful()
        } finally {
            daoImpl.__db.endTransaction()
        }
    }
}
