/*
 * Holds the ad configuration read from SDK params and owns one ad instance per configured ad type,
 * as a single shared object. init() runs once: it parses the params, initializes the ad SDK with
 * the app id and hooks the host activity lifecycle. initAd() also runs once: it creates the
 * instances, sorts them into a banner-type list and an interstitial-type list, gives them one
 * shared listener and starts a timer that ticks each instance every 5 seconds. The listener keeps
 * banner-type ads from overlapping each other or an interstitial, and brings back a banner once
 * the interstitial closes. The in/out flag is set when the host pauses and cleared by full-screen
 * ads; 200 ms after a resume it decides whether a configured ad is shown.
 */
package com.torlavio.sdk.gg.vivo.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.MARGg;
import com.torlavio.sdk.gg.control.MggControl;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.ArrayList;
import java.util.List;

public class AdCtrl {
    protected static final String TAG = "MARSDK-Vv";
    /**
     * Created eagerly; Inst() always returns this one object.
     */
    private static final AdCtrl inst = new AdCtrl();

    private String appID;
    private String[] bannerIds;
    private String[] intersIds;
    private String[] videoIds;
    private String[] nativeBannerIds;
    private String[] nativeIntersIds;
    private String[] nativeBigIds;
    private String[] intersVideoIds;
    private String[] floatIconIds;
    private boolean nativeIsTemplate = false;
    
    private String splashId;
    private boolean splashAutoShow;
    private String splashOrientation;
    private String splashTitle;
    private String splashDesc;

    private boolean isInit = false;
    private boolean isInitAd = false;
    /**
     * Set true by the host's onPause. Cleared by full-screen ad shows and closes, by showSplashAd
     * and by a splash result. Read by inoutControllerPass.
     */
    private boolean isInoutControllerPass = false;

    private List<AdInst> adList;
    private SystemBannerAd bannerAd;
    private NativeBannerAd nativeBannerAd;
    private NativeBigAd nativeBigAd;
    private NativeIntersAd nativeIntersAd;
    private NativeTemplateIntersAd nativeTemplateIntersAd;
    private NativeTemplateBigAd nativeTemplateBigAd;
    private VideoAd videoAd;
    private IntersVideoAd intersVideoAd;
    private IntersAd intersAd;

    private AdTickCounter tickCounter;
    /**
     * A banner-type ad that the interstitial listener hid, or whose show it refused, and that is
     * shown again when an interstitial-type ad closes.
     */
    private AdInst curTempClosedAd = null;
    private List<AdInst> bannerTypeList = new ArrayList<>();
    private List<AdInst> intersTypeList = new ArrayList<>();
    /**
     * The last banner-type ad that passed through onShow, which can be a fallback rather than the
     * ad that was asked for.
     */
    private AdInst showBannerInst = null;
    /**
     * The ad the latest show call asked for first; the hide methods act only when given this ad.
     */
    private AdInst curBannerInst = null;

    public static AdCtrl Inst(){
        return inst;
    }

