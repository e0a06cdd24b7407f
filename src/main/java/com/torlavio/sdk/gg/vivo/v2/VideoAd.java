/*
 * Loads vivo's reward video for each ID tried and lets the SDK show it. rewarded records whether
 * the SDK confirmed a reward during the current showing, so that a close can report that the
 * reward is missing.
 */
package com.torlavio.sdk.gg.vivo.v2;

import com.torlavio.sdk.MARSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/** vivo's reward video: MARSDK.onResult(100, "1") on the reward, (100, "0") on a close without it. */
public class VideoAd extends AdInst implements UnifiedVivoRewardVideoAdListener {
    private UnifiedVivoRewardVideoAd ad;
    private boolean rewarded = false;

    public VideoAd(String[] ids, String name) {
        super(ids, name);
        fullscreen = true;
    }

    @Override
    protected void loadAd(AdParams params) {
        ad = new UnifiedVivoRewardVideoAd(MARSDK.getInstance().getContext(), params, this);
        ad.loadAd();
    }

    @Override
    protected void showAd() {
        // This is reset for each showing, so a reward from an earlier showing is not counted
        // again.
        rewarded = false;
        ad.showAd(MARSDK.getInstance().getContext());
    }

    @Override
    public void onRewardVerify() {
        rewarded = true;
        MARSDK.getInstance().onResult(100, "1");
    }

    @Override
    public void onAdClose() {
        // This is reported ahead of super, before the hide and the fresh load.
        if (!rewarded) MARSDK.getInstance().onResult(100, "0");
        super.onAdClose();
    }
}
