/*
 * Receives incoming SMS broadcasts, keeps only those whose sender equals the number stored under
 * simno, and turns each body into stored state. onReceive rebuilds SmsMessage objects from the
 * pdus extra and hands each matching body to ProcessMsg. ProcessMsg saves the body as an
 * SmsSugarMsg row and under SMSmsg, then applies the first rule whose prefix or substring matches.
 * The rules write y/n flags, numbers or raw text into the shared movakel preferences through
 * SaveInSharedPref, and many also show the text as a Toast. checkVorudi, checkKhoruji and
 * checkCooler decode multi-line status reports into per-input, per-output and cooler flags.
 */
package com.talrino.essaco.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import com.talrino.essaco.model.SmsSugarMsg;

public class SMSReciever extends BroadcastReceiver {
    private static final String TAG = "SMSBroadcastReceiver";
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Cached handle to the movakel preferences, filled on first use by getSharedPreferences;
     * onReceive reads the same file through its own local instead.
     */
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.wtf("sms", "recieved");

        // When simno is unset the default is the key name itself, so only a sender address equal
        // to that text would pass the filter below.
        SharedPreferences preference = context.getSharedPreferences("movakel",
                Context.MODE_PRIVATE);
        String smsno = preference.getString("simno", "simno");
        Log.wtf("sms", smsno);

        // A multi-part SMS arrives as several PDUs in one broadcast; each becomes its own
        // SmsMessage and is processed separately, so a long message reaches ProcessMsg in pieces
        // and each piece is matched against the rules on its own.
        final Bundle bundle = intent.getExtras();
        String format = bundle.getString("format");
        final Object[] pdusObj = (Object[]) bundle.get("pdus");