    public void parseParams(SDKParams params){
        if(params == null){
            Log.e(TAG, "SDKParams is null");
            return;
        }

        this.appID = params.getString("VIVO_AD_APP_ID");
        this.splashId = params.getString("VIVO_AD_SPLASH_POS_ID");
        this.splashAutoShow = params.getBoolean("VIVO_AD_SPLASH_AUTO");
        this.splashOrientation = params.getString("VIVO_AD_SPLASH_ORIENTATION");
        
        this.splashTitle = "";
        this.splashDesc = "";
        
        String strBannerIds = params.contains("VIVO_AD_BANNER_POS_ID") ? params.getString("VIVO_AD_BANNER_POS_ID") : "";
        // Banner, interstitial and reward-video ids are split without an empty check, so a missing
        // key gives [""], length 1, and initAd still creates that instance. The other types stay
        // null when their string is empty.
        bannerIds = strBannerIds.split(";");

        String strIntersIds = params.contains("VIVO_AD_INTER_POS_ID") ? params.getString("VIVO_AD_INTER_POS_ID") : "";
        intersIds = strIntersIds.split(";");

        String strVideoIds = params.contains("VIVO_AD_VIDEO_POS_ID") ? params.getString("VIVO_AD_VIDEO_POS_ID") : "";
        videoIds = strVideoIds.split(";");

        String strInterVideo = params.contains("VIVO_AD_INTER_VIDEO_POS_ID") ? params.getString("VIVO_AD_INTER_VIDEO_POS_ID") : "";
        if(!strInterVideo.equals(""))
            this.intersVideoIds = strInterVideo.split(";");

        String strNativeIntersIds = params.contains("VIVO_AD_NATIVE_POS_ID") ? params.getString("VIVO_AD_NATIVE_POS_ID") : "";
        if(!strNativeIntersIds.equals(""))
            nativeIntersIds = strNativeIntersIds.split(";");

        String strNativeBigIds = params.contains("VIVO_AD_NATIVE_BIG_POS_ID") ? params.getString("VIVO_AD_NATIVE_BIG_POS_ID") : "";
        if(!strNativeBigIds.equals(""))
            nativeBigIds = strNativeBigIds.split(";");

        String strNativeBannerIds = params.contains("VIVO_AD_NATIVE_BANNER_POS_ID") ? params.getString("VIVO_AD_NATIVE_BANNER_POS_ID") : "";
        if(!strNativeBannerIds.equals(""))
            nativeBannerIds = strNativeBannerIds.split(";");

        String floatIcon = params.contains("VIVO_AD_FLOATION_POS_ID") ? params.getString("VIVO_AD_FLOATION_POS_ID") : "";
        if(!floatIcon.equals(""))
            floatIconIds = floatIcon.split(";");

        // Picks the template or non-template classes for native big and native interstitial ads.
        nativeIsTemplate = params.contains("VIVO_NATIVE_IS_TEMPLATE") ? params.getBoolean("VIVO_NATIVE_IS_TEMPLATE") : false;
    }

    public void init(){
        if(isInit) return;
        isInit = true;
        Log.e(TAG, "AdCtrl init");
        // Params must be parsed before the SDK init because appID comes from them.
        parseParams(MARSDK.getInstance().getSDKParams());
        VivoAdManager.getInstance().init(MARSDK.getInstance().getApplication(), this.appID);
        initActivityCallback();
    }

