/*
 * Sends debug messages to Android's log under the tag "valtenix".
 */
package com.valtenix;

import android.util.Log;

public class Application {
	public static void d(String msg){
		Log.d("valtenix", msg);
	}
}
