package com.example.ahmad.project;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Asks the server to mail the password of the given email and shows its answer.
 */
public class backemail extends AsyncTask<String,Void,String> {
    Context context;

    backemail(Context context)
    {
        this.context=context;
    }

    @Override
    protected String doInBackground(String... params)
    {
        return Static.post("forget.php","email",params[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // A null answer, when the server could not be reached, shows "NOT RESPOND"; any other
        // answer is shown as the server sent it.
        Toast.makeText(context,result==null?"NOT RESPOND":result,Toast.LENGTH_LONG).show();
    }
}
