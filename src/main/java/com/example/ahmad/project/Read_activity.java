/*
 * Runs the diary page editor screen. In mode 0 (Static.mode) it restores the user's last page
 * styling and page number from DatabaseHelper and saves each new page. In mode 1 it loads a page
 * from the intent extras and updates it. A Write object holds the current text, color, size, font
 * index, background index and page number. Drawer rows, the color and size dialogs and the font
 * and background fragments (through the communcator callbacks) change the views and that object
 * together, so save and onDestroy store what is on screen. The drawer also exports the page image
 * and publishes it with a cropped cover.
 */
package com.example.ahmad.project;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Listens for clicks on drawer rows by position and receives the communcator callbacks from the
 * font, background and about fragments.
 */
public class Read_activity extends AppCompatActivity implements AdapterView.OnItemClickListener,communcator {
    EditText tex;
    TextView dairy;
    LinearLayout linearLayout,screenshot;
    DrawerLayout drawerLayout;
    ViewFlipper viewFlipper;
    TextView time,user_name,date,page;
    myadapter adpter;
    ListView listView;
    Button save,start_read;
    ImageView navigator;
    Write write;
     ActionBarDrawerToggle drawerlisner;
    Myfragments frag;
    Background bfrag;
    About_frag aboutfag;
    DatabaseHelper data_obj;
    ImageView profile;
    Uri uri;

     private InterstitialAd interstitialAd;

/**
 * Asset font file names, indexed by the style number kept in Write. The index comes from the font
 * fragment, the database or the style extra and is used directly as the array position. Several
 * names appear twice, so different indices can give the same typeface.
 */
String fontss[] = {"Thyssen J Italic.TTF", "Alice and the Wicked Monster.ttf", "Alice-Regular.ttf", "angelina.TTF",
        "BAILEYSC.TTF", "BlackWidow.ttf", "Cartoon Blocks Christmas.ttf", "Confused Root.ttf", "Cookie-Regular.ttf",
        "Drift___.ttf", "FLAMER.TTF", "NUMBERtwo.ttf", "Pinewood.ttf", "PlayAlong.ttf", "SF Gushing Meadow.ttf",
        "She Always Walks Alone Demo.ttf", "Silent Reaction.ttf", "Sweetly Broken.ttf", "TangoMacabre.ttf","angelina.TTF","BAILEYSC.TTF","Confused Root.ttf","youmurdererbb_reg.ttf"};

  /**
   * Background drawables, indexed by the background number kept in Write, so valid indices run
   * from 0 to 25. The index is applied to both the visible layout and the screenshot layout, so
   * the exported image matches the screen.
   */
  int backgrounds[]={
            R.drawable.back0,
            R.drawable.back1,
            R.drawable.back2,
            R.drawable.back3,
            R.drawable.back4,
            R.drawable.back5,
            R.drawable.back6,
            R.drawable.back7,
            R.drawable.back8,
            R.drawable.back9,
            R.drawable.back10,
            R.drawable.back11,
            R.drawable.back12,
            R.drawable.back13,
            R.drawable.back14,
            R.drawable.back15,
            R.drawable.back16,
            R.drawable.back17,
            R.drawable.back18,
            R.drawable.back19,
            R.drawable.back20,
            R.drawable.back21,
            R.drawable.back22,

            R.drawable.back23, R.drawable.back24,R.drawable.back25
    };

   /**
    * Holds the camera-or-gallery chooser that changeDp opens for the cover picture.
    */
   Dialog dialog;


