/*
 * Loops over two parallel id arrays, so index i ties field tie(i+1), button img(i+1) and key
 * "v(i+1)" together; each pass reads the store for the prefill and installs a listener that
 * captures its own final field and key, so later taps act on the right pair.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

/**
 * The four-input twin of ChangeKhorujiNames: button imgN saves field tieN under "vN", with the
 * same rules and messages, and saved names are filled back in when the screen opens.
 */
public class ChangeVorudiName extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_vorudi_name);
        int[] ties = {R.id.tie1, R.id.tie2, R.id.tie3, R.id.tie4};
        int[] imgs = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        for (int i = 0; i < ties.length; i++) {
            final String key = "v" + (i + 1);
            final TextInputEditText tie = findViewById(ties[i]);
            // Unset keys read back as their own name, so a value equal to the key means nothing is
            // saved and the field is left empty.
            if (!GetSharedPrefrenceByKey(key).equals(key)) {
                tie.setText(GetSharedPrefrenceByKey(key));
            }
            findViewById(imgs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field gets an inline error on the field itself rather than a toast,
                    // and nothing is saved.
                    if (tie.getText().toString().length() == 0) {
                        tie.setError("نام نمیتواند خالی باشد.");
                    } else if (tie.getText().length() > 11) {
                        showToast("نام نمیتواند بیشتر از 10 کاراکتر باشد", 0);
                    } else {
                        showToast("نام با موفقیت تغییر پیدا کرد.", 1);
                        SaveInSharedPref(key, tie.getText().toString());
                    }
                }
            });
        }
    }
}
