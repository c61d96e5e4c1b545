/*
 * Checks that the app's launcher entry is the Login screen and that, once that screen is started,
 * its sign-in form shows both text fields, the login and skip buttons, and the forgotten-password
 * and sign-up links.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvitra.indianrailenquiry.activities.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensTheSignInForm() {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch intent, as a home screen would; if no launcher
        // entry exists this is null and the next line fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Login.class.getName(), launch.getComponent().getClassName());

        // Starts Login with that same intent and takes it through create, start and resume with
        // setup().
        Login login = Robolectric.buildActivity(Login.class, launch).setup().get();
        for (int id : new int[]{R.id.username_edit_text, R.id.password_edit_text, R.id.login_button,
                R.id.skip_button, R.id.forget_password_text_view, R.id.sign_up_text_view}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }
}
