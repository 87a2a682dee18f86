package com.galnelor.fnc.ui.image;

/**
 * 功能描述：裁剪页面
 */

public class CropImageActivity {
}
