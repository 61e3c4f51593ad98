/*
 * Declares no methods, so implementers take on no obligations at all.
 */
package com.android.client;

public interface UserCenterListener {
}