    /**
     * Working text size in sp. Each size button reloads it from write before changing it, so it
     * follows the stored value and not the last button press.
     */
    float size=20;
    /**
     * Views and data_obj must exist before the mode branches, because lastwrit and edit_mode write
     * into them. Listeners are attached only after the content is loaded.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_activity);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();
        // Each close starts a new load, so a later drawer action can show a fresh interstitial.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });




        tex=(EditText)findViewById(R.id.tex);
        dairy=(TextView)findViewById(R.id.dairy);
        linearLayout=(LinearLayout) findViewById(R.id.bacgrond);
        screenshot=(LinearLayout)findViewById(R.id.screenshot);
        drawerLayout=(DrawerLayout)findViewById(R.id.darwar);
        time=(TextView)findViewById(R.id.time);
        user_name=(TextView)findViewById(R.id.user_name);
        date=(TextView) findViewById(R.id.date);
        page=(TextView) findViewById(R.id.page);
        adpter=new myadapter(this);
        navigator =(ImageView) findViewById(R.id.navigator);
        write=new Write();
        data_obj=new DatabaseHelper(this);
        save=(Button) findViewById(R.id.save);
        start_read=(Button)findViewById(R.id.start_read);
        listView=(ListView)findViewById(R.id.darwarlist);

        listView.setAdapter(adpter);
        listView.setOnItemClickListener(this);

        frag=new Myfragments();
        bfrag=new Background();

        // Caps the page text at 2000 characters, both for typed input and for text set in code.
        tex.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2000)});
        // The header first gets today's date and time from the Write made above. lastwrit then
        // replaces write with the stored last-write record, which supplies the colors, size, font,
        // background and page number.
        if(Static.mode==0)
        {
            date.setText(write.getDate());
            user_name.setText("@" + data_obj.first_name(Static.static_id));
            time.setText(write.time());
            lastwrit();
        }
        // A separate check and not an else. Modes other than 0 and 1 load no page content.
        if(Static.mode==1)
        {
           edit_mode();
        }
        // Listeners are attached in both modes. Their handlers read Static.mode again at click
        // time.
        save();
        keybord();

        open();
        hide();
        start_read();


    }


    /**
     * Copies each extra into both the views and write, so a save with no further changes writes
     * back the same values. The date and time extras are shown only and are not put into write.
     * For example, background=3 puts back3 on both layouts and stores 3 in write.
     */
    public void edit_mode()
    {

        Bundle bundle=getIntent().getExtras();
        linearLayout.setBackgroundResource(backgrounds[bundle.getInt("background")]);
        screenshot.setBackgroundResource(backgrounds[bundle.getInt("background")]);
        tex.setText(bundle.getString("tex"));
        tex.setTextColor(bundle.getInt("color"));
        tex.setTextSize(bundle.getFloat("size"));

        user_name.setText("@" + data_obj.first_name(Static.static_id));
        page.setText(Integer.toString(bundle.getInt("page")));
        date.setText(bundle.getString("date"));
        time.setText(bundle.getString("time"));
        // The style extra indexes fontss directly, so it must lie within that array.
        Typeface type= Typeface.createFromAsset(getAssets(),fontss[bundle.getInt("style")]);
        tex.setTypeface(type);
        user_name.setTextColor(bundle.getInt("color"));
        page.setTextColor(bundle.getInt("color"));
        date.setTextColor(bundle.getInt("color"));
        time.setTextColor(bundle.getInt("color"));
        write.setTex(bundle.getString("tex"));
        write.setColor(bundle.getInt("color"));
        write.setStyle(bundle.getInt("style"));
        write.setSize(bundle.getFloat("size"));
        write.setBackGround(bundle.getInt("background"));
        write.setPageNo(bundle.getInt("page"));
        write.setUpload_statues(bundle.getString("state"));
        // A state of "yess" becomes "update" before read_update stores write. Any other state is
        // kept as it is.
        if(write.getUpload_statues().equals("yess"))
        {
            write.setUpload_statues("update");
        }


    }


