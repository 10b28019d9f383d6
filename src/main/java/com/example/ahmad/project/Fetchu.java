/*
 * Fetches one account from the server in the background and, when exactly one comes back, rebuilds
 * it in the local database. It then starts a fetchr task with "read" and the same credentials.
 * onPreExecute shows a progress dialog that cannot be cancelled, and doInBackground posts the
 * credentials and returns the response text. onPostExecute parses that text on the UI thread,
 * writes the user, log, last-read and page-0 rows through DatabaseHelper, and sets
 * Static.static_id. Only the "log" method does any work, and every branch of onPostExecute
 * dismisses the dialog.
 */
package com.example.ahmad.project;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Params are method, email and password; the result is the trimmed response body, "unsuccessfull",
 * or null.
 */
public class Fetchu extends AsyncTask<String,Void,String> {
    Context context;
    ProgressDialog progressdialog;
    Fetchu(Context context)
    {
        this.context=context;
    }
    @Override
    protected void onPreExecute() {
        progressdialog=new ProgressDialog(context);
        progressdialog.setTitle("Processing....");
        progressdialog.setMessage("Please Wait.....");
        progressdialog.setCancelable(false);
        progressdialog.show();
        super.onPreExecute();
    }
    @Override
    protected void onPostExecute(String result) {
        int count=0;
        String fname = null;
        String sname = null;
        String mail = null;
        String password = null;
        String idd=null;
        if (result != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(result);
                // Text that is not a JSON object holding this array, such as "unsuccessfull",
                // throws JSONException and ends with count 0.
                JSONArray jsonArray = jsonObject.getJSONArray("server_response");
                count=jsonArray.length();
                // Fields are read only when there is exactly one entry; with 0 or 2 or more
                // entries the else branch below runs.
                if(count==1)
                {
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject json = jsonArray.getJSONObject(i);
                        fname = json.getString("firstname");
                        sname = json.getString("sname");
                        mail = json.getString("email");
                        password = json.getString("password");
                    }
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
                // An entry that lacks a field gives no account.
                count=0;
            }
            if(count==1)
            {

                DatabaseHelper data_obj = new DatabaseHelper(context);
                User user = new User();
                Write write_object=new Write();
                user.setEmail(mail);
                user.setPassword(password);
                user.set_first_Name(fname);
                user.set_second_Name(sname);
                // Order matters here: in a fresh database the user row and the following last_read
                // row both get ID 1. That is the key raad_last_update and raad_last_page look for.
                data_obj.set_data(user);
                data_obj.set_log_data("NO");
                data_obj.raad_last_insert(0);
                // set_data returns no ID, so it is looked up by email and password and becomes the
                // shared current-user ID that the read-table methods use.
                int id=data_obj.match(user.getEmail(), user.getPassword());
                Static.static_id=id;
                idd=Integer.toString(id);
                // Page 0 gets a fixed notice with placeholder date and time, white text,
                // background 5 and style 3. Its status "yess" is neither "not" nor "update", so
                // read_uplode skips it.
                write_object.setPageNo(0);
                write_object.settime("00-00");
                write_object.setColor(Color.WHITE);
                write_object.setDate("00-00-00");
                write_object.setTex("                   MOST IMPORTANT \n If you want to recover 100%\n your data after uninstalling the\n App and then install it\n again in any android device follow\n just these 4 steps \n  1- make sure your internet connection \n  2- open the App click on write button \n  3- write these two line there\n          Thanks dear diary \n          I will be back soon \n  4- now click on save button \n\nAfter following these steps you can\ninstall this  App again any\ntime in any android phone\n you will found all your data there \n                               NOTE \nif you not follow thses steps\nthere is a chance that you\nlost your 1% data but your 99%\ndata  will recover for this try to use App \nwith internet connection often .... \nAPP have both state online and offline ");
                write_object.setBackGround(5);
                write_object.setStyle(3);
                data_obj.read_insert(write_object,idd,user.getEmail(),"00-00","yess",0);
                progressdialog.dismiss();
                fetchr fetch=new fetchr(context);
                fetch.execute("read",mail,password);

            }
            else
            {
                progressdialog.dismiss();
                // Sets the shared Synk.count, which read_uplode and read_uplodee also write with a
                // row count.
                Synk.count=1;
            }

        }
        else
        {
            // A null result comes from a network exception or from a method other than "log".
            Toast.makeText(context,"NOT RESPOND",Toast.LENGTH_LONG).show();
            progressdialog.dismiss();
        }


    }

    @Override
    protected String doInBackground(String... params)
    {
        String reg_url=Static.server+"/connect/fatchu.php";
        String method=params[0];
        if(method.equals("log"))
        {
            String emailg = params[1];
            String password = params[2];
            try
            {
                URL url=new URL(reg_url);
                HttpURLConnection httpURLConnection=(HttpURLConnection)url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                OutputStream os=httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter=new BufferedWriter(new OutputStreamWriter(os,"UTF-8"));
                // Form-encoded body with the fields email and passwordd.
                String data= URLEncoder.encode("email","UTF-8")+"="+URLEncoder.encode(emailg,"UTF-8")+"&"+
                        URLEncoder.encode("passwordd","UTF-8")+"="+URLEncoder.encode(password,"UTF-8");
                bufferedWriter.write(data);
                bufferedWriter.flush();
                bufferedWriter.close();
                os.close();
                // HttpURLConnection throws IOException here for status 400 and above, so those
                // statuses land in the catch and return null; only other non-200 codes reach the
                // else.
                InputStream IS=httpURLConnection.getInputStream();
                int response = httpURLConnection.getResponseCode();
                if (response == 200)
                {
                    // Line breaks are dropped while appending, and the whole text is trimmed.
                    IS= httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(IS));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line ;
                    while ((line = bufferedReader.readLine()) != null)
                    {
                        stringBuilder.append(line);

                    }
                    return stringBuilder.toString().trim();
                } else
                {
                    // onPostExecute cannot parse this as JSON and treats it as zero entries.
                    return "unsuccessfull";
                }

            } catch (MalformedURLException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
