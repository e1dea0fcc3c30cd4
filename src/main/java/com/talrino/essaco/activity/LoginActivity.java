/*
 * Gates the app behind the stored password, optionally remembers the login, then sends the outputs
 * inquiry to the device and opens the main menu.
 */
package com.talrino.essaco.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

/**
 * Checks the password against "apppass". A ticked box stores "checkbox" = "y", so SplashActivity
 * skips this screen next time.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final TextInputEditText old = findViewById(R.id.old);
        final CheckBox checkbox = findViewById(R.id.checkbox);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A mismatch marks the field and returns before anything is stored, sent or
                // opened.
                if (!old.getText().toString().equals(GetSharedPrefrenceByKey("apppass"))) {
                    old.setError("رمز عبور به درستی وارد نشده است");
                    return;
                }
                // An unticked box writes nothing, so an earlier "y" stays in place.
                if (checkbox.isChecked()) {
                    SaveInSharedPref("checkbox", "y");
                }
                // The same as SplashActivity's remembered path.
                SendSMS("output");
                startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
                // Finishing drops the login screen, so Back from the menu does not come back to
                // it.
                finish();
            }
        });
    }
}
