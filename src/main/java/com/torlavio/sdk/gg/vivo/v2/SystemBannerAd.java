/*
 * Loads vivo's banner and keeps the SDK's view so AdInst can add it across the game. It is not
 * fullscreen, so a close hides it and leaves it loaded.
 */
package com.torlavio.sdk.gg.vivo.v2;

import android.view.Gravity;
import android.view.View;

import com.torlavio.sdk.MARSDK;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;

/** vivo's banner, across the top of the game when pos is 1, across the bottom otherwise. */
public class SystemBannerAd extends AdInst implements UnifiedVivoBannerAdListener {
    public SystemBannerAd(String[] ids, String name) {
        super(ids, name);
    }

    public void setShowPos(int pos) {
        // Only 1 means top; 0 or any other value means bottom. The new position is used at the
        // next showAd.
        gravity = pos == 1 ? Gravity.TOP : Gravity.BOTTOM;
    }

    @Override
    protected void loadAd(AdParams params) {
        new UnifiedVivoBannerAd(MARSDK.getInstance().getContext(), params, this).loadAd();
    }

    @Override
    public void onAdReady(View adView) {
        view = adView;
        onAdReady();
    }
}
