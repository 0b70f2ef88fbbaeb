/*
 * Starts the ad SDK and requests an interstitial, runs the entrance animations, and after a
 * delayed Runnable fires, shows the interstitial through AdFlowController. The next screen is
 * chosen from a SharedPreferences flag only inside the ad callbacks. The choice is therefore made
 * when the ad closes or fails, not when the splash opens.
 */
package com.dalronix.updateplayservices.serviceserror;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.views.IntroActivity;
import com.dalronix.updateplayservices.views.update.DashBoard;

import ads.applovin.AdActionCallback;
import ads.applovin.AdFlowController;
import ads.applovin.AdManager;
import ads.applovin.SdkInitListener;

/**
 * Launch screen. It plays the intro animations, starts the ad SDK, and after 5000 ms hands off to
 * the intro on a first launch, to DashBoard after that.
 */
public class SplashActivity extends Activity {
    public View firstLine, secondLine, thirdLine, fourthLine, fifthLine, sixthLine;

    public ImageView logoView;
    public TextView tagLineView;

    public Animation topAnimation, bottomAnimation, middleAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The same AdManager is passed to SdkInitListener and used for the interstitial request
        // below.
        AdManager adManager = AdManager.getInstance(this);

        // The mediation provider is set before initializeSdk is called, so initialization starts
        // with it in place.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new SdkInitListener(adManager) );

        // The load is requested right after init starts, without waiting for the init callback.
        // The five-second delay gives it time to become ready.
        adManager.loadInterstitial(this);

        firstLine = findViewById(R.id.first_line);
        secondLine = findViewById(R.id.second_line);
        thirdLine = findViewById(R.id.third_line);
        fourthLine = findViewById(R.id.fourth_line);
        fifthLine = findViewById(R.id.fifth_line);
        sixthLine = findViewById(R.id.sixth_line);

        logoView = findViewById(R.id.a);
        tagLineView = findViewById( R.id.tagLine );

        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom);
        middleAnimation = AnimationUtils.loadAnimation(this, R.anim.middle);

        // One Animation instance drives all six lines, so they share timing and move in step.
        firstLine.setAnimation(topAnimation);
        secondLine.setAnimation(topAnimation);
        thirdLine.setAnimation(topAnimation);
        fourthLine.setAnimation(topAnimation);
        fifthLine.setAnimation(topAnimation);
        sixthLine.setAnimation(topAnimation);

        logoView.setAnimation(middleAnimation);
        tagLineView.setAnimation(bottomAnimation);

        // Move to next activity after 5 sec with interstitial ad
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was built with no looper argument on the main thread, so this runs
                // on the main thread once 5000 ms have passed.
                AdFlowController adFlowController = AdFlowController.getInstance(SplashActivity.this);
                // Both callbacks open the next screen and finish, so navigation goes ahead whether the
                // ad closes or fails. finish() removes the splash from the back stack.
                adFlowController.showInterstitial(new AdActionCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent();
                        // firstLaunch() is read when the ad ends rather than at launch. On a fresh
                        // install with no stored key it returns true, so IntroActivity opens.
                        intent.setClass(SplashActivity.this, firstLaunch() ? IntroActivity.class : DashBoard.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailed() {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, firstLaunch() ? IntroActivity.class : DashBoard.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, 5000);
    }

    // True until the intro has been completed once.
    public final boolean firstLaunch() {
        // A missing key reads as true. Only a stored false sends later launches to DashBoard.
        return getSharedPreferences("dalronix", MODE_PRIVATE).getBoolean("IsFirstTimeLaunch", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is reported as unhandled and super.onKeyDown is never called, so Activity's
        // default key handling is skipped while the splash waits.
        return false;
    }
}
