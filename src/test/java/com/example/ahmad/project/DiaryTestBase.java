package com.example.ahmad.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import diaryserver.DiaryServer;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Runs the app under Robolectric against the diary server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class DiaryTestBase {
    /**
     * Shared by all tests, so no two tests use the same email.
     */
    private static int emails;
    private DiaryServer server;
    private static CountDownLatch answer;
    private static Thread network;
    /** The controllers of the activities that the tests built, to take them through their lifecycle. */
    static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void resetProcess() throws IOException {
        // A diary server of its own for each test, on this machine.
        server = DiaryServer.start(0);
        Static.server = server.url();
        // A new process: the app's statics start again from their defaults.
        Static.mode = 0;
        Static.static_id = 3;
        Static.static_email = null;
        Static.static_password = "123";
        Static.startrr = "1";
        Static.end = "10";
        Staticc.result = "nothing";
        Backgroundsignup.jsonstring = "nothing";
        Synk.count = 0;
        Myfragments.counterr = 0;
        Background.counter = 0;
        // Tasks run their background part at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screens.clear();
    }

    /** From now on a task's network part waits, on a thread of its own, until answer() (10 s at most). */
    static void slowNetwork() {
        answer = new CountDownLatch(1);
        // Each task gets a new thread, so network names the latest one.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            network = new Thread(() -> {
                try {
                    // The ten-second limit stops a test that never calls answer() from hanging
                    // forever.
                    answer.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                task.run();
            });
            network.start();
        });
    }

    /** The held task gets its answer and hands it to the screen; later tasks run at once again. */
    static void answer() throws InterruptedException {
        // Reset before the release, so tasks started from the answer run inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        answer.countDown();
        // Joined first, so the task's result is already posted when idle() delivers it.
        network.join();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String newEmail() {
        return "user" + (++emails) + "@example.com";
    }

    static DatabaseHelper db() {
        // A new helper each time, over the same database.
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Stores a user on this phone as sign-up does, logged in, with no page yet. */
    static int loggedInUser(String email, String password) {
        DatabaseHelper db = db();
        User user = new User();
        user.set_first_Name("Ann");
        user.set_second_Name("Lee");
        user.setEmail(email);
        user.setPassword(password);
        db.set_log_data("YESS");
        db.set_last_writ(new Write());
        db.raad_last_insert(0);
        db.set_data(user);
        // The id is read back from the stored row.
        Static.static_id = db.match(email, password);
        Static.static_email = email;
        Static.static_password = password;
        return Static.static_id;
    }

    /** Stores a page of the logged-in user and moves the last-write page past it. */
    static void page(int number, String text, String date, String status) {
        Write write = new Write();
        write.setPageNo(number);
        write.setTex(text);
        write.setDate(date);
        db().read_insert(write, Integer.toString(Static.static_id), Static.static_email, "AT 9-5 AM", status, 0);
        // The last write is set one past the page, so the next new page follows it.
        write.setPageNo(number + 1);
        db().update_last_write(write, Static.static_id);
    }

    static <T extends Activity> T start(Class<T> activity) {
        // setup() takes the activity through create, start and resume.
        return built(Robolectric.buildActivity(activity).setup());
    }

    static <T extends Activity> T built(ActivityController<T> screen) {
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Matched by class name. A null intent means nothing was started.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return built(Robolectric.buildActivity(expected, intent).setup());
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void item(AdapterView<?> list, int position) {
        // No item view is passed, and the position also serves as the id.
        list.performItemClick(null, position, position);
        idle();
    }

    static void click(View view) {
        view.performClick();
        // Runs the work that the click posted, such as onPostExecute and dialogs.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int seconds) {
        // Moves the paused main-looper clock on and runs the delayed posts that fall due, with no
        // real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String error(View field) {
        CharSequence error = ((EditText) field).getError();
        return error == null ? null : error.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
