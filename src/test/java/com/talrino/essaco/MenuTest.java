/*
 * Drives the main menu as a user would: each test opens a tile's dialog, checks what it shows for
 * values put in the store beforehand, and checks the exact SMS text each button sends through
 * sent. Dialogs read the store when they open and most close after sending, so tests put state
 * first and call tile again before each further click.
 */
package com.talrino.essaco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrino.essaco.activity.ChangeKhorujiNames;
import com.talrino.essaco.activity.MainMenuActivity;
import com.talrino.essaco.activity.SetPointActivity;
import com.talrino.essaco.activity.SettingsActivity;
import com.talrino.essaco.activity.SmsActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 4, the main menu, and the dialogs its tiles open: jobs 5, 7, 9, 11, 13, 14 and 18. */
public class MenuTest extends AppCase {
    /**
     * Expected tile titles in the order MainMenuActivity adds them, so index i is also the
     * position tapped by tile(menu, i).
     */
    private static final String[] TILES = {"خروجی ها", "دزدگیر", "کاربران", "ورودی ها", "دما",
            "کولر", "استعلام شارژ", "تنظیمات", "پیامک های دریافتی"};

    private MainMenuActivity menu;

    @Before
    public void openMenu() {
        // sent() asserts each message went to the stored simno, so it must be set before any
        // button sends.
        put("simno", "+989121234567");
        menu = start(MainMenuActivity.class);
    }

