/*
 * Declares one parameterless hook for code that must run afterward.
 */
package com.galnelor.fnc.interfaces.callback;

/**
 * webview渲染完成回调.
 */
public interface WebviewDisplayFinishCallback {

    void after();
}
