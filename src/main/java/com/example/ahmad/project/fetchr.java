/*
 * Sends an email and password to the server's fatchr.php script on a background thread, then
 * parses the JSON reply on the UI thread and stores each returned page through
 * DatabaseHelper.read_insert. The diary id used for storage and the steps that follow depend on
 * Static.mode. In mode 0 it records the next page number, checks the credentials against the local
 * database and opens Read_Write when they match. In mode 3 it records the next page number and
 * shows a toast. doInBackground fills emailg and password, which onPostExecute reads afterwards,
 * and the progress dialog from onPreExecute is dismissed on the null, mode 0 and mode 3 paths.
 */
package com.example.ahmad.project;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

// this  CLASS READ THE  DATA FROM  WEB SERVER  AND INSERT THE DATA INTO SQLITE DATABASE
// DATABASE IS  USEED TO SHOW DATA ON THE READ  DIARY  USER DATA ARE FETECHED SAVED IN SQLITE DB

public class fetchr extends AsyncTask<String, Void, String> {
    /**
     * Used for the dialog, the database helper, the toasts and starting Read_Write, so it has to
     * be able to show a dialog.
     */
    Context context;
    ProgressDialog progressdialog;
    /**
     * Stays null until doInBackground copies params[1] into it; onPostExecute later reads it for
     * the local login match.
     */
    String emailg=null;
    String password=null;

