package com.example.ahmad.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a diary, the list of published diaries, the search and the collection. */
public class PublishTest extends DiaryTestBase {
    /** Publishes a diary with two pages on the server, as another phone would have. */
    static void published(String email, String title, String author) {
        Static.post("publish.php", "firstname", "Cy", "sname", "Moe", "email", email, "title", title,
                "author", author, "description", "Days at sea", "rating", "0%", "status", "0",
                "image", Base64.getEncoder().encodeToString(new byte[] {1, 2, 3}));
        for (int page = 1; page <= 2; page++) {
            Static.post("synk.php", "email", email, "page", "" + page, "text", title + " page " + page,
                    "color", "-1", "size", "20", "style", "1", "background", "4", "date", "2026.12.0" + page,
                    "time", "AT 9-5 AM", "lock", "0");
        }
    }

    /** Opens the published diaries from the home menu, as a logged-in user. */
    static Main2Activity publishedList() {
        loggedInUser(newEmail(), "pw");
        Read_Write home = start(Read_Write.class);
        click(home.publisher);
        return next(home, Main2Activity.class);
    }

    static int position(java.util.List<Publisher> rows, String email) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getEmail().equals(email)) {
                return i;
            }
        }
        throw new AssertionError(email + " is not listed");
    }

    /** Opens the profile of that diary in the list and adds it to the collection. */
    static void collect(Main2Activity list, String email) {
        item(list.listView, position(list.publisherrr, email));
        click(list, R.id.addcollection);
    }

    @Test
    public void publishChecksTheFormThenPublishesAndUnpublishes() {
        String email = newEmail();
        loggedInUser(email, "pw");
        Read_activity editor = start(Read_activity.class);
        item(editor.listView, 6);
        assertEquals("More than 1 page can be published", toast());

        page(1, "one", "2026.12.01", "yess");
        published(newEmail(), "Night notes", "Zora Quill");
        Main4Activity search = start(Main4Activity.class);
        search.editText.setText("Zora");
        click(search.serch);
        wait(2);
        assertEquals(1, search.publisherrr.size());
        editor = start(Read_activity.class);
        item(editor.listView, 6);
        Dialog form = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.published));
        assertEquals("Enter an title for your diary", error(form.findViewById(R.id.dtitle)));
        assertEquals("Enter an author name for your dear diary", error(form.findViewById(R.id.dathor)));
        assertEquals("Enter description about your diary", error(form.findViewById(R.id.ddescription)));
        assertEquals("WRONG PASSWORD", error(form.findViewById(R.id.ppassword)));
        assertEquals("select an picture for cover of your diary", toast());

        ((EditText) form.findViewById(R.id.dtitle)).setText("Sea days");
        ((EditText) form.findViewById(R.id.dathor)).setText("Ann Lee");
        ((EditText) form.findViewById(R.id.ddescription)).setText("A summer at sea");
        ((EditText) form.findViewById(R.id.ppassword)).setText("pw");
        click(form.findViewById(R.id.published));
        assertEquals("select an picture for cover of your diary", toast());
        assertFalse(Static.post("search.php", "author", "1", "end", "100000").contains(email));
        click(form.findViewById(R.id.profile));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.galleryBtn));
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cover = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cover));
        assertFalse(Staticc.result.equals("nothing"));

        click(form.findViewById(R.id.published));
        assertEquals("DIARY PUBLISHED", toast());
        assertFalse(form.isShowing());
        assertEquals(0, Static.mode);
        String listed = Static.post("search.php", "author", "1", "end", "100000");
        assertTrue(listed.contains("\"Title\":\"Sea days\",\"Rating\":\"0%\",\"Email\":\"" + email + "\""));

        item(editor.listView, 7);
        assertEquals("DIARY UNPUBLISHED", toast());
        assertFalse(Static.post("search.php", "author", "1", "end", "100000").contains(email));

        AccountTest.offline();
        item(editor.listView, 6);
        assertEquals("No Network ", toast());
    }

    @Test
    public void publishedDiaryIsAddedToTheCollectionWithItsPages() {
        String email = newEmail();
        published(email, "Sea days", "Cy Moe");
        Main2Activity list = publishedList();
        item(list.listView, position(list.publisherrr, email));
        item(list.listView, position(list.publisherrr, email));
        assertEquals("Sea days", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals("Cy Moe", ((TextView) list.findViewById(R.id.authornamee)).getText().toString());
        click(list, R.id.addcollection);
        assertEquals("ADD to Collection", toast());
        int id = db().matchee(email);
        assertEquals(id, Static.publish_static_id);
        assertEquals(0, db().getpubstatus(id));
        assertEquals(3, db().search_last_write(id).getPage());
        click(list, R.id.addcollection);
        assertEquals("All ready you have that diary", toast());
        click(list, R.id.profileback);
        assertNull(list.findViewById(R.id.profileback));
    }

    @Test
    public void scrollingToTheEndOfTheListFetchesTheNextDiaries() throws InterruptedException {
        for (int diary = 1; diary <= 101; diary++) {
            published(newEmail(), "Diary " + diary, "Writer");
        }
        Main2Activity list = publishedList();
        int first = list.publisherrr.size();
        AbsListView.OnScrollListener scroll = shadowOf(list.listView).getOnScrollListener();
        slowNetwork();
        scroll.onScroll(list.listView, first - 5, 5, first);
        scroll.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("100", Static.startrr);
        assertEquals("200", Static.end);
        assertEquals(first, list.publisherrr.size());
        answer();
        assertTrue(list.publisherrr.size() > first);
        assertEquals(list.publisherrr.size(), list.listView.getCount());
        assertEquals("100", list.publisherrr.get(first).getIdd());
    }

    @Test
    public void searchFindsDiariesByAuthorName() throws InterruptedException {
        String email = newEmail();
        String author = "Zora Quill";
        published(email, "Night notes", author);
        loggedInUser(newEmail(), "pw");
        Main4Activity search = start(Main4Activity.class);
        click(search.serch);
        assertEquals("Enter an author name", toast());

        search.editText.setText(author.substring(2).toLowerCase());
        slowNetwork();
        search.serch.performClick();
        assertEquals(0, search.publisherrr.size());
        answer();
        assertEquals(1, search.publisherrr.size());
        item(search.list, 0);
        item(search.list, 0);
        assertEquals("Night notes", ((TextView) search.findViewById(R.id.title)).getText().toString());
        click(search, R.id.addcollection);
        assertEquals("ADD to Collection", toast());
        assertEquals(0, db().getpubstatus(db().matchee(email)));

        // At the end of the list the next window of diaries, 10 to 15, replaces it: none here.
        AbsListView.OnScrollListener scroll = shadowOf(search.list).getOnScrollListener();
        slowNetwork();
        scroll.onScroll(search.list, 0, 1, 1);
        scroll.onScrollStateChanged(search.list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, search.publisherrr.size());
        answer();
        assertEquals(0, search.publisherrr.size());
    }

    @Test
    public void collectionIsReadOnlyAndALongPressRemovesADiary() {
        String email = newEmail();
        published(email, "Sea days", "Cy Moe");
        Main2Activity list = publishedList();
        collect(list, email);
        Main3Activity collection = start(Main3Activity.class);
        GridView grid = collection.findViewById(R.id.gird);
        assertEquals(1, grid.getAdapter().getCount());
        item(grid, 0);
        Write_activity reader = next(collection, Write_activity.class);
        assertEquals(11, Static.mode);
        click(reader.pagenext);
        click(reader.pagenext);
        assertEquals("Sea days page 2", reader.texx.getText().toString());
        click(reader.edit);
        assertEquals("Can't Edit Others Diaries  ", toast());
        click(reader.start_write);
        assertEquals("Can't add Pages To Others Diaries  ", toast());
        item(reader.darwarlist2, 4);
        assertEquals("Can't Lock Others Diaries Page", toast());
        item(reader.darwarlist2, 5);
        assertEquals("Can't UnLock Others Diaries Page", toast());
        assertNull(shadowOf(reader).getNextStartedActivity());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okkk));
        collection = next(collection, Main3Activity.class);
        assertEquals(0, ((GridView) collection.findViewById(R.id.gird)).getAdapter().getCount());
        assertEquals(1, db().getpubstatus(db().matchee(email)));
    }
}
