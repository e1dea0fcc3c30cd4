/*
 * Tests the app's start-up screens by seeding stored values with put, clicking their buttons, and
 * checking which screen each one opens next and what it stores or sends. The afterSplash helper
 * drives SplashActivity for the routing checks. The first-run and login tests each start their
 * screen directly after confirming that the splash routes there.
 */
package com.talrino.essaco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.talrino.essaco.activity.FirstActivity;
import com.talrino.essaco.activity.LoginActivity;
import com.talrino.essaco.activity.MainMenuActivity;
import com.talrino.essaco.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 1 to 3: the start, first-run setup and log in. */
public class StartTest extends AppCase {

    /** The screen SplashActivity opens once its 500 ms have passed. */
    private static String afterSplash() {
        SplashActivity splash = start(SplashActivity.class);
        assertNull(next(splash));
        // Nothing is expected to start before the main looper has advanced the full 500 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return next(splash);
    }

    @Test
    public void splashRoutesByWhatIsStored() {
        assertEquals(FirstActivity.class.getName(), afterSplash());
        // A stored number without a stored checkbox value routes to login and sends nothing.
        put("simno", "+989121234567");
        assertEquals(LoginActivity.class.getName(), afterSplash());
        assertNull(sent());
        // Once the checkbox value is "y", the splash skips login, goes to the main menu and sends
        // "output".
        put("checkbox", "y");
        assertEquals(MainMenuActivity.class.getName(), afterSplash());
        assertEquals("output", sent());
    }

    @Test
    public void firstRunStoresNumberOperatorAndPasswordOnlyWhenAllAreValid() {
        assertEquals(FirstActivity.class.getName(), afterSplash());
        FirstActivity first = start(FirstActivity.class);
        EditText number = first.findViewById(R.id.newonetel);
        EditText password = first.findViewById(R.id.newone);

        // Ten digits are rejected, one short of the eleven in 09121234567, so the error lands on
        // the number field.
        number.setText("0912123456");
        password.setText("secret1");
        first.findViewById(R.id.btn_login).performClick();
        assertNotNull(number.getError());

        number.setText("09121234567");
        // A valid number with a five-character password puts the error on the password field
        // instead.
        password.setText("short");
        first.findViewById(R.id.btn_login).performClick();
        assertNotNull(password.getError());
        // While any input is invalid, each stored value is expected to read back as its own key
        // and no screen opens.
        assertEquals("simno", get("simno"));
        assertEquals("apppass", get("apppass"));
        assertNull(next(first));

        ((MaterialSpinner) first.findViewById(R.id.operatorspinner)).setSelectedIndex(1);
        password.setText("secret1");
        first.findViewById(R.id.btn_login).performClick();
        // The local number 09121234567 is stored as +989121234567, with its leading 0 replaced by
        // +98.
        assertEquals("+989121234567", get("simno"));
        // The operator spinner's selected index 1 is stored as the string "1".
        assertEquals("1", get("devicespinner"));
        assertEquals("secret1", get("apppass"));
        assertEquals(LoginActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    @Test
    public void loginChecksThePasswordAndRemembersTheUser() {
        put("simno", "+989121234567");
        put("apppass", "secret1");
        assertEquals(LoginActivity.class.getName(), afterSplash());
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.old);

        // A wrong password sets an error and neither opens a screen nor sends anything.
        password.setText("wrong1");
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(password.getError());
        assertNull(next(login));
        assertNull(sent());

        password.setText("secret1");
        // Ticking the checkbox before logging in stores "y", which the first test shows makes
        // later starts skip login.
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("output", sent());
        assertEquals("y", get("checkbox"));
        assertEquals(MainMenuActivity.class.getName(), next(login));
    }
}
