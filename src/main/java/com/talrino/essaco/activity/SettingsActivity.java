/*
 * Offers three account actions: changing the app password, changing the stored SIM number and
 * operator, and a confirmed factory reset. All state goes through BaseActivity helpers. The
 * password lives under "apppass", and the phone number is saved by SaveSimNo from the text field
 * and the operator spinner. A reset deletes every stored userTel row and sends the "erase" command
 * by SMS.
 */
package com.talrino.essaco.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.R;
import com.talrino.essaco.model.userTel;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.old)
    TextInputEditText old;
    @BindView(R.id.newone)
    TextInputEditText newome;
    @BindView(R.id.newonetel)
    TextInputEditText newometel;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_logintel)
    Button btn_logintel;
    @BindView(R.id.operatorspinner)
    MaterialSpinner operatorspinner;
    @BindView(R.id.factoryreset)
    Button factoryreset;

    /**
     * The two spinner entries are the operator choices that SaveSimNo reads together with
     * newometel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        operatorspinner.setItems("همراه اول", "ایرانسل");
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. A wrong old password sets
                // an error on old. Then a new password shorter than six characters sets an error
                // on newome. Only when both pass is anything saved.
                if (!old.getText().toString().equals(GetSharedPrefrenceByKey("apppass"))) {
                    old.setError("رمز پیشین به درستی وارد نشده است");
                } else if (newome.getText().toString().length() < 6) {
                    newome.setError("رمز عبور جدید باید حداقل 6 کاراکتر باشد.");
                } else {
                    SaveInSharedPref("apppass", newome.getText().toString());
                    // Storing "checkbox" under the "checkbox" key makes the flag differ from "y".
                    // As a result, SplashActivity routes to LoginActivity on the next launch
                    // instead of the main menu.
                    SaveInSharedPref("checkbox", "checkbox");

                    Crouton.makeText(SettingsActivity.this, "رمز با موفقیت تغییر کرد.", Style.CONFIRM).show();
                }
            }
        });

        btn_logintel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.wtf("soli", GetSharedPrefrenceByKey("simno"));
                // A confirmation is shown only when SaveSimNo returns true; on false this handler
                // shows nothing itself.
                if (SaveSimNo(newometel, operatorspinner)) {
                    Crouton.makeText(SettingsActivity.this, "شماره تلفن با موفقیت تغییر کرد.", Style.CONFIRM).show();
                }
            }
        });


        factoryreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A new dialog is built on each press, and its two buttons are looked up from that
                // dialog's own layout.
                final Dialog dialog2 = new Dialog(SettingsActivity.this);
                dialog2.setContentView(R.layout.facory_reset_layout);
                Button on = dialog2.findViewById(R.id.on);
                Button off = dialog2.findViewById(R.id.off);

                on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Local user rows are deleted before the "erase" SMS is sent, and the
                        // dialog closes afterwards. Cancelling through off only dismisses it,
                        // leaving everything unchanged.
                        userTel.deleteAll(userTel.class);
                        SendSMS("erase");
                        dialog2.dismiss();
                    }
                });

                off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
            }
        });

    }
}
