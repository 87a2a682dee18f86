/*
 * Callback that supplies a View for a given int position, which the implementer builds or looks
 * up.
 */
package com.galnelor.fnc.interfaces;

import android.view.View;

/**
 * 获取View的接口
 *
 */
public interface OnViewGetListener {
    View getView(int position);
}
