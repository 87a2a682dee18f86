/*
 * Callback that receives one boolean telling whether an image load succeeded.
 */
package com.galnelor.fnc.interfaces;

/**
 * 加载图片结果接口
 * <p/>
 */
public interface OnImageLoadResultListener {

    void onLoadImageResult(boolean loadSuccess);
}
