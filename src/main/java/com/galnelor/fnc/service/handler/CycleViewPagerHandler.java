/*
 * An Android Handler that stores the Context passed to its constructor in a private field.
 */
package com.galnelor.fnc.service.handler;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
	
	private Context context;
	
	public CycleViewPagerHandler(Context context) {
		this.context = context;
	}
}