        final SmsMessage[] message;
        if (pdusObj != null) {
            // From API 23 the format extra is passed to createFromPdu; older versions use the
            // single-argument form.
            boolean isVersionM = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

            // The array length follows the PDU count; a null pdus extra skips all processing.
            message = new SmsMessage[pdusObj.length];
            for (int i = 0; i < message.length; i++) {
                if (isVersionM) {
                    message[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i], format);
                } else {
                    message[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                }

                Log.wtf("sms", message[i].getOriginatingAddress());

                // only messages from the configured device number are processed
                if (smsno.equals(message[i].getOriginatingAddress())) {
                    Log.wtf("sms", message[i].getMessageBody());
                    // The sender check is an exact string match, so a stored local form and an
                    // international form of the same number do not match.
                    ProcessMsg(message[i].getMessageBody(), context);
                }

            }
        }
    }

    /**
     * Opens movakel once per receiver instance and reuses it; SaveInSharedPref and GetSharedPref
     * both go through here.
     */
    private SharedPreferences getSharedPreferences(Context
                                                           context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("movakel",
                    Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Writes one string and commits synchronously before returning, so a later GetSharedPref in
     * the same message sees the value; the boolean result of commit is not checked.
     */
    public void SaveInSharedPref(String where, String result, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(
                context).edit();

        editor.putString(where, result);

        editor.commit();
    }

    /**
     * Returns the stored string, or the key name itself when nothing is stored, so a caller cannot
     * tell an unset key from one whose value equals its name.
     */
    public String GetSharedPref(String where, Context context) {

        return getSharedPreferences(context).getString(where, where);
    }

    /**
     * The branches form one if/else chain tested top to bottom, so only the first matching rule
     * acts; more specific texts must stay above looser ones that also match them, as the دما۵ and
     * دمای کولر rules do above the plain دما rule.
     */
    private void ProcessMsg(String msg, Context context) {
        // Every message from the device is kept as a row, with the receive time in epoch
        // milliseconds stored as text, before any rule runs.
        SmsSugarMsg sm = new SmsSugarMsg(msg, System.currentTimeMillis() + "");
        sm.save();

        // SMSmsg always holds the last device message, whether or not a rule below matches it.
        SaveInSharedPref("SMSmsg", msg, context);

        Log.wtf("sms", msg);


        if (msg.startsWith("Your balance")) {

            Log.wtf("balance", "we are in the if statement");

            // Only the text before the first period is scanned, so digits after it are dropped.
            // Example: "Your balance is 12,500. Ref 77" gives "Your balance is 12,500" and score
            // "12500".
            int end = msg.indexOf(".");
            String subMsg = end >= 0 ? msg.substring(0, end) : msg;
            Log.wtf("balance", "subtracted text after .");
            // [^0-9] keeps only ASCII digits; Persian digits in the text are removed along with
            // everything else.
            String score = subMsg.replaceAll("[^0-9]", "");
            Log.wtf("balance", score);
            SaveInSharedPref("balance", score, context);

            showDialogMsg(context, "موجودی شما برابر است با" + score + " ریال");
        } else if (msg.startsWith("اعتبار")) {
            // Here the cut is at the first ریال instead of a period; if that word is absent the
            // whole message is scanned.
            int end = msg.indexOf("ریال");
            String subMsg = end >= 0 ? msg.substring(0, end) : msg;
            Log.wtf("balance", "subtracted text after .");


            String score = subMsg.replaceAll("[^0-9]", "");
            Log.wtf("balance", score);
            SaveInSharedPref("balance", score, context);

            showDialogMsg(context,"موجودی شما برابر است با"+score +" ریال");
        }
        else if(msg.startsWith("هشدار") && !msg.startsWith("هشدار فعال") && !msg.startsWith("هشدار غیر فعال")){
            SaveInSharedPref("input", msg, context);

            showDialogMsg(context, msg);
        }

        else if (msg.startsWith("دمای کولر")) {

            Log.wtf("soli", "khoruji");
            // Character.isDigit accepts Persian digits as well as ASCII ones, unlike the regex in
            // the balance rules, so tempflag keeps the digits in whatever script the message used.
            // Example: a body holding ۲۵ stores ۲۵.
            char[] chars = msg.toCharArray();

            StringBuilder finalString = new StringBuilder();
            for (char c : chars) {
                if (Character.isDigit(c)) {
                    finalString.append(c);
                }
            }

            SaveInSharedPref("tempflag", finalString.toString(), context);

            showDialogMsg(context,msg);
            return;

        }
        else if(msg.contains("دما۵")){

            // A message containing دما۵ is appended to the stored tempall text instead of
            // replacing it. When tempall was never written, GetSharedPref yields the key name, and
            // that text becomes the start of the concatenation.
            String sms1=GetSharedPref("tempall",context);
            String sms2=sms1+msg;

            Log.wtf("soli", sms1);
            Log.wtf("soli", sms2);

            SaveInSharedPref("tempall",sms2,context);
            showDialogMsg(context,msg);
            return;

        }
        else if(msg.startsWith("دما") && !msg.contains("دمای") ){
            // Starts a fresh tempall with the whole message; texts containing دمای never reach
            // here, and دمای کولر ones are taken by the rule above.
            SaveInSharedPref("tempall",msg,context);
            showDialogMsg(context,msg);
        }
        else if (msg.startsWith("ورودی")) {
            // Input states are decoded from the second line by checkVorudi; no Toast is shown for
            // these.
            Log.wtf("soli", "in vorudi");
            checkVorudi(msg, context);

        }
        else if (msg.startsWith("خروجی ۱ وصل")) {
            // Each output 1 to 12 has its own key; a وصل reply sets it to y and the matching قطع
            // reply below sets it to n. The space after the digit in each prefix keeps خروجی ۱
            // from also matching خروجی ۱۰, ۱۱ or ۱۲.
            SaveInSharedPref("oone", "y", context);
            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۲ وصل")) {
            SaveInSharedPref("otwo", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۳ وصل")) {
            SaveInSharedPref("othree", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۴ وصل")) {
            SaveInSharedPref("ofour", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۵ وصل")) {
            SaveInSharedPref("ofive", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۶ وصل")) {
            SaveInSharedPref("osix", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۷ وصل")) {
            SaveInSharedPref("oseven", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۸ وصل")) {
            SaveInSharedPref("oeight", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۹ وصل")) {
            SaveInSharedPref("onine", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۱۰ وصل")) {
            SaveInSharedPref("oten", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۱۱ وصل")) {
            SaveInSharedPref("oeleven", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۱۲ وصل")) {
            SaveInSharedPref("otwelve", "y", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۱ قطع")) {
            // قطع replies for outputs 1 to 8 come here and 9 to 12 follow after the پمپ rules; the
            // prefixes cannot overlap, so this order does not change the result.
            SaveInSharedPref("oone", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۲ قطع")) {
            SaveInSharedPref("otwo", "n", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۳ قطع")) {
            SaveInSharedPref("othree", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۴ قطع")) {
            SaveInSharedPref("ofour", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۵ قطع")) {
            SaveInSharedPref("ofive", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۶ قطع")) {
            SaveInSharedPref("osix", "n", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۷ قطع")) {
            SaveInSharedPref("oseven", "n", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۸ قطع")) {
            SaveInSharedPref("oeight", "n", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("پمپ روشن")) {
            // پمپ replies only set the pomp flag, with no Toast; checkCooler writes the same key
            // from multi-line cooler reports.
            SaveInSharedPref("pomp", "y", context);

        }
        else if (msg.startsWith("پمپ خاموش")) {
            SaveInSharedPref("pomp", "n", context);

        }
        else if (msg.startsWith("خروجی ۹ قطع")) {
            SaveInSharedPref("onine", "n", context);

            showDialogMsg(context, msg);

        }
        else if (msg.startsWith("خروجی ۱۰ قطع")) {
            SaveInSharedPref("oten", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۱۱ قطع")) {
            SaveInSharedPref("oeleven", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("خروجی ۱۲ قطع")) {
            SaveInSharedPref("otwelve", "n", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("هشدار فعال")) {
            // Five rules from here on write dozdgir: these two, the کاربر ذخیره شدد reply and the
            // two دزدگیر status reports, each replacing the previous value.
            SaveInSharedPref("dozdgir", "y", context);

            showDialogMsg(context,msg);

        }
        else if (msg.startsWith("هشدار غیر فعال")) {
            SaveInSharedPref("dozdgir", "n", context);

            showDialogMsg(context, msg);

        }

            else if(msg.startsWith("کاربر ذخیره شدد")){
                // This reply also sets dozdgir to n besides showing its text.
                SaveInSharedPref("dozdgir", "n", context);

                showDialogMsg(context, msg);

            }

        else if (msg.startsWith("دزدگیر غیرفعال")) {
            // A دزدگیر status report can carry output states on later lines; the Toast is shown
            // before they are decoded.
            SaveInSharedPref("dozdgir", "n", context);

            showDialogMsg(context,msg);



            // Only multi-line reports go to checkKhoruji, which itself needs at least five lines.
            String[] splitSms = msg.split("\\n");
            if (splitSms.length > 1) {
                checkKhoruji(msg, context);
            }

            Log.wtf("soli", "ggheire faal");


        } else if (msg.startsWith("دزدگیر فعال")) {
            SaveInSharedPref("dozdgir", "y", context);

            showDialogMsg(context,msg);

            // Same decoding as the غیرفعال report: with more than one line, checkKhoruji reads
            // lines three to five.
            String[] splitSms = msg.split("\\n");
            if (splitSms.length > 1) {
                checkKhoruji(msg, context);
            }


            Log.wtf("soli", " faal");

        } else if(msg.startsWith("رطوبت")){
            // The whole رطوبت text is stored under temp, without parsing or a Toast.
            SaveInSharedPref("temp",msg,context);

        }
        else if (msg.contains("موتور کند")) {
            // Speed words are matched anywhere in the text with contains, so for a message naming
            // several, the order of these rules decides which key is set; kond and tond are only
            // ever set to y here.
            SaveInSharedPref("kond", "y", context);
            return;
        } else if (msg.contains("موتور تند")) {
            SaveInSharedPref("tond", "y", context);
            return;
        } else if (msg.contains("کولر کند")) {
            SaveInSharedPref("kond", "y", context);
            return;
        } else if (msg.contains("کولر تند")) {
            SaveInSharedPref("tond", "y", context);
            return;
        } else if (msg.contains("کولر خاموش")) {
            // Switching the cooler off also sets myflag y and forces coolerauto n; switching it on
            // sets myflag n and leaves coolerauto as it was.
            SaveInSharedPref("cooler", "n", context);
            SaveInSharedPref("myflag", "y", context);
            SaveInSharedPref("coolerauto", "n", context);
            return;
        } else if (msg.contains("کولر روشن")) {
            SaveInSharedPref("cooler", "y", context);
            SaveInSharedPref("myflag", "n", context);
            return;
        } else if (msg.startsWith("کولر")) {
            // A single-line message starting with کولر does not return, so only the دستی/اتوماتیک
            // check below can change state for it.
            String[] splitSms = msg.split("\\n");
            if (splitSms.length > 1) {
                checkCooler(msg, context);
                return;
            }
        }

        // every branch above that did not return still checks the cooler mode
        if (msg.contains("کولر دستی")) {
            SaveInSharedPref("coolerauto", "n", context);
        } else if (msg.contains("کولر اتوماتیک")) {
            SaveInSharedPref("coolerauto", "y", context);
        }
    }

    /**
     * Decodes a cooler report line by line: line one gives manual or automatic mode, line two the
     * pomp flag, line three the motor flag. Missing lines stop decoding early and leave later keys
     * unchanged. Example: lines "کولر دستی", "پمپ روشن", "موتور کند" set coolerauto n, pomp y,
     * motor n.
     */
    private void checkCooler(String msg, Context context) {

        String[] splitSms = msg.split("\\n");

        // Any first line without دستی counts as automatic, not only one that names automatic mode.
        if (splitSms[0].contains("دستی")) {
            SaveInSharedPref("coolerauto", "n", context);
        } else {
            SaveInSharedPref("coolerauto", "y", context);
        }

        if (splitSms.length < 2) {
            return;
        }
        if (splitSms[1].contains("روشن")) {
            SaveInSharedPref("pomp", "y", context);
        } else {
            SaveInSharedPref("pomp", "n", context);
        }
        if (splitSms.length < 3) {
            return;
        }
        // This writes motor, a key separate from the kond and tond flags that single-line speed
        // replies set.
        if (splitSms[2].contains("تند")) {
            SaveInSharedPref("motor", "y", context);
        } else {
            SaveInSharedPref("motor", "n", context);
        }
    }

    /**
     * Reads the second line as four input flags, one character each: the Persian digit ۱ means y
     * and any other character n. Example: "۱۰۰۱" sets ione y, itwo n, ithree n, ifour y.
     */
    private void checkVorudi(String msg, Context context) {
        Log.wtf("soli", "in checkVorudi");
        String[] splitSms = msg.split("\\n");
        // Fewer than two lines, or a second line under four characters, leaves all four keys
        // untouched and keeps charAt within bounds; characters after the fourth are ignored.
        if (splitSms.length < 2 || splitSms[1].length() < 4) {
            return;
        }


        // An ASCII 1 does not equal ۱, so it reads as n.
        if (splitSms[1].charAt(0) == '۱') {
            SaveInSharedPref("ione", "y", context);
            Log.wtf("ione", "y");
            Log.wtf("soli", "ione y");
        } else {
            SaveInSharedPref("ione", "n", context);
            Log.wtf("ione", "n");
            Log.wtf("soli", "ione n");
        }
        if (splitSms[1].charAt(1) == '۱') {
            SaveInSharedPref("itwo", "y", context);
            Log.wtf("itwo", "y");
            Log.wtf("soli", "itwo y");
        } else {
            SaveInSharedPref("itwo", "n", context);
            Log.wtf("itwo", "n");
            Log.wtf("soli", "itwo n");
        }
        if (splitSms[1].charAt(2) == '۱') {
            SaveInSharedPref("ithree", "y", context);
            Log.wtf("ithree", "y");
            Log.wtf("soli", "ithree y");
        } else {
            SaveInSharedPref("ithree", "n", context);
            Log.wtf("ithree", "n");
            Log.wtf("soli", "ithree n");
        }

        if (splitSms[1].charAt(3) == '۱') {
            SaveInSharedPref("ifour", "y", context);
            Log.wtf("ifour", "y");
        } else {
            SaveInSharedPref("ifour", "n", context);
            Log.wtf("ifour", "n");
        }



    }

    /**
     * The third, fourth and fifth lines each carry four output states, mapped in order to outputs
     * one to twelve. Only ۰ means n and any other character means y, the reverse default of
     * checkVorudi. Example: a third line "۰۱۱۰" sets oone n, otwo y, othree y, ofour n. Fewer
     * than five lines, or any of those lines under four characters, changes nothing.
     */
    private void checkKhoruji(String msg, Context context) {


        Log.wtf("soli", "checkKhoruji");

        String[] splitSms = msg.split("\\n");
        // The guard covers exactly the lines indexed below, lines three to five; lines one and two
        // are not read here.
        if (splitSms.length < 5 || splitSms[2].length() < 4
                || splitSms[3].length() < 4 || splitSms[4].length() < 4) {
            return;
        }



        // An ASCII 0 differs from ۰ and so counts as y.
        if (splitSms[2].charAt(0) == '۰') {
            SaveInSharedPref("oone", "n", context);
            Log.wtf("o1", "n");
        } else {
            SaveInSharedPref("oone", "y", context);
            Log.wtf("o1", "y");
        }

        if (splitSms[2].charAt(1) == '۰') {
            SaveInSharedPref("otwo", "n", context);
            Log.wtf("o2", "n");
        } else {
            SaveInSharedPref("otwo", "y", context);
            Log.wtf("o2", "y");
        }

        if (splitSms[2].charAt(2) == '۰') {
            SaveInSharedPref("othree", "n", context);
            Log.wtf("o3", "n");
        } else {
            SaveInSharedPref("othree", "y", context);
            Log.wtf("o3", "y");
        }

        if (splitSms[2].charAt(3) == '۰') {
            SaveInSharedPref("ofour", "n", context);
            Log.wtf("o4", "n");
        } else {
            SaveInSharedPref("ofour", "y", context);
            Log.wtf("o4", "y");
        }
        if (splitSms[3].charAt(0) == '۰') {
            SaveInSharedPref("ofive", "n", context);
            Log.wtf("o5", "n");
        } else {
            SaveInSharedPref("ofive", "y", context);
            Log.wtf("o5", "y");
        }

        if (splitSms[3].charAt(1) == '۰') {
            SaveInSharedPref("osix", "n", context);
            Log.wtf("o6", "n");
        } else {
            SaveInSharedPref("osix", "y", context);
            Log.wtf("o6", "y");
        }

        if (splitSms[3].charAt(2) == '۰') {
            SaveInSharedPref("oseven", "n", context);
            Log.wtf("o7", "n");
        } else {
            SaveInSharedPref("oseven", "y", context);
            Log.wtf("o7", "y");
        }

        if (splitSms[3].charAt(3) == '۰') {
            SaveInSharedPref("oeight", "n", context);
            Log.wtf("08", "n");
        } else {
            SaveInSharedPref("oeight", "y", context);
            Log.wtf("08", "y");
        }
        // The fifth line holds outputs 9 to 12, the same keys that the single خروجی وصل and قطع
        // replies set one at a time.
        if (splitSms[4].charAt(0) == '۰') {
            SaveInSharedPref("onine", "n", context);
            Log.wtf("o9", "n");
        } else {
            SaveInSharedPref("onine", "y", context);
            Log.wtf("09", "y");
        }

        if (splitSms[4].charAt(1) == '۰') {
            SaveInSharedPref("oten", "n", context);
            Log.wtf("o10", "n");
        } else {
            SaveInSharedPref("oten", "y", context);
            Log.wtf("o10", "y");
        }

        if (splitSms[4].charAt(2) == '۰') {
            SaveInSharedPref("oeleven", "n", context);
            Log.wtf("o11", "n");
        } else {
            SaveInSharedPref("oeleven", "y", context);
            Log.wtf("o11", "y");
        }

        if (splitSms[4].charAt(3) == '۰') {
            SaveInSharedPref("otwelve", "n", context);
            Log.wtf("o12", "n");
        } else {
            SaveInSharedPref("otwelve", "y", context);
            Log.wtf("o12", "y");
        }


    }


    /**
     * A receiver has no window for a Dialog, so the reply shows as a long Toast.
     */
    public void showDialogMsg(Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
