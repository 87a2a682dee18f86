// Stand-in for AndPermission (no served version works with androidx): a request held back while the user is
// told why it is needed; resume() asks the platform, cancel() answers it as denied.
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
