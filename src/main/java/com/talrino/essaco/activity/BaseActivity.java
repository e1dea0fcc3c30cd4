/*
 * Base activity that screens extend to drive a remote device by text message. Each dialog method
 * shows the last known device state, read from one private preferences file, and its buttons send
 * command strings through SendSMS before dismissing. SendSMS routes every command to the number
 * that SaveSimNo stores under "simno". Preference reads fall back to the key itself, so most
 * checks compare a value with its own key to detect that nothing was stored. The class also
 * provides a loading dialog, a font loaded at creation and ViewPump context wrapping.
 */
package com.talrino.essaco.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.R;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Besides the preferences handle, shared state is limited to three fields. Each dialog helper
 * builds a fresh Dialog per call, so calling one twice stacks two independent copies on screen.
 */
public class BaseActivity extends AppCompatActivity {
    public String token = "";
    /**
     * Holds only the loading dialog from showPD, so that hidePD can dismiss it. The other dialog
     * methods declare a local dialog with the same name, which shadows this field.
     */
    Dialog dialog;
    /**
     * Loaded from assets in onCreate, so it stays null until super.onCreate has run in a subclass.
     */
    Typeface lalezarFont;

    /**
     * A faz of 0 shows the message in the ALERT style; any other value, negative ones included,
     * shows it in the CONFIRM style. The crouton attaches to this activity's window.
     */
    public void showToast(final String message, int faz) {
        if (faz == 0) {
            Crouton.makeText(this, message, Style.ALERT).show();
        } else {
            Crouton.makeText(this, message, Style.CONFIRM).show();
        }
    }

    /**
     * Every command leaves the app through here. The message is committed under "smsMsg" and read
     * back, so the text sent is the stored copy. The destination is whatever SaveSimNo last stored
     * under "simno". No sent or delivery intents are passed, so the confirmation crouton appears
     * as soon as SmsManager accepts the request, not when the message is delivered.
     */
    public void SendSMS(String smsMsg) {

        Log.wtf("sendSMS", smsMsg);
        // commit writes synchronously, so the read on the send line already sees this message.
        SaveInSharedPref("smsMsg", smsMsg);
        SmsManager smsManager = SmsManager.getDefault();
        Log.wtf("phone number", GetSharedPrefrenceByKey("simno"));
        smsManager.sendTextMessage(GetSharedPrefrenceByKey("simno"), null, GetSharedPrefrenceByKey("smsMsg"), null, null);
        Crouton.makeText(this, "درخواست ارسال شد", Style.CONFIRM).show();


    }

