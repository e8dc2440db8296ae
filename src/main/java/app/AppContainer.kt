package app

import android.content.SharedPreferences
import app.storage.PreferencesStore
import com.melsator.driview.DriviewApplication

/**
 * The app-wide settings: one view over DriviewApplication.preferences (PreferencesStore) under the
 * names its callers use. The driver id (the v3/drivers/{id}/ path segment) is driverId, region,
 * regionId, id and baseUrl; the signature (the X-Project44-Signature header) is token, authToken,
 * clientId, name and deviceId(). app.driver.core.AppContainer, app.mobile.client.AppContainer,
 * app.AppPreferences and app.App point here.
 */
class AppContainer(private val store: PreferencesStore) {
    @JvmField
    val preferences: SharedPreferences = store.preferences

    @JvmField
    val sharedPreferences: SharedPreferences = store.preferences

    val driverId get() = store.driverId
    val region get() = driverId
    val regionId get() = driverId
    val id get() = driverId
    val baseUrl get() = driverId
    fun regionId() = driverId

    val token: String get() = store.signature
    val authToken get() = token
    val clientId get() = token
    val name get() = token
    fun deviceId() = token

    // The FCM token, which registration sends as the device's id
    val deviceId: String get() = store.fcmToken
    val fcmToken get() = store.fcmToken

    // Tracking runs while the driver has shipments
    val trackingEnabled get() = store.hasShipments()

    var chronometerBase: Long
        get() = store.chronometerBase
        set(base) = store.setChronometerBase(base)

    fun setTrackingKey(key: String?) = preferences.edit().putString("tracking_key", key).apply()

    fun setDwellShipmentId(id: Long) = preferences.edit().putLong("dwell_shipment_id_key", id).apply()

    fun setActiveShipmentId(id: Long) = preferences.edit().putLong("active_shipment_id_key", id).apply()

    fun hasActiveShipment() = preferences.contains("active_shipment_id_key")

    companion object {
        @JvmStatic
        fun getInstance() = AppContainer(getPreferencesStore())

        @JvmStatic
        val appConfig get() = getInstance()

        @JvmStatic
        val config get() = getInstance()

        @JvmStatic
        fun config() = getInstance()

        @JvmStatic
        fun preferences() = getInstance()

        @JvmStatic
        fun getPreferencesStore() = DriviewApplication.preferences!!

        @JvmStatic
        fun getPreferences() = getPreferencesStore()
    }
}
