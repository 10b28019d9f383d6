package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Fetches the published diaries whose ID is from start up to end into Staticc.result. "gg" then
 * opens Main2Activity, which parses it; "ggg" comes from that list's scrolling, which waits for the
 * task and parses the result itself.
 */
public class backpublisher extends AsyncTask<String,Void,String> {
    Context context;
    String method;

    backpublisher(Context context)
    {
        this.context=context;
    }

    @Override
    protected String doInBackground(String... params)
    {
        method=params[0];
        String answer=Static.post("publisher.php","start",params[1],"end",params[2]);
        // Stored here rather than in onPostExecute, because Main2Activity parses it as soon as
        // get() returns.
        if(answer!=null)
        {
            Staticc.result=answer;
        }
        return answer;
    }

    @Override
    protected void onPostExecute(String result) {
        if(result==null)
        {
            Toast.makeText(context,"NOT RESPOND",Toast.LENGTH_LONG).show();
        }
        else if(method.equals("gg"))
        {
            Intent list=new Intent(context,Main2Activity.class);
            context.startActivity(list);
        }
    }
}