    public void initAd(){
        if(isInitAd) return;
        isInitAd = true;

        Log.d(TAG,"--initAd--");

        adList = new ArrayList<>();

        // Each instance is added to adList, which drives init, the listener and ticking;
        // banner-type and interstitial-type ones also go into their group list.
        if(intersIds != null && intersIds.length > 0) {
            intersAd = new IntersAd(intersIds, "inters");
            adList.add(intersAd);
            intersTypeList.add(intersAd);
        }

        if(bannerIds != null && bannerIds.length > 0){
            bannerAd = new SystemBannerAd(bannerIds, "banner");
            adList.add(bannerAd);
            bannerTypeList.add(bannerAd);
        }

        if(videoIds != null && videoIds.length > 0){
            videoAd = new VideoAd(videoIds, "rewardVideo");
            adList.add(videoAd);
        }

        if(this.intersVideoIds != null && this.intersVideoIds.length > 0){
            intersVideoAd = new IntersVideoAd(intersVideoIds, "intersVideo");
            adList.add(intersVideoAd);
        }

        if(nativeBigIds != null && nativeBigIds.length > 0){
            if(nativeIsTemplate){
                nativeTemplateBigAd = new NativeTemplateBigAd(nativeBigIds, "nativeTemplateBig");
                adList.add(nativeTemplateBigAd);
                bannerTypeList.add(nativeTemplateBigAd);
            }else{
                nativeBigAd = new NativeBigAd(nativeBigIds, "nativeBig");
                adList.add(nativeBigAd);
                bannerTypeList.add(nativeBigAd);
            }
        }

        if(nativeBannerIds != null && nativeBannerIds.length > 0){
            nativeBannerAd = new NativeBannerAd(nativeBannerIds, "nativeBanner");
            adList.add(nativeBannerAd);
            bannerTypeList.add(nativeBannerAd);
        }

        if(nativeIntersIds != null && nativeIntersIds.length > 0){
            if(nativeIsTemplate){
                nativeTemplateIntersAd = new NativeTemplateIntersAd(nativeIntersIds, "nativeTemplateInters");
                adList.add(nativeTemplateIntersAd);
                intersTypeList.add(nativeTemplateIntersAd);
            }else{
                nativeIntersAd = new NativeIntersAd(nativeIntersIds, "nativeInters");
                adList.add(nativeIntersAd);
                intersTypeList.add(nativeIntersAd);
            }
        }

        AdInst.Listener listener = new AdInst.Listener(){
            @Override
            public boolean onShow(AdInst ad) {
                // An interstitial-type ad hides every visible banner-type ad. curTempClosedAd
                // keeps only the last one checked, so with both bannerAd and nativeBannerAd
                // visible, only bannerAd comes back later.
                if(intersTypeList.indexOf(ad) != -1){
                    if(nativeTemplateBigAd != null && nativeTemplateBigAd.beShow){
                        nativeTemplateBigAd.hide();
                        curTempClosedAd = nativeTemplateBigAd;
                    }

                    if(nativeBigAd != null && nativeBigAd.beShow){
                        nativeBigAd.hide();
                        curTempClosedAd = nativeBigAd;
                    }

                    if(nativeBannerAd != null && nativeBannerAd.beShow){
                        nativeBannerAd.hide();
                        curTempClosedAd = nativeBannerAd;
                    }

                    if(bannerAd != null && bannerAd.beShow){
                        bannerAd.hide();
                        curTempClosedAd = bannerAd;
                    }
                }

                if(bannerTypeList.indexOf(ad) != -1)
                {
                    // Other banner-type ads are hidden so that only one is on screen.
                    showBannerInst = ad;

                    for(AdInst bannerTypeAd : bannerTypeList)
                    {
                        if(bannerTypeAd != ad)
                        {
                            bannerTypeAd.hide();
                        }

                    }

                    for(AdInst interAd : intersTypeList)
                    {
                        if(interAd.beShow)
                        {
                            // While any interstitial-type ad is showing, the banner's show is
                            // refused and the banner is queued to appear when the interstitial
                            // closes.
                            curTempClosedAd = ad;
                            return false;
                        }
                    }
                }

                return true;
            }

            @Override
            public void onHide(AdInst ad) {
                // Closing an interstitial, interstitial video or reward video clears the in/out
                // flag, so returning from that ad does not trigger another in/out ad on resume.
                if(intersTypeList.indexOf(ad) != -1 || ad == videoAd || ad == intersVideoAd) {
                    isInoutControllerPass = false;
                }

                if(intersTypeList.indexOf(ad) != -1)
                {
                    if(curTempClosedAd != null)
                    {
                        curTempClosedAd.show();
                        curTempClosedAd = null;
                    }
                }
            }
        };

        // Each instance is initialized before it gets the listener.
        for (AdInst inst : adList){
            inst.init();
            inst.setListener(listener);
        }

        // 999999999 ms lasts about 11.6 days; onFinish starts a new counter, so ticks every 5000
        // ms continue without end.
        tickCounter = new AdTickCounter(999999999, 5 * 1000);
        tickCounter.start();
    }

    public String getSplashId() {
        return splashId;
    }

    public boolean isSplashAutoShow(){
        return splashAutoShow;
    }

    public boolean getIntersFlag() {
        return intersAd != null &&  intersAd.getFlag();
    }

    public void showInters() {
        if(getIntersFlag()){
            intersAd.show();
        }else{
            // Not ready: reports code 101 with "0" through MARSDK; showRewardVideo reports 100
            // instead.
            MARSDK.getInstance().onResult(101, "0");
        }
    }

