/*
 * Robolectric tests of the vivo ad plug-in, driven through AdCtrl and the activities. Each test
 * calls start or startGame, which resets AdCtrl's fields and reloads MARSDK with fixed position
 * IDs plus the test's own lines. The test then shows, hides and closes ads and checks what is on
 * screen, each unit's flag and what MARSDK reports, collected as code/msg strings. Ads are found
 * by their position ID in a view's text, either in the game window or in the latest dialog that is
 * showing.
 */
package com.torlavio.sdk.gg.vivo.v2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.vivo.SplashAdActivity;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.StringReader;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final AdCtrl ads = AdCtrl.Inst();
    /**
     * Each entry is code/msg, so onResult(101, "1") adds "101/1". JUnit gives each test a new
     * instance, so the list starts empty, but start does not clear it.
     */
    private final List<String> results = new ArrayList<>();
    private final Properties settings = new Properties();
    private ActivityController<AppActivity> game;

    private void start(String... more) throws Exception {
        // AdCtrl is a singleton that parses its settings once: it takes the fields of a new one.
        for (Field field : AdCtrl.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Static fields are skipped, so the singleton reference survives and only per-instance
            // state is replaced.
            if (!Modifier.isStatic(field.getModifiers())) field.set(ads, field.get(new AdCtrl()));
        }
        settings.clear();
        // Properties.load keeps the last value for a key, so the lines in more override these
        // defaults; for example, "VIVO_AD_INTER_POS_ID=" leaves that ID empty.
        settings.load(new StringReader("VIVO_AD_SPLASH_POS_ID=S7\nVIVO_AD_SPLASH_AUTO=true\nVIVO_AD_BANNER_POS_ID=B7\n"
                + "VIVO_AD_INTER_POS_ID=I7\nVIVO_AD_VIDEO_POS_ID=V7\nVIVO_AD_INTER_VIDEO_POS_ID=W7\nVIVO_AD_NATIVE_POS_ID=X7\n"
                + "VIVO_AD_NATIVE_BIG_POS_ID=Y7\nVIVO_AD_NATIVE_BANNER_POS_ID=Z7\n" + String.join("\n", more)));
        MARSDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(settings));
        MARSDK.getInstance().setResultListener((code, msg) -> results.add(code + "/" + msg));
    }

    private SplashAdActivity splash(Intent intent) {
        // A null intent builds the activity with a default one, and setup runs create, start and
        // resume.
        return Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
    }

    private void startGame(String... more) throws Exception {
        start(more);
        game = Robolectric.buildActivity(AppActivity.class).setup();
        idle(1);
    }

    private void idle(int seconds) {
        // The main looper runs posted and delayed tasks only when it is advanced, and idleFor runs
        // the ones that fall due within the span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The view over the game, or in its dialog, that shows this text. */
    private View shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        game.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns null when nothing matches; with several matches it returns the first, and
        // activity matches come before dialog matches.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user presses the Close button of the ad that shows this ID. */
    private void close(String id) {
        ArrayList<View> found = new ArrayList<>();
        ((View) shown(id).getParent()).findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // idle(0) runs the tasks that are already due, so work posted by the click finishes before
        // the test continues.
        idle(0);
    }

    @Test
    public void splashStartsTheGameOrReturns1001() throws Exception {
        start("VIVO_AD_SPLASH_ORIENTATION=landscape");
        SplashAdActivity splash = splash(null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        // Back is consumed: onKeyDown returns true and the splash starts nothing early.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(5);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With the gamestart extra, the splash instead returns result code 1001 and starts
        // nothing.
        splash = splash(new Intent().putExtra("gamestart", true));
        idle(5);
        assertEquals(1001, shadowOf(splash).getResultCode());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With an empty splash ID, the next activity starts without any wait beyond tasks that are
        // already due.
        start("VIVO_AD_SPLASH_POS_ID=");
        splash = splash(null);
        idle(0);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void everyUnitLoadsAndRetriesOnItsNextIdEachTick() throws Exception {
        // Empty IDs come before I7, so the unit fails, moves on one ID at a time and must reach I7
        // within the five seconds allowed.
        startGame("VIVO_AD_INTER_POS_ID=;;I7");
        assertFalse(ads.getIntersFlag());
        idle(5);
        assertTrue(ads.getIntersFlag() && ads.getRewardVideoFlag() && ads.getIntersVideoFlag()
                && ads.getNativeBigFlag() && ads.getNativeIntersFlag());
    }

    @Test
    public void interstitialsReportTheirClose() throws Exception {
        startGame();
        ads.showInters();
        close("I7");
        ads.showIntersVideo();
        close("W7");
        // Each close reports 101/1 and, since the ad is fullscreen, loads again, so both flags are
        // true afterwards.
        assertEquals(Arrays.asList("101/1", "101/1"), results);
        assertTrue(ads.getIntersFlag() && ads.getIntersVideoFlag());
    }

    @Test
    public void adsThatAreNotReadyReportAtOnce() throws Exception {
        // With every ID empty, nothing loads and each show reports failure at once, in call order:
        // 101/0, 100/0, 101/0.
        startGame("VIVO_AD_INTER_POS_ID=", "VIVO_AD_VIDEO_POS_ID=", "VIVO_AD_INTER_VIDEO_POS_ID=");
        ads.showInters();
        ads.showRewardVideo();
        ads.showIntersVideo();
        assertEquals(Arrays.asList("101/0", "100/0", "101/0"), results);
    }

    @Test
    public void bannerFallsBackWhenEnabledElseShowsAtItsPosOnceLoaded() throws Exception {
        // The banner starts on failing IDs while the native banner switch is on, so showBanner(0)
        // shows the native banner Z7 in its place.
        startGame("VIVO_AD_BANNER_POS_ID=;;B7", "MGG_NATIVE_BANNER_ENABLE=true");
        ads.showBanner(0);
        assertNotNull(shown("Z7"));
        ads.hideBanner();
        assertNull(shown("Z7"));

        // settings is the live map behind SDKParams, so this applies at once; the banner show now
        // waits until B7 loads, then appears at the top.
        settings.setProperty("MGG_NATIVE_BANNER_ENABLE", "false");
        ads.showBanner(1);
        assertNull(shown("B7"));
        idle(5);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) shown("B7").getLayoutParams()).gravity);
        ads.hideBanner();
        assertNull(shown("B7"));
    }

    @Test
    public void rewardVideoReportsTheRewardOrItsLack() throws Exception {
        startGame();
        // The five-second wait lets the reward arrive, which gives 100/1; the second showing is
        // closed at once and gives 100/0.
        ads.showRewardVideo();
        idle(5);
        close("V7");
        ads.showRewardVideo();
        close("V7");
        assertEquals(Arrays.asList("100/1", "100/0"), results);
    }

    @Test
    public void nativeAdsShowAndHideOrCloseTemplatedPerSwitch() throws Exception {
        for (String template : new String[]{"false", "true"}) {
            startGame("VIVO_NATIVE_IS_TEMPLATE=" + template);
            ads.showNativeBig();
            // The ID text's grandparent is a VivoNativeExpressView only in the template kind; in
            // the self-rendered kind the text sits in a LinearLayout inside a
            // VivoNativeAdContainer.
            assertEquals(template, "" + (shown("Y7").getParent().getParent() instanceof VivoNativeExpressView));
            ads.hideNativeBig();
            assertNull(shown("Y7"));
            ads.showNativeInters();
            assertEquals(template, "" + (shown("X7").getParent().getParent() instanceof VivoNativeExpressView));
            close("X7");
            assertNull(shown("X7"));
        }
        ads.showNativeBanner();
        assertNotNull(shown("Z7"));
        ads.hideNativeBanner();
        assertNull(shown("Z7"));
        // Native ads report nothing to MARSDK.
        assertTrue(results.isEmpty());
    }

    @Test
    public void interstitialHidesTheBannerAndBannersWaitForIt() throws Exception {
        startGame();
        // A shown interstitial removes the native banner, which returns after the close; a banner
        // requested during an interstitial waits for the close.
        ads.showNativeBanner();
        ads.showInters();
        assertNull(shown("Z7"));
        close("I7");
        assertNotNull(shown("Z7"));

        ads.showInters();
        ads.showBanner(0);
        assertNull(shown("B7"));
        close("I7");
        assertNotNull(shown("B7"));
    }

    @Test
    public void inOutAdShowsOnResumeAfterPauseButNotAfterTheSplash() throws Exception {
        // In-out is on with type inters, yet resuming after a splash return with gamestart, and
        // after a fullscreen ad, must not show I7.
        startGame("MGG_INOUT_CONTROL_PASS=true", "MGG_INOUT_TYPE=inters", "MGG_INTERS_ENABLE=true");
        Intent intent = new Intent(game.get(), SplashAdActivity.class).putExtra("gamestart", true);
        game.get().startActivityForResult(intent, 1001);
        game.pause();
        SplashAdActivity splash = splash(intent);
        idle(5);
        // Hands the splash's result code back to the game activity, as the system does when the
        // splash finishes.
        shadowOf(game.get()).receiveResult(intent, shadowOf(splash).getResultCode(), null);
        game.resume();
        idle(1);
        assertNull(shown("I7"));
        ads.showIntersVideo();
        game.pause();
        close("W7");
        game.resume();
        idle(1);
        assertNull(shown("I7"));

        // After a plain pause and resume, each in-out type must show its own ad.
        for (String typeAndId : new String[]{"inters I7", "nativeInters X7"}) {
            String[] type = typeAndId.split(" ");
            startGame("MGG_INOUT_CONTROL_PASS=true", "MGG_INOUT_TYPE=" + type[0], "MGG_INTERS_ENABLE=true",
                    "MGG_NATIVE_INTERS_ENABLE=true");
            game.pause().resume();
            idle(1);
            assertNotNull(typeAndId, shown(type[1]));
        }
    }
}
