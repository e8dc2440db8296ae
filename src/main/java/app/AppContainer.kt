/*
 * Wraps the PreferencesStore held by DriviewApplication. The read-only properties forward to the
 * store's accessors. The shipment and tracking-key setters write SharedPreferences keys directly
 * through preferences.edit().
 */
package app

import android.content.SharedPreferences
import app.storage.PreferencesStore
import com.melsator.driview.DriviewApplication

/**
 * The app-wide settings: one view over DriviewApplication.preferences (PreferencesStore) under the
 * names its callers use. The driver id (the v3/drivers/{id}/ path segment) is driverId; the
 * signature (the X-Project44-Signature header) is signature. app.driver.core.AppContainer,
 * app.mobile.client.AppContainer, app.AppPreferences and app.App point here.
 */
class AppContainer(private val store: PreferencesStore) {
    @JvmField
    val preferences: SharedPreferences = store.preferences

    val driverId get() = store.driverId

    val signature: String get() = store.signature

    // The FCM token, which registration sends as the device's id
    val fcmToken get() = store.fcmToken

    // Tracking runs while the driver has shipments
    val trackingEnabled get() = store.hasShipments()

    var chronometerBase: Long
        get() = store.chronometerBase
        set(base) = store.setChronometerBase(base)

    /**
     * apply() writes in the background and returns at once; SharedPreferences.Editor.putString
     * removes the key when given null.
     */
    fun setTrackingKey(key: String?) = preferences.edit().putString("tracking_key", key).apply()

    fun setDwellShipmentId(id: Long) = preferences.edit().putLong("dwell_shipment_id_key", id).apply()

    fun setActiveShipmentId(id: Long) = preferences.edit().putLong("active_shipment_id_key", id).apply()

    /**
     * True once any id has been stored, including 0, since nothing in this class removes the key.
     */
    fun hasActiveShipment() = preferences.contains("active_shipment_id_key")

    companion object {
        // Builds a new wrapper on every call; every wrapper reads the same store, so they all
        // agree.
        @JvmStatic
        fun getInstance() = AppContainer(getPreferencesStore())

        @JvmStatic
        val appConfig get() = getInstance()

        @JvmStatic
        val config get() = getInstance()

        @JvmStatic
        fun config() = getInstance()

        // The !! throws NullPointerException until DriviewApplication.preferences has been set.
        @JvmStatic
        fun getPreferencesStore() = DriviewApplication.preferences!!

        @JvmStatic
        fun getPreferences() = getPreferencesStore()
    }
}
