/*
 * Checks where the launch screen sends the user: with shared preferences cleared, the next screen
 * it starts is the login one, and after signUp it is the main one. Each case runs WelcomeActivity
 * through its full Robolectric lifecycle before reading what it started.
 */
package com.cm.ylsf;

import static org.junit.Assert.assertEquals;

import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends BackendTest {

    @Test
    public void leadsToLoginWithoutStoredUser() {
        SPUtils.clear();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome));
    }

    @Test
    public void leadsToMainWithStoredUser() {
        signUp();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(welcome));
    }
}
