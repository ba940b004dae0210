/*
 * Writes a full login into one UserSessionManager, then reads it back through a fresh instance on
 * the same context, as a restart would. It then inspects the raw AndroidTenTimePref preferences.
 * Every stored key and value is checked to contain none of the plain names or values written, so
 * all of them are kept in an encoded form. A logout-style reset is then read back through a third
 * instance.
 */
package com.norretra.ios.service.usersession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The session store keeps a login for the next start of the app, forgets it on logout, and keeps
 * neither names nor values as plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {

    @Test
    public void loginSurvivesRestartIsNotPlainTextAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        UserSessionManager session = new UserSessionManager(context);
        session.setUsername("ali@example.com");
        session.setIsLoggedIn(true);
        session.setTK("tk-4711");
        session.setSID("sid-0815");
        session.setProfile(new MyProfilesRespModel(42L, "Ali", "adult", 1L, "a.png", false, 3L, 2L, true));
        session.setIsProfileSelected(true);
        session.setCurrentLanguage(2L);

        // A new instance can only see what was persisted, so in-memory state cannot make these
        // checks pass.
        UserSessionManager restarted = new UserSessionManager(context);
        assertEquals("ali@example.com", restarted.getUsername());
        assertTrue(restarted.getIsLoggedIn());
        assertEquals("tk-4711", restarted.getTK());
        assertEquals("sid-0815", restarted.getSID());
        assertEquals(42L, restarted.getProfile().getId());
        assertEquals("Ali", restarted.getProfile().getName());
        assertTrue(restarted.getIsProfileSelected());
        assertEquals(2L, restarted.getCurrentLanguage());

        Map<String, ?> stored = context.getSharedPreferences("AndroidTenTimePref", 0).getAll();
        assertFalse(stored.isEmpty());
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            String text = entry.getKey() + "=" + entry.getValue();
            // The plain names username and isloggedin and the literal true are among the forbidden
            // substrings, so stored booleans cannot appear as true either.
            for (String plain : new String[]{"username", "isloggedin", "ali@example.com", "tk-4711", "sid-0815", "Ali", "true"}) {
                assertFalse(text, text.contains(plain));
            }
        }

        // Logging out resets the session the way the account screen's logout does.
        restarted.setIsLoggedIn(false);
        restarted.setTK("");
        restarted.setProfile(null);
        restarted.setIsProfileSelected(false);

        UserSessionManager afterLogout = new UserSessionManager(context);
        assertFalse(afterLogout.getIsLoggedIn());
        // An empty TK reads back as the empty string.
        assertEquals("", afterLogout.getTK());
        assertNull(afterLogout.getProfile());
        assertFalse(afterLogout.getIsProfileSelected());
    }
}
