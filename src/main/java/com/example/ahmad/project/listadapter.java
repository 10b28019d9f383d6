/*
 * Binds a list of Publisher entries to rows inflated from R.layout.row, showing the diary title,
 * "By " followed by the first name, and an image that Picasso loads from the entry's path. The row
 * count follows the list size, and getItem and getItemId both return the position.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

//this class shows the published diaries in a list

public class listadapter extends BaseAdapter {
Context context;
/**
 * The constructor replaces this list with the caller's list by reference, so later changes the
 * caller makes to it are seen by getCount and getView.
 */
ArrayList<Publisher> arrayList= new ArrayList<Publisher>();
    listadapter(Context c, ArrayList<Publisher> DATA)
    {
        context=c;
               arrayList=DATA;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the Publisher, so callers needing the
        // entry must index the list themselves.
        return  i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        // A recycled row is reused as it is. A new row is inflated with a null parent, so layout
        // parameters from the XML root are not applied.
        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row, null);
        }

            Publisher p=arrayList.get(i);

             TextView tv = (TextView) row.findViewById(R.id.namess);
            TextView  ttv = (TextView) row.findViewById(R.id.titless);
             ImageView iv = (ImageView) row.findViewById(R.id.iconss);


             tv.setText(p.getDiary_tite());
             ttv.setText("By "+p.getFirstname());


        // Turning off both caches makes Picasso fetch the image again each time a row binds, so a
        // changed image at the same path appears. dddicon is shown while loading and when loading
        // fails.
        Picasso.with(context).load(p.getPath()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.dddicon)
                .error(R.drawable.dddicon)
                .into(iv);


        return row;
    }
}
