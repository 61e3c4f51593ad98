/*
 * Declares no methods, so implementing it obliges a class to nothing.
 */
package com.android.client;

public interface AdEventListener {
}
