/*
 * Login screen that checks credentials against the local DatabaseHelper and asks the server when
 * the email is unknown locally. onCreate sets up a banner ad and three buttons that share one
 * onClick, which branches on the view id: sign-up and forget open their screens, and log-in runs
 * the check. When the email is local and the password matches, the id, email and password go into
 * Static, the row is marked "YESS" through update_log, and Read_Write opens. When the email is
 * unknown and a network is up, Fetchu starts and a delayed runnable then reads Synk.count.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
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

public class Log extends AppCompatActivity implements View.OnClickListener {
    DatabaseHelper data_obj;
    Button singh_up,singh_in,forget;
    EditText user_email,user_password;
    User user;
    /**
     * 1 when the typed email exists in the local database, 0 otherwise. It is set again on each
     * log-in tap.
     */
    int check=0;
    Boolean mail;
    private AdView adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        RelativeLayout aadLayout = (RelativeLayout)findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        adview.loadAd( new AdRequest.Builder().build());
        // Decided once, when the screen is created, from the active network.
        if(isOnline()) {
            aadLayout.setVisibility(View.VISIBLE);
        }else {
            aadLayout.setVisibility(View.GONE);
        }
        data_obj = new DatabaseHelper(this);
        user_email = (EditText)findViewById(R.id.user_email);
        user_password = (EditText)findViewById(R.id.user_password);
        singh_in = (Button)findViewById(R.id.log_in);
        singh_up = (Button)findViewById(R.id.sing_up);
        forget = (Button)findViewById(R.id.forget);
        singh_in.setOnClickListener(this);
        forget.setOnClickListener(this);
        singh_up.setOnClickListener(this);
        user = new User();
    }

    @Override
    public void onClick(View view) {
        if(R.id.sing_up == view.getId()) {
            Intent singh_up = new Intent(this, Singh_up.class);
            startActivity(singh_up);
        }
        if(R.id.log_in == view.getId()) {
            if(user_email.length() > 0 && user_password.length() > 0) {
                user.setEmail(user_email.getText().toString());
                user.setPassword(user_password.getText().toString());
                // The password goes into Static before any check, so it is set even when login
                // fails.
                Static.static_password = user.getPassword();
                mail = data_obj.emailmatch(user_email.getText().toString());
                if(mail == true){
                    check = 1;
                }else{
                    check = 0;
                }
                // match gives the user's id, or 0 when email and password do not pair. In the
                // local branch 0 means a wrong password; in the remote branch only 0 lets the
                // server lookup run.
                int id = data_obj.match(user.getEmail(),user.getPassword());
                if(check == 0){
                    if (id == 0) {
                        int network = network();
                        if(network == 1) {
                            // Static.mode and Synk.count are reset before Fetchu starts, so the
                            // delayed check cannot read a value left over from an earlier attempt.
                            Static.mode = 0;
                            Synk.count = 0;
                            Fetchu fetch = new Fetchu(this);
                            // Fetchu gets the "log" action followed by the raw email and password
                            // as its arguments.
                            fetch.execute("log", user_email.getText().toString(), user_password.getText().toString());
                            Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    if (Synk.count == 1) {
                                        user_email.setError("email not registor");
                                    }
                                }
                            };
                            // The task's result is not awaited; after 10 s the flag Synk.count,
                            // cleared before the task starts, is read, and a value of 1 is shown
                            // as "not registered". A slower reply is missed.
                            handler.postDelayed(r, 10000);
                        }else{
                            Toast.makeText(this,"INTERNET CONNECTION NOT AVALIABLE",Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    if(id != 0) {
                        String idd = Integer.toString(id);
                        Static.static_id = id;
                        Static.static_email= user.getEmail();
                        Static.static_password = user.getPassword();
                        // Marks this user's row as logged in before leaving this screen;
                        // update_log takes the id as a string.
                        data_obj.update_log(idd,"YESS");
                        Intent read_writ = new Intent(this, Read_Write.class);
                        startActivity(read_writ);
                    }else{
                        user_password.setError("incorect password");
                    }
                }

            }else{
                user_password.setError("ENTER PASSWORD AND EMAIL");
                user_email.setError("ENTER EMAIL AND PASSWORD");
            }
        }
        if(R.id.forget == view.getId()){
            Intent forget = new Intent(this,Forget.class);
            startActivity(forget);
        }
    }

    /**
     * Back starts Start instead of returning to the previous screen. super is not called, so the
     * default finish does not happen.
     */
    public void onBackPressed() {
        Intent starttt = new Intent(this,Start.class);
        startActivity(starttt);
    }

    /**
     * Same test as in Forget, but it shows no toast; the caller shows its own message. It returns
     * 1 only when Wi-Fi, or else mobile data, is available and CONNECTED.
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
        }
        return  avalible;
    }

    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
