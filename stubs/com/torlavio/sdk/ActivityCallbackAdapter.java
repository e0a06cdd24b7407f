/* Stand-in for the game framework's ActivityCallbackAdapter: does nothing until overridden. */
package com.torlavio.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