    /**
     * Wraps the base context with ViewPump before the activity uses it, so views inflated through
     * this activity pass through whatever interceptors ViewPump was initialised with.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Opens UsersActivity on top of this one without finishing it or passing extras.
     */
    public void userCheck() {
        Intent intent = new Intent(BaseActivity.this,UsersActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the twelve-output dialog. The state of output N is stored under the keys oone through
     * otwelve, and its label under tie1 through tie12. A missing key or the value "n" counts as
     * off: green button and btnoff image. Any other stored value counts as on: red button and
     * btnon image. Each button re-reads its state when clicked and sends "outNon" when the output
     * is off, or "outNoff" when it is on. For example, btn3 with othree stored as "y" sends
     * "out3off".
     */
    public void ShowKHorujiDialog() {

        // A local dialog that shadows the field, so hidePD never closes this one. The click
        // listeners capture it in order to dismiss it.
        final Dialog dialog = new Dialog(BaseActivity.this);

        // Logs the stored state of all twelve outputs and four of the labels at WTF level. Nothing
        // below depends on these calls.
        Log.wtf("o1", GetSharedPrefrenceByKey("oone"));
        Log.wtf("o2", GetSharedPrefrenceByKey("otwo"));
        Log.wtf("o3", GetSharedPrefrenceByKey("othree"));
        Log.wtf("o4", GetSharedPrefrenceByKey("ofour"));
        Log.wtf("o5", GetSharedPrefrenceByKey("ofive"));
        Log.wtf("o6", GetSharedPrefrenceByKey("osix"));
        Log.wtf("o7", GetSharedPrefrenceByKey("oseven"));
        Log.wtf("o8", GetSharedPrefrenceByKey("oeight"));
        Log.wtf("o9", GetSharedPrefrenceByKey("onine"));
        Log.wtf("o10", GetSharedPrefrenceByKey("oten"));
        Log.wtf("o11", GetSharedPrefrenceByKey("oeleven"));
        Log.wtf("o12", GetSharedPrefrenceByKey("otwelve"));

        Log.wtf("soli", GetSharedPrefrenceByKey("tie1"));
        Log.wtf("soli", GetSharedPrefrenceByKey("tie2"));
        Log.wtf("soli", GetSharedPrefrenceByKey("tie3"));
        Log.wtf("soli", GetSharedPrefrenceByKey("tie7"));

        // The content view must be set before any findViewById on the dialog; otherwise every
        // lookup returns null.
        dialog.setContentView(R.layout.dialog_khoruji);

        ImageView img1 = dialog.findViewById(R.id.img1);
        ImageView img2 = dialog.findViewById(R.id.img2);
        ImageView img3 = dialog.findViewById(R.id.img3);
        ImageView img4 = dialog.findViewById(R.id.img4);
        ImageView img5 = dialog.findViewById(R.id.img5);
        ImageView img6 = dialog.findViewById(R.id.img6);
        ImageView img7 = dialog.findViewById(R.id.img7);
        ImageView img8 = dialog.findViewById(R.id.img8);
        ImageView img9 = dialog.findViewById(R.id.img9);
        ImageView img10 = dialog.findViewById(R.id.img10);
        ImageView img11 = dialog.findViewById(R.id.img11);
        ImageView img12 = dialog.findViewById(R.id.img12);
        final Button btn1 = dialog.findViewById(R.id.btn1);
        final Button btn2 = dialog.findViewById(R.id.btn2);
        final Button btn3 = dialog.findViewById(R.id.btn3);
        final Button btn4 = dialog.findViewById(R.id.btn4);
        final Button btn5 = dialog.findViewById(R.id.btn5);
        final Button btn6 = dialog.findViewById(R.id.btn6);
        final Button btn7 = dialog.findViewById(R.id.btn7);
        final Button btn8 = dialog.findViewById(R.id.btn8);
        final Button btn9 = dialog.findViewById(R.id.btn9);
        final Button btn10 = dialog.findViewById(R.id.btn10);
        final Button btn11 = dialog.findViewById(R.id.btn11);
        final Button btn12 = dialog.findViewById(R.id.btn12);
        Button estelam = dialog.findViewById(R.id.estelam);
        Button edit = dialog.findViewById(R.id.edit);
        TextView t1 = dialog.findViewById(R.id.txt1);
        TextView t2 = dialog.findViewById(R.id.txt2);
        TextView t3 = dialog.findViewById(R.id.txt3);
        TextView t4 = dialog.findViewById(R.id.txt4);
        TextView t5 = dialog.findViewById(R.id.txt5);
        TextView t6 = dialog.findViewById(R.id.txt6);
        TextView t7 = dialog.findViewById(R.id.txt7);
        TextView t8 = dialog.findViewById(R.id.txt8);
        TextView t9 = dialog.findViewById(R.id.txt9);
        TextView t10 = dialog.findViewById(R.id.txt10);
        TextView t11 = dialog.findViewById(R.id.txt11);
        TextView t12 = dialog.findViewById(R.id.txt12);
        // A label replaces the layout's text only when something is stored under its key.
        // Comparing with the key text detects the fallback value returned for a missing entry.
        if (!GetSharedPrefrenceByKey("tie1").equals("tie1")) {
            t1.setText(GetSharedPrefrenceByKey("tie1"));
        }
        if (!GetSharedPrefrenceByKey("tie2").equals("tie2")) {
            t2.setText(GetSharedPrefrenceByKey("tie2"));
        }
        if (!GetSharedPrefrenceByKey("tie3").equals("tie3")) {
            t3.setText(GetSharedPrefrenceByKey("tie3"));
        }
        if (!GetSharedPrefrenceByKey("tie4").equals("tie4")) {
            t4.setText(GetSharedPrefrenceByKey("tie4"));
        }
        if (!GetSharedPrefrenceByKey("tie5").equals("tie5")) {
            t5.setText(GetSharedPrefrenceByKey("tie5"));
        }
        if (!GetSharedPrefrenceByKey("tie6").equals("tie6")) {
            t6.setText(GetSharedPrefrenceByKey("tie6"));
        }
        if (!GetSharedPrefrenceByKey("tie7").equals("tie7")) {
            t7.setText(GetSharedPrefrenceByKey("tie7"));
        }
        if (!GetSharedPrefrenceByKey("tie8").equals("tie8")) {
            t8.setText(GetSharedPrefrenceByKey("tie8"));
        }
        if (!GetSharedPrefrenceByKey("tie9").equals("tie9")) {
            t9.setText(GetSharedPrefrenceByKey("tie9"));
        }
        if (!GetSharedPrefrenceByKey("tie10").equals("tie10")) {
            t10.setText(GetSharedPrefrenceByKey("tie10"));
        }
        if (!GetSharedPrefrenceByKey("tie11").equals("tie11")) {
            t11.setText(GetSharedPrefrenceByKey("tie11"));
        }
        if (!GetSharedPrefrenceByKey("tie12").equals("tie12")) {
            t12.setText(GetSharedPrefrenceByKey("tie12"));
        }
        // Queries the outputs by sending "output". This dialog only reads the state keys, so new
        // states show only when it is opened again after they are stored.
        estelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("output");
                dialog.dismiss();
            }
        });

