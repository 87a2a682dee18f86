/*
 * Callback that receives granted permission strings plus an int, what, so one listener can tell
 * requests apart.
 */
package com.galnelor.fnc.interfaces;

import java.util.List;

/**
 * 权限申请接口
 * <p/>
 */
public interface OnPermissionListener {

    void onActionGranted(List<String> perms, int what);
}
