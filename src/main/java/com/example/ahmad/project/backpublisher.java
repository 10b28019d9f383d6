package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Fetches the published diaries whose ID is from start up to end into Staticc.result. "gg" then
 * opens Main2Activity, which parses it; "ggg" comes from that list's scrolling, and the answer is
 * parsed into that list when it arrives.
 */
public class backpublisher extends AsyncTask<String,Void,String> {
    Context context;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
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
        // Stored here, before onPostExecute runs.
        if(answer!=null)
        {
            Staticc.result=answer;
        }
        return answer;
    }

    @Override
    protected void onPostExecute(String result) {
        // With no answer the list is neither opened nor refreshed.
        if(result==null)
        {
            Toast.makeText(context,"NOT RESPOND",Toast.LENGTH_LONG).show();
        }
        else if(method.equals("gg"))
        {
            Intent list=new Intent(context,Main2Activity.class);
            context.startActivity(list);
        }
        else
        {
            // "ggg": the rows join the list that is already shown.
            Main2Activity list=(Main2Activity)context;
            list.jsonparsing();
            ((listadapter)list.listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
