package com.torlavio.sdk.gg.vivo.v2;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** One ad unit of AdCtrl: it loads on its IDs in turn, the next after a failure, and shows and hides the ad. */
public abstract class AdInst {
    public interface Listener {
        /** Asked before the ad shows. Returning false refuses the show. */
        boolean onShow(AdInst ad);

        void onHide(AdInst ad);
    }

    protected final String name;
    private final String[] ids;
    private int idIndex = 0;
    private boolean loading = false;
    private boolean ready = false;
    private Listener listener;
    public boolean beShow = false;
    /** The ad's view, for the kinds that add it over the game at gravity, or over all of it when fullscreen. */
    protected View view;
    protected int gravity = Gravity.BOTTOM;
    /** An interstitial-type ad: it covers the game and is used up once closed. */
    protected boolean fullscreen = false;

    public AdInst(String[] ids, String name) {
        this.ids = ids;
        this.name = name;
    }

    public void init() {
        load();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Every 5 s: a unit with no ad, and none on the way, loads again. */
    public void tick() {
        if (!ready && !loading) load();
    }

    public boolean getFlag() {
        return ready;
    }

    /** Shows the ad, or, while it is not loaded yet, as soon as it is. */
    public void show() {
        if (!listener.onShow(this)) return;
        beShow = true;
        if (ready) showAd();
    }

    public void hide() {
        removeView();
        beShow = false;
        listener.onHide(this);
    }

    private void load() {
        loading = true;
        Log.d(AdCtrl.TAG, name + " load " + ids[idIndex]);
        loadAd(new AdParams.Builder(ids[idIndex]).build());
    }

    /** The calls of the vivo listeners, shared by the kinds. */
    public void onAdReady() {
        Log.d(AdCtrl.TAG, name + " ready");
        loading = false;
        ready = true;
        if (beShow) showAd();
    }

    public void onAdFailed(VivoAdError error) {
        Log.e(AdCtrl.TAG, name + " failed on " + ids[idIndex] + ": " + error.getMsg());
        loading = false;
        idIndex = (idIndex + 1) % ids.length;
    }

    /** The user closed the ad: the hide path. A fullscreen ad then loads anew; a banner-type one stays loaded. */
    public void onAdClose() {
        if (fullscreen) ready = false;
        hide();
        if (fullscreen) load();
    }

    protected abstract void loadAd(AdParams params);

    protected void showAd() {
        removeView();
        MARSDK.getInstance().getContext().addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                fullscreen ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    private void removeView() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
