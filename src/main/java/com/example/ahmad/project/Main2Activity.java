/*
 * Lists publishers parsed from a JSON server reply and loads more as the user scrolls to the end.
 * onCreate parses Staticc.result into publisherrr unless it holds "nothing", then attaches a
 * listadapter over that same list. When the list rests idle with its last row visible,
 * isScrollCompleted moves the Static.startrr/Static.end window forward by 100 and runs
 * backpublisher with it. A tap copies the chosen row into Profile's static fields and adds the
 * Profile fragment. adduser, called through communcator, stores that publisher locally and starts
 * fetchr to read their pages.
 */
package com.example.ahmad.project;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener,communcator {
    RelativeLayout footer;
    TextView serch;
    ListView listView;
    TextView editText;
    User userr;
    /**
     * These four are updated by the scroll callbacks and read by isScrollCompleted to tell whether
     * the last row is on screen.
     */
    private int currentFirstVisibleItem;
    private int currentScrollState;
    private int currentVisibleItemCount;
    private int totalItem;
    ProgressDialog progressdialog;
    Button search;
    Write write_object;
    int last;
    DatabaseHelper data_obj;
    Profile profile;
    ArrayList<Publisher> publisherrr = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        footer = (RelativeLayout) findViewById(R.id.footer);
        listView = (ListView) findViewById(R.id.user);
        editText = (TextView) findViewById(R.id.title);
        listView.setOnItemClickListener(this);
        serch = (TextView) findViewById(R.id.textView);
        data_obj = new DatabaseHelper(this);
        userr = new User();
        search = (Button) findViewById(R.id.button7);
        write_object = new Write();
        profile = new Profile();
        // jsonparsing sets Staticc.result to "nothing" once it has read rows, so the same reply is
        // not appended a second time.
        if(!Staticc.result.equals("nothing")){
            jsonparsing();
        }
        // The footer shows only while a further page is being requested.
        footer.setVisibility(View.GONE);
        // The adapter holds publisherrr itself, so rows that jsonparsing appends later appear
        // through the same adapter.
        listView.setAdapter(new listadapter(this, publisherrr));
        scroll();
        setSearch();
    }

    public void onsearch() {

    }

    public void setSearch() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all shared JSON state, so Main4Activity starts with no reply left from
                // this list.
                Staticc.result = "nothing";
                Staticc.jsonArray = null;
                Staticc.jsonObject = null;
                Intent lo = new Intent(Main2Activity.this,Main4Activity.class);
                startActivity(lo);
            }
        });
    }
    public void scroll() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a change of scroll state triggers the end-of-list check. onScroll just
                // records positions, so loading starts when scrolling stops.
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
    public void jsonparsing() {
        // getString throws JSONException when a key is missing, which ends the loop at that row;
        // rows added before it stay in publisherrr.
        Staticc.jsonArray = null;
        int co =0;
        try {
            Staticc.jsonObject = new JSONObject(Staticc.result);
            Staticc.jsonArray = Staticc.jsonObject.getJSONArray("server_response");
            co = Staticc.jsonArray.length();

            String Id,firstname,sname,title,rating,email,Rmarks,Athorname;
            String path;
            if(co > 0){
                for (int i = 0; i < Staticc.jsonArray.length(); i++) {
                    Staticc.jsonObject = Staticc.jsonArray.getJSONObject(i);
                    Id = Staticc.jsonObject.getString("ID");
                    firstname =  Staticc.jsonObject.getString("Firstname");
                    sname = Staticc.jsonObject.getString("Sname");
                    title =  Staticc.jsonObject.getString("Title");
                    rating = Staticc.jsonObject.getString("Rating");
                    email = Staticc.jsonObject.getString("Email");
                    Rmarks = Staticc.jsonObject.getString("Rmarks");
                    Athorname = Staticc.jsonObject.getString("Athorname");
                    path = Staticc.jsonObject.getString("DIMAGE");

                    Publisher exp = new Publisher();
                    exp.setIdd(Id);
                    exp.setDiary_tite(title);
                    exp.setEmail(email);
                    exp.setFirstname(firstname);
                    exp.setSecondname(sname);
                    exp.setRating(rating);
                    exp.setAuthor(Athorname);
                    exp.setRemaks(Rmarks);
                    exp.setPath(path);
                    publisherrr.add(exp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // co is the array length read before the loop, so a failure partway through still clears
        // Staticc.result. A reply that fails to parse or has no rows leaves Staticc.result as it
        // was and shows "wait".
        if(co > 0) {
            Staticc.result = "nothing";
        }else{
            Toast.makeText(this,"wait",Toast.LENGTH_SHORT).show();
        }
    }

    private void isScrollCompleted() {
        // Example: with 100 rows in total, first visible 92 and 8 visible, 100-92 equals 8, so the
        // last row is on screen and the next page is requested once the list is idle.
        if (totalItem - currentFirstVisibleItem == currentVisibleItemCount
                && this.currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Example: startrr "0" and end "100" become start 100 and end 200. The parsed start is
            // overwritten by end, so only the old end sets the new window.
            end = Integer.parseInt(Static.end);
            start = Integer.parseInt(Static.startrr);
            start = end;
            end = start+100;
            Static.startrr = Integer.toString(start);
            Static.end = Integer.toString(end);
            footer.setVisibility(View.VISIBLE);
            backpublisher backgroundtas = new backpublisher(this);
            // The task parses the new Staticc.result itself when the download finishes, so the
            // screen is not held while it runs.
            backgroundtas.execute("ggg",Static.startrr , Static.end);

        }else{
            footer.setVisibility(View.GONE);
        }
    }
    public void onClick(View view) {}

    /**
     * The last page window as ints; Static keeps the same values as strings so they survive across
     * screens.
     */
    int start =0;
    int end =0;
    int tester =0;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While a profile shows, a tap on the list behind it changes nothing.
        if(profile.isAdded()) {
            return;
        }
        // Copies the row into Profile's static fields for the fragment to read; firstname becomes
        // "first second".
        Profile.title = publisherrr.get(position).getDiary_tite().toString();
        Profile.email = publisherrr.get(position).getEmail().toString();
        Profile.Rmarks = publisherrr.get(position).getRemaks().toString();
        Profile.rating = publisherrr.get(position).getRating().toString();
        Profile.firstname = publisherrr.get(position).getFirstname().toString();
        Profile.secondname = publisherrr.get(position).getSecondname().toString();
        Profile.firstname = Profile.firstname+" "+Profile.secondname;
        Profile.url = publisherrr.get(position).getPath();
        FragmentManager bmanager = getFragmentManager();
        FragmentTransaction btransaction = bmanager.beginTransaction();
        // The same Profile instance is reused each time; the isAdded check above keeps it from
        // being added twice.
        btransaction.add(R.id.main, profile, "profile");
        btransaction.commit();
    }
    @Override
    public void adddata() {

    }
    @Override
    public void aboutfra() {

    }

    @Override
    public void fontrespond(int but) {

    }

    @Override
    public void brespond(int BG) {

    }

    @Override
    public void adduser() {
        // Saves the publisher shown in Profile as a local user with an empty password and log
        // state "NO". It links a publisher row and a fixed instruction page to that user, then
        // fetches their pages with fetchr in mode 3.
        userr.setEmail(Profile.email);
        userr.setPassword("");
        userr.set_first_Name(Profile.firstname);
        userr.set_second_Name(Profile.secondname);
        data_obj.set_data(userr);
        data_obj.set_log_data("NO");
        data_obj.raad_last_insert(0);

        // The id is looked up by email after the insert; it keys both the publisher row and the
        // page inserted below.
        int id = data_obj.matchee(userr.getEmail());
        Static.publish_static_id = id;
        data_obj.set_publisher(id, Profile.title, Profile.url, Profile.firstname, 0);
        String idd = Integer.toString(id);
        write_object.setPageNo(0);
        // The page gets page number 0 and placeholder time and date strings.
        write_object.settime("00-00");
        write_object.setColor(Color.WHITE);
        write_object.setDate("00-00-00");

        write_object.setTex("                   MOST IMPORTANT \n If you want to recover 100%\n your data after uninstalling the\n App and then install it\n again in any android device follow\n just these 4 steps \n  1- make sure your internet connection \n  2- open the App click on write button \n  3- write these two line there\n          Thanks dear diary \n          I will be back soon \n  4- now click on save button \n\nAfter following these steps you can\ninstall this  App again any\ntime in any android phone\n you will found all your data there " +
                "\n                               NOTE " +
                "\nif you not follow thses steps"+
                "\nthere is a chance that you"+
                "\nlost your 1% data but your 99%"+
                "\ndata  will recover for this try to use App"+
                " \nwith internet connection often .... "+
                "\nAPP have both state online and offline "
        );
        write_object.setBackGround(5);
        write_object.setStyle(3);
        data_obj.read_insert(write_object, idd, userr.getEmail(), "00-00", "yess", 0);
        Static.mode = 3;
        fetchr fetch = new fetchr(this);
        fetch.execute("read",userr.getEmail(),"dd");
    }
}
