package com.melsator.driview.track;

import app.base.BaseActivity;

/**
 * The tracking screen, where a driver who has granted location access lands.
 */
public final class TrackingActivity extends BaseActivity {
}
