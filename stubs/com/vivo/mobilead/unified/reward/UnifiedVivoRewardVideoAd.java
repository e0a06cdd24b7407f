/* Stand-in for the vivo ad SDK's reward video: a dialog with the position ID and a Close button, that
 * grants the reward once it has been on screen for 5 s. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

public class UnifiedVivoRewardVideoAd extends StandIn<UnifiedVivoRewardVideoAdListener> {
    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(context, params, listener);
    }

    public void loadAd() {
        load(listener::onAdReady);
    }

    public void showAd(Activity activity) {
        Dialog dialog = dialog(activity, listener::onAdClose);
        later(() -> {
            if (dialog.isShowing()) listener.onRewardVerify();
        }, 5000);
    }
}
