/*
 * Exercises writing and reading pages on a phone where DiaryTestBase has stored a logged-in user
 * and seeded pages directly in the database. reader() prepares three pages with fixed dates and
 * upload statuses, and the tests then check the screens against those rows: page numbers, date
 * lookups, lock state, upload status and the next page to write. Dialogs are reached through the
 * latest one shown, so each lookup has to follow the click that opened it.
 */
package com.example.ahmad.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Writing, styling, reading, editing, locking, sharing and syncing pages. */
public class DiaryTest extends DiaryTestBase {
    /**
     * Returns only the most recently shown dialog, so callers must fetch it right after the click
     * that opens the one they want.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Seeds page 0 ("welcome"), page 1 (dated "2026.03.02") and page 2 (dated "2026.11.20", status
     * "not"). Each page call moves the last-write page past the page it stores, so the next page
     * to write ends at 3.
     */
    static Write_activity reader() {
        loggedInUser(newEmail(), "pw");
        page(0, "welcome", "00-00-00", "yess");
        page(1, "first", "2026.03.02", "yess");
        page(2, "second", "2026.11.20", "not");
        return start(Write_activity.class);
    }

    /**
     * Types into the open go-to-page dialog and presses its button; an empty string tests the
     * missing-number error.
     */
    static void goTo(String number) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.gopage)).setText(number);
        click(dialog.findViewById(R.id.gopagee));
    }

    /**
     * A fresh user starts on page 1. Saving an empty text stores nothing, while a real save stores
     * the page with status "not" so it will be uploaded, clears the editor and moves it on to page
     * 2.
     */
    @Test
    public void savingAPageMovesToTheNextPageNumber() {
        int id = loggedInUser(newEmail(), "pw");
        Read_activity editor = start(Read_activity.class);
        assertEquals("1", editor.page.getText().toString());
        click(editor.save);
        assertEquals("Nothing Found For Save", toast());

        editor.tex.setText("Thanks dear diary");
        click(editor.save);
        assertEquals("SAVED", toast());
        assertEquals("2", editor.page.getText().toString());
        assertEquals("", editor.tex.getText().toString());
        Read saved = db().seearch(1, id);
        assertEquals("Thanks dear diary", saved.getTex());
        assertEquals("not", saved.getUpload_statues());
        // The saved date must equal the one a freshly made Write carries.
        assertEquals(new Write().getDate(), saved.getdatee());
    }

    /**
     * Each drawer item opens a picker whose choice goes into editor.write. Closing the editor must
     * keep the background and style as the last write, and a rotation must keep the font that is
     * shown.
     */
    @Test
    public void drawerStylesThePage() {
        loggedInUser(newEmail(), "pw");
        Read_activity editor = start(Read_activity.class);

        item(editor.listView, 0);
        Dialog colours = dialog();
        ColorPicker picker = colours.findViewById(R.id.picker);
        picker.setColor(0xFF3366CC);
        click(colours.findViewById(R.id.ok));
        assertEquals(picker.getColor(), editor.write.getColor());
        assertEquals(picker.getColor(), editor.tex.getCurrentTextColor());
        assertFalse(colours.isShowing());

        item(editor.listView, 1);
        click(dialog().findViewById(R.id.pluse));
        click(dialog().findViewById(R.id.pluse));
        click(dialog().findViewById(R.id.nagitive));
        // Two steps up and one down must end at size 22.
        assertEquals(22f, editor.write.getSize(), 0);

        item(editor.listView, 2);
        GridView backgrounds = editor.findViewById(R.id.bgallery);
        assertEquals(26, backgrounds.getAdapter().getCount());
        // Choosing a thumbnail sets the background and removes the gallery.
        item(backgrounds, 7);
        assertEquals(7, editor.write.getBackground());
        assertNull(editor.findViewById(R.id.bgallery));

        item(editor.listView, 3);
        click(editor, R.id.back);
        click(editor, R.id.next);
        click(editor, R.id.next);
        click(editor, R.id.ok);
        assertEquals(2, editor.write.getStyle());
        assertNull(editor.findViewById(R.id.filper));

        // Calling onDestroy directly stores the editor's settings as the last write, which
        // search_last_write then returns.
        editor.onDestroy();
        Write last = db().search_last_write(Static.static_id);
        assertEquals(7, last.getBackground());
        assertEquals(2, last.getStyle());

        // Turned while the font picker shows: it shows the font that OK then takes.
        editor = start(Read_activity.class);
        item(editor.listView, 3);
        click(editor, R.id.next);
        // Recreation gives a new activity object, so the test continues with the one the
        // controller now holds.
        editor = (Read_activity) screens.get(editor).recreate().get();
        idle();
        assertEquals(1, ((ViewFlipper) editor.findViewById(R.id.filper)).getDisplayedChild());
        click(editor, R.id.ok);
        assertEquals(1, editor.write.getStyle());
    }

    /**
     * A long press shows the keyboard; xChange switches its layout, so the same xA key types a
     * different letter the second time, and xBack removes the last character.
     */
    @Test
    public void longPressOpensTheUrduKeyboard() {
        loggedInUser(newEmail(), "pw");
        Read_activity editor = start(Read_activity.class);
        editor.tex.performLongClick();
        View keyboard = editor.findViewById(R.id.vf);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        click(keyboard.findViewById(R.id.xA));
        click(keyboard.findViewById(R.id.xSpace));
        click(keyboard.findViewById(R.id.xChange));
        click(keyboard.findViewById(R.id.xA));
        assertEquals("\u0622 \u0627", editor.tex.getText().toString());
        click(keyboard.findViewById(R.id.xBack));
        assertEquals("\u0622 ", editor.tex.getText().toString());

        editor.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(editor.isFinishing());
        // The first back press only hides the keyboard; the second one finishes the editor.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /**
     * Paging stops with "PAGE END" at page 0 and at page 2, and the last page read is stored,
     * which here is 1.
     */
    @Test
    public void readerTurnsPagesUpToBothEnds() {
        Write_activity reader = reader();
        assertEquals("welcome", reader.texx.getText().toString());
        click(reader.pafeback);
        assertEquals("PAGE END", toast());
        click(reader.pagenext);
        click(reader.pagenext);
        assertEquals("second", reader.texx.getText().toString());
        assertEquals("2", reader.pagee.getText().toString());
        assertEquals("@Ann", reader.user.getText().toString());
        click(reader.pagenext);
        assertEquals("PAGE END", toast());
        click(reader.pafeback);
        assertEquals("first", reader.texx.getText().toString());
        assertEquals(1, db().raad_last_page());
    }

    /**
     * Covers both lookups: by number (empty, missing, out of range, found) and by date through the
     * date picker.
     */
    @Test
    public void readerGoesToAPageNumberOrDate() {
        Write_activity reader = reader();
        click(reader.dearsearch);
        EditText number = dialog().findViewById(R.id.gopage);
        goTo("");
        assertEquals("plz Enter n0.", error(number));
        goTo("3");
        assertEquals("page not found", error(number));
        // A seven-digit number is reported as not found, just like page 3.
        goTo("1234567");
        assertEquals("page not found", error(number));
        goTo("2");
        assertEquals("second", reader.texx.getText().toString());

        click(reader.dearsearch);
        click(dialog().findViewById(R.id.datpick));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // Date picker months count from 0, so month 2 is March and the date matches page 1's
        // "2026.03.02".
        picker.updateDate(2026, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("first", reader.texx.getText().toString());

        click(reader.dearsearch);
        click(dialog().findViewById(R.id.datpick));
        picker = (DatePickerDialog) dialog();
        // Month 10 is November and day 21 is one day after page 2's "2026.11.20", so no page
        // matches and the reader stays on page 1.
        picker.updateDate(2026, 10, 21);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("NO PAGE WITH THIS DATE", toast());
        assertEquals("first", reader.texx.getText().toString());
    }

    /**
     * Editing switches Static.mode to 1, and saving sets it back to 0, marks the page "update" so
     * it is uploaded again, and returns to the reader.
     */
    @Test
    public void editingAPageUpdatesItAndReturnsToTheReader() {
        Write_activity reader = reader();
        click(reader.pagenext);
        click(reader.edit);
        Read_activity editor = next(reader, Read_activity.class);
        assertEquals(1, Static.mode);
        assertEquals("first", editor.tex.getText().toString());
        editor.tex.setText("first, edited");
        click(editor.save);
        next(editor, Write_activity.class);
        assertEquals(0, Static.mode);
        Read page = db().seearch(1, Static.static_id);
        assertEquals("first, edited", page.getTex());
        assertEquals("update", page.getUpload_statues());
        // Destroying the editor after an edit must leave the next page to write at 3, the value
        // reader() set.
        screens.get(editor).pause().stop().destroy();
        assertEquals(3, db().search_last_write(Static.static_id).getPage());
    }

    /**
     * Locking page 1 hides its text, marks it "update" for upload and blocks editing. Unlocking
     * takes the account password, here "pw", and reports a page that is already unlocked.
     */
    @Test
    public void lockedPageHidesItsTextUntilUnlockedWithThePassword() {
        Write_activity reader = reader();
        click(reader.pagenext);
        item(reader.darwarlist2, 4);
        assertEquals("Page is Lock", toast());
        assertTrue(reader.texx.getText().toString().contains("This page is lock"));
        assertEquals("update", db().seearch(1, Static.static_id).getUpload_statues());
        // The reader's last-write page is still 3 after the lock.
        assertEquals(3, reader.write.getPage());
        click(reader.edit);
        assertEquals("Page is locked", toast());
        assertNull(shadowOf(reader).getNextStartedActivity());

        item(reader.darwarlist2, 5);
        Dialog unlock = dialog();
        EditText password = unlock.findViewById(R.id.lock);
        password.setText("wrong");
        click(unlock.findViewById(R.id.button6));
        assertEquals("WRONG PASSWORD", error(password));
        password.setText("pw");
        click(unlock.findViewById(R.id.button6));
        assertEquals("Page is Unlock", toast());
        assertEquals("first", reader.texx.getText().toString());
        assertEquals(0, db().seearch(1, Static.static_id).getLock_state());
        item(reader.darwarlist2, 5);
        assertEquals("All ready unlock", toast());
    }

    /**
     * Drawer items 0 to 3 share a JPEG screenshot through a chooser, save a PNG and ask the media
     * scanner to index it, send an invite naming the package, and open a link. Item 6 shows an
     * about panel whose back button removes it.
     */
    @Test
    public void readerDrawerSharesInvitesLinksAndShowsAbout() {
        Write_activity reader = reader();
        item(reader.darwarlist2, 0);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", share.getType());
        assertTrue(new java.io.File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        item(reader.darwarlist2, 1);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new java.io.File(scan.getData().getPath()).exists());
        // The saved file name is made of digits, underscores and dashes only, with a .png ending.
        assertTrue(scan.getData().getLastPathSegment().matches("[0-9_-]+\\.png"));

        item(reader.darwarlist2, 2);
        Intent invite = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.ahmad.project"));

        item(reader.darwarlist2, 3);
        assertEquals(Intent.ACTION_VIEW, shadowOf(reader).getNextStartedActivity().getAction());

        item(reader.darwarlist2, 6);
        click(reader, R.id.about_back);
        assertNull(reader.findViewById(R.id.about_back));
    }

    /**
     * The editor's drawer items 4 and 5 share and save screenshots, just as the reader's do.
     */
    @Test
    public void editorDrawerSharesAndSavesScreenshots() {
        loggedInUser(newEmail(), "pw");
        Read_activity editor = start(Read_activity.class);
        item(editor.listView, 4);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).getNextStartedActivity().getAction());
        item(editor.listView, 5);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(scan.getData().getLastPathSegment().matches("[0-9_-]+\\.png"));
    }

    /**
     * Pages 2 ("not") and 3 ("update") wait for upload, while page 1 ("yess") does not. Opening
     * the editor uploads the waiting pages and marks each one "yess".
     */
    @Test
    public void openingTheEditorUploadsWaitingPages() {
        String email = newEmail();
        loggedInUser(email, "pw");
        page(1, "uploaded before", "2026.01.01", "yess");
        page(2, "new page", "2026.01.02", "not");
        page(3, "changed page", "2026.01.03", "update");
        Read_Write home = start(Read_Write.class);
        String server = Static.server;
        Static.server = "http://127.0.0.1:1";
        click(home.read);
        // With no server answering, nothing is marked, so the page keeps "not" and is sent again
        // on the next opening.
        assertEquals("not", db().seearch(2, Static.static_id).getUpload_statues());
        Static.server = server;
        click(home.read);
        for (int number = 1; number <= 3; number++) {
            assertEquals("yess", db().seearch(number, Static.static_id).getUpload_statues());
        }
        String onServer = Static.post("fatchr.php", "email", email, "passwordd", "pw");
        // Page 1 was never sent, because its status was already "yess".
        assertFalse(onServer.contains("uploaded before"));
        assertTrue(onServer.contains("\"Read_page\":\"2\",\"Read_text\":\"new page\""));
        assertTrue(onServer.contains("\"Read_page\":\"3\",\"Read_text\":\"changed page\""));
    }
}
