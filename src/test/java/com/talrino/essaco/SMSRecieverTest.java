/*
 * Delivers device replies through the broadcast path: pdu builds a raw GSM SMS-DELIVER message,
 * receive broadcasts it as the system would, and the tests then read the store, the saved message
 * table and toasts. The sender must match the stored simno, so DEVICE is put before each test.
 */
package com.talrino.essaco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talrino.essaco.activity.SmsActivity;
import com.talrino.essaco.model.SmsSugarMsg;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Job 17: device replies, delivered as Android delivers an SMS, and the rules that parse them. */
public class SMSRecieverTest extends AppCase {
    /**
     * Must equal the simno put in storeNumber; any other sender is ignored, as the second test
     * checks.
     */
    private static final String DEVICE = "+989121234567";

    @Before
    public void storeNumber() {
        put("simno", DEVICE);
    }

    /** A GSM SMS-DELIVER PDU from an international number, with a UCS-2 body. */
    private static byte[] pdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String digits = from.substring(1);
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes: 12 for this number.
        pdu.write(digits.length());
        pdu.write(0x91); // international
        // Digits are packed two per byte with the first in the low nibble, so "98" becomes 0x89;
        // an odd count pads the last high nibble with F.
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00); // protocol
        pdu.write(0x08); // UCS-2
        pdu.writeBytes(new byte[] {0x62, 0x21, 0x71, (byte) 0x90, 0x50, 0, 0}); // time stamp
        // UCS-2 is written as UTF-16BE, two bytes per character, and the length byte counts those
        // bytes; write keeps only the low eight bits, so a body must stay at or under 127
        // characters.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }

    private static void receive(String from, String body) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu(from, body)})
                .putExtra("format", "3gpp");
        // The extras mirror what the platform puts on SMS_RECEIVED, so a receiver registered for
        // this action sees an ordinary delivery.
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Idling runs the receiver before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceReplyIsStoredParsedAndShown() {
        // The comma in 12,500 is dropped when the balance is stored, and the full text is kept as
        // one saved message.
        receive(DEVICE, "Your balance is 12,500 Rials. Fee 10");
        assertEquals("12500", get("balance"));
        assertEquals(1, SmsSugarMsg.count(SmsSugarMsg.class, null, null));
        assertEquals("Your balance is 12,500 Rials. Fee 10", SmsSugarMsg.listAll(SmsSugarMsg.class).get(0).getMsg());
        assertEquals("موجودی شما برابر است با12500 ریال", ShadowToast.getTextOfLatestToast());

        SmsActivity sms = start(SmsActivity.class);
        assertEquals(1, ((RecyclerView) sms.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void messagesFromAnotherNumberAreIgnored() {
        receive("+989350000000", "Your balance is 12,500 Rials. Fee 10");
        // Unset keys read back as their own name, so "balance" here means nothing was stored.
        assertEquals("balance", get("balance"));
        assertEquals(0, SmsSugarMsg.count(SmsSugarMsg.class, null, null));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void repliesSetTheKeysThatTheDialogsShow() {
        receive(DEVICE, "خروجی ۱ وصل شد");
        assertEquals("y", get("oone"));
        assertEquals("otwo", get("otwo"));

        // Three four-digit lines fill the twelve output keys in order, a 1 digit as y and a 0 as
        // n.
        receive(DEVICE, "دزدگیر فعال\nوضعیت خروجی ها\n۱۰۰۰\n۰۱۰۰\n۰۰۰۱");
        assertEquals("y", get("dozdgir"));
        assertEquals("ynnn" + "nynn" + "nnny", outputs());
        receive(DEVICE, "هشدار غیر فعال شد");
        assertEquals("n", get("dozdgir"));

        receive(DEVICE, "ورودی\n۱۰۰۱");
        assertEquals("ynny", get("ione") + get("itwo") + get("ithree") + get("ifour"));

        receive(DEVICE, "دمای کولر ۲۸");
        assertEquals("۲۸", get("tempflag"));

        receive(DEVICE, "کولر خاموش");
        assertEquals("nyn", get("cooler") + get("myflag") + get("coolerauto"));

        put("coolerauto", "y");
        receive(DEVICE, "کولر دستی\nپمپ روشن\nسرعت تند");
        // This reply clears coolerauto, set to y just before, and sets pomp and motor.
        assertEquals("nyy", get("coolerauto") + get("pomp") + get("motor"));
    }

    /**
     * Concatenates the twelve output keys in order; an unset key contributes its own name, so a
     * missed key makes the comparison fail visibly.
     */
    private static String outputs() {
        StringBuilder states = new StringBuilder();
        for (String key : new String[] {"oone", "otwo", "othree", "ofour", "ofive", "osix", "oseven",
                "oeight", "onine", "oten", "oeleven", "otwelve"}) {
            states.append(get(key));
        }
        return states.toString();
    }
}
