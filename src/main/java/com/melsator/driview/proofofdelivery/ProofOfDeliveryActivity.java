package com.melsator.driview.proofofdelivery;

import app.base.BaseActivity;

/**
 * The proof of delivery screen, opened for a shipment with its id and upload URL.
 */
public final class ProofOfDeliveryActivity extends BaseActivity {
}
