/*
 * Shows a splash ad, then either starts the game activity or finishes back to its caller. onCreate
 * initializes the shared ad controller, takes the first configured splash id and reads the
 * "gamestart" extra. fetchSplashAD then builds the SDK request, starts loading and arms a
 * 10-second fallback timeout. Every exit goes through toNextActivity. The canJump flag, set and
 * cleared across onPause and onResume, holds back a dismissal that arrives while the activity is
 * not in the foreground until it resumes.
 */
package com.torlavio.sdk.gg.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.torlavio.sdk.gg.vivo.v2.AdCtrl;
import com.torlavio.sdk.log.Log;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashAdActivity extends Activity  implements SplashAdListener{
	private static final String TAG = "MARSDK-VivoAd";

    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Overall fallback delay in milliseconds; FETCH_TIME_OUT is the separate fetch limit passed to
     * the SDK.
     */
    private static final int AD_TIMEOUT = 10000;
    private static final int FETCH_TIME_OUT = 3000;

	protected SplashAdParams.Builder builder;
	protected String[] splashPosIDs;
    protected VivoSplashAd vivoSplashAd;
    private String appID;
    private String title = "";
    private String desc = "";
    private String vivoSplashId;
    private boolean gameStart = false;
    /**
     * Made true by onResume and next(), false by onPause; next() leaves only when it is already
     * true.
     */
    public boolean canJump = false;

    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // When the window lacks focus, for example while a clicked ad's page is on top, the
            // timeout does nothing; onRestart arms it again.
            if (hasWindowFocus()) toNextActivity();
            return false;
        }
    });


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdCtrl.Inst().init();
        // Only the first id is used. An empty setting splits to one empty element, so vivoSplashId
        // stays "".
        splashPosIDs = AdCtrl.Inst().getSplashId().split(";");
        vivoSplashId = "";
        if(splashPosIDs != null && splashPosIDs.length > 0){
        	vivoSplashId = splashPosIDs[0];
        }

        try{
        	// With no extras this throws, the catch prints it and gameStart stays false.
        	gameStart = getIntent().getExtras().getBoolean("gamestart", false);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }

        fetchSplashAD();
    }

    protected void fetchSplashAD(){
    	try{
            Log.d(TAG, "splash ad gameid:" + appID + ";splash pos id:" + vivoSplashId);
            this.builder = new SplashAdParams.Builder(vivoSplashId).setAppDesc(this.desc).setAppTitle(this.title).setFetchTimeout(FETCH_TIME_OUT);
            if("landscape".equalsIgnoreCase(AdCtrl.Inst().getSplashOrientation())){
            	// Landscape maps to 2; anything else, including a null setting, maps to 1.
            	builder.setSplashOrientation(2);
            }else{
            	builder.setSplashOrientation(1);
            }

            String backUrl = "vivobrowser://browser.vivo.com?i=12";
            String btnName = "GO";
            this.builder.setBackUrlInfo(new BackUrlInfo(backUrl, btnName));

            this.vivoSplashAd = new VivoSplashAd(this, this, this.builder.build());
            this.vivoSplashAd.loadAd();
            Log.d(TAG, "begin to load splash ad....");
            // Clearing first keeps a single pending timeout.
            timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        }
      catch (Exception e)
        {
            Log.e(TAG, "error", e);
            e.printStackTrace();
            // Any failure while building or loading skips the ad and leaves at once.
            toNextActivity();
        }
    }

    public void onADDismissed() {
        Log.d(TAG, "onADDismissed");
    	// Goes through next() so that a dismissal arriving while paused waits for onResume.
    	next();
    }

    public void onNoAD(AdError error) {
    	Log.d(TAG, "onNoAD:" + error.getErrorMsg());
    	toNextActivity();
    }

    public void onADPresent() {
        Log.d(TAG, "onADPresent");
    }

    public void onADClicked() {
        Log.d(TAG, "onADClicked");
    }
    
    private void next() {
		// Example: dismissed while visible after onResume, so canJump is true and it leaves.
		// Dismissed after onPause, so canJump only becomes true and the following onResume calls
		// next() again, which then leaves.
		if(canJump){
			toNextActivity();
	    }else{
	    	canJump = true;
	    }
	}
    
    private void startGameActivity() {
		try{
			Class<?> clazz = Class.forName("org.cocos2dx.javascript.AppActivity");
			Intent intent = new Intent(this, clazz);
			startActivity(intent);
			// Finishing keeps the splash out of the back stack; if the class lookup fails, the
			// exception is only printed.
			finish();

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void toNextActivity(){
    	Log.d(TAG, "splash activity to next activity");
		// A splash opened from the running game returns result 1001 to its caller instead of
		// starting the game.
		if(AdCtrl.Inst().isSplashAutoShow() && !this.gameStart){
			startGameActivity();
		}else{
            setResult(1001);
			finish();
		}
	}
    
    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // True here only if a dismissal reached next() while paused.
        if (canJump) {
            next();
        }
        canJump = true;
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the timeout that onStop removed runs again.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK|| keyCode == KeyEvent.KEYCODE_HOME){
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

}
