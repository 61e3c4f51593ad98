/*
 * Click handler that opens the rate-us flow through AndroidSdk and then reports onAdClicked to the
 * optional listener.
 */
package com.android.client;

import android.view.View;

public final class RateUsClickListener implements View.OnClickListener {
    final AdListener listener;

    public RateUsClickListener(AdListener listener) {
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
