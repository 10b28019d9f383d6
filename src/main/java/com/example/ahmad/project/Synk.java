package com.example.ahmad.project;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

/**
 * Uploads the pages whose status is "not" or "update" to the server and marks each one that the
 * server took as "yess".
 */
public class Synk extends AsyncTask<String,Void,String> {
    /**
     * Shared flag: DatabaseHelper stores the number of pages waiting for upload here, and Fetchu
     * sets it to 1 when the server does not know an email, which Log reads.
     */
    public static int count=0;
    /**
     * Used only on the background thread to open the database.
     */
    Context context;

    Synk(Context context)
    {
        this.context=context;
    }

    @Override
    protected String doInBackground(String... params)
    {
        DatabaseHelper data_obj=new DatabaseHelper(context);
        Cursor result=data_obj.read_uplode();
        // One post per waiting row, each in its own request.
        while(result.moveToNext())
        {
            // Columns 2 to 10 and 12 of the read_uplode row, by position; column 11 is not sent,
            // and a change to the table's column order shifts all of these.
            String answer=Static.post("synk.php","email",result.getString(2),"page",result.getString(3),
                    "color",result.getString(4),"size",result.getString(5),"style",result.getString(6),
                    "background",result.getString(7),"date",result.getString(8),"time",result.getString(9),
                    "text",result.getString(10),"lock",result.getString(12));
            // Only an exact "true" marks the row. A null or any other answer leaves its status, so
            // a later run sends the row again.
            if("true".equals(answer))
            {
                // The row to mark is picked by the page number in column 3.
                data_obj.read_uplod_update("yess",result.getInt(3));
            }
        }
        result.close();
        return null;
    }
}
