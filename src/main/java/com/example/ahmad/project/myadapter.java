/*
 * Fills a menu list by pairing each string of R.array.manu with the drawable at the same index in
 * icon, and draws each pair in a sing_row2 row. The row count comes from the string array.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class myadapter extends BaseAdapter {
    Context context;
    /**
     * The eight icons match the strings of R.array.manu by index; if the array has more than eight
     * strings, getView throws ArrayIndexOutOfBoundsException.
     */
    int icon[] = {R.drawable.bcolor, R.drawable.bsize,R.drawable.bbackground,R.drawable.bfont,R.drawable.bshare,
            R.drawable.gallaryq,R.drawable.publishicon,R.drawable.unpyblished};

    String manulist[];


    public myadapter(Context c)
    {
        context=c;
        Resources r=c.getResources();
        // Strings are read once in the constructor, so later resource changes are not picked up
        // until a new adapter is made.
        manulist=r.getStringArray(R.array.manu);


    }



    @Override
    public int getCount()
    {
        return manulist.length;
    }

    @Override
    public Object getItem(int position) {
        // Every row reports a null item and an id of 0, so click handlers must rely on the
        // position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row=convertView;


        if(row==null)
        {
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with false applies the XML layout parameters without attaching the
            // row; the list attaches it itself.
            row=inflater.inflate(R.layout.sing_row2,parent,false);



        }
        TextView t1= (TextView)row.findViewById(R.id.item);
        ImageView im1=(ImageView)row.findViewById(R.id.iconss);
        t1.setText(manulist[position]);
        // The float overload of setTextSize takes scaled pixels, so the size follows the user's
        // font scale.
        t1.setTextSize(15);
        im1.setImageResource(icon[position]);
        return row;
    }


}
