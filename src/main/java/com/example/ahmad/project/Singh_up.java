/*
 * Handles a new account: inlizer copies the form into a User, whose setters validate each field,
 * and emailmatch checks the local DatabaseHelper for that email. When both checks pass and a
 * network is up, getjson starts a Backgroundsignup task, and a Handler runnable reads the static
 * Backgroundsignup.jsonstring, which both sides share and which the runnable sets back to
 * "nothing" after use. A "false" answer stores the user locally, writes a first note for the new
 * id and opens the Log screen; a "true" answer marks the email as taken.
 */
package com.example.ahmad.project;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rilixtech.CountryCodePicker;

/**
 * Sign-up screen. Validates the form and rejects emails already stored locally. It then sends the
 * registration in the background and reads the server answer from a shared static after a fixed
 * wait, and each second after it while the registration still runs.
 */
public class Singh_up extends AppCompatActivity {
    EditText email;
    EditText first_name;
    EditText second_name;
    EditText password;
    EditText confirm_password;
    EditText phone;
   TextInputLayout emaill;
    TextInputLayout passwordd;
    TextInputLayout confrim_passwordd;
    TextInputLayout namee;

    Button SING_UP;
    /**
     * One User object serves every press; its setters overwrite only fields that pass, so a
     * rejected value leaves the last accepted one.
     */
    User user = new User();
    /**
     * Holds the first note saved for a new account; it is filled in only after the user row is
     * stored.
     */
    Write write_object =new Write();
   private AdView adview;