    /**
     * Returns the drawable resource id the image was created from, so tests compare against
     * R.drawable ids rather than pixels.
     */
    private static int image(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuShowsNineTilesAndEachPositionPicksItsAction() {
        for (int i = 0; i < TILES.length; i++) {
            TextView name = row(menu, i).itemView.findViewById(R.id.text);
            assertEquals(TILES[i], name.getText().toString());
        }
        // Positions 7 and 8 start activities instead of opening dialogs; position 0's dialog is
        // recognised by having a twelfth button.
        tile(menu, 7);
        assertEquals(SettingsActivity.class.getName(), next(menu));
        tile(menu, 8);
        assertEquals(SmsActivity.class.getName(), next(menu));
        assertNotNull(tile(menu, 0).findViewById(R.id.btn12));
    }

    @Test
    public void outputsShowStoredNamesAndStatesAndSendTheOppositeAction() {
        // Output 1 is on and output 2 off; output 3 is unset and the test expects it shown like an
        // off output.
        put("oone", "y");
        put("otwo", "n");
        put("tie1", "Lamp");
        Dialog outputs = tile(menu, 0);
        assertEquals("Lamp", text(outputs, R.id.txt1));
        // With no saved name the label falls back to a default numbered name.
        assertEquals("خروجی ۲", text(outputs, R.id.txt2));
        // Each button offers the opposite of the stored state, which is why the on output sends an
        // off command below.
        assertEquals("خاموش کردن", text(outputs, R.id.btn1));
        assertEquals("روشن کردن", text(outputs, R.id.btn2));
        assertEquals("روشن کردن", text(outputs, R.id.btn3));
        assertEquals(R.drawable.btnon, image(outputs, R.id.img1));
        assertEquals(R.drawable.btnoff, image(outputs, R.id.img2));

        click(outputs, R.id.btn1);
        assertEquals("out1off", sent());
        assertFalse(outputs.isShowing());
        click(tile(menu, 0), R.id.btn2);
        assertEquals("out2on", sent());
        click(tile(menu, 0), R.id.estelam);
        assertEquals("output", sent());
        click(tile(menu, 0), R.id.edit);
        assertEquals(ChangeKhorujiNames.class.getName(), next(menu));
    }

    @Test
    public void alarmSendsOnOffInquiryAndShowsTheStoredState() {
        // With dozdgir unset the dialog shows a no-inquiry message; each put is followed by a new
        // tile call because the text is read on opening.
        assertEquals("هنوز استعلامی انجام نشده است.", text(tile(menu, 1), R.id.txt));
        put("dozdgir", "y");
        assertEquals(" دزدگیر در حال حاضر  فعال است.", text(tile(menu, 1), R.id.txt));
        put("dozdgir", "n");
        Dialog alarm = tile(menu, 1);
        assertEquals(" دزدگیر در حال حاضر غیر فعال است.", text(alarm, R.id.txt));
        click(alarm, R.id.on);
        assertEquals("inon", sent());
        click(tile(menu, 1), R.id.off);
        assertEquals("inoff", sent());
        // The alarm's inquiry sends the same "output" query as the outputs dialog.
        click(tile(menu, 1), R.id.estelambtn);
        assertEquals("output", sent());
    }

    @Test
    public void inputsShowStoredStatesAndSendTheInquiry() {
        put("ione", "y");
        put("itwo", "n");
        Dialog inputs = tile(menu, 3);
        assertEquals(R.drawable.btnon, image(inputs, R.id.img1));
        assertEquals(R.drawable.btnoff, image(inputs, R.id.img2));
        // Unset ithree is drawn with the off image, like an explicit n.
        assertEquals(R.drawable.btnoff, image(inputs, R.id.img3));
        assertEquals("ورودی ۴", text(inputs, R.id.txt4));
        click(inputs, R.id.estelam);
        assertEquals("input", sent());
    }

    @Test
    public void temperatureSendsBothInquiriesShowsValuesAndLinksToSetPoints() {
        put("temp", "رطوبت ۴۰");
        Dialog temp = tile(menu, 4);
        assertEquals("رطوبت ۴۰", text(temp, R.id.txt));
        assertEquals("برای استعلام وضعیت همه دماها روی دکمه استعلام کلیک کنید", text(temp, R.id.txtall));
        click(temp, R.id.estelambtn);
        assertEquals("tempavg", sent());
        temp = tile(menu, 4);
        // Opening the set-point screen leaves this dialog showing, unlike the send buttons, so the
        // same dialog is clicked again.
        click(temp, R.id.click);
        assertEquals(SetPointActivity.class.getName(), next(menu));
        assertTrue(temp.isShowing());
        click(temp, R.id.estelambtnall);
        assertEquals("tempall", sent());
    }

    @Test
    public void coolerSendsEachCommandPerStoredState() {
        Dialog cooler = tile(menu, 5);
        assertEquals("کولر در وضعیت دستی می باشد.", text(cooler, R.id.coolerinfo));
        ((EditText) cooler.findViewById(R.id.edittext)).setText("24");
        // The entered set point is appended after ctemp*, so 24 gives "ctemp*24".
        click(cooler, R.id.btn);
        assertEquals("ctemp*24", sent());
        // With no cooler flags stored each button sends its plain command.
        click(tile(menu, 5), R.id.auto);
        assertEquals("coolerauto", sent());
        click(tile(menu, 5), R.id.estelam);
        assertEquals("cooler", sent());
        click(tile(menu, 5), R.id.btnpomp);
        assertEquals("pumpon", sent());
        click(tile(menu, 5), R.id.btntond);
        assertEquals("coolerfast", sent());
        click(tile(menu, 5), R.id.btnkond);
        assertEquals("coolerslow", sent());

        // Setting all four flags to y switches the dialog to its automatic, running state, which
        // changes what the same buttons show and send.
        put("coolerauto", "y");
        put("kond", "y");
        put("tond", "y");
        put("pomp", "y");
        cooler = tile(menu, 5);
        assertEquals("کولر در وضعیت اتوماتیک می باشد.", text(cooler, R.id.coolerinfo));
        assertEquals("قطع", text(cooler, R.id.btnpomp));
        // coolerauto is already y, so this click sends nothing and the dialog stays open.
        click(cooler, R.id.auto);
        assertTrue(cooler.isShowing());
        assertEquals(null, sent());
        // In this state kond sends cooleron and resets the tond, pomp and kond flags to n, as the
        // next assert reads.
        click(cooler, R.id.btnkond);
        assertEquals("cooleron", sent());
        assertEquals("nnn", get("tond") + get("pomp") + get("kond"));
        put("pomp", "y");
        // The cooleron button sends cooleroff and clears the pump flag.
        click(tile(menu, 5), R.id.cooleron);
        assertEquals("cooleroff", sent());
        assertEquals("n", get("pomp"));
    }

    @Test
    public void simBalanceSendsTheOperatorsCodeAndShowsTheStoredBalance() {
        Dialog balance = tile(menu, 6);
        assertEquals("برای استعلام کردن کلیک کنید.", text(balance, R.id.txt));
        // devicespinner values 0 and 1 select different balance codes.
        put("devicespinner", "0");
        click(balance, R.id.estelambtn);
        assertEquals("usd*140*11#", sent());
        put("devicespinner", "1");
        // A stored balance replaces the prompt with the amount and a unit suffix.
        put("balance", "12500");
        balance = tile(menu, 6);
        assertEquals("12500 ریال", text(balance, R.id.txt));
        click(balance, R.id.estelambtn);
        assertEquals("usd*555*1*2#", sent());
    }

    @Test
    public void messagesAndLoadingDialog() {
        menu.showToast("alert", 0);
        assertEquals("alert", crouton(menu).getText().toString());
        // The Crouton's background sits two parents above its text view; types 0 and 1 must differ
        // in colour.
        int alert = ((ColorDrawable) ((View) crouton(menu).getParent().getParent()).getBackground()).getColor();
        Crouton.cancelAllCroutons();
        menu.showToast("confirm", 1);
        assertEquals("confirm", crouton(menu).getText().toString());
        int confirm = ((ColorDrawable) ((View) crouton(menu).getParent().getParent()).getBackground()).getColor();
        assertNotEquals(alert, confirm);

        // showPD shows a dialog whose image is animating, and hidePD dismisses that same dialog.
        menu.showPD();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(((ImageView) loading.findViewById(R.id.img)).getAnimation());
        menu.hidePD();
        assertFalse(loading.isShowing());
    }
}
