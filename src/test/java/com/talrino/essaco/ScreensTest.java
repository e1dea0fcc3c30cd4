/*
 * Starts each screen directly or from a menu tile and checks three things: what it saves in the
 * store, what SMS it sends through sent, and what it shows when reopened. storeNumber sets simno
 * before each test because sent() checks every message against it.
 */
package com.talrino.essaco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.activity.ChangeKhorujiNames;
import com.talrino.essaco.activity.ChangeVorudiName;
import com.talrino.essaco.activity.MainMenuActivity;
import com.talrino.essaco.activity.SetPointActivity;
import com.talrino.essaco.activity.SettingsActivity;
import com.talrino.essaco.activity.SmsActivity;
import com.talrino.essaco.activity.UsersActivity;
import com.talrino.essaco.model.SmsSugarMsg;
import com.talrino.essaco.model.userTel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** The screens that the menu opens: jobs 6, 8, 10, 12, 15 and 16. */
public class ScreensTest extends AppCase {

    @Before
    public void storeNumber() {
        put("simno", "+989121234567");
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Reads the message the screen set with setError; null means the field passed.
     */
    private static CharSequence error(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getError();
    }

    @Test
    public void renameOutputsSavesValidNamesOnly() {
        ChangeKhorujiNames names = start(ChangeKhorujiNames.class);
        type(names, R.id.tie3, "Pump");
        names.findViewById(R.id.img3).performClick();
        assertEquals("Pump", get("tie3"));
        assertEquals("نام با موفقیت تغییر پیدا کرد.", crouton(names).getText().toString());

        // With nothing typed the save shows a field error instead of saving, so tie5 keeps its
        // unset value.
        names.findViewById(R.id.img5).performClick();
        assertNotNull(error(names, R.id.tie5));
        // Twelve characters exceed the limit, so tie4 is not saved.
        type(names, R.id.tie4, "123456789012");
        names.findViewById(R.id.img4).performClick();
        assertEquals("tie4", get("tie4"));
        assertEquals("tie5", get("tie5"));
        // A fresh instance shows the saved name is read back into the field on creation.
        assertEquals("Pump", ((EditText) start(ChangeKhorujiNames.class).findViewById(R.id.tie3)).getText().toString());
    }

    @Test
    public void renameInputsShowsTheNameInTheInputsDialog() {
        MainMenuActivity menu = start(MainMenuActivity.class);
        // Edit in the inputs dialog asks for the rename screen; the test then starts that screen
        // itself, since next only reports the intent.
        click(tile(menu, 3), R.id.edit);
        assertEquals(ChangeVorudiName.class.getName(), next(menu));

        ChangeVorudiName names = start(ChangeVorudiName.class);
        // Empty, too long and valid names give the same three outcomes as the outputs screen,
        // under v keys.
        names.findViewById(R.id.img1).performClick();
        assertNotNull(error(names, R.id.tie1));
        assertEquals("v1", get("v1"));
        type(names, R.id.tie3, "123456789012");
        names.findViewById(R.id.img3).performClick();
        assertEquals("v3", get("v3"));
        type(names, R.id.tie2, "Door");
        names.findViewById(R.id.img2).performClick();
        assertEquals("Door", get("v2"));

        // The earlier menu is reused; a new tile call rebuilds the dialog, which reads v2 at that
        // moment.
        assertEquals("Door", text(tile(menu, 3), R.id.txt2));
        assertEquals("Door", ((EditText) start(ChangeVorudiName.class).findViewById(R.id.tie2)).getText().toString());
    }

    @Test
    public void usersAddAndDeleteASlot() {
        UsersActivity users = start(UsersActivity.class);
        // Row 1 is the second slot; its tick button opens the add-number dialog.
        row(users, 1).itemView.findViewById(R.id.tick).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText number = add.findViewById(R.id.username);
        // Ten digits fail validation: the field gets an error and no SMS goes out.
        number.setText("0912123456");
        click(add, R.id.btn);
        assertNotNull(number.getError());
        assertNull(sent());

        number.setText("09121234567");
        click(add, R.id.btn);
        // The slot is sent one-based, so row 1 becomes user*2*, and the saved record keeps 2 as
        // its flag.
        assertEquals("user*2*09121234567#", sent());
        assertEquals(2, userTel.listAll(userTel.class).get(0).getFlag());

        users = start(UsersActivity.class);
        TextView slot = row(users, 1).itemView.findViewById(R.id.txt);
        assertEquals("09121234567", slot.getText().toString());
        // Reopening shows the stored number in row 1 and a row of asterisks in the empty row 0.
        assertEquals("***********", ((TextView) row(users, 0).itemView.findViewById(R.id.txt)).getText().toString());

        // The first tap on delete sends nothing and keeps the record; the second sends an empty
        // user*2*# and removes it.
        row(users, 1).itemView.findViewById(R.id.del).performClick();
        assertNull(sent());
        assertEquals(1, userTel.count(userTel.class, null, null));
        row(users, 1).itemView.findViewById(R.id.del).performClick();
        assertEquals("user*2*#", sent());
        assertEquals(0, userTel.count(userTel.class, null, null));

        row(users, 2).itemView.findViewById(R.id.tick).performClick();
        add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.username)).setText("۰۹۱۲۱۲۳۴۵۶۷");
        // The number was typed in Persian digits and goes out in ASCII digits, here for slot 3.
        click(add, R.id.btn);
        assertEquals("user*3*09121234567#", sent());
        row(users, 2).itemView.findViewById(R.id.del).performClick();
        row(users, 2).itemView.findViewById(R.id.del).performClick();
        assertEquals(0, userTel.count(userTel.class, null, null));
    }

    @Test
    public void setPointSendsStoresAndPrefills() {
        SetPointActivity points = start(SetPointActivity.class);
        type(points, R.id.tie3, "25");
        // Button 3 sends its field's value after t0temp* and also stores it under t0temp, which
        // prefills the field next time.
        points.findViewById(R.id.btn3).performClick();
        assertEquals("t0temp*25", sent());
        assertEquals("25", get("t0temp"));
        type(points, R.id.tie2, "40");
        // Button 2 sends humi*; its field is prefilled too, as the reopened screen shows.
        points.findViewById(R.id.btn2).performClick();
        assertEquals("humi*40", sent());

        points = start(SetPointActivity.class);
        assertEquals("25", ((EditText) points.findViewById(R.id.tie3)).getText().toString());
        assertEquals("40", ((EditText) points.findViewById(R.id.tie2)).getText().toString());
    }

    @Test
    public void settingsChangePasswordNumberAndFactoryReset() {
        put("apppass", "secret1");
        SettingsActivity settings = start(SettingsActivity.class);
        // A wrong old password blocks the change with an error on the old field.
        type(settings, R.id.old, "wrong1");
        type(settings, R.id.newone, "secret2");
        settings.findViewById(R.id.btn_login).performClick();
        assertNotNull(error(settings, R.id.old));
        type(settings, R.id.old, "secret1");
        // Five characters are below the six-character minimum, and apppass stays unchanged.
        type(settings, R.id.newone, "short");
        settings.findViewById(R.id.btn_login).performClick();
        assertNotNull(error(settings, R.id.newone));
        assertEquals("secret1", get("apppass"));
        type(settings, R.id.newone, "secret2");
        settings.findViewById(R.id.btn_login).performClick();
        assertEquals("secret2", get("apppass"));
        // Changing the password does not set the remember-login flag.
        assertEquals("checkbox", get("checkbox"));

        // Ten digits are rejected and simno keeps its earlier value.
        type(settings, R.id.newonetel, "0912765432");
        settings.findViewById(R.id.btn_logintel).performClick();
        assertNotNull(error(settings, R.id.newonetel));
        assertEquals("+989121234567", get("simno"));
        type(settings, R.id.newonetel, "09127654321");
        ((MaterialSpinner) settings.findViewById(R.id.operatorspinner)).setSelectedIndex(1);
        settings.findViewById(R.id.btn_logintel).performClick();
        // 09127654321 is stored with the leading 0 replaced by +98, and the spinner's index is
        // stored as devicespinner.
        assertEquals("+989127654321", get("simno"));
        assertEquals("1", get("devicespinner"));

        new userTel("09121111111", 1).save();
        settings.findViewById(R.id.factoryreset).performClick();
        // The off button cancels the reset: the user record stays and nothing is sent.
        click(ShadowDialog.getLatestDialog(), R.id.off);
        assertEquals(1, userTel.count(userTel.class, null, null));
        assertNull(sent());
        settings.findViewById(R.id.factoryreset).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.on);
        assertEquals(0, userTel.count(userTel.class, null, null));
        // Confirming deletes every saved user and sends erase, to the number just stored, since
        // sent() checks the current simno.
        assertEquals("erase", sent());
    }

    @Test
    public void receivedMessagesListNewestFirstFilteredAndSurviveRecreation() {
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month; only
        // the minutes between messages matter below.
        long first = new Date(2026 - 1900, 2, 21, 9, 5).getTime();
        // Timestamps are saved as millisecond strings one minute apart, so the third is two
        // minutes after the first.
        new SmsSugarMsg("دما ۲۴", first + "").save();
        new SmsSugarMsg("هشدار زون ۱", first + 60000 + "").save();
        new SmsSugarMsg("دمای کولر ۲۸", first + 120000 + "").save();

        SmsActivity sms = start(SmsActivity.class);
        RecyclerView list = sms.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 holds the last saved message, so the list is ordered newest first.
        RecyclerView.ViewHolder newest = row(sms, 0);
        assertEquals("دمای کولر ۲۸", ((TextView) newest.itemView.findViewById(R.id.msg)).getText().toString());
        assertEquals("1/1", ((TextView) newest.itemView.findViewById(R.id.txtDate)).getText().toString());
        // Two minutes after 9:05 is shown as 9:7, with no zero padding on the minutes.
        assertEquals("9:7", ((TextView) newest.itemView.findViewById(R.id.txtTime)).getText().toString());

        // A msg extra filters the list: "tmp" keeps two of the three messages.
        Intent tmp = new Intent(sms, SmsActivity.class).putExtra("msg", "tmp");
        ActivityController<SmsActivity> filtered = Robolectric.buildActivity(SmsActivity.class, tmp).setup();
        assertEquals(2, ((RecyclerView) filtered.get().findViewById(R.id.list)).getAdapter().getItemCount());
        // Recreation keeps the filter, since the recreated activity gets the same intent.
        filtered.recreate();
        assertEquals(2, ((RecyclerView) filtered.get().findViewById(R.id.list)).getAdapter().getItemCount());

        // The "input" filter keeps only the message checked next.
        Intent input = new Intent(sms, SmsActivity.class).putExtra("msg", "input");
        SmsActivity alarms = start(SmsActivity.class, input);
        assertEquals("هشدار زون ۱", ((TextView) row(alarms, 0).itemView.findViewById(R.id.msg)).getText().toString());
        assertEquals(1, ((RecyclerView) alarms.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