    DatabaseHelper data_obj;
    CountryCodePicker ccp;
    ProgressDialog progressdialog;
    /**
     * Set by getjson on each attempt and read by the delayed runnable to tell whether the
     * registration is still running.
     */
    Backgroundsignup backgroundtas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singh_up);
        // The banner is always loaded; only its container's visibility follows isOnline, which is
        // checked once here.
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



       data_obj = new DatabaseHelper(this);

        email = (EditText) findViewById(R.id.email);
        first_name = (EditText) findViewById(R.id.first_name);
        second_name = (EditText) findViewById(R.id.second_name);
        phone = (EditText) findViewById(R.id.phone);
        password = (EditText) findViewById(R.id.password);
        confirm_password = (EditText) findViewById(R.id.confirm_password);
        SING_UP = (Button) findViewById(R.id.sing_up);


        emaill=(TextInputLayout)findViewById(R.id.emaill);
        passwordd=(TextInputLayout)findViewById(R.id.paswordd);
        confrim_passwordd=(TextInputLayout)findViewById(R.id.confrim_passwordd);
        namee=(TextInputLayout)findViewById(R.id.first_namee);
        progressdialog=new ProgressDialog(this);


        ccp=(CountryCodePicker) findViewById(R.id.ccp);


        add();
    }


    public void add() {
        SING_UP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Counts passed checks: one for valid fields and one for an email not stored
               // locally; only both together (2) go on.
               int counter=0;




                if(inlizer()) {
                    counter++;
                    // The country code goes in front of the digits, e.g. code "44" and field
                    // "7700900" give "447700900"; inlizer reads the phone field again on each
                    // press, so the code is not added twice.
                    user.setPhone(ccp.getSelectedCountryCode() + user.getPhone());


                }
                if(!emailmatch()){
                    counter++;
                }
                if(counter==2) {



                    // Returns 1 when Wi-Fi or mobile data is connected; on 0, network() has
                    // already shown its own toast before the one below.
                    int networkk = network();

                    if (networkk==1) {

                        // Only starts the background task. Its answer is not ready here and is
                        // read from Backgroundsignup.jsonstring in the delayed block.
                        getjson();

                        // The user cannot cancel the dialog; it closes only in the answer branches
                        // below or in onDestroy.
                        progressdialog.setCancelable(false);
                        progressdialog.setMessage("Please Wait....");
                        progressdialog.show();
                        // the sign-up result is read after a fixed delay
                        final Handler handler=new Handler();
                        // 20000 ms is 20 s. A reply that is later still decides the outcome when it
                        // arrives.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {




                                            // "true" means the server already has this email; the
                                            // shared value goes back to "nothing" so a later
                                            // attempt does not read this answer.
                                            if (Backgroundsignup.jsonstring.equals("true")) {
                                                Backgroundsignup.jsonstring = "nothing";
                                                email.setError("EMAIL ALLREADY THERE");



                                                progressdialog.dismiss();
                                            }

                                            else if (Backgroundsignup.jsonstring.equals("false")) {
                                                progressdialog.dismiss();

                                                Backgroundsignup.jsonstring = "nothing";
                                                data_obj.set_log_data("NO");
                                                data_obj.set_last_writ(write_object);
                                                data_obj.raad_last_insert(0);


                                                // Only when the user row is stored locally are the
                                                // id lookup, the first note and the move to the Log
                                                // screen done.
                                                boolean check = data_obj.set_data(user);


                                                if (check) {
                                                   // Finds the new row's id by the email and password
                                                   // just stored; read_insert takes it as text.
                                                   int id = data_obj.match(user.getEmail() ,user.getPassword());
                                                    String idd=Integer.toString(id);


                                                    write_object.setPageNo(0);
                                                    write_object.settime("00-00");
                                                    write_object.setColor(Color.WHITE);
                                                    write_object.setDate("00-00-00");
                                                    write_object.setTex("                   MOST IMPORTANT \n If you want to recover 100%\n your data after uninstalling the\n App and then install it\n again in any android device follow\n just these 4 steps \n  1- make sure your internet connection \n  2- open the App click on write button \n  3- write these two line there\n          Thanks dear diary \n          I will be back soon \n  4- now click on save button \n\nAfter following these steps you can\ninstall this  App again any\ntime in any android phone\n you will found all your data there \n                               NOTE \nif you not follow thses steps\nthere is a chance that you\nlost your 1% data but your 99%\ndata  will recover for this try to use App \nwith internet connection often .... \nAPP have both state online and offline " );
                                                    write_object.setBackGround(0);
                                                    write_object.setStyle(0);


                                                   data_obj.read_insert(write_object,idd,user.getEmail(),"00-00","yess",0);


                                                    Intent log = new Intent(Singh_up.this, Log.class);
                                                    startActivity(log);



                                                }


                                        }
                                        else if (Backgroundsignup.jsonstring.equals("nothing")){
                                            // "nothing" means no answer yet: while the task still
                                            // runs, look again in a second; once it has ended,
                                            // none came.
                                            if (backgroundtas.getStatus() != AsyncTask.Status.FINISHED) {
                                                // Reposts this same runnable, so the answer is
                                                // checked every 1000 ms until it arrives or the task
                                                // ends; e.g. an answer at 23.5 s is read at the 24 s
                                                // check.
                                                handler.postDelayed(this, 1000);
                                                return;
                                            }
                                            // The task has finished without writing an answer, so
                                            // the attempt counts as a network failure.
                                            progressdialog.dismiss();


                                             Backgroundsignup.jsonstring = "nothing";

                                             Toast.makeText(Singh_up.this, "NETWORK ISSUSE CHECK NETWORK", Toast.LENGTH_LONG).show();


                                        }








                            }
                        }, 20000);




                    }
                    else {

                            Toast.makeText(Singh_up.this, "NETWORK ISSUSE CHECK NETWORK", Toast.LENGTH_LONG).show();


                    }
                }
            }
        });
    }

  /**
   * Copies the form into user through its validating setters and marks each rejected field with an
   * error.
   */
  public boolean inlizer(){

        // d starts at 6; each of the five rejected fields takes 1 off and matching passwords add
        // 1, so only all valid fields plus a match reach 7. E.g. a bad email with matching
        // passwords gives 6 - 1 + 1 = 6, and the method returns false.
        int d=6,c=0;
        // Every check runs even after one fails, so all bad fields show their errors at once.
        boolean check1=user.set_first_Name(first_name.getText().toString());
        if(!check1) {
            first_name.setError("Name can contain only ' Alphabets '");
            d--;

        }
      // Stores the bare digits; the caller adds the country code only after every check passes.
      Boolean check9=user.setPhone(phone.getText().toString());
      if(!check9){
          phone.setError("ENTER VALID PHONE N0.'");
          d--;

      }

        boolean check2=user.set_second_Name(second_name.getText().toString());
        if(!check2){
            second_name.setError("Name can contain only ' Alphabets '");
            d--;
        }
        boolean check3=user.setEmail(email.getText().toString());
        if(!check3){
            email.setError("ENTER VALID EMAIL");
            d--;
        }
        boolean check4=user.setPassword(password.getText().toString());
        if (!check4){
            password.setError("ENTER THE PASSWORD");
            d--;
        }
        // Compares the raw texts, so two empty fields match, but setPassword above has already
        // rejected the empty password.
        if (password.getText().toString().equals(confirm_password.getText().toString())){
            d++;
            c=1;
        }
      if(c==0){
          password.setError("PASSWORD NOT MATCH");
          confirm_password.setError("PASSWORD NOT MATCH");
      }
        if(d==7) {

            return true;
        }
        else {

            return false;
        }








    }
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * True when the local database already has the email now held by user; the field then shows an
     * error.
     */
    public boolean emailmatch(){
       boolean emaivalidation= data_obj.emailmatch(user.getEmail());
        if(emaivalidation){
            email.setError("EMAIL ALREADY REGISTOR");

        }
        return  emaivalidation;
    }

    /**
     * Reads the fields again from the widgets, except the phone, which comes from user and so
     * carries the country code.
     */
    public void getjson(){
        String method="reg";
        String emailg=email.getText().toString();
        String firstname=first_name.getText().toString();
        String sname=second_name.getText().toString();
        String passwordd=password.getText().toString();
        String phonee=user.getPhone();

        // A new task is made for each attempt, because an AsyncTask can run only once; the
        // arguments go in the order method, first name, second name, email, password, phone.
        backgroundtas=new Backgroundsignup(this);
        backgroundtas.execute(method,firstname,sname,emailg,passwordd,phonee);


    }

    public int network(){
        int network1=0;


        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(this.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null for a network type the device lacks, hence the null checks;
        // Wi-Fi is tried before mobile data.
        android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifi != null && wifi.isAvailable() && wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {

            network1=1;


        }
        else if (mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            network1=1;

        } else {
            // no network
            Toast.makeText(this, "No Network ", Toast.LENGTH_LONG).show();
            network1=0;

        }
        return  network1;
    }

    /**
     * The wait goes on without this screen: its dialog closes with it.
     */
    @Override
    protected void onDestroy() {
        progressdialog.dismiss();
        super.onDestroy();
    }

    /**
     * Counts a network that is still connecting as online; here it decides only the ad container's
     * visibility in onCreate.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
