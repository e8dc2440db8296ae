/*
 * Exercises the Room-backed repositories against the real database under Robolectric. Each test
 * builds repositories from the application context, writes rows, changes them and reads the lists
 * back through new repository instances. After each test the shared AppDatabase instance is closed
 * and cleared, so the next repository opens the database again. Where a repository has no call for
 * a change, the test uses the DAO implementation's database and adapters and runs SQL through
 * Room's query helpers. The last test drops Room's master table to force a schema check on
 * reopening, first with a matching schema and then with an extra column.
 */
package app.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.data.dao.DwellTimeDaoImpl
import app.data.dao.DwellTimeQueryCallable
import app.data.dao.DwellTimeStatusCallable
import app.data.dao.EventDaoImpl
import app.tracking.model.DwellTimeEntity
import app.tracking.model.Event
import app.tracking.model.Geofence
import app.tracking.model.GeofenceTrigger
import app.tracking.model.LocationEntity
import app.tracking.model.ShipmentEntity
import app.tracking.model.Stop
import com.melsator.driview.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an IN_TRANSIT shipment whose BOL comes from the id (id 2 gives "bol2") and whose
     * tracking flag starts on. origin is the value that clearTrackingOrigin1 and
     * clearTrackingOrigin2 select by, as the assertions after those calls show.
     */
    private fun shipment(id: Long, origin: Int) =
        ShipmentEntity(id, "bol$id", "carrier", "img", "customer", "IN_TRANSIT", "IN_MOTION", 1, "t", 1, origin, "url")

    /**
     * Closes the shared database and clears the singleton, so the next getInstance or repository
     * construction opens the database again. databaseReopensWithItsSchemaValidated relies on this
     * to trigger a fresh open.
     */
    private fun reopen() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Runs after every test, so no open connection or singleton carries into the next test.
     */
    @After
    fun closeDatabase() = reopen()

    @Test
    fun shipmentsAreWrittenUpdatedAndDeleted() {
        val shipments = ShipmentRepository(app)
        listOf(shipment(1, 1), shipment(2, 2), shipment(3, 3)).forEach(shipments::insertShipment)
        // Inserting an existing id replaces the row: shipment 1 ends up with bol "new", and it is
        // neither rejected nor duplicated.
        shipments.insertShipment(shipment(1, 1).apply { bol = "new" })
        assertEquals("new", shipments.getShipmentById("1").bol)

        // Origin 1 turns off only shipment 1's flag; the lists come back in id order 1, 2, 3.
        shipments.clearTrackingOrigin1()
        assertEquals(listOf(0, 1, 1), ShipmentRepository(app).shipments.map { it.trackingOn })
        shipments.clearTrackingOrigin2()
        assertEquals(listOf(0, 0, 1), ShipmentRepository(app).shipments.map { it.trackingOn })
        shipments.clearAllTracking()
        assertEquals(listOf(0, 0, 0), ShipmentRepository(app).shipments.map { it.trackingOn })
        // Completing changes both status and reason codes on shipment 2 only, so shipment 3 keeps
        // IN_TRANSIT.
        shipments.complete("2")
        val completed = shipments.getShipmentById("2")
        assertEquals("COMPLETED DEPARTED_FINAL_STOP", completed.statusCode + " " + completed.statusReasonCode)
        assertEquals("IN_TRANSIT", shipments.getShipmentById("3").statusCode)

        // One shipment is deleted by entity and one by string id, which leaves only id 3.
        shipments.deleteShipmentData(shipment(1, 1))
        shipments.deleteShipment("2")
        assertEquals(listOf(3L), ShipmentRepository(app).shipments.map { it.shipmentId })
    }

    @Test
    fun stopsGeofencesTriggersLocationsAndEventsAreWrittenUpdatedAndDeleted() {
        // The stop is later found by "5" and "1" as strings, matching its first two constructor
        // values.
        val stop = Stop(5, 1, 10.0, "a1", "a2", "a3", "city", "st", "stop", 1, "UTC", "5", 2.0, 3.0, 100.0, false, "t")
        val stops = StopRepository(app)
        stops.insert(stop)
        assertEquals(listOf(stop), stops.getStopById("5", "1"))
        stops.deleteStop(stop)
        assertEquals(0, StopRepository(app).stops.size)

        // The id "5_1" is also the key the trigger below refers to.
        val geofence = Geofence("5_1", 1, 5, 2.0, 3.0, 100.0, false, "t")
        val geofences = GeofenceRepository(app)
        geofences.insertGeofence(geofence)
        // apply changes the same object that is compared below, so the equality holds only if the
        // stored row also has completed set.
        geofences.updateGeofence(geofence.apply { completed = true })
        assertEquals(listOf(geofence), geofences.getGeofencesByStopAndShipment("5", "1"))
        geofences.deleteGeofence(geofence)
        assertEquals(0, GeofenceRepository(app).geofences.size)

        val triggers = GeofenceTriggerRepository(app)
        triggers.insertGeofenceTrigger(GeofenceTrigger(7, "5_1", "ENTER", false, "t", "url"))
        // single() also fails unless exactly one trigger is stored for the geofence.
        val trigger = triggers.getGeofenceTriggersByGeofenceId("5_1").single()
        trigger.isUploaded = true
        triggers.updateGeofenceTrigger(trigger)
        assertTrue(GeofenceTriggerRepository(app).geofenceTriggers.single().isUploaded)
        triggers.deleteGeofenceTrigger(trigger)
        assertEquals(0, GeofenceTriggerRepository(app).geofenceTriggers.size)

        val locations = LocationRepository(app)
        // Location ids are assigned on insert, so two identical rows are both kept, as 1 and 2.
        locations.insertLocation(LocationEntity(5, 1, 2.0, 3.0, "gps", "u", false, "t", "N", 1, 1, "url"))
        locations.insertLocation(LocationEntity(5, 1, 2.0, 3.0, "gps", "u", false, "t", "N", 1, 1, "url"))
        val stored = LocationRepository(app).locations
        assertEquals(listOf(1L, 2L), stored.map { it.locationId })
        // The stored entity carries its assigned id, so only row 1 is removed.
        locations.deleteLocation(stored[0])
        assertEquals(listOf(2L), LocationRepository(app).locations.map { it.locationId })

        // Events are marked uploaded as MarkEventUploadedJob does, through the DAO's update adapter
        val events = EventRepository(app)
        val event = Event("arrived", 1, "t", "ARRIVAL", false, "url")
        events.insertEvent(event)
        val dao = events.eventDao as EventDaoImpl
        // eventId is set to 1, the id of the only event inserted, because the update adapter
        // matches the row by it.
        dao.__updateAdapterOfEvent.handleMultiple(arrayOf(event.apply { eventId = 1; isUploaded = true }))
        // Raw SQL on the DAO's database checks the stored flag without going through any
        // repository read.
        val query = RoomSQLiteQuery.acquire("SELECT is_uploaded FROM event WHERE event_id = 1", 0)
        val cursor = DBUtil.query(dao.__db, query, false, null)
        // A missing row makes moveToFirst false, which fails the assertion as well.
        assertTrue(cursor.moveToFirst() && cursor.getInt(0) == 1)
        cursor.close()
        query.release()
    }

    @Test
    fun dwellTimeIsWrittenUpdatedAndDeleted() = runBlocking {
        // The dwell time refers to shipment 1, so that shipment is stored first.
        ShipmentRepository(app).insertShipment(shipment(1, 1))
        val dwellTimes = DwellTimeRepository(app)
        val dwellTime = DwellTimeEntity(1, 1, 60, "url", "t")
        dwellTimes.saveDwellTime(dwellTime)
        assertEquals(dwellTime, dwellTimes.getDwellTimeByShipmentId("1"))
        // An unknown shipment id yields null and does not throw.
        assertNull(dwellTimes.getDwellTimeByShipmentId("2"))

        // The status changes as DwellTimerViewModel and DwellTimeUploader do it
        val dao = dwellTimes.dwellTimeDao as DwellTimeDaoImpl
        // The true argument runs the callable inside a transaction. The query for status 2 below
        // confirms that it set status 2 on shipment 1.
        CoroutinesRoom.execute(dao.__db, true, DwellTimeStatusCallable(dao, 2, 1))
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dwelltime WHERE status = 2", 0)
        // The false argument runs this read outside a transaction.
        assertEquals(listOf(1L), CoroutinesRoom.execute(dao.__db, false, DwellTimeQueryCallable(dao, query)).map { it.shipmentId })

        dwellTimes.deleteExitDwellTime(dwellTime)
        assertEquals(0, DwellTimeRepository(app).dwellTimes.size)
    }

    @Test
    fun databaseReopensWithItsSchemaValidated() {
        ShipmentRepository(app).insertShipment(shipment(1, 1))
        // Opens the same database file the repository just wrote.
        val database = AppDatabase.getInstance(app).openHelper.writableDatabase
        // Without Room's master table the schema is checked against the expected one on opening
        database.execSQL("DROP TABLE room_master_table")
        reopen()
        // With a schema that still matches, reopening succeeds and the row survives.
        assertEquals(listOf(1L), ShipmentRepository(app).shipments.map { it.shipmentId })

        AppDatabase.getInstance(app).openHelper.writableDatabase.apply {
            execSQL("DROP TABLE room_master_table")
            // The extra column makes the event table differ from the expected schema.
            execSQL("ALTER TABLE event ADD COLUMN extra TEXT")
        }
        reopen()
        // The mismatch surfaces as an IllegalStateException when the repository is constructed.
        assertThrows(IllegalStateException::class.java) { ShipmentRepository(app) }
    }
}
