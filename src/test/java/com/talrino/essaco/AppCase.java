package com.talrino.essaco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrino.essaco.activity.MainMenuActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * What the tests share: the "movakel" store, the SMS that SmsManager was asked to send, and
 * starting screens and tapping the main menu's tiles as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @After
    public void cancelCroutons() {
        Crouton.cancelAllCroutons();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("movakel", 0);
    }

    protected static void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    /** The stored value, or the key itself when unset, as the app reads it. */
    protected static String get(String key) {
        return prefs().getString(key, key);
    }

    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /** The text of the last SMS sent, checked to go to the stored "simno"; null when none. */
    protected static String sent() {
        ShadowSmsManager.TextSmsParams last = sms().getLastSentTextMessageParams();
        if (last == null) {
            return null;
        }
        assertEquals(get("simno"), last.getDestinationAddress());
        sms().clearLastSentTextMessageParams();
        return last.getText();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The class name of the screen that the activity asked to open next; null when none. */
    protected static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static RecyclerView.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps main-menu tile N and returns the dialog it shows, if any. */
    protected static Dialog tile(MainMenuActivity menu, int position) {
        row(menu, position).itemView.findViewById(R.id.image).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The text view of the Crouton that the activity shows now; null when none. */
    protected static TextView crouton(Activity activity) {
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof FrameLayout ? (TextView) ((ViewGroup) ((ViewGroup) last).getChildAt(0)).getChildAt(0) : null;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }
}
