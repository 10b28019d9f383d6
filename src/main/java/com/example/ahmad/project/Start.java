/*
 * Shows a banner when online, and a tap on the start image asks DatabaseHelper.log_state for a
 * logged-in id. A nonzero id and its email go into the shared Static fields before Read_Write
 * opens; 0 sends the user to Log. Back leads to the home screen instead of closing this activity.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Start extends AppCompatActivity implements View.OnClickListener {
    DatabaseHelper data_obj;
    ImageView start;
    private AdView adview;
   EditText ss;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        RelativeLayout aadLayout = (RelativeLayout) findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        AdRequest addRequest = new AdRequest.Builder().build();
        adview.loadAd(addRequest);
        if (isOnline()) {
            aadLayout.setVisibility(View.VISIBLE);
        } else {
            aadLayout.setVisibility(View.GONE);
        }



        start=(ImageView) findViewById(R.id.start);
        data_obj=new DatabaseHelper(this);

        start.setOnClickListener(this);

    }
    /**
     * Starting the home intent moves the app to the background; this activity is not finished
     * here.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View view) {
        // 0 means no logged-in user; any other value is used as that user's id.
        int log_state = data_obj.log_state();

        if (log_state!=0){
            // Later screens read the id and email from these static fields, so they are set before
            // Read_Write starts.
            Static.static_id=log_state;
            String mail= data_obj.email(Static.static_id);
            Static.static_email=mail;

            data_obj.read_updatetemp();

            Intent read_write=new Intent(this,Read_Write.class);
            startActivity(read_write);

        }
        else {
            Intent log=new Intent(this,Log.class);
            startActivity(log);
        }
    }

}
