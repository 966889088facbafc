/*
 * Request.send calls it with the held request before any system prompt.
 */
package com.cm.androidcompat.android6permissions;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
