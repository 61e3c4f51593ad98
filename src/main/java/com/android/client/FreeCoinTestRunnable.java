/*
 * Shows a full-screen test dialog on the current Activity: a close button at the top right and a
 * centered label with the key. The close button reports onAdClosed and cancels the dialog; the
 * dialog's cancel listener then grants the reward and tracks reward_finish. The reward_prompt
 * event is tracked only after the whole setup succeeded.
 */
package com.android.client;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.SdkEnv;

public final class FreeCoinTestRunnable implements Runnable {
    final String tag;

    final AdListener listener;

    public FreeCoinTestRunnable(String key, AdListener listener) {
        this.tag = key;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            // Every view and the dialog use the Activity current when run() executes. An exception
            // anywhere in setup is printed and leaves ok false.
            RelativeLayout l = new RelativeLayout(AndroidSdk.activityRef.get());
            l.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            l.setBackgroundColor(Color.parseColor("#2E1310"));
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            p.rightMargin = 20;
            p.topMargin = 20;
            Button buttonclose = new Button(AndroidSdk.activityRef.get());
            buttonclose.setLayoutParams(p);
            buttonclose.setTextSize(18.0f);
            buttonclose.setGravity(Gravity.CENTER);
            buttonclose.setText("close");
            buttonclose.setTextColor(Color.WHITE);
            l.addView(buttonclose);

            p = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            p.addRule(RelativeLayout.CENTER_VERTICAL);
            TextView label = new TextView(AndroidSdk.activityRef.get());
            label.setLayoutParams(p);
            label.setTextSize(18f);
            label.setText("Free Coin AD Test: " + tag);
            label.setTextColor(Color.WHITE);
            l.addView(label);

            final AlertDialog dialog = SdkEnv.showDialog(
                    AndroidSdk.activityRef.get(), l);

            // A tap runs onAdClosed first, then cancel, which triggers the cancel listener below.
            // The full order is onAdClosed, onAdReward, reward_finish.
            buttonclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAdClosed();
                    dialog.cancel();
                }
            });

            // The reward comes from this cancel listener rather than the button, so any cancel of
            // the dialog grants it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (listener != null)
                        listener.onAdReward();
                    AndroidSdk.finishRewardFlow();
                }
            });
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // runs only once the dialog has been set up
        if (ok) {
            // A separate try keeps a tracking failure from escaping run().
            try {
                AndroidSdk.afterRewardPrompt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
