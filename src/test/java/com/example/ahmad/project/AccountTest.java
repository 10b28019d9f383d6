/*
 * Drives the account screens through DiaryTestBase: start builds a screen, click and item run the
 * main looper until idle, next builds the screen the last one started, and wait advances the clock
 * for the timed checks in sign-up and log-in. Direct Static.post calls create accounts and pages
 * that exist only on the server, so the app has to fetch them or refuse them. Each test that calls
 * offline does so after all its online checks, since nothing here turns the network back on.
 */
package com.example.ahmad.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Start, sign up, log in, forgot password and the home menu. */
public class AccountTest extends DiaryTestBase {
    /** A phone without a mobile radio, whose Wi-Fi is off. */
    static void offline() {
        // Clears the active network and registers a Wi-Fi entry that is available but not
        // connected, so both a query for the active network and a query for the Wi-Fi entry report
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
    }

    /**
     * The second name is always "Lee" and the country code "92", so a phone of "3001234567" is
     * stored as "923001234567". The click only starts sign-up; callers still call wait, because
     * the form reads the answer only after a fixed delay.
     */
    static Singh_up signUpForm(String first, String phone, String email, String password, String confirm) {
        Singh_up form = start(Singh_up.class);
        form.first_name.setText(first);
        form.second_name.setText("Lee");
        form.phone.setText(phone);
        form.ccp.setText("92");
        form.email.setText(email);
        form.password.setText(password);
        form.confirm_password.setText(confirm);
        click(form.SING_UP);
        return form;
    }

    /**
     * Builds a fresh Log screen on each call, so earlier field errors never carry over.
     */
    static Log logIn(String email, String password) {
        Log log = start(Log.class);
        log.user_email.setText(email);
        log.user_password.setText(password);
        click(log.singh_in);
        return log;
    }

    /**
     * Covers both branches of Start: with no stored login it opens Log, and with one it opens the
     * home menu and restores the id and email.
     */
    @Test
    public void startOpensLoginOrTheStoredLoginsHomeMenu() {
        Start start = start(Start.class);
        click(start, R.id.start);
        next(start, Log.class);

        String email = newEmail();
        int id = loggedInUser(email, "pw");
        // Cleared so that the assertions below prove Start reads the email back from the database
        // rather than keeping the value loggedInUser left.
        Static.static_email = null;
        start = start(Start.class);
        click(start, R.id.start);
        next(start, Read_Write.class);
        assertEquals(id, Static.static_id);
        assertEquals(email, Static.static_email);

        // An update that raises the database version makes the tables anew.
        DatabaseHelper db = db();
        // With the tables made anew, the stored login is gone, so Start falls back to Log.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        start = start(Start.class);
        click(start, R.id.start);
        next(start, Log.class);
    }

    @Test
    public void signUpThenLogIn() {
        String email = newEmail();
        Singh_up form = signUpForm("Ann", "3001234567", email, "secret", "secret");
        // Twenty seconds of looper time cover the form's fixed wait; because tasks run at once,
        // the answer is already in Backgroundsignup.jsonstring when the form reads it.
        wait(20);
        Log log = next(form, Log.class);
        assertEquals("923001234567", form.user.getPhone());
        int id = db().match(email, "secret");
        assertTrue(id != 0);
        Static.static_id = id;
        // Page 0 is written by sign-up itself, and its text holds the asserted phrase.
        assertTrue(db().seearch(0, id).getTex().contains("MOST IMPORTANT"));

        log.user_email.setText(email);
        log.user_password.setText("secret");
        click(log.singh_in);
        next(log, Read_Write.class);
        // A successful log-in records the user's id as the stored login state.
        assertEquals(id, db().log_state());
    }

