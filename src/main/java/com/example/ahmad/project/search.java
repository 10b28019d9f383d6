package com.example.ahmad.project;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches into Staticc.result the published diaries whose author name contains the given text, or,
 * when a number is given instead, those whose ID is from that number up to end; Main4Activity
 * waits for the task and parses the result.
 */
public class search extends AsyncTask<String,Void,String> {

    search(Context context)
    {
    }

    @Override
    protected String doInBackground(String... params)
    {
        String answer=Static.post("search.php","author",params[1],"end",params[2]);
        if(answer!=null)
        {
            Staticc.result=answer;
        }
        return answer;
    }
}
