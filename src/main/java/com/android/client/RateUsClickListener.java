package com.android.client;

import android.view.View;

/**
 * Opens the rating flow first and then reports a click; the listener may be null.
 */
final class RateUsClickListener implements View.OnClickListener {
    final AdListener listener;

    RateUsClickListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.rateUs();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

}
