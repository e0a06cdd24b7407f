/* Stand-in for the vivo ad SDK's VivoSplashAd: it turns the activity to the asked orientation, shows
 * the position ID for 5 s, then is dismissed; an empty ID gets onNoAD. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.StandIn;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        activity.setRequestedOrientation(params.orientation == 2
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StandIn.load(params.posId, () -> {
            activity.addContentView(StandIn.label(activity, params.posId), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            StandIn.later(listener::onADDismissed, 5000);
        }, msg -> listener.onNoAD(new AdError(msg)));
    }
}
