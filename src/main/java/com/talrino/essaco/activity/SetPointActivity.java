/*
 * Shows eleven set-point fields that are pre-filled from shared preferences, and gives each field
 * a button that sends its value by SMS and stores it. onCreate binds the views first, because both
 * fillList and setOnclicks use the bound tie and btn fields. Each field is tied to one preference
 * key, which is also the text that starts its outgoing message. A value saved by a button is what
 * fillList shows in that field the next time the screen opens.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

/**
 * Each tieN field is paired with btnN. The pair's key runs tavgtemp, humi*, then t0temp to t8temp,
 * for N from 1 to 11.
 */
public class SetPointActivity extends BaseActivity {

    @BindView(R.id.tie1)
    TextInputEditText tie1;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.tie2)
    TextInputEditText tie2;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.tie3)
    TextInputEditText tie3;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.tie4)
    TextInputEditText tie4;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.tie5)
    TextInputEditText tie5;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.tie6)
    TextInputEditText tie6;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.tie7)
    TextInputEditText tie7;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.tie8)
    TextInputEditText tie8;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.tie9)
    TextInputEditText tie9;
    @BindView(R.id.btn9)
    Button btn9;
    @BindView(R.id.tie10)
    TextInputEditText tie10;
    @BindView(R.id.btn10)
    Button btn10;
    @BindView(R.id.tie11)
    TextInputEditText tie11;
    @BindView(R.id.btn11)
    Button btn11;

    /**
     * The order matters. ButterKnife.bind must come after setContentView so the ids resolve, and
     * it must come before fillList and setOnclicks, which would otherwise read null views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_point);
        ButterKnife.bind(this);
        fillList();
        setOnclicks();
    }

    /**
     * A field is filled only when the stored value differs from its own key. A value equal to the
     * key is treated as nothing saved, and the field keeps its layout text. For example, if
     * "t2temp" holds "18", tie5 shows 18. If the lookup returns "t2temp", tie5 is left alone.
     */
    private void fillList() {
        if (!GetSharedPrefrenceByKey("tavgtemp").equals("tavgtemp"))
            tie1.setText(GetSharedPrefrenceByKey("tavgtemp"));
        if (!GetSharedPrefrenceByKey("humi*").equals("humi*"))
            tie2.setText(GetSharedPrefrenceByKey("humi*"));
        if (!GetSharedPrefrenceByKey("t0temp").equals("t0temp"))
            tie3.setText(GetSharedPrefrenceByKey("t0temp"));
        if (!GetSharedPrefrenceByKey("t1temp").equals("t1temp"))
            tie4.setText(GetSharedPrefrenceByKey("t1temp"));
        if (!GetSharedPrefrenceByKey("t2temp").equals("t2temp"))
            tie5.setText(GetSharedPrefrenceByKey("t2temp"));
        if (!GetSharedPrefrenceByKey("t3temp").equals("t3temp"))
            tie6.setText(GetSharedPrefrenceByKey("t3temp"));
        if (!GetSharedPrefrenceByKey("t4temp").equals("t4temp"))
            tie7.setText(GetSharedPrefrenceByKey("t4temp"));
        if (!GetSharedPrefrenceByKey("t5temp").equals("t5temp"))
            tie8.setText(GetSharedPrefrenceByKey("t5temp"));
        if (!GetSharedPrefrenceByKey("t6temp").equals("t6temp"))
            tie9.setText(GetSharedPrefrenceByKey("t6temp"));
        if (!GetSharedPrefrenceByKey("t7temp").equals("t7temp"))
            tie10.setText(GetSharedPrefrenceByKey("t7temp"));
        if (!GetSharedPrefrenceByKey("t8temp").equals("t8temp"))
            tie11.setText(GetSharedPrefrenceByKey("t8temp"));


    }

    /**
     * Every listener reads its field at click time, so the value sent is whatever is typed then,
     * not the value loaded by fillList. An empty field still sends the bare prefix, for example
     * "t0temp*", and stores an empty string under the key.
     */
    private void setOnclicks() {
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is the key, a star, then the text. Typing 22 sends "tavgtemp*22" and
                // stores "22" under "tavgtemp", the key fillList reads for tie1.
                SendSMS("tavgtemp*" + tie1.getText().toString());
                SaveInSharedPref("tavgtemp", tie1.getText().toString());
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the key already ends in a star, so the prefix is not extended. Typing 60
                // sends "humi*60" and stores "60" under "humi*", which is the key fillList checks
                // for tie2.
                SendSMS("humi*" + tie2.getText().toString());
                SaveInSharedPref("humi*", tie2.getText().toString());
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pattern is the same for t0temp through t8temp. The SMS carries the
                // star-joined text, while the preference is stored under the plain key that
                // fillList reads back.
                SendSMS("t0temp*" + tie3.getText().toString());
                SaveInSharedPref("t0temp", tie3.getText().toString());
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t1temp*" + tie4.getText().toString());
                SaveInSharedPref("t1temp", tie4.getText().toString());
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t2temp*" + tie5.getText().toString());
                SaveInSharedPref("t2temp", tie5.getText().toString());
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t3temp*" + tie6.getText().toString());
                SaveInSharedPref("t3temp", tie6.getText().toString());
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t4temp*" + tie7.getText().toString());
                SaveInSharedPref("t4temp", tie7.getText().toString());
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t5temp*" + tie8.getText().toString());
                SaveInSharedPref("t5temp", tie8.getText().toString());
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t6temp*" + tie9.getText().toString());
                SaveInSharedPref("t6temp", tie9.getText().toString());
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t7temp*" + tie10.getText().toString());
                SaveInSharedPref("t7temp", tie10.getText().toString());
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("t8temp*" + tie11.getText().toString());
                SaveInSharedPref("t8temp", tie11.getText().toString());
            }
        });
    }
}
