/*
 * Reports one URL caching request by id: the cached file's path, or failure.
 */
package com.android.client;

public interface UrlListener {
	void onSuccess(int id, String out);
	void onFailure(int id);
}
