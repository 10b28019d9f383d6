/*
 * Shows a list of publishers parsed from the JSON text in Staticc.result, with a banner ad above
 * it. The search button starts a search task for the typed text, and scrolling to the end of the
 * list while idle moves the page window kept in Static.startrr and Static.end forward by 6 and
 * starts another search. Tapping a row copies its fields into Profile's static fields and then
 * adds the Profile fragment. When that fragment asks through adduser, the selected publisher is
 * stored in the local database with a first page, and a fetchr task is started.
 */
package com.example.ahmad.project;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the communcator host, so Profile can call back into adduser and adddata.
 */
public class Main4Activity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener,communcator {

    RelativeLayout footerrr;
    Publisher publisher ;
    Profile profile;
    /**
     * Page bounds parsed from the strings in Static during scroll paging; last is not read in this
     * class.
     */
    int start,end,last;
    EditText editText;
    User userr=new User();
    Button serch;
    ListView list;
    ArrayList <Publisher> publisherrr =new ArrayList<Publisher>();
    Write write_object=new Write();
    /**
     * Built during field initialisation with this activity as its context, before onCreate runs.
     */
    DatabaseHelper data_obj=new DatabaseHelper(Main4Activity.this);
    /**
     * The scroll positions are written by onScroll and read later by isScrollCompleted when the
     * scroll state changes.
     */
    int currentFirstVisibleItem;
    int currentVisibleItemCount;
    int currentScrollState;
    private AdView adview;
    /**
     * Item count from the latest onScroll call, compared with the visible range to detect the list
     * end.
     */
    private int totalItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        //  ads
        RelativeLayout aadLayout = (RelativeLayout) findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout);
        adview=new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Connectivity is checked only once, at creation; the ad is requested either way, and only
        // its container is hidden when offline.
        if (isOnline()==true){
            aadLayout.setVisibility(View.VISIBLE);
        }
        else {
            aadLayout.setVisibility(View.GONE);
        }

        profile=new Profile();
        publisher=new Publisher();

        editText = (EditText)findViewById(R.id.teditorr);

        serch=(Button) findViewById(R.id.button8);
        serch.setOnClickListener(this);

        footerrr= (RelativeLayout) findViewById(R.id.footerr);

        list = (ListView)findViewById(R.id.userrr) ;
        list.setOnItemClickListener(this);
        // The text "nothing" marks that no result is waiting, so parsing is skipped and the list
        // starts empty.
        if (!Staticc.result.equals("nothing")) {
            jsonparsing();
        }
         // Sets an adapter even when parsing was skipped, so the list is bound to the empty
         // publisherrr.
         list.setAdapter(new searchadapter(this, publisherrr));
        // Hidden at start; isScrollCompleted shows it while the next page is requested.
        footerrr.setVisibility(View.GONE);
        scroll();
    }

    public void scroll() {
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                currentScrollState = scrollState;
                isScrollCompleted();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                currentFirstVisibleItem = firstVisibleItem;
                currentVisibleItemCount = visibleItemCount;
                totalItem = totalItemCount;
            }
        });
    }

    private void isScrollCompleted() {
        // True only when the last row is visible: with 12 items, first visible 6 and 6 visible, 12
        // - 6 == 6. It also needs the list to have come to rest, so a page is requested once per
        // stop and not during a fling.
        if (((totalItem - currentFirstVisibleItem) == currentVisibleItemCount)
                && (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {

            // Integer.parseInt throws NumberFormatException if either static string is not a
            // number.
            end=Integer.parseInt(Static.end);
            start=Integer.parseInt(Static.startrr);
            // The parsed start is overwritten at once, so the window slides from the old end: with
            // start "1" and end "7" the next request asks for 7 to 13.
            start=end;
            end=start+6;
            Static.startrr=Integer.toString(start);
            Static.end=Integer.toString(end);
            footerrr.setVisibility(View.VISIBLE);
            search backgroundtas=new search(Main4Activity.this);
            // The task parses the response when it arrives, so the screen is not held meanwhile.
            // Parsing clears the list first, so the new page replaces the old rows rather than
            // appending to them.
            backgroundtas.execute("ggg",Static.startrr,Static.end);
        }
        else {
            footerrr.setVisibility(View.GONE);
        }
    }
    /**
     * Expects an object whose "server_response" array holds rows with every key read below. A
     * missing key or bad JSON throws JSONException, which is caught, so the rows added before the
     * failure stay in the list.
     */
    public void jsonparsing(){
        // Cleared first so that no array from an earlier parse is left in the shared field if this
        // parse fails early.
        Staticc.jsonArray = null;

        try {
            // A size is never negative, so the list is always emptied before rows are parsed and
            // earlier results are dropped.
            if(publisherrr.size()>=0){
                publisherrr.clear();
            }
            // The shared field first holds the whole response and is then reused for each row, so
            // after the loop it holds the last row.
            Staticc.jsonObject = new JSONObject(Staticc.result);
            Staticc.jsonArray = Staticc.jsonObject.getJSONArray("server_response");
            for (int i = 0; i < Staticc.jsonArray.length(); i++)
            {
                Staticc.jsonObject = Staticc.jsonArray.getJSONObject(i);
                String Id = Staticc.jsonObject.getString("ID");
                String firstname = Staticc.jsonObject.getString("Firstname");
                String sname = Staticc.jsonObject.getString("Sname");
                String title = Staticc.jsonObject.getString("Title");
                String rating = Staticc.jsonObject.getString("Rating");
                String email = Staticc.jsonObject.getString("Email");
                String Rmarks = Staticc.jsonObject.getString("Rmarks");
                String Athorname = Staticc.jsonObject.getString("Athorname");
                String path=Staticc.jsonObject.getString("DIMAGE");
                // A new Publisher per row; the activity's publisher field is left untouched.
                Publisher publisher =new Publisher();
                publisher.setIdd(Id);
                publisher.setDiary_tite(title);
                publisher.setEmail(email);
                publisher.setFirstname(firstname);
                publisher.setSecondname(sname);
                publisher.setRating(rating);
                publisher.setAuthor(Athorname);
                publisher.setRemaks(Rmarks);
                publisher.setPath(path);
                publisherrr.add(publisher);
                // A new adapter is set after each row, so the one set after the last row shows the
                // full list.
                list.setAdapter(new searchadapter(this,publisherrr));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While a profile shows, a tap on the list behind it changes nothing.
        if(profile.isAdded()) {
            return;
        }
        hideSoftKeyboard(editText);

        // These statics must be set before the commit, because Profile reads them when its views
        // are set up.
        Profile.title = publisherrr.get(position).getDiary_tite().toString();
        Profile.email = publisherrr.get(position).getEmail().toString();
        Profile.Rmarks = publisherrr.get(position).getRemaks().toString();
        Profile.rating = publisherrr.get(position).getRating().toString();
        Profile.firstname = publisherrr.get(position).getFirstname().toString();
        Profile.secondname = publisherrr.get(position).getSecondname().toString();
        // Builds the shown name from both parts: "first" and "second" become "first second". The
        // second name is also kept on its own for adduser.
        Profile.firstname=Profile.firstname+" "+ Profile.secondname;
        Profile.url = publisherrr.get(position).getPath();

        FragmentManager bmanagerr= getFragmentManager();
        FragmentTransaction btransactionn = bmanagerr.beginTransaction();
        // The same Profile instance is reused on each tap, so the isAdded check above also blocks
        // a second add.
        btransactionn.add(R.id.main2,profile,"profile");

        btransactionn.commit();
    }

    /**
     * Hides the keyboard opened by the search box, using that box's window token.
     */
    protected void hideSoftKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Empty input starts no task and only shows a message.
        if( editText.getText().length()>0){
            search backgroundtas=new search(Main4Activity.this);
            // The large end value asks for all matches in one request instead of a page. The task
            // parses the matches when they arrive.
            backgroundtas.execute("ggg",editText.getText().toString(),"10000");

        }
        else {
            Toast.makeText(this, "Enter an author name", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void fontrespond(int action) {


    }

    /**
     * Left empty, so a call to brespond has no effect on this screen.
     */
    @Override
    public void brespond(int action) {

    }

    /**
     * Left empty, so a call to aboutfra has no effect on this screen.
     */
    @Override
    public void aboutfra() {

    }

    @Override
    public void adduser() {

        userr.setEmail(Profile.email);
        // The user is stored with an empty password and a log state of "NO".
        userr.setPassword("");
        userr.set_second_Name(Profile.secondname);
        data_obj.set_data(userr);
        data_obj.set_log_data("NO");
        data_obj.raad_last_insert(0);
        int id=data_obj.matchee(userr.getEmail());
        // The id is kept in Static.publish_static_id so that later screens can reach this
        // publisher.
        Static.publish_static_id=id;
        data_obj.set_publisher(id, Profile.title, Profile.url, Profile.firstname, 0);
        String idd=Integer.toString(id);
        // The first page gets fixed values: page 0, white text, background 5, style 3 and
        // placeholder date and time strings.
        write_object.setPageNo(0);
        write_object.settime("00-00");
        write_object.setColor(Color.WHITE);
        write_object.setDate("00-00-00");
        // The first page's text is a fixed notice that explains how to recover data after the app
        // is reinstalled.
        write_object.setTex("                   MOST IMPORTANT \n If you want to recover 100%\n your data after uninstalling the\n App and then install it\n again in any android device follow\n just these 4 steps \n  1- make sure your internet connection \n  2- open the App click on write button \n  3- write these two line there\n          Thanks dear diary \n          I will be back soon \n  4- now click on save button \n\nAfter following these steps you can\ninstall this  App again any\ntime in any android phone\n you will found all your data there \n                               NOTE \nif you not follow thses steps\nthere is a chance that you\nlost your 1% data but your 99%\ndata  will recover for this try to use App \nwith internet connection often .... \nAPP have both state online and offline ");
        write_object.setBackGround(5);
        write_object.setStyle(3);
        data_obj.read_insert(write_object, idd, userr.getEmail(), "00-00", "yess", 0);
        // Static.mode is set before the fetch starts, so it already holds 3 while the task runs.
        Static.mode=3;
        fetchr fetch=new fetchr(Main4Activity.this);
        fetch.execute("read",userr.getEmail(),"dd");
    }

    @Override
    public void adddata() {

    }

    /**
     * Counts a network that is still connecting as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
