/*
 * Turns an HTTP error body into a user-facing title and message pair, read from the JSON object
 * under "error". The pair is built only when the numeric code passes isShownToUser. A missing
 * field or an unparsable body yields null instead of an exception.
 */
package com.melsator.driview.api.model;

import androidx.annotation.Keep;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.Pair;

@Keep
public final class P44Error {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final Pair<String, String> parseError(ResponseBody errorBody) {
            if (errorBody != null) {
                try {
                    // string() consumes the response body, so it can be read only once.
                    JSONObject jsonObject = new JSONObject(errorBody.string()).getJSONObject("error");

                    int errorCode = jsonObject.getInt("code");

                    if (P44Error.Companion.isShownToUser(errorCode)) {
                        jsonObject.getString("message");
                        String title = jsonObject.getString("errorUserTitle");
                        String message = jsonObject.getString("errorUserMessage");
                        return new Pair<>(title, message);
                    }
                } catch (Exception e) {
                }
            }
            // Reached on a null body, on a failed parse, or on a code not shown to the user.
            return null;
        }

        // No error code is currently shown to the user
        private final boolean isShownToUser(int code) {
            return false;
        }
    }
}
