/* Stand-in for the game framework's MARSDK: it holds what the host gives it and hands the game's
 * lifecycle and the ad results on. */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class MARSDK {
    public interface ResultListener {
        void onResult(int code, String msg);
    }

    private static final MARSDK inst = new MARSDK();
    private Application application;
    private SDKParams params;
    private Activity context;
    private ActivityCallbackAdapter callback;
    private ResultListener resultListener;

    public static MARSDK getInstance() {
        return inst;
    }

    public void init(Application application, SDKParams params) {
        this.application = application;
        this.params = params;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return params;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.callback = callback;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void onResult(int code, String msg) {
        if (resultListener != null) resultListener.onResult(code, msg);
    }

    public void onPause() {
        callback.onPause();
    }

    public void onResume() {
        callback.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callback.onActivityResult(requestCode, resultCode, data);
    }
}