    /**
     * In mode 0 a non-empty page is inserted as a new row, the field is cleared, and the page
     * moves on. The record is then stored as the last write and reloaded through lastwrit. In mode
     * 1 the edited page is updated and the screen hands over to Write_activity. Empty text in
     * either mode only shows a toast.
     */
    public void save()
    {

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied before the mode check, so both branches store what is on
                // screen.
                write.setTex(tex.getText().toString());
                if(Static.mode==0)
                {
                    write.setDate(date.getText().toString());
                    int length = tex.length();
                    if (length != 0) {
                        // The date is taken from the header, as are the time and the user's id and
                        // email. The fixed "not" and 0 go with it. On a false return the text
                        // stays in the field, so nothing typed is lost.
                        if (data_obj.read_insert(write, Integer.toString(Static.static_id), Static.static_email, time.getText().toString(), "not", 0)) {
                            Toast.makeText(Read_activity.this, "SAVED", Toast.LENGTH_SHORT).show();
                            tex.getText().clear();
                            // The page change is stored by update_last_write before lastwrit
                            // reloads the record. This way the shown page number and the stored
                            // last write agree.
                            write.pageincrement();
                            data_obj.update_last_write(write, Static.static_id);

                            lastwrit();


                        } else {
                            Toast.makeText(Read_activity.this, "fail to SAVE", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Read_activity.this, "Nothing Found For Save", Toast.LENGTH_SHORT).show();
                    }

                }
                // The mode 0 branch never changes Static.mode, so at most one of the two branches
                // runs per click.
                if(Static.mode==1){
                    int length = tex.length();
                    if (length != 0) {

                        data_obj.read_update(write);
                        Intent intent=new Intent(Read_activity.this,Write_activity.class);
                        // Set back to 0 before the next screen starts, so any code that reads
                        // Static.mode afterwards sees new-page mode.
                        Static.mode=0;
                        startActivity(intent);

                    }
                    else{
                        Toast.makeText(Read_activity.this,"Nothing Found For Save",Toast.LENGTH_SHORT).show();
                    }



                }

            }
        });
    }

    /**
     * Returns 1 when Wi-Fi, or else mobile data, is available and in the CONNECTED state, and 0
     * otherwise. Publishing (rows 6 and 7) goes ahead only on 1.
     */
    public int network() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifi.isAvailable() && wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return 1;
        } else if (mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return 1;
        } else {
            return 0;
        }
    }
    /**
     * Replaces write with the record stored for Static.static_id, so style changes made only on
     * the old object are dropped. It then applies the record's color to the text and the four
     * header fields, along with its size, page number, font and background.
     */
    public void lastwrit()
    {
        write=data_obj.search_last_write(Static.static_id);


        tex.setTextColor(write.getColor());
        page.setTextColor(write.getColor());
        user_name.setTextColor(write.getColor());
        date.setTextColor(write.getColor());
        time.setTextColor(write.getColor());




       tex.setTextSize(write.getSize());
       page.setText(Integer.toString(write.getPage()));
        // The stored style and background numbers index fontss and backgrounds directly.
        Typeface type= Typeface.createFromAsset(getAssets(),fontss[write.getStyle()]);
        tex.setTypeface(type);
        linearLayout.setBackgroundResource(backgrounds[write.getBackground()]);
        screenshot.setBackgroundResource(backgrounds[write.getBackground()]);



    }

    /**
     * Opens Write_activity without saving anything first.
     */
    public void start_read()
    {


        start_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent strt_red =new Intent(Read_activity.this,Write_activity.class);
                startActivity(strt_red);

            }
        });

    }



    public void hide()
    {
    }

    /**
     * A long press swaps in the UrduKeyBoard inside the vf flipper. The system keyboard is hidden
     * and the flipper is brought to the front. count drops from 1 to 0, so the next back press
     * hides the flipper instead of leaving the screen.
     */
    public void keybord()
    {

        tex.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                backPressCounter = 0;
                viewFlipper = (ViewFlipper) findViewById(R.id.vf);
                // Old keyboard views are cleared first, so repeated long presses do not stack
                // several keyboards in the flipper.
                viewFlipper.removeAllViews();
                 UrduKeyBoard obj=new UrduKeyBoard(Read_activity.this,tex,viewFlipper,null);
                obj.mhideDefaultKeyboard(tex);
                viewFlipper.setVisibility(View.VISIBLE);

                viewFlipper.bringToFront();
                toucnhcount = 0;
                // The guard keeps count at 0 or above when the long press repeats, so later back
                // presses still reach 2.
                if (count > 0) {

                    count--;
                }
                // Returning false leaves the long press unconsumed, so the EditText still gets its
                // own long-press handling.
                return false;
            }
        });
    }

    protected void hideSoftKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
    /**
     * The navigator icon hides both keyboards before opening the drawer so neither covers it.
     * viewFlipper is null until the first long press, which is why it is checked.
     */
    public void open()
    {

        navigator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewFlipper!=null){
                    viewFlipper.setVisibility(View.GONE);
                }
                hideSoftKeyboard(tex);
                hideSoftKeyboard(tex);
                drawerLayout.openDrawer(Gravity.START);
                drawerLayout.openDrawer(Gravity.START);

            }
        });
    }


    /**
     * Opens a dialog whose buttons change the size by 2 sp per press, in write and on the text
     * together. For example, 20 becomes 22, then 24, and a minus press returns it to 22. The
     * drawer is closed before and after building the dialog.
     */
    public void textsize()  {

        drawerLayout.closeDrawer(Gravity.START);
        drawerLayout.closeDrawer(Gravity.START);
       AlertDialog.Builder b=new AlertDialog.Builder(this);
        View v=(getLayoutInflater().inflate(R.layout.sizetext, null));
        b.setView(v);
        Button plause=(Button)v.findViewById( R.id.pluse);
        Button nagitive=(Button)v.findViewById(R.id.nagitive);
        plause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading from write keeps both buttons in step with a size loaded by lastwrit or
                // edit_mode.
                size=write.getSize();
                size=size+2;
                write.setSize(size);
                tex.setTextSize(size);
            }
        });

        nagitive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                size=write.getSize();
                size = size - 2;
                write.setSize(size);
                tex.setTextSize(size);
            }
        });
        AlertDialog dialog=b.create();
        dialog.show();

        drawerLayout.closeDrawer(Gravity.START);

    }

    /**
     * Shows a color wheel linked to saturation/value and opacity bars. OK applies the picked color
     * to the text and the four header fields and stores it in write. A touch outside does not
     * close the dialog.
     */
    private void colorPickerDialoge()
    {


        final Dialog colorpickerDialog = new Dialog(this);
        colorpickerDialog.setTitle("Choose color");
        colorpickerDialog.setContentView(R.layout.colorpicker_dialog);
        colorpickerDialog.show();
        ImageView ok=(ImageView)colorpickerDialog.findViewById(R.id.ok);
        colorpickerDialog.setCanceledOnTouchOutside(false);
        // Attaching the SVBar and OpacityBar to the picker makes them change the picked color
        // together with the wheel.
        final ColorPicker picker = (ColorPicker)colorpickerDialog.findViewById(R.id.picker);
        SVBar svBar = (SVBar) colorpickerDialog.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar)colorpickerDialog.findViewById(R.id.opacitybar);
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.getColor();
        // The old center color is set to the wheel's current color and then hidden, so the center
        // shows only the new pick.
        picker.setOldCenterColor(picker.getColor());
        picker.setShowOldCenterColor(false);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int color = picker.getColor();
                tex.setTextColor(color);
                write.setColor(color);
                page.setTextColor(write.getColor());
                user_name.setTextColor(write.getColor());
                time.setTextColor(write.getColor());
                date.setTextColor(write.getColor());
                drawerLayout.closeDrawer(Gravity.START);

                colorpickerDialog.dismiss();


            }
        });








    }

