/*
 * Collects the app password and the device's number and operator, then hands over to the login
 * screen. The password length is checked here, and the number and operator go through SaveSimNo,
 * whose boolean result decides whether the password is saved and the screen moves on.
 */
package com.talrino.essaco.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.R;

/**
 * First run: stores the device's number and operator, as SettingsActivity does, and the app
 * password that LoginActivity checks. Nothing is stored until every field is valid.
 */
public class FirstActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        final TextInputEditText newometel = findViewById(R.id.newonetel);
        final TextInputEditText newome = findViewById(R.id.newone);
        final MaterialSpinner operatorspinner = findViewById(R.id.operatorspinner);
        // The item order fixes the spinner index that SaveSimNo reads as the operator choice.
        operatorspinner.setItems("همراه اول", "ایرانسل");
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newome.getText().toString().length() < 6) {
                    newome.setError("رمز عبور جدید باید حداقل 6 کاراکتر باشد.");
                } else if (SaveSimNo(newometel, operatorspinner)) {
                    SaveInSharedPref("apppass", newome.getText().toString());
                    startActivity(new Intent(FirstActivity.this, LoginActivity.class));
                    // Finishing removes this screen, so Back from login does not return here.
                    finish();
                }
            }
        });
    }
}
