/*
 * Lets the user edit twelve names. Each name has its own text field and its own image button, and
 * stored values are read and written under the keys "tie1" to "tie12". onCreate inflates the
 * layout, binds the views through ButterKnife, fills the fields from stored values through
 * filltie, and then attaches one click listener per button. Each listener checks only its own
 * field. An empty field gets an error mark, and text longer than 11 characters brings up the alert
 * Crouton from AlertPayam. Any other text shows the confirmation Crouton and is passed to
 * SaveInSharedPref, which is inherited from BaseActivity along with GetSharedPrefrenceByKey.
 */
package com.talrino.essaco.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.talrino.essaco.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class ChangeKhorujiNames extends BaseActivity {
    /**
     * Each of the twelve buttons img1 to img12 commits the field with the same number. ButterKnife
     * assigns these package-visible fields directly, so they stay null until bind runs in
     * onCreate.
     */
    @BindView(R.id.img1)
    ImageButton img1;
    @BindView(R.id.img2)
    ImageButton img2;
    @BindView(R.id.img3)
    ImageButton img3;
    @BindView(R.id.img4)
    ImageButton img4;
    @BindView(R.id.img5)
    ImageButton img5;
    @BindView(R.id.img6)
    ImageButton img6;
    @BindView(R.id.img7)
    ImageButton img7;
    @BindView(R.id.img8)
    ImageButton img8;
    @BindView(R.id.img9)
    ImageButton img9;
    @BindView(R.id.img10)
    ImageButton img10;
    @BindView(R.id.img11)
    ImageButton img11;
    @BindView(R.id.img12)
    ImageButton img12;
    /**
     * Field tieN is read under preference key "tieN" by filltie and written under the same key by
     * its button.
     */
    @BindView(R.id.tie1)
    TextInputEditText tie1;
    @BindView(R.id.tie2)
    TextInputEditText tie2;
    @BindView(R.id.tie3)
    TextInputEditText tie3;
    @BindView(R.id.tie4)
    TextInputEditText tie4;
    @BindView(R.id.tie5)
    TextInputEditText tie5;
    @BindView(R.id.tie6)
    TextInputEditText tie6;
    @BindView(R.id.tie7)
    TextInputEditText tie7;
    @BindView(R.id.tie8)
    TextInputEditText tie8;
    @BindView(R.id.tie9)
    TextInputEditText tie9;
    @BindView(R.id.tie10)
    TextInputEditText tie10;
    @BindView(R.id.tie11)
    TextInputEditText tie11;
    @BindView(R.id.tie12)
    TextInputEditText tie12;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for every id and fails on any it cannot find.
        setContentView(R.layout.activity_change_khoruji_names);
        ButterKnife.bind(this);
        // Filling must come after bind, because filltie calls setText on the bound fields, which
        // are null before it.
        filltie();


        // Button 1 commits field 1, and only a name of 1 to 11 characters is saved. An empty field
        // gets an inline error and returns early. A 12-character name shows the alert and is not
        // saved. An 11-character name passes both checks.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie1.getText().toString().length() == 0) {
                    tie1.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie1.getText().length() > 11) {
                    AlertPayam();
                } else {
                    // Only this branch stores anything, so a rejected edit leaves the previously
                    // stored name for this key unchanged.
                    Congrats();
                    SaveInSharedPref("tie1", tie1.getText().toString());
                }
            }
        });

        // Buttons 2 through 12 repeat the same three-way check, each on its own field and under
        // its own key. Any change to the rules must be made in all twelve listeners.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie2.getText().toString().length() == 0) {
                    tie2.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie2.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie2", tie2.getText().toString());
                }
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie3.getText().toString().length() == 0) {
                    tie3.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie3.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie3", tie3.getText().toString());
                }
            }
        });

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie4.getText().toString().length() == 0) {
                    tie4.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie4.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie4", tie4.getText().toString());
                }
            }
        });

        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie5.getText().toString().length() == 0) {
                    tie5.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie5.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie5", tie5.getText().toString());
                }
            }
        });

        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie6.getText().toString().length() == 0) {
                    tie6.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie6.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie6", tie6.getText().toString());
                }
            }
        });


        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie7.getText().toString().length() == 0) {
                    tie7.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie7.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie7", tie7.getText().toString());
                }
            }
        });

        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie8.getText().toString().length() == 0) {
                    tie8.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie8.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie8", tie8.getText().toString());
                }
            }
        });

        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie9.getText().toString().length() == 0) {
                    tie9.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie9.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie9", tie9.getText().toString());
                }
            }
        });


        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie10.getText().toString().length() == 0) {
                    tie10.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie10.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie10", tie10.getText().toString());
                }
            }
        });


        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie11.getText().toString().length() == 0) {
                    tie11.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie11.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie11", tie11.getText().toString());
                }
            }
        });


        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tie12.getText().toString().length() == 0) {
                    tie12.setError("نام نمیتواند خالی باشد.");
                    return;
                } else if (tie12.getText().length() > 11) {
                    AlertPayam();
                } else {
                    Congrats();
                    SaveInSharedPref("tie12", tie12.getText().toString());
                }
            }
        });

    }

    /**
     * Shown only when a field is longer than 11 characters. The field keeps its text so the user
     * can shorten it.
     */
    private void AlertPayam() {
        Crouton.makeText(this, "نام نمیتواند بیشتر از 10 کاراکتر باشد", Style.ALERT).show();

    }

    /**
     * Copies stored names into the fields. Each key is read twice, once to test and once to copy.
     * A field is set only when the looked-up value differs from the key string itself, so a name
     * stored as "tie3" for field 3 counts as absent and the field is left as inflated.
     */
    private void filltie() {
        if (!GetSharedPrefrenceByKey("tie1").equals("tie1")) {
            tie1.setText(GetSharedPrefrenceByKey("tie1"));
        }

        if (!GetSharedPrefrenceByKey("tie2").equals("tie2")) {
            tie2.setText(GetSharedPrefrenceByKey("tie2"));
        }

        if (!GetSharedPrefrenceByKey("tie3").equals("tie3")) {
            tie3.setText(GetSharedPrefrenceByKey("tie3"));
        }

        if (!GetSharedPrefrenceByKey("tie4").equals("tie4")) {
            tie4.setText(GetSharedPrefrenceByKey("tie4"));
        }

        if (!GetSharedPrefrenceByKey("tie5").equals("tie5")) {
            tie5.setText(GetSharedPrefrenceByKey("tie5"));
        }

        if (!GetSharedPrefrenceByKey("tie6").equals("tie6")) {
            tie6.setText(GetSharedPrefrenceByKey("tie6"));
        }

        if (!GetSharedPrefrenceByKey("tie7").equals("tie7")) {
            // Only field 7 also writes its stored value to the log at WTF level before setting it;
            // the other eleven fields skip this step.
            Log.wtf("nilo", GetSharedPrefrenceByKey("tie7"));
            tie7.setText(GetSharedPrefrenceByKey("tie7"));
        }

        if (!GetSharedPrefrenceByKey("tie8").equals("tie8")) {
            tie8.setText(GetSharedPrefrenceByKey("tie8"));
        }

        if (!GetSharedPrefrenceByKey("tie9").equals("tie9")) {
            tie9.setText(GetSharedPrefrenceByKey("tie9"));
        }

        if (!GetSharedPrefrenceByKey("tie10").equals("tie10")) {
            tie10.setText(GetSharedPrefrenceByKey("tie10"));
        }

        if (!GetSharedPrefrenceByKey("tie11").equals("tie11")) {
            tie11.setText(GetSharedPrefrenceByKey("tie11"));
        }

        if (!GetSharedPrefrenceByKey("tie12").equals("tie12")) {
            tie12.setText(GetSharedPrefrenceByKey("tie12"));
        }

    }

    /**
     * Shown only after a field passes both checks, just before its value is saved.
     */
    private void Congrats() {
        Crouton.makeText(this, "نام با موفقیت تغییر پیدا کرد.", Style.CONFIRM).show();
    }
}