    public void showBanner(int pos){
        // Slot 0 is the ad asked for; slots 1 and 2 are fallbacks, each included only when
        // MggControl enables it.
        AdInst[] slots = new AdInst[3];
        slots[0] = bannerAd;
        slots[1] = MggControl.getInstance().getNativeBannerEable() ? nativeBannerAd : null;
        slots[2] = MggControl.getInstance().getNativeBigEable() ? (nativeIsTemplate ? nativeTemplateBigAd : nativeBigAd) : null;

        curBannerInst = bannerAd;
        smartShowBanner(pos, slots);
    }

    private void smartShowBanner(int pos, AdInst[] slots){
        AdInst a1 = slots[0];
        AdInst a2 = slots[1];
        AdInst a3 = slots[2];

        if(bannerAd != null)
        {
            // The position goes to bannerAd even when a fallback ends up being shown.
            bannerAd.setShowPos(pos);
        }

        // With no primary ad configured nothing is shown, even if a fallback is ready.
        if(a1 == null) return;

        // Example: banner not ready, native banner enabled and ready, so the native banner is
        // shown. If none is ready, the primary's show() is still called.
        if(a1.getFlag()){
            a1.show();
        }else if(a2 != null && a2.getFlag()){
            a2.show();
        }else if(a3 != null && a3.getFlag()){
            a3.show();
        }else{
            a1.show();
        }
    }

    private void smartHideBanner(AdInst ad){
        if(ad == null)
            return;

        // Example: showBanner fell back to the native banner, then hideBanner runs. bannerAd is
        // not showing but is curBannerInst, so the native banner held in showBannerInst is hidden.
        if(ad.beShow && ad == curBannerInst){
            ad.hide();
        }else if(showBannerInst != null && ad == curBannerInst) {
            showBannerInst.hide();
            // Hidden while an interstitial is up: it is not shown again when that closes.
            if(curTempClosedAd == showBannerInst) curTempClosedAd = null;
        }
    }

    public void hideBanner(){
        smartHideBanner(bannerAd);
    }

    public boolean getRewardVideoFlag() {
        return videoAd != null && videoAd.getFlag();
    }
    public void showRewardVideo() {
        if(getRewardVideoFlag()){
            // Cleared before showing so that coming back from the ad does not start an in/out ad.
            isInoutControllerPass = false;
            videoAd.show();
        }else{
            MARSDK.getInstance().onResult(100, "0");
        }
    }
    
    public boolean getIntersVideoFlag() {
        return intersVideoAd != null && intersVideoAd.getFlag();
    }
    public void showIntersVideo() {
        if(getIntersVideoFlag()){
            isInoutControllerPass = false;
            intersVideoAd.show();
        }else{
            MARSDK.getInstance().onResult(101, "0");
        }
    }


    public boolean getNativeBigFlag() {
        if(nativeIsTemplate) return nativeTemplateBigAd != null && nativeTemplateBigAd.getFlag();
        else return nativeBigAd != null && nativeBigAd.getFlag();
    }
    public void hideNativeBig() {
        if(nativeIsTemplate){
            smartHideBanner(nativeTemplateBigAd);
        }else{
            smartHideBanner(nativeBigAd);
        }
    }

    public void showNativeBig() {
        AdInst[] slots = new AdInst[3];
        slots[0] = nativeIsTemplate ? nativeTemplateBigAd : nativeBigAd;
        slots[1] = MggControl.getInstance().getBannerEable() ? bannerAd : null;
        slots[2] = MggControl.getInstance().getNativeBannerEable() ? nativeBannerAd : null;

        // Native paths pass position 0; only bannerAd receives a position, from showBanner.
        curBannerInst = nativeIsTemplate ? nativeTemplateBigAd : nativeBigAd;

        smartShowBanner(0, slots);
    }