        // Opens ChangeKhorujiNames and closes this dialog, so renamed labels appear the next time
        // ShowKHorujiDialog runs.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivity.this, ChangeKhorujiNames.class));
                dialog.dismiss();
            }
        });
        // Sets the initial look of output 1. The same off/on test is repeated for outputs 2 to 12
        // and again inside each click listener, so any change to what counts as off must be made
        // in all of those places.
        if (GetSharedPrefrenceByKey("oone").equals("oone") || GetSharedPrefrenceByKey("oone").equals("n")) {
            btn1.setText("روشن کردن");
            btn1.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img1.setImageResource(R.drawable.btnoff);
        } else {
            btn1.setText("خاموش کردن");
            btn1.setBackgroundColor(getResources().getColor(R.color.md_red_400));
            img1.setImageResource(R.drawable.btnon);
        }
        if (GetSharedPrefrenceByKey("otwo").equals("otwo") || GetSharedPrefrenceByKey("otwo").equals("n")) {
            btn2.setText("روشن کردن");
            btn2.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img2.setImageResource(R.drawable.btnoff);

        } else {
            img2.setImageResource(R.drawable.btnon);

            btn2.setText("خاموش کردن");
            btn2.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("othree").equals("othree") || GetSharedPrefrenceByKey("othree").equals("n")) {
            btn3.setText("روشن کردن");
            btn3.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img3.setImageResource(R.drawable.btnoff);

        } else {
            img3.setImageResource(R.drawable.btnon);

            btn3.setText("خاموش کردن");
            btn3.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("ofour").equals("ofour") || GetSharedPrefrenceByKey("ofour").equals("n")) {
            btn4.setText("روشن کردن");
            btn4.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img4.setImageResource(R.drawable.btnoff);

        } else {
            img4.setImageResource(R.drawable.btnon);

            btn4.setText("خاموش کردن");
            btn4.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("ofive").equals("ofive") || GetSharedPrefrenceByKey("ofive").equals("n")) {
            btn5.setText("روشن کردن");
            btn5.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img5.setImageResource(R.drawable.btnoff);

        } else {
            img5.setImageResource(R.drawable.btnon);

            btn5.setText("خاموش کردن");
            btn5.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("osix").equals("osix") || GetSharedPrefrenceByKey("osix").equals("n")) {
            btn6.setText("روشن کردن");
            btn6.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img6.setImageResource(R.drawable.btnoff);

        } else {
            img6.setImageResource(R.drawable.btnon);

            btn6.setText("خاموش کردن");
            btn6.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("oseven").equals("oseven") || GetSharedPrefrenceByKey("oseven").equals("n")) {
            btn7.setText("روشن کردن");
            btn7.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img7.setImageResource(R.drawable.btnoff);

        } else {
            img7.setImageResource(R.drawable.btnon);

            btn7.setText("خاموش کردن");
            btn7.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("oeight").equals("oeight") || GetSharedPrefrenceByKey("oeight").equals("n")) {
            btn8.setText("روشن کردن");
            btn8.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img8.setImageResource(R.drawable.btnoff);

        } else {
            img8.setImageResource(R.drawable.btnon);

            btn8.setText("خاموش کردن");
            btn8.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("onine").equals("onine") || GetSharedPrefrenceByKey("onine").equals("n")) {
            btn9.setText("روشن کردن");
            btn9.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img9.setImageResource(R.drawable.btnoff);

        } else {
            img9.setImageResource(R.drawable.btnon);

            btn9.setText("خاموش کردن");
            btn9.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("oten").equals("oten") || GetSharedPrefrenceByKey("oten").equals("n")) {
            btn10.setText("روشن کردن");
            btn10.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img10.setImageResource(R.drawable.btnoff);

        } else {
            img10.setImageResource(R.drawable.btnon);

            btn10.setText("خاموش کردن");
            btn10.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("oeleven").equals("oeleven") || GetSharedPrefrenceByKey("oeleven").equals("n")) {
            btn11.setText("روشن کردن");
            btn11.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img11.setImageResource(R.drawable.btnoff);

        } else {
            img11.setImageResource(R.drawable.btnon);

            btn11.setText("خاموش کردن");
            btn11.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        if (GetSharedPrefrenceByKey("otwelve").equals("otwelve") || GetSharedPrefrenceByKey("otwelve").equals("n")) {
            btn12.setText("روشن کردن");
            btn12.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            img12.setImageResource(R.drawable.btnoff);

        } else {
            img12.setImageResource(R.drawable.btnon);

            btn12.setText("خاموش کردن");
            btn12.setBackgroundColor(getResources().getColor(R.color.md_red_400));
        }
        // The state is read again at click time rather than captured when the dialog opened, so
        // the command follows whatever is stored at that moment. The dialog closes after one
        // command.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("oone").equals("oone") || GetSharedPrefrenceByKey("oone").equals("n")) {
                    SendSMS("out1on");
                } else {
                    SendSMS("out1off");
                }
                dialog.dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("otwo").equals("otwo") || GetSharedPrefrenceByKey("otwo").equals("n")) {
                    SendSMS("out2on");
                } else {
                    SendSMS("out2off");

                }
                dialog.dismiss();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("othree").equals("othree") || GetSharedPrefrenceByKey("othree").equals("n")) {
                    SendSMS("out3on");

                } else {
                    SendSMS("out3off");

                }
                dialog.dismiss();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("ofour").equals("ofour") || GetSharedPrefrenceByKey("ofour").equals("n")) {
                    SendSMS("out4on");

                } else {
                    SendSMS("out4off");

                }
                dialog.dismiss();
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("ofive").equals("ofive") || GetSharedPrefrenceByKey("ofive").equals("n")) {
                    SendSMS("out5on");

                } else {
                    SendSMS("out5off");

                }
                dialog.dismiss();
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("osix").equals("osix") || GetSharedPrefrenceByKey("osix").equals("n")) {
                    SendSMS("out6on");

                } else {
                    SendSMS("out6off");

                }
                dialog.dismiss();
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("oseven").equals("oseven") || GetSharedPrefrenceByKey("oseven").equals("n")) {
                    SendSMS("out7on");

                } else {
                    SendSMS("out7off");

                }
                dialog.dismiss();
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("oeight").equals("oeight") || GetSharedPrefrenceByKey("oeight").equals("n")) {
                    SendSMS("out8on");

                } else {
                    SendSMS("out8off");

                }
                dialog.dismiss();
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("onine").equals("onine") || GetSharedPrefrenceByKey("onine").equals("n")) {
                    SendSMS("out9on");

                } else {
                    SendSMS("out9off");

                }
                dialog.dismiss();
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("oten").equals("oten") || GetSharedPrefrenceByKey("oten").equals("n")) {
                    SendSMS("out10on");

                } else {
                    SendSMS("out10off");

                }
                dialog.dismiss();
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("oeleven").equals("oeleven") || GetSharedPrefrenceByKey("oeleven").equals("n")) {
                    SendSMS("out11on");

                } else {
                    SendSMS("out11off");

                }
                dialog.dismiss();
            }
        });
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("otwelve").equals("otwelve") || GetSharedPrefrenceByKey("otwelve").equals("n")) {
                    SendSMS("out12on");

                } else {
                    SendSMS("out12off");

                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Loads the font once per activity instance, after the base setup. Subclasses must call
     * super.onCreate before using lalezarFont.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lalezarFont = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/lalezar.ttf");
    }

    /**
     * Shows a loading dialog with no title, a transparent background and an image that spins
     * without end. The new dialog replaces the field reference, and hidePD reaches only the latest
     * one, so pair each call with one hidePD before calling showPD again.
     */
    public void showPD() {
        dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Because the dialog is cancelable, Back closes it without hidePD. A later hidePD on the
        // already dismissed dialog changes nothing.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.sdm_loading);

        // Rotates from 0 to 360 degrees about the image's own centre (pivot at 0.5, 0.5 of its
        // size). With a linear interpolator, infinite repeat and a 700 ms duration, it turns at a
        // constant one revolution every 0.7 seconds.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(700);
        ImageView img = dialog.findViewById(R.id.img);
        img.startAnimation(anim);

        dialog.show();

    }

    /**
     * Shows the stored balance and sends a balance request. The request code depends on the
     * operator index SaveSimNo saved under "devicespinner": "0" selects the first code, and any
     * other index selects the second. A missing entry also selects the second, because the
     * fallback value is the key text rather than "0".
     */
    public void estelam() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.estelam_layout);

        TextView txt = dialog.findViewById(R.id.txt);
        Button estelam = dialog.findViewById(R.id.estelambtn);
        Button btnOff = dialog.findViewById(R.id.off);

        estelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetSharedPrefrenceByKey("devicespinner").equals("0")) {

                    SendSMS("usd*140*11#");

                } else {
                    SendSMS("usd*555*1*2#");

                }
                dialog.dismiss();
            }
        });
        btnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // With no balance stored, a prompt is shown. Otherwise the stored text is shown with the
        // currency suffix appended, so a stored "50000" appears as "50000" followed by a space and
        // the suffix.
        if (GetSharedPrefrenceByKey("balance").equals("balance"))
            txt.setText("برای استعلام کردن کلیک کنید.");
        else
            txt.setText(GetSharedPrefrenceByKey("balance") + " ریال");
        dialog.show();
        Log.wtf("clicked", "estelam");
    }

    /**
     * The field is null only before the first showPD. After that, this dismisses the most recent
     * loading dialog.
     */
    public void hidePD() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Finishes only this activity; other activities on the back stack remain.
     */
    public void exit() {
        finish();
    }

    /**
     * Cached handle for the "movakel" preferences file, filled on first use by
     * getSharedPreferences.
     */
    private SharedPreferences prefs;

    /**
     * Returns the stored string, or the key itself when it is absent; reading "temp" before any
     * value is saved returns "temp". Callers rely on this to detect a missing entry, so a stored
     * value equal to its own key cannot be told apart from no value. A non-string value stored
     * under the key makes getString throw ClassCastException.
     */
    public String GetSharedPrefrenceByKey(String key) {
        return getSharedPreferences().getString(key, key);
    }
    /**
     * Missing entries read as false.
     */
    public boolean GetSharedPrefrenceByKeyBOolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }


    /**
     * commit blocks until the write finishes, and its boolean result is ignored, so a failed write
     * goes unreported.
     */
    public void SaveInSharedPref(String key, String result) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(key, result);
        edit.commit();
    }
    /**
     * Same synchronous commit as the string variant, for boolean values.
     */
    public void SaveInSharedPrefBoolean(String key, boolean result) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(key, result);
        edit.commit();
    }


    /**
     * Created on first use from the application context, so every activity extending this class
     * reads and writes the same private file.
     */
    private SharedPreferences getSharedPreferences() {
        if (prefs == null) {
            prefs = getApplicationContext().getSharedPreferences("movakel", Context.MODE_PRIVATE);
        }
        return prefs;

    }

    /**
     * Shows the cooler dialog. The pomp, tond and kond keys hold the three part states: missing or
     * "n" means off (green button, btnoff image), and anything else means on (red button, btnon
     * image). The coolerauto and myflag keys decide the mode texts. Some clicks send a command and
     * also reset part states locally.
     */
    public void cooler() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cooler_layout);
        final ImageView imgtond = dialog.findViewById(R.id.imgtond);
        final ImageView imgpomp = dialog.findViewById(R.id.imgpomp);
        final ImageView imgkond = dialog.findViewById(R.id.imgkond);
        final Button btntond = dialog.findViewById(R.id.btntond);
        final Button btnpomp = dialog.findViewById(R.id.btnpomp);
        final Button btnkond = dialog.findViewById(R.id.btnkond);
        final EditText editText = dialog.findViewById(R.id.edittext);
        Button btn = dialog.findViewById(R.id.btn);
        TextView coolerinfo = dialog.findViewById(R.id.coolerinfo);
        TextView auto = dialog.findViewById(R.id.auto);
        TextView cooleron = dialog.findViewById(R.id.cooleron);


        // tempflag becomes the hint and tempcooler the prefilled text, each only when stored. When
        // both are stored, the text covers the hint.
        if (!GetSharedPrefrenceByKey("tempflag").equals("tempflag"))
            editText.setHint(GetSharedPrefrenceByKey("tempflag"));
        if (!GetSharedPrefrenceByKey("tempcooler").equals("tempcooler"))
            editText.setText(GetSharedPrefrenceByKey("tempcooler"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is appended without checks: 25 sends "ctemp*25" and an empty
                // field sends "ctemp*". Persian digits are not converted here.
                SendSMS("ctemp*" + editText.getText().toString());

                dialog.dismiss();
            }
        });
        final Button estelam = dialog.findViewById(R.id.estelam);
        // First pass: coolerauto missing or "n" gives the green manual-mode look, and any other
        // value gives the red automatic-mode look.
        if (GetSharedPrefrenceByKey("coolerauto").equals("coolerauto") || GetSharedPrefrenceByKey("coolerauto").equals("n")) {
            auto.setText("برای وصل کولر در وضعیت اتوماتیک کلیک کنید.");
            auto.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            coolerinfo.setText("کولر در وضعیت دستی می باشد.");
        } else {
            auto.setText("برای وصل کولر در وضعیت دستی کولر را خاموش کنید.");
            auto.setBackgroundColor(getResources().getColor(R.color.md_red_400));
            coolerinfo.setText("کولر در وضعیت اتوماتیک می باشد.");
        }
        // Second pass, which overrides the first. myflag "y" forces the manual texts but keeps the
        // background from the first pass. myflag "n" together with coolerauto "y" forces the full
        // manual look, green included. Any other myflag value, a missing one too, leaves the first
        // pass unchanged; coolerauto "y" with myflag absent therefore stays automatic and red.
        if (GetSharedPrefrenceByKey("myflag").equals("y")) {
            auto.setText("برای وصل کولر در وضعیت اتوماتیک کلیک کنید.");
            coolerinfo.setText("کولر در وضعیت دستی می باشد.");
        } else if (GetSharedPrefrenceByKey("myflag").equals("n") && GetSharedPrefrenceByKey("coolerauto").equals("y")) {
            auto.setText("برای وصل کولر در وضعیت اتوماتیک کلیک کنید.");
            auto.setBackgroundColor(getResources().getColor(R.color.md_green_400));
            coolerinfo.setText("کولر در وضعیت دستی می باشد.");
        }

        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "coolerauto" only in the same coolerauto state that produced the manual
                // look in the first pass. Otherwise the tap does nothing and the dialog stays
                // open.
                if (GetSharedPrefrenceByKey("coolerauto").equals("coolerauto") || GetSharedPrefrenceByKey("coolerauto").equals("n")) {
                    SendSMS("coolerauto");
                    dialog.dismiss();
                }

            }
        });
        // Sends "cooleroff" and at once marks all three parts as "n" in preferences, so the next
        // opening of this dialog shows them off.
        cooleron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendSMS("cooleroff");
                SaveInSharedPref("tond", "n");
                SaveInSharedPref("pomp", "n");
                SaveInSharedPref("kond", "n");
                dialog.dismiss();
            }
        });


        // These three checks use the inverse test (stored and not "n" means on), so their branches
        // are the reverse of the outputs dialog's.
        if (!GetSharedPrefrenceByKey("pomp").equals("pomp") && !GetSharedPrefrenceByKey("pomp").equals("n")) {
            imgpomp.setImageResource(R.drawable.btnon);
            btnpomp.setText("قطع");
            btnpomp.setBackgroundColor(getResources().getColor(R.color.md_red_400));

        } else {
            btnpomp.setText("وصل");
            btnpomp.setBackgroundColor(getResources().getColor(R.color.md_green_400));

            imgpomp.setImageResource(R.drawable.btnoff);
        }

        if (!GetSharedPrefrenceByKey("tond").equals("tond") && !GetSharedPrefrenceByKey("tond").equals("n")) {
            imgtond.setImageResource(R.drawable.btnon);
            btntond.setText("قطع");
            btntond.setBackgroundColor(getResources().getColor(R.color.md_red_400));

        } else {
            btntond.setText("وصل");
            btntond.setBackgroundColor(getResources().getColor(R.color.md_green_400));

            imgtond.setImageResource(R.drawable.btnoff);
        }

        if (!GetSharedPrefrenceByKey("kond").equals("kond") && !GetSharedPrefrenceByKey("kond").equals("n")) {
            imgkond.setImageResource(R.drawable.btnon);
            btnkond.setText("قطع");
            btnkond.setBackgroundColor(getResources().getColor(R.color.md_red_400));

        } else {
            btnkond.setText("وصل");
            btnkond.setBackgroundColor(getResources().getColor(R.color.md_green_400));

            imgkond.setImageResource(R.drawable.btnoff);
        }

        estelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("cooler");

                dialog.dismiss();
            }
        });

        // Toggles the pump: off or missing sends "pumpon", otherwise "pumpoff". No state is
        // written here.
        btnpomp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ( GetSharedPrefrenceByKey("pomp").equals("pomp") ||GetSharedPrefrenceByKey("pomp").equals("n")) {
                    SendSMS("pumpon");
                    dialog.dismiss();
                } else {
                    SendSMS("pumpoff");
                    dialog.dismiss();
                }
            }
        });

        // When kond is on, sends "cooleron" and resets pomp, tond and kond to "n". When kond is
        // off or missing, sends "coolerslow" and writes nothing.
        btnkond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( !GetSharedPrefrenceByKey("kond").equals("kond") && !GetSharedPrefrenceByKey("kond").equals("n")) {
                    SendSMS("cooleron");
                    SaveInSharedPref("tond", "n");
                    SaveInSharedPref("pomp", "n");
                    SaveInSharedPref("kond", "n");
                    dialog.dismiss();
                } else {
                    SendSMS("coolerslow");
                    dialog.dismiss();
                }

            }
        });

        // When tond is on, sends "coolerslow" and sets only tond to "n". Otherwise sends
        // "coolerfast" without writing any state.
        btntond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( !GetSharedPrefrenceByKey("tond").equals("tond") && !GetSharedPrefrenceByKey("tond").equals("n")) {
                    SendSMS("coolerslow");
                    SaveInSharedPref("tond", "n");
                    dialog.dismiss();
                } else {
                    SendSMS("coolerfast");
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Read-only view of four inputs. Labels from v1 to v4 replace the layout text when stored.
     * States ione to ifour show btnon for any stored value other than "n", and btnoff otherwise.
     * Only the query and rename buttons have listeners.
     */
    public void vorudi() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.estelam_input_layout);

        ImageView img1 = dialog.findViewById(R.id.img1);
        ImageView img2 = dialog.findViewById(R.id.img2);
        ImageView img3 = dialog.findViewById(R.id.img3);
        ImageView img4 = dialog.findViewById(R.id.img4);
        Button estelam = dialog.findViewById(R.id.estelam);
        Button edit = dialog.findViewById(R.id.edit);
        TextView t1 = dialog.findViewById(R.id.txt1);
        TextView t2 = dialog.findViewById(R.id.txt2);
        TextView t3 = dialog.findViewById(R.id.txt3);
        TextView t4 = dialog.findViewById(R.id.txt4);
        if (!GetSharedPrefrenceByKey("v1").equals("v1")) {
            t1.setText(GetSharedPrefrenceByKey("v1"));
        }
        if (!GetSharedPrefrenceByKey("v2").equals("v2")) {
            t2.setText(GetSharedPrefrenceByKey("v2"));
        }
        if (!GetSharedPrefrenceByKey("v3").equals("v3")) {
            t3.setText(GetSharedPrefrenceByKey("v3"));
        }
        if (!GetSharedPrefrenceByKey("v4").equals("v4")) {
            t4.setText(GetSharedPrefrenceByKey("v4"));
        }
        estelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "input" to ask for the input states; the images change only on a later
                // opening.
                SendSMS("input");
                dialog.dismiss();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ChangeVorudiName; new labels show the next time vorudi is called.
                startActivity(new Intent(BaseActivity.this, ChangeVorudiName.class));
                dialog.dismiss();
            }
        });

        if (GetSharedPrefrenceByKey("ione").equals("ione") || GetSharedPrefrenceByKey("ione").equals("n")) {
            img1.setImageResource(R.drawable.btnoff);
        } else {
            img1.setImageResource(R.drawable.btnon);
        }

        if (GetSharedPrefrenceByKey("itwo").equals("itwo") || GetSharedPrefrenceByKey("itwo").equals("n")) {
            img2.setImageResource(R.drawable.btnoff);
        } else {
            img2.setImageResource(R.drawable.btnon);
        }
        if (GetSharedPrefrenceByKey("ithree").equals("ithree") || GetSharedPrefrenceByKey("ithree").equals("n")) {
            img3.setImageResource(R.drawable.btnoff);
        } else {
            img3.setImageResource(R.drawable.btnon);
        }
        if (GetSharedPrefrenceByKey("ifour").equals("ifour") || GetSharedPrefrenceByKey("ifour").equals("n")) {
            img4.setImageResource(R.drawable.btnoff);
        } else {
            img4.setImageResource(R.drawable.btnon);
        }
        dialog.show();

    }

    /**
     * Temperature dialog: one button sends "tempavg" and the other "tempall". Each text shows its
     * stored value, or a prompt when nothing is stored under "temp" or "tempall".
     */
    public void checkTemp() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.temp_layout);

        TextView txt = dialog.findViewById(R.id.txt);
        TextView click = dialog.findViewById(R.id.click);
        TextView txtall = dialog.findViewById(R.id.txtall);
        final Button eselam = dialog.findViewById(R.id.estelambtn);
        final Button eselamall = dialog.findViewById(R.id.estelambtnall);
        // Opens SetPointActivity without dismissing, so the dialog is still showing when the user
        // returns.
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this,SetPointActivity.class));
            }
        });
        eselam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("tempavg");
                dialog.dismiss();
            }
        });
        eselamall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("tempall");
                dialog.dismiss();
            }
        });


        if (GetSharedPrefrenceByKey("temp").equals("temp"))
            txt.setText("برای استعلام وضعیت دمای دستگاه روی دکمه استعلام کلیک کنید");
        else
            txt.setText(GetSharedPrefrenceByKey("temp"));

        Log.wtf("soli", GetSharedPrefrenceByKey("tempall"));
        if (GetSharedPrefrenceByKey("tempall").equals("tempall"))
            txtall.setText("برای استعلام وضعیت همه دماها روی دکمه استعلام کلیک کنید");
        else
            txtall.setText(GetSharedPrefrenceByKey("tempall"));

        dialog.show();
    }

    /**
     * Alarm dialog: the on button sends "inon", off sends "inoff", and the query button sends
     * "output", the same string the outputs dialog sends. The button colours are fixed here rather
     * than chosen from state.
     */
    public void dozdgir() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dozdgor_layout);

        TextView txt = dialog.findViewById(R.id.txt);
        final Button estelam = dialog.findViewById(R.id.estelambtn);

        estelam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("output");
                dialog.dismiss();
            }
        });

        Button on = dialog.findViewById(R.id.on);
        Button off = dialog.findViewById(R.id.off);
        on.setBackgroundColor(getResources().getColor(R.color.md_green_400));
        off.setBackgroundColor(getResources().getColor(R.color.md_red_500));

        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("inon");
                dialog.dismiss();
            }
        });
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendSMS("inoff");
                dialog.dismiss();
            }
        });

        // Three-way status from "dozdgir": "n" and "y" pick the inactive and active texts.
        // Anything else, including a missing entry (which reads back as "dozdgir"), shows the
        // not-yet-queried text.
        if (GetSharedPrefrenceByKey("dozdgir").equals("n"))
            txt.setText(" دزدگیر در حال حاضر غیر فعال است.");
        else if (GetSharedPrefrenceByKey("dozdgir").equals("y"))
            txt.setText(" دزدگیر در حال حاضر  فعال است.");
        else
            txt.setText("هنوز استعلامی انجام نشده است.");


        dialog.show();
    }

    /**
     * Needs exactly 11 characters, e.g. "09121234567". The leading character is dropped and "+98"
     * prepended, so that number is stored under "simno" as "+989121234567", and the operator as its
     * index in text form under "devicespinner". Otherwise the field shows the error and nothing is
     * stored.
     */
    public boolean SaveSimNo(EditText newometel, MaterialSpinner operatorspinner) {
        // Length is checked on the raw text. Each Persian digit is one char, so 11 Persian digits
        // pass just as 11 ASCII digits do, and non-digit characters are not rejected.
        if (newometel.getText().toString().length() != 11) {
            newometel.setError("شماره تلفن را به درستی وارد کنید.");
            return false;
        }
        // Digits are converted before the first character is cut off, so the outer conversion
        // finds nothing left to replace.
        SaveInSharedPref("simno", changeNumberToEnglish("+98" + changeNumberToEnglish(newometel.getText().toString()).substring(1)));
        // Stored as decimal text, so index 1 becomes "1"; estelam compares this value with "0".
        SaveInSharedPref("devicespinner", operatorspinner.getSelectedIndex() + "");
        return true;
    }

    /**
     * Replaces the Persian digit characters with ASCII digits 0–9 and leaves every other
     * character unchanged. For example, "۱۲۳" becomes "123". A null argument
     * throws NullPointerException.
     */
    public String changeNumberToEnglish(String farsi) {
        // Each replace returns a new string. The order does not matter because no replacement
        // produces a Persian digit.
        farsi = farsi.replace("۱", "1");
        farsi = farsi.replace("۲", "2");
        farsi = farsi.replace("۳", "3");
        farsi = farsi.replace("۴", "4");
        farsi = farsi.replace("۵", "5");
        farsi = farsi.replace("۶", "6");
        farsi = farsi.replace("۷", "7");
        farsi = farsi.replace("۸", "8");
        farsi = farsi.replace("۹", "9");
        farsi = farsi.replace("۰", "0");

        return farsi;
    }

}
