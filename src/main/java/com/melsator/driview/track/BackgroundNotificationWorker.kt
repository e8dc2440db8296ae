/*
 * Handles push messaging callbacks. A new registration token is saved in preferences and, when a
 * phone number is stored, sent to the driver API with the OS release and device name. Any incoming
 * message, whatever its payload, launches MainActivity if no app process is in the foreground. The
 * update call's result goes to a callback that takes no action on it.
 */
package com.melsator.driview.track

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.AppContainer
import app.api.ApiClientFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melsator.driview.DriviewApplication
import com.melsator.driview.activity.MainActivity
import com.melsator.driview.api.model.UpdateDriverRequest
import com.melsator.driview.api.model.UpdateDriverResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BackgroundNotificationWorker : FirebaseMessagingService() {
    private var updateCallback: Callback<UpdateDriverResponse> = UpdateDriverCallback()

    override fun onNewToken(token: String) {
        // Store the new FCM token and pass it to the backend
        val editor = DriviewApplication.preferences!!.preferences.edit()
        editor.putString("fcm_token_key", token)
        editor.apply()

        val phoneNumber = DriviewApplication.preferences!!.phoneNumber
        // With an empty phone number, the token is only stored locally and no request is sent.
        if (phoneNumber.isNotEmpty()) {
            val updateDriverRequest = UpdateDriverRequest(phoneNumber,
                    Build.VERSION.RELEASE, Build.DEVICE, "1.3.4", token)
            val updateDriverCall = ApiClientFactory()
                    .getDriverApi(AppContainer.appConfig.driverId)
                    .updateDriver(updateDriverRequest)

            updateDriverCall.enqueue(updateCallback)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("BackgroundNotification", "Got new background notification $message")

        val context = applicationContext
        var showActivity = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses

        // A null runningAppProcesses list counts as not in the foreground, so the activity is
        // launched.
        val taskAvailable = processes?.any { appProcess ->
            appProcess?.processName == context.packageName && appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false

        if (!taskAvailable) showActivity = true

        // Bring the main activity to the foreground
        if (showActivity) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is required because the activity is started from a service context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onDeletedMessages() {}

    private class UpdateDriverCallback: Callback<UpdateDriverResponse> {
        override fun onFailure(call: Call<UpdateDriverResponse>, t: Throwable) {}
        override fun onResponse(call: Call<UpdateDriverResponse>, response: Response<UpdateDriverResponse>) {
            try {
                response.isSuccessful()
            } catch (error: Exception) { }
        }
    }
}
