/*
 * Shows a user's diary pages one at a time in read-only form and lets the user navigate, share,
 * capture, lock and unlock them. The number of the page on screen lives in DatabaseHelper through
 * raad_last_page and raad_last_update. Every navigation control writes a new number there and then
 * calls inlizer, which loads that page into obj and repaints the views. The field write holds the
 * record returned by search_last_write, and its page number is the exclusive upper bound for
 * navigation. Static.mode 11 blocks editing, adding, locking and unlocking.
 */
package com.example.ahmad.project;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Write_activity extends AppCompatActivity implements AdapterView.OnItemClickListener,communcator {

    Button edit, start_write, dearsearch, pagenext, pafeback;
    DrawerLayout drawerLayout2;
    TextView user, date, timee, pagee;
    ListView darwarlist2;
    EditText texx,searchview;
    writeadapter writeadapter;
    DatabaseHelper data_obj;
    /**
     * Latest record from search_last_write. Its page number is one past the highest page that can
     * be shown, so it bounds every navigation path.
     */
    Write write;
    /**
     * Page currently on screen. inlizer replaces it with the DatabaseHelper lookup, and edit, lock
     * and unlock read its fields.
     */
    Read obj;
    ImageView navigator2;
    LinearLayout background;
    AlertDialog.Builder b;
    AlertDialog dialog;
    About_frag aboutfag;
    /**
     * Indexed by obj.getStyle(). Its 23 entries allow styles 0 to 22, and a larger index throws
     * ArrayIndexOutOfBoundsException in inlizer. Some file names appear twice, so different styles
     * can share one typeface.
     */
    String[] fontss = {"Thyssen J Italic.TTF", "Alice and the Wicked Monster.ttf",
            "Alice-Regular.ttf", "angelina.TTF", "BAILEYSC.TTF", "BlackWidow.ttf",
            "Cartoon Blocks Christmas.ttf", "Confused Root.ttf", "Cookie-Regular.ttf",
            "Drift___.ttf", "FLAMER.TTF", "NUMBERtwo.ttf", "Pinewood.ttf",
            "PlayAlong.ttf", "SF Gushing Meadow.ttf", "She Always Walks Alone Demo.ttf",
            "Silent Reaction.ttf", "Sweetly Broken.ttf", "TangoMacabre.ttf", "angelina.TTF",
            "BAILEYSC.TTF", "Confused Root.ttf", "youmurdererbb_reg.ttf"};
    /**
     * Indexed by obj.getBackground(). The 26 entries, back0 to back25, make 0 to 25 the valid
     * background values.
     */
    int[] backgrounds = {R.drawable.back0, R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4,
            R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9,
            R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13, R.drawable.back14,
            R.drawable.back15, R.drawable.back16, R.drawable.back17, R.drawable.back18, R.drawable.back19,
            R.drawable.back20, R.drawable.back21, R.drawable.back22, R.drawable.back23, R.drawable.back24, R.drawable.back25};
    /**
     * Seeded with today's date in onCreate and handed to the date picker; onDateSet overwrites
     * them with the chosen values.
     */
    int year, month, day;
    int countt = 0;

    private InterstitialAd interstitialAd;
    LinearLayout rscreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_activity);

        // The listener reloads the ad each time it is closed, so a later isLoaded() check in
        // onItemClick can be true again without another explicit request.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        aboutfag= new About_frag();
        texx = (EditText) findViewById(R.id.tex);
        date = (TextView) findViewById(R.id.datee);
        navigator2 = (ImageView) findViewById(R.id.navigator2);
        user = (TextView) findViewById(R.id.user_namee);
        searchview=(EditText)findViewById(R.id.gopage);
        timee = (TextView) findViewById(R.id.timee);
        pagee = (TextView) findViewById(R.id.pagee);
        background = (LinearLayout) findViewById(R.id.bacgrond2);
        pafeback = (Button) findViewById(R.id.pageback);

        dearsearch = (Button) findViewById(R.id.dearsearch);
        edit = (Button) findViewById(R.id.edit);
        rscreenshot = (LinearLayout) findViewById(R.id.rscreenshot);


        drawerLayout2 = (DrawerLayout) findViewById(R.id.darwar2);
        writeadapter = new writeadapter(this);
        start_write = (Button) findViewById(R.id.start_write);
        pagenext = (Button) findViewById(R.id.pagenext);
        darwarlist2 = (ListView) findViewById(R.id.darwarlist2);
        darwarlist2.setAdapter(writeadapter);

        darwarlist2.setOnItemClickListener(this);
        // The Write created here is replaced by search_last_write three lines later. obj only has
        // to exist so that inlizer can set its page number before the lookup.
        write = new Write();
        obj=new Read();
        data_obj = new DatabaseHelper(this);
        write = data_obj.search_last_write(Static.static_id);



        // Today's date is captured before any dialog can open, because onCreateDialog reads year,
        // month and day.
        Calendar call = Calendar.getInstance();
        day = call.get(Calendar.DAY_OF_MONTH);
        year = call.get(Calendar.YEAR);
        month = call.get(Calendar.MONTH);

        // The first render happens before the listeners are attached; inlizer needs write and
        // data_obj from the lines above.
        inlizer();


        edit();
        pagenext();
        pageback();
        start_write();
        open();
        search();

    }

    public void pagenext()
    {
        pagenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only while the stored page is below write.getPage() - 1. With
                // write on page 5, stored page 3 advances to 4. From 4 the test 4 > 4 fails and
                // shows PAGE END, matching the bound that inlizer enforces.
                int pageno = data_obj.raad_last_page();
                if (write.getPage() - 1 > pageno) {
                    pageno++;
                    data_obj.raad_last_update(pageno);
                    inlizer();
                } else {
                   Toast.makeText(Write_activity.this,"PAGE END",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void search()
    {
       dearsearch.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               gopage();
           }
       });
    }
    public void gopage()
    {
        drawerLayout2.closeDrawer(Gravity.START);

        // The built dialog is kept in the field so that the date picker listener can dismiss it
        // after a successful date search.
        b=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        final View v=inflater.inflate(R.layout.dearsearch,null);

        b.setView(v);

         dialog=b.create();
        dialog.show();



     // This EditText comes from the dialog layout and shadows the activity field of the same name.
     final EditText searchview=(EditText)v.findViewById(R.id.gopage);
      Button  searchbutton=(Button)v.findViewById(R.id.gopagee);
    Button   datepick=(Button)v.findViewById(R.id.datpick);

      datepick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


               // Managed-dialog call that routes to onCreateDialog, which returns the date picker
               // for any id.
               showDialog(0);



            }
        });



        searchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String pagenoo=searchview.getText().toString();
                // At most six characters reach parseInt, which keeps the value well inside int
                // range.
                if(pagenoo.length() < 7) {
                    if (pagenoo.length() > 0) {
                        int pagenooo = Integer.parseInt(pagenoo);
                        // Accepted pages run from 1 to write.getPage() - 1. With write on page 10,
                        // entries 1 through 9 load, and 10 reports page not found.
                        if (pagenooo > 0 && write.getPage() > pagenooo) {

                            data_obj.raad_last_update(pagenooo);
                            inlizer();
                            dialog.dismiss();
                        } else {
                            searchview.setError("page not found");
                        }
                    } else {
                        searchview.setError("plz Enter n0.");
                    }
                }
                else
                {
                    searchview.setError("page not found");
                }

            }
        });
        drawerLayout2.closeDrawer(Gravity.START);
    }


    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        // The id is ignored, and the picker opens on the year, month and day fields. As a managed
        // dialog, it is created once by the activity and reused for later showDialog(0) calls, so
        // later openings do not rebuild it from these fields.
        return new DatePickerDialog(this, datePickerListener,
                year, month, day);
    }


    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {


        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
    int p;
            // The four branches below cover every combination of one- and two-digit day and month,
            // so this initial value is always replaced.
            String date="3000,33";
            day = selectedDay;
            // DatePicker months are zero-based, so one is added to get the calendar month used in
            // the stored date text.
            month = selectedMonth+1;
            year = selectedYear;



            // Builds yyyy.MM.dd, the same layout Write.getDate produces, zero-padding single
            // digits. selectedMonth 2 and day 7 give month 3, take this branch, and append .03 and
            // .07 to the year.
            if(day <10  && month <10 )
            {
                date=Integer.toString(year)+".0"+Integer.toString(month)+".0"+Integer.toString(day);
            }
            else if(day >9  && month>9 )
            {
             date=Integer.toString(year)+"."+Integer.toString(month)+"."+ Integer.toString(day);
            }
            else if(day <10  && month >9 )
            {
              date=Integer.toString(year)+"."+Integer.toString(month)+".0"+Integer.toString(day);
            }
            else if(day >9  && month<10 )
            {
             date=Integer.toString(year)+".0"+Integer.toString(month)+"."+Integer.toString(day);
            }




                   // datepicke maps the date text to a page number. A positive result counts as
                   // found and becomes the stored page.
                   p= data_obj.datepicke(date);

                if(p>0) {
                    data_obj.raad_last_update(p);
                    inlizer();
                    // Dismisses the search dialog that gopage stored in the field, which is still
                    // open behind the picker.
                    dialog.dismiss();

                }
                else
                {
                    Toast.makeText(Write_activity.this,"NO PAGE WITH THIS DATE",Toast.LENGTH_SHORT).show();
                }







        }
    };
    public void pageback() {
        pafeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pageno= data_obj.raad_last_page();
                // Refuses to step back when raad_last_page() returns 0 or less.
                if (pageno > 0) {
                    pageno--;
                    data_obj.raad_last_update(pageno);
                    inlizer();
                } else {
                    Toast.makeText(Write_activity.this,"PAGE END",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Redraws the page whose number is returned by raad_last_page() and does nothing when that
     * number is not below write.getPage(). Text is always read-only here, and a locked page shows a
     * placeholder instead of its text.
     */
    public void inlizer() {
        int pageno=data_obj.raad_last_page();
        if(write.getPage()>pageno) {
            // Only the page number is set on obj before the lookup; seearch returns an object that
            // replaces obj entirely.
            obj.setPageNo(pageno);

            obj = data_obj.seearch(obj.getPage(), Static.static_id);
            // The stored background and style index straight into the arrays above, so their
            // values must stay within those arrays' ranges.
            background.setBackgroundResource(backgrounds[obj.getBackground()]);
            rscreenshot.setBackgroundResource(backgrounds[obj.getBackground()]);
            Typeface type = Typeface.createFromAsset(getAssets(), fontss[obj.getStyle()]);
            texx.setTypeface(type);
            texx.setKeyListener(null);

            pagee.setText(Integer.toString(pageno));

            if (obj.getLock_state() == 0) {
                texx.setText(obj.getTex());

            } else {
                texx.setText("\n\n\n\n\n\n\n\n\t\t\t\t\t             This page is lock ");

            }
            texx.setTextColor(obj.getColor());
            texx.setTextSize(obj.getSize());
            // The date and time labels show the values saved with the page, not the current clock.
            date.setText(obj.getdatee());

            user.setText("@" + data_obj.first_name(Static.static_id));
            timee.setText(obj.getTime());
            // All header labels take the page's text color so that they match the body.
            date.setTextColor(obj.getColor());
            user.setTextColor(obj.getColor());
            timee.setTextColor(obj.getColor());
            pagee.setTextColor(obj.getColor());
        }

    }
    public void edit() {

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 11 is the case whose messages refuse changes to others' diaries.
                if(Static.mode!=11) {
                    Intent writee = new Intent(Write_activity.this, Read_activity.class);
                    // Static.mode is set to 1 before the lock check, so it changes even when the
                    // page is locked and no activity starts. The bundle copies every display field
                    // of obj so that Read_activity opens with the page as shown.
                    Static.mode = 1;
                    Bundle bundlee = new Bundle();
                    bundlee.putInt("background", obj.getBackground());
                    bundlee.putInt("style", obj.getStyle());
                    bundlee.putInt("color", obj.getColor());
                    bundlee.putFloat("size", obj.getSize());
                    bundlee.putInt("page", obj.getPage());
                    bundlee.putString("tex", obj.getTex());
                    bundlee.putString("date", obj.getdatee());
                    bundlee.putString("time", obj.getTime());
                    bundlee.putString("state", obj.getUpload_statues());
                    writee.putExtras(bundlee);
                    if (obj.getLock_state() == 0) {
                        startActivity(writee);
                    } else {
                        Toast.makeText(Write_activity.this, "Page is locked", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(Write_activity.this, "Can't Edit Others Diaries  ", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void start_write() {

        start_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Static.mode!=11)
                {
                Intent start_writee = new Intent(Write_activity.this, Read_activity.class);
                // Mode 0 with no extras starts Read_activity without copying a page, unlike edit,
                // which sends mode 1 and a bundle.
                Static.mode = 0;
                startActivity(start_writee);
            }
                else
                {
                    Toast.makeText(Write_activity.this, "Can't add Pages To Others Diaries  ", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void onBackPressed() {
        // Outside mode 11, Read_Write is started first. super.onBackPressed then finishes this
        // activity in either mode.
        if(Static.mode!=11) {
            Intent write_read = new Intent(this, Read_Write.class);
            startActivity(write_read);
        }
        super.onBackPressed();




    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions map to these actions: 0 share, 1 save capture, 2 invite, 3 open link, 4 lock,
        // 5 unlock, 6 about.
        switch (position) {
            case 0:
                // The ad is shown only if it has already loaded. Sharing continues either way, so
                // a missing ad never blocks the action.
                if(interstitialAd.isLoaded())
                {
                    interstitialAd.show();

                }
                Toast.makeText(this, "wait sharing processed", Toast.LENGTH_SHORT).show();

                share();
                drawerLayout2.closeDrawers();
                drawerLayout2.closeDrawers();
                break;
            case 1:
                if(interstitialAd.isLoaded())
                {
                    interstitialAd.show();

                }

                screenshort()
                ;drawerLayout2.closeDrawers();

                drawerLayout2.closeDrawers();
                Toast.makeText(this, "saved in phone", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                invite();
                break;
            case 3:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://diary-community.example/groups/readers"));
                startActivity(browserIntent);
                break;
            case 4:

               if(Static.mode!=11) {

                   // Locks the displayed page by its number.
                   data_obj.read_lockupdate(1, obj.getPage());
               drawerLayout2.closeDrawers();
               Toast.makeText(this, "Page is Lock", Toast.LENGTH_SHORT).show();

               // For a page whose upload status is yess, its display fields are copied into write
               // with status update and saved through read_update. write's page number is swapped
               // to obj's page for the save and then restored, because write.getPage() is the
               // navigation bound.
               if (obj.getUpload_statues().equals("yess")) {
                   write.setUpload_statues("update");
                   write.setColor(obj.getColor());
                   write.setSize(obj.getSize());
                   write.setStyle(obj.getStyle());
                   write.setTex(obj.getTex());
                   write.setBackGround(obj.getBackground());
                   int pagenoo=write.getPage();

                   write.setPageNo(obj.getPage());

                   data_obj.read_update(write);

                   write.setPageNo(pagenoo);
                 }
               }
               else
               {
                   Toast.makeText(this,"Can't Lock Others Diaries Page",Toast.LENGTH_SHORT).show();
               }
                // Runs in both branches, so the lock placeholder appears at once after a
                // successful lock.
                inlizer();

                break;
            case 5:
                if (Static.mode != 11) {
                    if (obj.getLock_state() == 1) {
                        // unlock() only opens the password dialog and returns. The reloads below
                        // therefore run before any password is checked, and the unlock itself
                        // happens in the dialog's button handler.
                        unlock();
                    }

                    else {
                        Toast.makeText(this, "All ready unlock", Toast.LENGTH_SHORT).show();
                    }
                    write = data_obj.search_last_write(Static.static_id);
                    inlizer();
                    write = data_obj.search_last_write(Static.static_id);
                } else {
                    Toast.makeText(this, "Can't UnLock Others Diaries Page", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                drawerLayout2.closeDrawers();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The fragment is added over the drawer layout with the tag aboutfarq; aboutfra
                // removes it later.
                transaction.add(R.id.darwar2, aboutfag, "aboutfarq");
                transaction.commit();

                break;
        }
    }

    public void unlock() {

        drawerLayout2.closeDrawer(Gravity.START);
        b = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.lock, null);
        b.setView(v);
        final EditText lock = (EditText) v.findViewById(R.id.lock);
        Button unlock = (Button) v.findViewById(R.id.button6);
        dialog = b.create();
        dialog.show();

        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result of 0 from matchid is treated as a wrong password, and any other value
                // unlocks the page.
                int id = data_obj.matchid(Static.static_id, lock.getText().toString());

                if (id == 0) {
                    lock.setError("WRONG PASSWORD");

                } else {
                    // inlizer runs right after the update so that obj is reloaded with the
                    // unlocked page; the upload copy below then reads those fresh fields.
                    data_obj.read_lockupdate(0, obj.getPage());

                    inlizer();

                    drawerLayout2.closeDrawers();
                    Toast.makeText(Write_activity.this, "Page is Unlock", Toast.LENGTH_SHORT).show();
                    if (obj.getUpload_statues().equals("yess")) {
                        write.setUpload_statues("update");
                        write.setColor(obj.getColor());
                        write.setSize(obj.getSize());
                        write.setStyle(obj.getStyle());
                        write.setTex(obj.getTex());
                        write.setBackGround(obj.getBackground());
                        // Unlike the lock path, write's page number is not restored here.
                        // Reloading write from search_last_write afterwards replaces the changed
                        // number.
                        write.setPageNo(obj.getPage());

                        data_obj.read_update(write);
                        write = data_obj.search_last_write(Static.static_id);
                    }
                    write = data_obj.search_last_write(Static.static_id);
                    dialog.dismiss();
                }
            }
        });
    }

    public void fontrespond(int font) {

    }

    public void brespond(int b) {


    }


    public void invite()
    {
        String packageName = getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "DEAR DIARY IS A WONDERFUL APP WHICH SAVE ALL YOUR MEMORIES AND ALL YOUR GOLDEN MOMENTS OF LIFE PERMANENTLY " + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share"));

    }

    public int network()
    {
        // Returns 1 when Wi-Fi or mobile data is both available and in the CONNECTED state,
        // checking Wi-Fi first, and 0 otherwise.
        int network=0;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo    wifi   = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo    mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifi.isAvailable() && wifi.getDetailedState()== NetworkInfo.DetailedState.CONNECTED)
        {
            network=1;
        }
        // If we don't have wi-fi, check if we have a mobile
        // data connection that's available
        else if (mobile.isAvailable() && mobile.getDetailedState()==NetworkInfo.DetailedState.CONNECTED)
        {
            network=1;
        }
        else
        {
            network=0 ;
        }

        return network;


    }

    public void share()
    {
        // The drawing cache is copied with createBitmap before the cache is disabled, since
        // disabling it releases the cached bitmap.
        rscreenshot.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rscreenshot.getDrawingCache());
        rscreenshot.setDrawingCacheEnabled(false);

        // Every share overwrites the same share.png at the storage root, and sharee reopens that
        // exact path. The data is written as JPEG at quality 100 despite the .png name, and sharee
        // labels it image/jpg.
        File imagePath = new File(Environment.getExternalStorageDirectory() + "/share.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }

        sharee();
    }


    public void sharee()
    {
            Intent shar=new Intent(Intent.ACTION_SEND);
        shar.setType("image/jpg");
        shar.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory().toString(), "/share.png")));

        startActivity(Intent.createChooser(shar, "share images using"));

    }


    public void screenshort()
    {

        // Same capture as share, but the bitmap goes to a timestamped file instead of the shared
        // one.
        rscreenshot.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rscreenshot.getDrawingCache());
        rscreenshot.setDrawingCacheEnabled(false);

        saveBitmap(bitmap);

    }
    /**
     * Saves a capture under a name built from its timestamp and then asks the media scanner to
     * index it so it shows in the gallery.
     */
    public void saveBitmap(Bitmap bitmap) {
        java.util.Date now = new java.util.Date();
        // The file name has no spaces or colons, which external storage refuses.
        File imagePath = new File(Environment.getExternalStorageDirectory() + "/" + android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now) + ".png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }

        refreshgallary(imagePath);
    }
    public void refreshgallary(File file){
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    public void open() {
        navigator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                drawerLayout2.openDrawer(Gravity.START);
                drawerLayout2.openDrawer(Gravity.START);
            }
        });
    }

    @Override
    public void aboutfra() {
        // Removes the fragment that case 6 of onItemClick added.
        FragmentManager bmanager = getFragmentManager();
        FragmentTransaction btransaction = bmanager.beginTransaction();
        btransaction.remove(aboutfag);
        btransaction.commit();

    }

    @Override
    public void adduser() {

    }

    @Override
    public void adddata() {

    }



    private void requestNewInterstitial() {
        // Builds a default request and starts loading. It is called once in onCreate and again
        // after every close.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }


}
