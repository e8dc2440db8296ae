/*
 * Holds one static helper and cannot be instantiated.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

/**
 * Helpers for the request form's state holders.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Hands the holder's current value, changed in place, to its observers again. */
    public static <T> void notifyObservers(MutableLiveData<T> liveData) {
        // LiveData notifies on every setValue, even for the same object; this must run on the main
        // thread.
        liveData.setValue(liveData.getValue());
    }
}
