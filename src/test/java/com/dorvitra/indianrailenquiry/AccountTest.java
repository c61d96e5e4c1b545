/*
 * Drives the account screens under Robolectric: sign-up, sign-in, skipping the login, password
 * reset, and the splash screen handing over to the dashboard. Every test starts signed out of
 * FirebaseAuth. The two private helpers are built from the Screens helpers start, type, click and
 * next. signUp creates an account through the Login and SignUp screens and then signs out again.
 * signIn fills in and submits the Login form, then returns the Login screen so the caller can
 * check where it led. The tests share the railwayApp preferences. There, singletonCount becomes 1
 * once the intro's start button is pressed, and after that both sign-in and skip lead to the
 * splash instead of the intro.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.activities.DashBoardActivity;
import com.dorvitra.indianrailenquiry.activities.FareEnquiry;
import com.dorvitra.indianrailenquiry.activities.ForgetPassword;
import com.dorvitra.indianrailenquiry.activities.Login;
import com.dorvitra.indianrailenquiry.activities.SignUp;
import com.dorvitra.indianrailenquiry.activities.SliderActivity;
import com.dorvitra.indianrailenquiry.activities.SplashScreen;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.next;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void signedOut() {
        // FirebaseAuth.getInstance() returns one shared instance, so a user left signed in by an
        // earlier test would change where login leads and what getCurrentUser returns.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Returns the Login screen instead of its result, because callers either check the toast it
     * shows or pass it to next with the screen they expect the sign-in to open.
     */
    private static Login signIn(String email, String password) {
        Login login = start(Login.class);
        type(login, R.id.username_edit_text, email);
        type(login, R.id.password_edit_text, password);
        click(login, R.id.login_button);
        return login;
    }

    /**
     * Fails through next unless sign-up opens SliderActivity. It ends signed out, so a later
     * signIn with the same email and secret123 is a real sign-in and not an already-open session.
     */
    private static void signUp(String email) {
        Login login = start(Login.class);
        click(login, R.id.sign_up_text_view);
        SignUp signUp = next(login, SignUp.class);
        type(signUp, R.id.sign_up_email_edit_text, email);
        type(signUp, R.id.sign_up_password_edit_text, "secret123");
        type(signUp, R.id.sign_up_repeat_password_edit_text, "secret123");
        click(signUp, R.id.sign_up_button);
        next(signUp, SliderActivity.class);
        // Without this sign-out the caller's signIn would start from a signed-in state, so the
        // test would no longer show that the credentials alone get the user in.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signUpThenSignInReachesTheIntroAndAfterTheIntroTheSplash() {
        signUp("asha@example.com");

        // The first sign-in after sign-up is expected to open the intro, because the start button
        // has not yet been pressed on this install.
        SliderActivity intro = next(signIn("asha@example.com", "secret123"), SliderActivity.class);
        click(intro, R.id.slider_start_button);
        // Pressing start records singletonCount as 1 in the private railwayApp preferences, and
        // this is the only state the next sign-in can differ on.
        assertEquals(1, intro.getSharedPreferences("railwayApp", Context.MODE_PRIVATE).getInt("singletonCount", 0));
        next(intro, SplashScreen.class);

        FirebaseAuth.getInstance().signOut();
        // The same credentials now lead straight to SplashScreen, which shows that the stored
        // count is what skips the intro.
        next(signIn("asha@example.com", "secret123"), SplashScreen.class);
    }

    @Test
    public void signUpRefusesABadEmailAShortPasswordOrAMismatchedRepeat() {
        SignUp signUp = start(SignUp.class);
        // One form has a malformed email and the other a three-character password, and both must
        // give the same toast. The loop keeps the same SignUp screen, so each pass overwrites the
        // last pass's text.
        for (String[] form : new String[][]{{"not-an-email", "secret123", "secret123"}, {"kiran@example.com", "abc", "abc"}}) {
            type(signUp, R.id.sign_up_email_edit_text, form[0]);
            type(signUp, R.id.sign_up_password_edit_text, form[1]);
            type(signUp, R.id.sign_up_repeat_password_edit_text, form[2]);
            click(signUp, R.id.sign_up_button);
            assertEquals("Please Check EmailId & Password", ShadowToast.getTextOfLatestToast());
        }
        // The email left from the second form is well formed, so here only the unequal repeat can
        // cause the refusal, which shows up as a field error and not as a toast.
        type(signUp, R.id.sign_up_password_edit_text, "secret123");
        type(signUp, R.id.sign_up_repeat_password_edit_text, "secret124");
        click(signUp, R.id.sign_up_button);
        assertEquals("Passwords do not match", ((EditText) signUp.findViewById(R.id.sign_up_repeat_password_edit_text)).getError().toString());
        // No user is created and the screen stays open, so none of the three refusals reached
        // account creation.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void aWrongPasswordOrUnknownEmailKeepsTheUserOnLogin() {
        signUp("ravi@example.com");
        // A known email with a wrong password and an unknown email with the right password must
        // fail the same way, with a toast that starts with Authentication Error, while Login stays
        // open.
        for (String[] attempt : new String[][]{{"ravi@example.com", "wrong999"}, {"nobody@example.com", "secret123"}}) {
            Login login = signIn(attempt[0], attempt[1]);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Authentication Error"));
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void skipGoesToTheIntroFirstAndToTheSplashAfterIt() {
        // The controller is kept so this same Login instance can be sent through pause, stop and
        // restart after the intro, and the test does not start a new one.
        ActivityController<Login> first = Robolectric.buildActivity(Login.class).setup();
        Login login = first.get();
        click(login, R.id.skip_button);
        SliderActivity intro = next(login, SliderActivity.class);
        click(intro, R.id.slider_start_button);

        // back on the same sign-in screen after the intro
        first.pause().stop().restart().start().resume();
        // The same instance that first led to the intro now leads to the splash, so the choice is
        // made at click time and not when the screen is created.
        click(login, R.id.skip_button);
        next(login, SplashScreen.class);

        // A new Login instance also goes to the splash, so the choice lasts beyond the instance
        // that saw the intro.
        login = start(Login.class);
        click(login, R.id.skip_button);
        next(login, SplashScreen.class);
    }

    @Test
    public void passwordResetSucceedsForAKnownEmailOnly() {
        signUp("meera@example.com");
        Login login = start(Login.class);
        click(login, R.id.forget_password_text_view);
        ForgetPassword reset = next(login, ForgetPassword.class);
        type(reset, R.id.forget_pwd_email_edit_text, "meera@example.com");
        click(reset, R.id.forget_pwd_submit_button);
        assertEquals("Password reset email is sent to your email id", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.forget_pwd_email_edit_text, "stranger@example.com");
        click(reset, R.id.forget_pwd_submit_button);
        assertEquals("Invalid Email Id", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the next assertion cannot pass on the Invalid Email Id toast
        // left by the stranger's attempt.
        ShadowToast.reset();
        type(reset, R.id.forget_pwd_email_edit_text, "");
        click(reset, R.id.forget_pwd_submit_button);
        assertEquals("Invalid Email Id", ShadowToast.getTextOfLatestToast());
        // Even after the failing empty submit, the most recent dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashOpensTheDashboardWhichOpensTheScreens() {
        SplashScreen splash = start(SplashScreen.class);
        // The main looper's clock is moved on two seconds, so any step the splash posts with a
        // delay up to that long runs before the finishing check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        DashBoardActivity dashboard = next(splash, DashBoardActivity.class);
        click(dashboard, R.id.dashboard_fare_enquiry_button);
        next(dashboard, FareEnquiry.class);
    }
}
