/*
 * Menu screen with a banner ad and buttons for reading, writing, publishing, the collection and
 * logging out. Read and write reload the logged-in id from the database before opening their
 * screens, and read also starts a Synk task when a network is connected. Publish resets the shared
 * page window and mode and starts a backpublisher task, but only when online. Log out marks the
 * logged-in row "NO" and opens Log; back opens Start.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Read_Write extends AppCompatActivity implements View.OnClickListener{
    DatabaseHelper data_obj;
    Button read,write,log_out,publisher,collection;
    private AdView adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_read__write);
        //ads
        RelativeLayout aadLayout = (RelativeLayout) findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout=(LinearLayout)findViewById(R.id.adLayout);
        adview=new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        if (isOnline()==true){
            aadLayout.setVisibility(View.VISIBLE);
        }
        else {
            aadLayout.setVisibility(View.GONE);
        }
        //ends
       data_obj=new DatabaseHelper(Read_Write.this);
       read=(Button)findViewById(R.id.read);
       write=(Button)findViewById(R.id.write);
       log_out=(Button)findViewById(R.id.log_out);
        publisher=(Button)findViewById(R.id.publish);
        read.setOnClickListener(this);
        publisher.setOnClickListener(this);
       collection=(Button)findViewById(R.id.collection);
        collection.setOnClickListener(this);
       write.setOnClickListener(this);
       log_out.setOnClickListener(this);
        network();
    }

    @Override
    public void onClick(View view) {
        if(R.id.read==view.getId()){
            int network=network();
            // Static.static_id is refreshed from the database before each screen opens, so the
            // next activity sees the current user.
            Static.static_id= data_obj.log_state();
            Intent read=new Intent(this,Read_activity.class);
            Static.mode=0;
            // Sync runs only when connected, and the Read activity starts either way without
            // waiting for it.
            if(network==1) {
                Synk backgroundtas = new Synk(Read_Write.this);
                backgroundtas.execute();
            }
            startActivity(read);
        }
         if(R.id.write==view.getId()){
             network();
          Static.static_id= data_obj.log_state();
          Intent write=new Intent(this,Write_activity.class);
          startActivity(write);
      }
        if(R.id.publish==view.getId()){
            if(isOnline()) {
                // Resets the window that Main4Activity's scroll paging moves forward: after the
                // first request for 1 to 100, reaching the list end asks for 100 to 106.
                Static.mode = 10;
                Static.startrr = "1";
                Static.end = "100";
                backpublisher backgroundtas = new backpublisher(Read_Write.this);
                backgroundtas.execute("gg", Static.startrr, Static.end);
            }
            else{
                Toast.makeText(this, "NO Network", Toast.LENGTH_LONG).show();
            }
        }
        if(R.id.collection==view.getId()){
            Intent collection=new Intent(this,Main3Activity.class);
            startActivity(collection);
        }
      if(R.id.log_out==view.getId()){
          Static.static_id= data_obj.log_state();
          // update_log takes the id as a string, so it is converted first.
          String idd=Integer.toString(Static.static_id);
          data_obj.update_log(idd,"NO");
          Intent log=new Intent(this,Log.class);
          startActivity(log);
      }
    }

    @Override
    public void onBackPressed() {
        Intent startt=new Intent(this,Start.class);
        startActivity(startt);
    }
    /**
     * Returns 1 when Wi-Fi or mobile data is fully connected and 0 otherwise. Unlike isOnline, a
     * network that is still connecting counts as offline.
     */
    public int network(){
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for mobile data on a device that has no mobile radio.
        if (wifi.isAvailable() && wifi.getDetailedState()== NetworkInfo.DetailedState.CONNECTED ) {
            return 1;

        } else if (mobile != null && mobile.isAvailable() && mobile.getDetailedState()== NetworkInfo.DetailedState.CONNECTED) {

            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Same test as Main4Activity.isOnline: a network that is only connecting also counts as
     * online.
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
