/*
 * Stand-in for the maker's support module, which cannot be had: it keeps the app alive with a
 * sticky Service of its own and exits by finishing the task and ending the process.
 */
package com.kp.support;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

public class SdkSupport {
	public static void keepAlive(Context context) {
		context.startService(new Intent(context, KeepAliveService.class));
	}

	public static void exit(Activity activity) {
		activity.finishAndRemoveTask();
		Process.killProcess(Process.myPid());
	}

	public static class KeepAliveService extends Service {
		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			return START_STICKY;
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}
	}
}
