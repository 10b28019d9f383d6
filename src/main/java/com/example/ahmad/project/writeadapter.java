/*
 * Fills a second menu by pairing each string of R.array.manu2 with the drawable at the same index
 * in icon, and draws each pair in a sing_row2 row. The row count comes from the string array.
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

class writeadapter extends BaseAdapter {
    Context context2;
    /**
     * The seven icons line up with R.array.manu2 by index; an eighth string would make getView
     * throw ArrayIndexOutOfBoundsException.
     */
    int icon[] = {R.drawable.bshare, R.drawable.gallaryq,R.drawable.invite,R.drawable.facebook,R.drawable.lock,
            R.drawable.unlock,R.drawable.ddabout};

    String manulist2[];


    public writeadapter(Context c)
    {
        context2=c;
        Resources r=c.getResources();
        // The strings are loaded once here and held for the adapter's whole life.
        manulist2=r.getStringArray(R.array.manu2);


    }



    @Override
    public int getCount()
    {
        return manulist2.length;
    }

    @Override
    public Object getItem(int position) {
        // Every row gives a null item and an id of 0, so selection handling must rely on the
        // position.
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
            LayoutInflater inflater= (LayoutInflater) context2.getSystemService(context2.LAYOUT_INFLATER_SERVICE);
            // Inflating with parent and false keeps the XML layout parameters while leaving it to
            // the list to attach the row.
            row=inflater.inflate(R.layout.sing_row2,parent,false);



        }
        TextView t1= (TextView)row.findViewById(R.id.item);
        ImageView im1=(ImageView)row.findViewById(R.id.iconss);
        t1.setText(manulist2[position]);
        // The float overload of setTextSize uses scaled pixels, so the size follows the user's
        // font scale.
        t1.setTextSize(15);
        im1.setImageResource(icon[position]);
        return row;
    }


}