    public void showNativeBanner() {
        AdInst[] slots = new AdInst[3];
        slots[0] = nativeBannerAd;
        slots[1] = MggControl.getInstance().getBannerEable() ? bannerAd : null;
        slots[2] = MggControl.getInstance().getNativeBigEable() ? (nativeIsTemplate ? nativeTemplateBigAd : nativeBigAd) : null;

        curBannerInst = nativeBannerAd;

        smartShowBanner(0, slots);
    }
    public void hideNativeBanner() {
        smartHideBanner(nativeBannerAd);
    }


    public boolean getNativeIntersFlag() {
        if(nativeIsTemplate) return nativeTemplateIntersAd != null && nativeTemplateIntersAd.getFlag();
        else return nativeIntersAd != null && nativeIntersAd.getFlag();
    }
    public void showNativeInters() {
        // When not ready nothing is shown and, unlike showInters, no result is reported.
        if(getNativeIntersFlag()){
            if(nativeIsTemplate){
                nativeTemplateIntersAd.show();
            }else{
                nativeIntersAd.show();
            }
        }
    }

    public String getSplashOrientation() {
        return splashOrientation;
    }
    
    public void showSplashAd(Activity context){
    	// Only clears the in/out flag; no splash is started here.
    	isInoutControllerPass = false;
    }

    public void setIsInoutControllerPass(Boolean flag) {
        isInoutControllerPass = flag;
    }

    /**
     * Four checks in order: in/out control enabled, a type configured, and a pause since the last
     * full-screen ad. Example: type "inters", interstitials enabled and ready, so showInters runs
     * after the return.
     */
    public void inoutControllerPass(){
        if (!MggControl.getInstance().getInOutControlPass())
        {
            Log.d(TAG, "inout not limit ");
            return;
        }

        if (TextUtils.isEmpty(MggControl.getInstance().getInOutType()))
        {
            Log.d(TAG, "inout type is empty ");
            return;
        }

        if (!isInoutControllerPass) {
            Log.d(TAG, " back type not allow ");
            return;
        }

        if (MggControl.getInstance().getInOutType().equals("splash")) {
            //开屏退出，显示开屏
            if (MggControl.getInstance().getSplashEable()) {
                showSplashAd(MARSDK.getInstance().getContext());
            }
        } else if (MggControl.getInstance().getInOutType().equals("inters")) {
            //插屏退出，显示插屏
            if (MggControl.getInstance().getIntersEable()) {
                // Readiness is read through MARGg rather than this class's own flag.
                if (MARGg.getInstance().getIntersFlag()) {
                    showInters();
                }
            }
        } else if (MggControl.getInstance().getInOutType().equals("nativeInters")) {
            //原生插屏退出，显示原生插屏
            if (MggControl.getInstance().getNativeIntersEable())
            {
                if (MARGg.getInstance().getNativeIntersFlag()) {
                    showNativeInters();
                }
            }
        } else if (MggControl.getInstance().getInOutType().equals("nativeSplash")) {
            //无开屏广告
        }
    }

    private void initActivityCallback() {
        MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onPause() {
                super.onPause();
                // Marks that the app went to the background, which lets the next resume show an
                // in/out ad.
                isInoutControllerPass = true;
            }

            @Override
            public void onResume() {
                super.onResume();
                Log.e(TAG, " vivo ad adsdk activtiycallback resume");
                // new Handler() binds to the looper of the thread calling onResume, so the check
                // runs there 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inoutControllerPass();
                    }
                }, 200);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
                Log.d(TAG, "vivo ad sdk onActivityResult requestCode：" + requestCode +" resultCode" + resultCode);
                // Result 1001 is what SplashAdActivity sets when it finishes without starting the
                // game, so returning from that splash shows no in/out ad.
                if(requestCode == 1001 && resultCode == 1001)
                {
                    isInoutControllerPass = false;
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    class AdTickCounter extends CountDownTimer {
        public AdTickCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // adList is always set before the counter exists, because both are created in initAd
            // in that order.
            for(AdInst inst : adList){
                inst.tick();
            }
        }

        @Override
        public void onFinish() {
            tickCounter = new AdTickCounter(999999999, 5 * 1000);
            tickCounter.start();
        }
    }
}
