/*
 * Screen that takes an email address and passes it to a backemail task once a network connection
 * is confirmed. onCreate builds a banner ad inside adLayout, shows or hides the surrounding
 * AddRelativeLayout according to isOnline, then wires the submit button. A tap first runs
 * network(), which shows a "No Network" toast when it finds no connection. Only when network()
 * returns 1 and the field is non-empty does mail() read the text and execute backemail with it. In
 * every other case the field gets an error instead.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Forget extends AppCompatActivity {
    EditText email;
    Button submit;
    private AdView adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        RelativeLayout aadLayout = (RelativeLayout)findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        adview.loadAd( new AdRequest.Builder().build());
        // Visibility is decided once, when the screen is created, from the active network. A
        // connection that comes up later does not reveal the ad area.
        if(isOnline()) {
            aadLayout.setVisibility(View.VISIBLE);
        }else {
            aadLayout.setVisibility(View.GONE);
        }
        email = (EditText) findViewById(R.id.femil);
        submit = (Button) findViewById(R.id.fsubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int net = network();
                // network() runs before the length check, so with no connection the toast shows
                // and the field's error is set as well, even when an address was typed.
                if(net == 1 && email.length() > 0) {
                    mail();
                }else{
                    email.setError("ENTER THE EMAIL ADDRESS");
                }
            }
        });
    }
    public void mail() {
        String mail  = email.getText().toString();
        // backemail gets this activity as its context and the typed address as its single
        // argument.
        backemail backemaill = new backemail(this);
        backemaill.execute(mail);
    }

    /**
     * Returns 1 if Wi-Fi or mobile data is available and CONNECTED, else 0 with a toast. It uses
     * getNetworkInfo per type, which returns null for mobile data on a device without that radio.
     */
    public int network(){
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        int avalible = 0;
        if(mWifi.isAvailable() && mWifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED){
            avalible = 1;
        }else if(mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED){
            avalible = 1;
        }else{
            avalible = 0;
            Toast.makeText(this,"No Network ",Toast.LENGTH_LONG).show();
        }
        return  avalible;
    }

    /**
     * Unlike network(), this asks only for the active network and counts a connection still
     * CONNECTING as online. It returns false when there is no active network at all.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