    fetchr(Context context)
    {
        this.context=context;
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. Because the dialog is not cancelable, the
        // user cannot close it while the request is still running.
        progressdialog=new ProgressDialog(context);
        progressdialog.setTitle("nearly done....");
        progressdialog.setMessage("Please Wait.....");
        progressdialog.setCancelable(false);
        progressdialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        // i is declared outside the loop so that it keeps its final value, which after a full pass
        // equals the row count. For example, five rows leave i at 5, and mode 0 then stores page
        // 6.
        int i=0;
        int count=0;

        if(result!=null)
        {
            DatabaseHelper data_obj=new DatabaseHelper(context);
            // A single Write object is reused for every row, so after the loop it holds the last
            // row's fields; set_last_writ then receives it with only the page number replaced.
            Write w= new Write();
            try {
                // A reply that is not a JSON object, such as the "unsuccessfull" marker, throws
                // here and leaves count at 0.
                JSONObject jsonObject=new JSONObject(result);

                JSONArray jsonArray=jsonObject.getJSONArray("server_response");
                count=jsonArray.length();

                if(count>0)
                {
                    for(i=0;i<jsonArray.length();i++)
                    {
                        JSONObject json=jsonArray.getJSONObject(i);

                        // getString throws JSONException when a key is missing, which stops the
                        // loop at that row; rows already inserted stay stored.
                        String email=json.getString("Read_email");
                        String page=json.getString("Read_page");
                        String text=json.getString("Read_text");
                        String color=json.getString("Read_color");
                        String size=json.getString("Read_size");
                        String style=json.getString("Read_style");
                        String background=json.getString("Read_background");
                        String date=json.getString("Read_date");
                        String time=json.getString("Read_time");
                        String lock= json.getString("Read_lock");

                        // page, color, size, style, background and lock must hold integer text,
                        // because NumberFormatException from parseInt is not caught here.
                        w.setPageNo(Integer.parseInt(page));
                        w.setColor(Integer.parseInt(color));
                        w.setTex(text);
                        w.setSize(Integer.parseInt(size));
                        w.setStyle(Integer.parseInt(style));
                        w.setBackGround(Integer.parseInt(background));
                        w.setDate(date);
                        // Mode 0 stores the row under the user's own id and mode 3 under
                        // publish_static_id; any other mode stores nothing.
                        if(Static.mode==0){
                        data_obj.read_insert(w,Integer.toString(Static.static_id),email,time,"yess",Integer.parseInt(lock));
                        }
                        if(Static.mode==3){
                        data_obj.read_insert(w,Integer.toString(Static.publish_static_id),email,time,"yess",Integer.parseInt(lock));
                        }



                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(Static.mode==3){ // 3 FOR PUBLISHER DIARY GET DIARY FROM PUBLISHER DIARY
                // The next page number follows the last row received, for example 6 for five rows,
                // so the reader reaches every page, as in mode 0.
                w.setPageNo(count + 1);
                data_obj.set_last_writ(w);
                progressdialog.dismiss();
                Toast.makeText(context,"ADD to Collection",Toast.LENGTH_SHORT).show();
            }





            if(Static.mode==0) {


                // Worked example: three rows leave i at 3, so the stored next page is 4.
                if (count > 0) {
                    w.setPageNo(i + 1);
                    data_obj.set_last_writ(w);
                    progressdialog.dismiss();
                    // A non-zero result is used as the local user id; zero means no stored account
                    // matched emailg and Static.static_password.
                    int idd = data_obj.match(emailg, Static.static_password);

                    if (idd != 0) {

                        String iddd = Integer.toString(idd);
                        // Unlike the empty-diary path below, this branch leaves
                        // Static.static_password unchanged.
                        Static.static_id = idd;
                        Static.static_email = emailg;

                        data_obj.update_log(iddd, "YESS");
                        Intent read_writ = new Intent(context, Read_Write.class);
                        context.startActivity(read_writ);

                    } else {
                        Toast.makeText(context, "PASSWORD NOT MATCH", Toast.LENGTH_SHORT).show();
                    }
                    // Logged in or refused once: the check below is for a diary with no pages.
                    return;
                } else {
                    // With no rows, none of w's setters has been called before it is stored.
                    data_obj.set_last_writ(w);
                }

                progressdialog.dismiss();
                int idd = data_obj.match(emailg, Static.static_password);

                if (idd != 0) {

                    String iddd = Integer.toString(idd);
                    Static.static_id = idd;
                    Static.static_email = emailg;
                    Static.static_password = password;

                    data_obj.update_log(iddd, "YESS");
                    Intent read_writ = new Intent(context, Read_Write.class);
                    context.startActivity(read_writ);

                } else {
                    Toast.makeText(context, "PASSWORD NOT MATCH", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            // null comes from doInBackground when the method is not "read" or when an IOException
            // occurs; nothing is stored and only the dialog closes.
            progressdialog.dismiss();
        }





    }

    @Override
    protected String doInBackground(String... params) {



        String reg_url=Static.server+"/connect/fatchr.php";

        // Only "read" makes a request, and it needs params[1] (email) and params[2] (password);
        // missing entries throw ArrayIndexOutOfBoundsException.
        String chk_method=params[0];


        if(chk_method.equals("read"))
        {

            emailg=params[1];
            password=params[2];

            try {
                URL url=new URL(reg_url);
                HttpURLConnection httpURLConnection=(HttpURLConnection) url.openConnection();

                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                OutputStream os=httpURLConnection.getOutputStream();

                BufferedWriter bufferedWriter=new BufferedWriter(new OutputStreamWriter(os,"UTF-8"));
                // Builds a form-encoded body with the field names "email" and "passwordd".
                // URLEncoder escapes the separators, so a password of "a b&c" is sent as
                // "a+b%26c".
                String data= URLEncoder.encode("email","UTF-8")+"="+URLEncoder.encode(emailg,"UTF-8")+"&"+
                        URLEncoder.encode("passwordd","UTF-8")+"="+URLEncoder.encode(password,"UTF-8");


                bufferedWriter.write(data);
                bufferedWriter.flush();
                // The writer and stream are closed before the response is read, which completes
                // the request body.
                bufferedWriter.close();

                os.close();

                // This call sends the request; an error status makes HttpURLConnection throw
                // IOException here, which leads to the catch and a null result.
                httpURLConnection.getInputStream();
                if(httpURLConnection.getResponseCode()==200)
                {
                    InputStream iS=httpURLConnection.getInputStream();
                    // No charset is given, so the reply is decoded with the platform default.
                    BufferedReader bufferedReader=new BufferedReader((new InputStreamReader(iS)));
                    StringBuilder stringBuilder=new StringBuilder();
                    String line;

                    // readLine removes line breaks, so the lines are joined directly; this is
                    // harmless for JSON.
                    while ((line=bufferedReader.readLine())!=null)
                    {
                        stringBuilder.append(line);
                    }


                    return stringBuilder.toString().trim();
                }
                return "unsuccessfull";


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The Profile argument is not kept and context stays null; only the Context constructor
     * supplies what the other methods use.
     */
    public fetchr(Profile profile) {
    }
}
