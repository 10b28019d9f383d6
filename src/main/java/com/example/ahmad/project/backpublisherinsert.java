package com.example.ahmad.project;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Puts the user's diary on the server's list of published diaries (Static.mode 15, status "0") or
 * takes it off the list (mode 16, status "1"), shows the server's answer and returns the editor to
 * new-page mode.
 */
public class backpublisherinsert extends AsyncTask<String,Void,String> {
    Context context;

    backpublisherinsert(Context context)
    {
        this.context=context;
    }

    /**
     * params must hold all nine values in this order; fewer throws ArrayIndexOutOfBoundsException.
     */
    @Override
    protected String doInBackground(String... params)
    {
        // params: first name, second name, email, title, author, description, rating, status and
        // the Base64 cover.
        return Static.post("publish.php","firstname",params[0],"sname",params[1],"email",params[2],
                "title",params[3],"author",params[4],"description",params[5],"rating",params[6],
                "status",params[7],"image",params[8]);
    }

    @Override
    protected void onPostExecute(String result) {
        // Reset whatever the outcome, even when no answer came, so the editor never stays in
        // publish mode.
        Static.mode=0;
        Toast.makeText(context,result==null?"NOT RESPOND":result,Toast.LENGTH_LONG).show();
    }
}
