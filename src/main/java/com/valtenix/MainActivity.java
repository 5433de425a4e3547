/*
 * Starts both ad networks at launch: a bottom banner, Unity setup, and an immediate full-screen
 * native ad request; the button handlers repeat a native request or a Unity show.
 */
package com.valtenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
    public native  void nativeinit();

    /**
     * Only the exact string OnClick triggers a request; any other value is ignored.
     */
    private void nativeFunc(String jsonstr){
        if ("OnClick".equals(jsonstr)) {
            FB.loadGuan(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FB.loadBanner(this);
        Unity.init(this);
        FB.loadGuan(this);
    }

    public static void setSdkKey(String jsonstr) {
    }

    public void fun1(View view) {
        FB.loadGuan(this);
    }

    public void fun2(View view) {
        Unity.show();
    }

    public boolean a(String pkg) {
        return true;
    }


}