/**
 * Builds the publish form. Its button counts six checks: title, password, description, author, a
 * cover in Staticc.result, and a password accepted by matchid. It publishes only when all six
 * pass. For example, a filled form with no cover reaches 5, shows a toast and stays open.
 */
public void publisher(){

    drawerLayout.closeDrawer(Gravity.START);
    drawerLayout.closeDrawer(Gravity.START);
    AlertDialog.Builder b=new AlertDialog.Builder(this);
    View v=(getLayoutInflater().inflate(R.layout.publisher, null));
    b.setView(v);
    final AlertDialog dialog=b.create();
    // The form starts with no cover, so only a cover picked in this form counts.
    Staticc.result = "nothing";
    profile=(ImageView)v.findViewById( R.id.profile);
    Button published=(Button)v.findViewById(R.id.published);
    final EditText titleee=(EditText)v.findViewById(R.id.dtitle);
    final EditText description=(EditText)v.findViewById(R.id.ddescription);
    final EditText passwordd=(EditText)v.findViewById(R.id.ppassword);
    final EditText author=(EditText)v.findViewById(R.id.dathor);

    // Limits the description to 500 characters.
    description.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500)});

    published.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every check runs on each click, so all failing fields show their errors at once.
            int passed = 0;


            if(titleee.length()>0)
            {
                passed++;
            }
            else
            {
                titleee.setError("Enter an title for your diary");
            }

            if(passwordd.length()>0)
            {
                passed++;
            }
            else
            {
                passwordd.setError("Enter your dear diary password");
            }

            if(description.length()>0)
            {
                passed++;
            }
            else
            {
                description.setError("Enter description about your diary");
            }

            if(author.length()>0)
            {
                passed++;
            }
            else
            {
                author.setError("Enter an author name for your dear diary");
            }


            // The cover counts only once onActivityResult has stored an encoded image here.
            if(Staticc.result.equals("nothing"))
            {
                Toast.makeText(Read_activity.this, "select an picture for cover of your diary", Toast.LENGTH_LONG).show();
            }
            else
            {
                passed++;
            }


            // matchid runs even on an empty password. A 0 result replaces that field's error with
            // WRONG PASSWORD, and any other value counts as a pass.
            int id = data_obj.matchid(Static.static_id, passwordd.getText().toString());
            if (id == 0) {
                passwordd.setError("WRONG PASSWORD");

            } else {
                passed++;
            }

            // Six is the number of checks above, so a single failure keeps the form open.
            if (passed == 6) {

                // Closes the publish form.
                dialog.dismiss();
               runbackpublisher(titleee.getText().toString(),author.getText().toString(),description.getText().toString(),passwordd.getText().toString());

            }


        }
    });




    // Tapping the cover image opens the camera-or-gallery chooser. The picked image comes back
    // through onActivityResult.
    profile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          changeDp();
        }
    });




    dialog.show();

    drawerLayout.closeDrawer(Gravity.START);
}




    /**
     * Drawer rows by position are: 0 color, 1 text size, 2 background, 3 font, 4 share, 5 save
     * image, 6 publish form, 7 a second publish task. Rows 4, 5 and 7 show the interstitial first
     * if one is loaded, and then carry on at once.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        switch (i) {
            case  0:
                colorPickerDialoge();
                break;
            case  1:
                textsize();

                break;


            case  2:
                hide();
                drawerLayout.closeDrawers();
                FragmentManager bmanager=getFragmentManager();
                FragmentTransaction btransaction=bmanager.beginTransaction();
                // Adds the background picker over the whole drawer layout. brespond removes the
                // same instance after a pick.
                btransaction.add(R.id.darwar,bfrag,"bfontfragment");
                btransaction.commit();
                break;

            case  3:
                hide();
                drawerLayout.closeDrawers();
                FragmentManager manager=getFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                transaction.add(R.id.darwar,frag,"fontfragment");
                transaction.commit();


                break;
            case  4:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Toast.makeText(this, "wait sharing processed", Toast.LENGTH_SHORT).show();
                share();
                drawerLayout.closeDrawers();
                break;
            case  5:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                screenshort();

                drawerLayout.closeDrawers();
                Toast.makeText(this, "saved in phone", Toast.LENGTH_SHORT).show();
                break;
            case  6:
                if(network()==1){
                    // Publishing needs the shown page number to parse as an integer above 1.
                    if(Integer.parseInt(page.getText().toString())>1){

                        publisher();
                    }
                    else
                    {
                        Toast.makeText(this, "More than 1 page can be published", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(this, "No Network ", Toast.LENGTH_LONG).show();
                }

                break;



            case  7:

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                if(network()==1) {

                    // Static.mode stays 16 after this. save's mode 0 branch and onDestroy's
                    // last-write store are skipped until something sets it back to 0.
                    Static.mode=16;


                    // Passes the user's email, the strings "0" and "1" in the other fixed slots,
                    // and Staticc.result ninth. runbackpublisher fills those same slots with
                    // names, title, author, description, "0%", "0" and the cover.
                    backpublisherinsert back = new backpublisherinsert(this);
                    back.execute("0", "0", Static.static_email, "0", "0", "0", "1", "1", Staticc.result);
                }
                else{
                    Toast.makeText(this, "No Network ", Toast.LENGTH_LONG).show();
                }

                break;



            default:
                break;





        }

    }


    /**
     * Called by the font fragment with the chosen fontss index. It applies and stores the font,
     * then removes frag so row 3 can add the same instance again.
     */
    @Override
    public void fontrespond(int action) {
        Typeface type= Typeface.createFromAsset(getAssets(),fontss[action]);
        tex.setTypeface(type);
        write.setStyle(action);


        // Resets the font fragment's static counter before the fragment is removed.
        Myfragments.counterr=0;
        FragmentManager manager=getFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.remove(frag);
        transaction.commit();

    }

    /**
     * Called by the background fragment with the chosen backgrounds index. It sets both layouts,
     * stores the index, resets Background.counter and removes bfrag.
     */
    @Override
    public void brespond(int action) {

            linearLayout.setBackgroundResource(backgrounds[action]);
        screenshot.setBackgroundResource(backgrounds[action]);
            write.setBackGround(action);
        Background.counter=0;
        FragmentManager bmanager=getFragmentManager();
        FragmentTransaction btransaction=bmanager.beginTransaction();
        btransaction.remove(bfrag);
        btransaction.commit();

    }

    /**
     * Removes the about fragment when it reports back.
     */
    @Override
    public void aboutfra() {

        FragmentManager bmanager=getFragmentManager();
        FragmentTransaction btransaction=bmanager.beginTransaction();
        btransaction.remove(aboutfag);
        btransaction.commit();

    }


    @Override
    public void adduser() {

    }
    @Override
    public void adddata() {


    }
