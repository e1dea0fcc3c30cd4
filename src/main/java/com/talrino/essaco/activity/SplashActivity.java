/*
 * Routes the user after a 500 ms splash delay, based on two stored preferences. If "simno" still
 * equals its own key, no SIM number is stored and FirstActivity opens. Otherwise a "checkbox"
 * value of "y" sends the "output" SMS and opens MainMenuActivity, and any other value opens
 * LoginActivity. The splash then finishes itself 300 ms later.
 */
package com.talrino.essaco.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import butterknife.ButterKnife;

import com.talrino.essaco.R;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Log.wtf("simno", GetSharedPrefrenceByKey("simno"));


        new Handler().postDelayed(new Runnable() {
            public void run() {


                // A lookup that returns the key itself counts as unset, matching the convention
                // used by the other screens.
                if (GetSharedPrefrenceByKey("simno").equals("simno")) {
                    Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    if (GetSharedPrefrenceByKey("checkbox").equals("y")) {

                        SendSMS("output");
                        Intent intent = new Intent(SplashActivity.this, MainMenuActivity.class);
                        startActivity(intent);

                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                    } else {

                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);

                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                    }

                }
                // Finishing happens only after a next screen has been started and after a further
                // delay. This removes the splash from the back stack once the fade transition is
                // under way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.finish();

                    }
                }, 300);



            }
        }, 500);
    }
}