    /**
     * An invalid first name, phone, email and confirmation all show their errors from one click,
     * and even after the full wait no screen starts.
     */
    @Test
    public void signUpChecksEveryField() {
        Singh_up form = signUpForm("Ann1", "12a", "not-an-email", "", "x");
        assertEquals("Name can contain only ' Alphabets '", error(form.first_name));
        assertEquals("ENTER VALID PHONE N0.'", error(form.phone));
        assertEquals("ENTER VALID EMAIL", error(form.email));
        assertEquals("PASSWORD NOT MATCH", error(form.confirm_password));
        wait(20);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Two refusals: an email already stored on the phone fails at once with no wait, while one
     * known only to the server fails after the wait, and the user is not stored on the phone.
     */
    @Test
    public void signUpRefusesAKnownEmail() {
        String email = newEmail();
        loggedInUser(email, "pw");
        Singh_up form = signUpForm("Ann", "300", email, "pw", "pw");
        assertEquals("EMAIL ALREADY REGISTOR", error(form.email));

        String onServer = newEmail();
        Static.post("register.php", "firstname", "Bo", "sname", "Ray", "email", onServer, "password", "x", "phone", "1");
        form = signUpForm("Ann", "300", onServer, "pw", "pw");
        wait(20);
        assertEquals("EMAIL ALLREADY THERE", error(form.email));
        assertEquals(0, db().matchee(onServer));
    }

    /**
     * While the network is held, the form keeps waiting and shows no toast. Destroying it must
     * dismiss its dialog, yet the answer that arrives afterwards is still acted on.
     */
    @Test
    public void signUpWaitsForALateAnswerAndToastsWhenNoneComes() throws InterruptedException {
        String email = newEmail();
        slowNetwork();
        Singh_up form = signUpForm("Ann", "300", email, "pw", "pw");
        wait(20);
        assertNull(toast());
        screens.get(form).pause().stop().destroy();
        assertFalse(form.progressdialog.isShowing());
        answer();
        // One more second lets the form's next check find the answer that answer() delivered.
        wait(1);
        next(form, Log.class);
        assertTrue(db().match(email, "pw") != 0);

        String server = Static.server;
        // Port 1 on the loopback address: no diary server answers there, so jsonstring keeps
        // "nothing" and the form toasts once the task has ended.
        Static.server = "http://127.0.0.1:1";
        try {
            form = signUpForm("Ann", "300", newEmail(), "pw", "pw");
            wait(20);
            assertEquals("NETWORK ISSUSE CHECK NETWORK", toast());
            assertNull(shadowOf(form).getNextStartedActivity());
        } finally {
            // Restored even when an assertion fails, so that later steps use this test's own
            // server.
            Static.server = server;
        }
        offline();
        signUpForm("Ann", "300", newEmail(), "pw", "pw");
        // Asserted without advancing the clock, because the missing network is reported before any
        // task starts.
        assertEquals("NETWORK ISSUSE CHECK NETWORK", toast());
    }

    /**
     * Empty fields put their error on the email field, whereas a wrong password for a stored user
     * puts it on the password field and opens nothing.
     */
    @Test
    public void logInChecksFieldsAndPassword() {
        Log log = logIn("", "");
        assertEquals("ENTER EMAIL AND PASSWORD", error(log.user_email));

        String email = newEmail();
        loggedInUser(email, "right");
        log = logIn(email, "wrong");
        assertEquals("incorect password", error(log.user_password));
        assertNull(shadowOf(log).getNextStartedActivity());
    }

    /**
     * The account and its page exist only on the server, so log-in has to fetch both before it
     * opens the home menu.
     */
    @Test
    public void logInRestoresAnAccountAndItsPagesFromTheServer() {
        String diary = newEmail();
        PublishTest.published(diary, "Sea days", "Cy Moe");
        PublishTest.collect(PublishTest.publishedList(), diary);
        String email = newEmail();
        Static.post("register.php", "firstname", "Cy", "sname", "Moe", "email", email, "password", "pw", "phone", "1");
        Static.post("synk.php", "email", email, "page", "1", "text", "first page", "color", "-1", "size", "20",
                "style", "2", "background", "3", "date", "2026.12.01", "time", "AT 9-5 AM", "lock", "0");
        Log log = logIn(email, "pw");
        next(log, Read_Write.class);
        assertNull(shadowOf(log).getNextStartedActivity());
        int id = db().match(email, "pw");
        assertEquals(id, Static.static_id);
        assertEquals("Cy", db().first_name(id));
        Read page = db().seearch(1, id);
        assertEquals("first page", page.getTex());
        // The background comes from the "background" value posted above, which is 3.
        assertEquals(3, page.getBackground());
        // The next page to write is one past the highest restored page: 1 + 1 = 2.
        assertEquals(2, db().search_last_write(id).getPage());
    }

    /**
     * The unknown-email error appears only after ten seconds of looper time; when offline, a toast
     * appears at once instead.
     */
    @Test
    public void logInWithAnUnknownEmailSaysSoAfterTenSeconds() {
        Log log = logIn(newEmail(), "pw");
        wait(10);
        assertEquals("email not registor", error(log.user_email));
        assertNull(shadowOf(log).getNextStartedActivity());

        offline();
        logIn(newEmail(), "pw");
        assertEquals("INTERNET CONNECTION NOT AVALIABLE", toast());
    }

    /**
     * An empty field gives a field error; otherwise the server's answer, or "No Network " when
     * offline, is shown as a toast.
     */
    @Test
    public void forgotPasswordAsksTheServerToMailIt() {
        Forget forget = start(Forget.class);
        click(forget.submit);
        assertEquals("ENTER THE EMAIL ADDRESS", error(forget.email));

        String email = newEmail();
        Static.post("register.php", "firstname", "Cy", "sname", "Moe", "email", email, "password", "pw", "phone", "1");
        forget.email.setText(email);
        click(forget.submit);
        assertEquals("PASSWORD SENT TO YOUR EMAIL", toast());
        forget.email.setText(newEmail());
        click(forget.submit);
        assertEquals("EMAIL NOT REGISTERED", toast());

        offline();
        click(forget.submit);
        assertEquals("No Network ", toast());
    }

    @Test
    public void homeMenuOpensEachScreenAndLogsOut() {
        String diary = newEmail();
        PublishTest.published(diary, "Sea days", "Cy Moe");
        PublishTest.collect(PublishTest.publishedList(), diary);
        // The logged-in id is read back, so the test can show that logging out sets the stored
        // state to 0 while Static.static_id keeps the id.
        int id = db().log_state();
        Read_Write home = start(Read_Write.class);
        click(home.read);
        next(home, Read_activity.class);
        click(home.write);
        next(home, Write_activity.class);
        click(home.collection);
        Main3Activity collection = next(home, Main3Activity.class);
        // Picking the first diary in the collection grid opens the reader.
        item(collection.findViewById(R.id.gird), 0);
        next(collection, Write_activity.class);
        click(home.log_out);
        next(home, Log.class);
        assertEquals(0, db().log_state());
        assertEquals(id, Static.static_id);
        Start start = start(Start.class);
        click(start, R.id.start);
        next(start, Log.class);

        // Opening the editor needs no network, so it still opens while offline.
        offline();
        home = start(Read_Write.class);
        click(home.read);
        next(home, Read_activity.class);
    }
}
