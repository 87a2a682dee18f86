// Stand-in for AndPermission (no served version works with androidx): told when a request should first be
// explained to the user (the platform says so for a permission denied before).
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