/**
 * count drives onBackPressed. At 1 a single press leaves, and at 0, set by the long press, the
 * next press first hides the keyboard.
 */
int count=1,toucnhcount=0;


    /**
     * With the custom keyboard shown, count is 0. The first press hides the flipper and sets count
     * to 1, and the second press makes it 2 and leaves. Without the keyboard, count goes from 1 to
     * 2 on the first press.
     */
    @Override
    public void onBackPressed()  {



        if(count==0){
            viewFlipper.setVisibility(View.GONE);
        }
        count++;
        if(count==2){
            super.onBackPressed();
        }

    }


    int backPressCounter = 0;


    /**
     * In new-page mode the current styling and page are stored as the last write, so the next
     * session starts from them. An editor opened to edit a page (its extras hold that page) stores
     * nothing, though its save has set the mode back to 0.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(Static.mode==0 && !getIntent().hasExtra("page")) {
            data_obj.update_last_write(write, Static.static_id);
        }


    }



    /**
     * Captures the screenshot layout into share.png on external storage and then offers it through
     * a share chooser. A write failure is only logged, and sharee runs anyway.
     */
    public void share() {

        screenshot.setDrawingCacheEnabled(true);


        // The bitmap is made from the drawing cache before the cache is turned off, and the cache
        // is needed only for that step.
        Bitmap bitmap = Bitmap.createBitmap( screenshot.getDrawingCache());
        screenshot.setDrawingCacheEnabled(false);

        // Each share overwrites the same file, which sharee then reads by the same path.
        File imagePath = new File(Environment.getExternalStorageDirectory() + "/"+"share.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        // Runs only after the stream is closed, so the chooser gets the finished file.
        sharee();
    }

    public void calculator()
    {

        try {
            getPackageManager().getApplicationInfo("com.android.calculator2", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }



        Intent i = new Intent();
        i.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
        startActivity(i);
    }

    /**
     * Shares the share.png file written by share as a file Uri with type image/jpg.
     */
    public void sharee()
    {
        Intent shar=new Intent(Intent.ACTION_SEND);
        shar.setType("image/jpg");
        shar.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString(),"/"+"share.png")));
        startActivity(Intent.createChooser(shar,"share images using"));

    }


    /**
     * Captures the screenshot layout the same way share does, but keeps the image under a
     * timestamped name.
     */
    public void  screenshort()
    {

        screenshot.setDrawingCacheEnabled(true);


        Bitmap bitmap = Bitmap.createBitmap( screenshot.getDrawingCache());
        screenshot.setDrawingCacheEnabled(false);


        saveBitmap(bitmap);

    }

    /**
     * hh is the 12-hour clock, so a capture at 14:05:09 gets the time part 02-05-09 after the date
     * part. A write failure is only logged, and the scan request is still sent.
     */
    public void saveBitmap(Bitmap bitmap) {

        final Calendar c = Calendar.getInstance();
        // The file name comes from the capture's timestamp, with no spaces or colons, which
        // external storage refuses.
        File imagePath = new File(Environment.getExternalStorageDirectory() + "/"+DateFormat.format("yyyy-MM-dd_hh-mm-ss", c.getTime())+".png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        // Asks for a scan, so the saved image shows in gallery apps.
        refreshgallary(imagePath);
    }

    /**
     * Broadcasts a media scanner request for the file's Uri.
     */
    public void refreshgallary(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        intent.setData(contentUri);
        sendBroadcast(intent);
    }


    /**
     * Closes the drawer when returning from share, crop or camera screens, so the page is visible.
     */
    @Override
    protected void onResume() {

        drawerLayout.closeDrawers();
        drawerLayout.closeDrawers();

        super.onResume();
    }

    @Override
    protected void onRestart() {
        drawerLayout.closeDrawers();
        drawerLayout.closeDrawers();
        super.onRestart();
    }



    /**
     * Loading is asynchronous, so isLoaded in onItemClick can be false until the request finishes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }


    /**
     * Offers camera (request 3) or gallery (request 2) as the cover source.
     */
    private void changeDp() {
        dialog = new Dialog(this);

        dialog.setContentView(R.layout.selectdp_dialog);
        dialog.setTitle("Change Profile Picture");

        ImageView cameraBtn = (ImageView) dialog.findViewById(R.id.cameraBtn);
        ImageView galleryBtn = (ImageView) dialog.findViewById(R.id.galleryBtn);

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamra();
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getImageFromGallery();
            }
        });

        dialog.show();


    }

    /**
     * Request code 2 matches the gallery case in onActivityResult.
     */
    public void getImageFromGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Image From Gallery"), 2);

    }

    /**
     * Sends the picked image Uri to the system crop action and asks for the bitmap back in the
     * result extras. Case 1 reads it under "data". If no activity handles the action, nothing
     * happens.
     */
    public void ImageCropFunction() {

        try {

            Intent CropIntent = new Intent("com.android.camera.action.CROP");

            CropIntent.setDataAndType(uri, "image/*");

            CropIntent.putExtra("crop", "true");
            // Requests a 180 by 180 output with a 3:4 crop frame.
            CropIntent.putExtra("outputX", 180);
            CropIntent.putExtra("outputY", 180);
            CropIntent.putExtra("aspectX", 3);
            CropIntent.putExtra("aspectY", 4);

            CropIntent.putExtra("scaleUpIfNeeded", true);

            CropIntent.putExtra("return-data", true);

            startActivityForResult(CropIntent, 1);


        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Request code 3 matches the camera case in onActivityResult.
     */
    private void startCamra() {

        // Try to start a camera app; show a message if none is available.
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(captureIntent, 3);
        } catch (ActivityNotFoundException anfe) {
            // Display an error message
            String errorMessage = "oops - your device doesn't support capturing images!";
            Toast toast = Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }


    }

    /**
     * PNG ignores the quality argument, so 0 still gives lossless bytes. This is used only to
     * measure the image size.
     */
    public byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Also shows the bitmap in the publish form's cover view. It returns JPEG bytes at quality
     * 100, Base64-encoded with DEFAULT flags, which include line breaks.
     */
    public String getStringImage(Bitmap bmp) {

        profile.setImageBitmap(bmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    // Request 1 returns the cropped cover image; requests 2 (gallery) and 3 (camera)
    // pass the picked image on to the crop step.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1:

                if (data != null) {

                    try {
                        // Any exception in this block, such as a missing "data" extra, leaves
                        // Staticc.result unchanged.
                        Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                        byte[] userBitmap = getBitmapAsByteArray(bitmap);
                        // The limit is checked on the PNG bytes, not on the encoded JPEG. Integer
                        // division means 307,199 bytes gives 299 and passes, while 308,224 gives
                        // 301 and is refused.
                        long kilobytes = userBitmap.length / 1024;
                        if (kilobytes > 300) {
                            Toast.makeText(getApplicationContext(), "please upload image less than 300 kb", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String imgString = getStringImage(bitmap);

                        // Any value other than "nothing" satisfies the publish form's cover check.
                        Staticc.result = imgString;

                    } catch (Exception e) {

                    }


                }

                break;

            case 2:

                if (data != null) {

                    // Kept in the uri field because ImageCropFunction reads it from there.
                    uri = data.getData();

                    ImageCropFunction();

                }
                break;
            case 3:

                if (data != null) {

                    uri = data.getData();

                    ImageCropFunction();

                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts the publish task for the current user with the form's title, author and description,
     * "0%", "0" and the cover. The password argument is not passed on.
     */
    public void runbackpublisher(String title,String author,String description,String password)
    {
        backpublisherinsert back = new backpublisherinsert(this);
        Static.mode = 15;
        // Columns 1, 2 and 4 of the user row are read as first name, second name and email.
        Cursor result = data_obj.completeuser(Static.static_id);

        // With no matching row, no task runs, but Static.mode has already become 15. The cursor is
        // closed either way.
        if (result.moveToFirst()) {

            String firstnameee = result.getString(1);
            String sceondnameee = result.getString(2);
            String emailll = result.getString(4);

            back.execute(firstnameee, sceondnameee, emailll, title, author, description, "0%", "0", Staticc.result);

        }
        result.close();

    }








}
