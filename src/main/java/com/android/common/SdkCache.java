package com.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkCache {
	public interface CacheCallback {
		void onSuccess(int id, String out);
		void onFailure(int id);
	}

	private static final SdkCache cache = new SdkCache();
	/**
	 * Holds the paths of files being downloaded. It is synchronized because pool threads remove
	 * paths while callers add and read them.
	 */
	private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
	/**
	 * A cached pool puts no limit on threads, so every download in flight gets its own.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static SdkCache cache() {
		return cache;
	}

	private SharedPreferences prefs() {
		return SdkEnv.context().getSharedPreferences("sdk_cache", Context.MODE_PRIVATE);
	}

	/**
	 * saveObject stores text, so the value is parsed here. A missing key gives null, and
	 * Long.parseLong(null) throws NumberFormatException, so def comes back.
	 */
	public long getLong(String key, long def) {
		try {
			return Long.parseLong(prefs().getString(key, null));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public void saveObject(String key, Object value) {
		// A null value is stored as the text "null", which getLong then reads as def.
		prefs().edit().putString(key, String.valueOf(value)).apply();
	}

	/**
	 * Reads the text named name: the app's asset when fromAssets, else the file in the SDK's cache
	 * folder, the private one or, when external, the external one; "" when there is none.
	 */
	public String readSecureText(String name, boolean fromAssets, boolean external) {
		try (InputStream in = fromAssets ? SdkEnv.context().getAssets().open(name)
				: new FileInputStream(new File(folder(!external), name))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			// Any IOException, including a missing asset or file, gives "" in the catch below.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** Returns at once the path the URL's content is cached at, and starts its download when it is not there yet. */
	public String cacheUrl(String url, boolean secure) {
		File file = file(url, secure);
		// download marks the path as loading before it returns, so a second call made at once
		// starts nothing.
		if (!file.exists() && !isLoading(file.getPath())) download(url, file, -1, null);
		return file.getPath();
	}

	public void cacheUrl(int id, String url, boolean secure, CacheCallback callback) {
		// The callback is always called. A file that is already there counts as success without
		// any fetch.
		download(url, file(url, secure), id, callback);
	}

	public boolean isLoading(String path) {
		return loading.contains(path);
	}

	// secure picks the app's private files folder; otherwise the external one, where there is one.
	private File folder(boolean secure) {
		Context context = SdkEnv.context();
		File root = secure ? null : context.getExternalFilesDir(null);
		if (root == null) root = context.getFilesDir();
		File dir = new File(new File(root, SdkEnv.folder), SdkEnv.subFolder);
		dir.mkdirs();
		return dir;
	}

	private File file(String url, boolean secure) {
		// The same URL always maps to the same file name, a name-based (MD5) UUID of the URL's
		// bytes. The secure and external folders hold separate copies.
		return new File(folder(secure), UUID.nameUUIDFromBytes(url.getBytes()).toString());
	}

	// Downloads off the main thread, unless the file is there already, then reports on the main thread.
	private void download(final String url, final File file, final int id, final CacheCallback callback) {
		// The path is added before the task is queued, so isLoading is true as soon as this
		// returns.
		loading.add(file.getPath());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// A file that already exists counts as success with no network use.
				final boolean ok = file.exists() || fetch(url, file);
				// The path is removed before the callback is posted, so a callback that checks
				// isLoading sees false.
				loading.remove(file.getPath());
				if (callback != null) SdkEnv.post(new Runnable() {
					@Override
					public void run() {
						if (ok) callback.onSuccess(id, file.getPath());
						else callback.onFailure(id);
					}
				});
			}
		});
	}

	// Writes into a part file that becomes the cached file only when the download is whole.
	private static boolean fetch(String url, File file) {
		File part = null;
		try (InputStream in = new URL(url).openStream()) {
			// The part file sits in the target folder, so renameTo stays on one file system. A
			// failed connect throws before any part file is made.
			part = File.createTempFile("part", null, file.getParentFile());
			try (OutputStream out = new FileOutputStream(part)) {
				copy(in, out);
			}
			// renameTo returning false is reported as a failure, the same as an IOException.
			return part.renameTo(file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Deletes the leftovers of a failed download. After a successful rename nothing is
			// left at this path.
			if (part != null) part.delete();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		// Stops when read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
	}
}
