/*
 * Walks through the host side of an ad session under Robolectric. It loads example.properties into
 * MARSDK and runs the splash activity. It then follows the intent the splash starts into the game
 * activity and calls each AdCtrl show and hide in turn. Each step prints its label, runs, advances
 * the main looper one second and prints every visible view whose text holds "vivo ", so the output
 * traces which ads are on screen after each call.
 */
package com.torlavio.sdk.gg.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.vivo.v2.AdCtrl;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

/** The README's example: the host's part, on example.properties; it prints what shows and what MARSDK reports. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private Activity screen;

    @Test
    public void run() throws Exception {
        // The ad classes log through android.util.Log, so this puts their lines in the console
        // among the printed steps.
        ShadowLog.stream = System.out;
        Properties settings = new Properties();
        settings.load(getClass().getResourceAsStream("/example.properties"));
        MARSDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(settings));
        MARSDK.getInstance().setResultListener((code, msg) -> System.out.println(">> MARSDK.onResult(" + code + ", \"" + msg + "\")"));

        // screen must follow the current activity, because find searches that activity's window.
        screen = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        step("the splash starts", () -> { });
        // After five seconds of looper time the splash has started the next activity, and
        // getNextStartedActivity returns that intent.
        idle(5);
        Intent next = shadowOf(screen).getNextStartedActivity();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, next).setup();
        screen = game.get();
        step("5 s later the splash has started " + next.getComponent().getClassName(), () -> idle(5));

        AdCtrl ads = AdCtrl.Inst();
        step("showBanner(1)", () -> ads.showBanner(1));
        step("hideBanner()", ads::hideBanner);
        step("showNativeBig()", ads::showNativeBig);
        step("hideNativeBig()", ads::hideNativeBig);
        step("showNativeBanner()", ads::showNativeBanner);
        step("showInters()", ads::showInters);
        step("the user closes it", this::close);
        step("hideNativeBanner()", ads::hideNativeBanner);
        step("showRewardVideo()", ads::showRewardVideo);
        // Advances five seconds, the period of AdInst's tick, before the user closes the video.
        step("5 s later", () -> idle(5));
        step("the user closes it", this::close);
        step("showIntersVideo()", ads::showIntersVideo);
        step("the user closes it", this::close);
        step("showNativeInters()", ads::showNativeInters);
        step("the user closes it", this::close);
        // Drives the game activity's onPause and onResume; what shows afterwards depends on the
        // in-out switches in example.properties.
        step("the game pauses and resumes", () -> game.pause().resume());
        step("the user closes it", this::close);
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The views over the activity, then in the ad's dialog, with this text. */
    private List<View> find(String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An ad shown in a dialog lives in its own window, which the activity's decor view does
        // not contain.
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private void step(String what, Runnable call) {
        System.out.println(">> " + what);
        call.run();
        idle(1);
        // Each match is cast to TextView, and newlines are flattened so that each ad prints on one
        // line.
        for (View ad : find("vivo ")) System.out.println(">> shows: " + ((TextView) ad).getText().toString().replace('\n', ' '));
    }

    /** Presses the Close button of the ad on top. */
    private void close() {
        List<View> buttons = find("Close");
        // The last match is taken as the ad on top, because the dialog is searched after the
        // activity and its matches come last.
        buttons.get(buttons.size() - 1).performClick();
    }
}
