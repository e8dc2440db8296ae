/*
 * Process-wide application object that publishes itself, a preferences store and a foreground flag
 * through static fields, and applies the locale helper's locale to its base context. The
 * constructor sets instance, onCreate fills preferences and registers with the process lifecycle,
 * and the ON_START and ON_STOP callbacks then keep inForeground current.
 */
package com.melsator.driview;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

import app.storage.PreferencesStore;
import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate;

public final class DriviewApplication extends Application implements LifecycleObserver {
    /**
     * Set in the constructor, so it is non-null once the framework has built the application;
     * getAppContext depends on that and would throw if called earlier.
     */
    public static DriviewApplication instance;

    public LocaleHelperApplicationDelegate localeDelegate = new LocaleHelperApplicationDelegate();

    public static PreferencesStore preferences;

    public static boolean inForeground;

    public static final Application getInstance() {
        return instance;
    }

    public static final Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        Objects.requireNonNull(localeDelegate);
        // The base context is swapped for the one the locale helper returns, so application-level
        // resources resolve in its selected language.
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Objects.requireNonNull(localeDelegate);
        LocaleHelper.INSTANCE.onAttach(this);
    }

    @Override
    public void onCreate() {
        Context applicationContext = getApplicationContext();
        // Created before super.onCreate so the store exists before any activity, such as
        // MainActivity, reads it.
        preferences = new PreferencesStore(applicationContext);
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public DriviewApplication() {
        instance = this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForeground() {
        inForeground = true;
    }
}
