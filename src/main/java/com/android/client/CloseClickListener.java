/*
 * Click handler that reports onAdClosed to the optional ad listener, then cancels the dialog,
 * which fires any cancel listener it has.
 */
package com.android.client;

import android.app.Dialog;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    final AdListener listener;

    final Dialog dialog;

    public CloseClickListener(AdListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onAdClosed();
        dialog.cancel();
    }

}
