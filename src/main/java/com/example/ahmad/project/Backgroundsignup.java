package com.example.ahmad.project;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Registers a new user on the server. The answer, "true" when the server already has the email and
 * "false" when it stored the user now, is left in jsonstring, which Singh_up reads after a fixed
 * wait and then each second until this task has ended; it stays "nothing" when no answer came.
 */
public class Backgroundsignup extends AsyncTask<String,Void,String> {
    /**
     * Static and never reset here, so it keeps the last accepted answer until someone sets it back
     * to "nothing".
     */
    public static String jsonstring="nothing";

    Backgroundsignup(Context context)
    {
    }

    @Override
    protected String doInBackground(String... params)
    {
        // params: "reg", first name, second name, email, password, phone.
        if(params[0].equals("reg"))
        {
            return Static.post("register.php","firstname",params[1],"sname",params[2],"email",params[3],
                    "password",params[4],"phone",params[5]);
        }
        // Any first parameter but "reg" yields null, which onPostExecute ignores.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result or any other text leaves jsonstring as it was.
        if("true".equals(result) || "false".equals(result))
        {
            jsonstring=result;
        }
    }
}
