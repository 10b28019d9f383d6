package com.example.ahmad.project;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches into Staticc.result the published diaries whose author name contains the given text, or,
 * when a number is given instead, those whose ID is from that number up to end; the result is
 * parsed into Main4Activity's list when it arrives.
 */
public class search extends AsyncTask<String,Void,String> {
    Context context;

    search(Context context)
    {
        this.context=context;
    }

    @Override
    protected String doInBackground(String... params)
    {
        // params[0] is not sent; the text or number goes in params[1] and end in params[2].
        String answer=Static.post("search.php","author",params[1],"end",params[2]);
        if(answer!=null)
        {
            Staticc.result=answer;
        }
        return answer;
    }

    /**
     * Runs even when the answer is null, and then the list parses whatever Staticc.result held
     * before. context must be a Main4Activity.
     */
    @Override
    protected void onPostExecute(String result) {
        ((Main4Activity)context).jsonparsing();
    }
}
