/*
 * Binds a list of publishergrid entries to grid cells. Each cell shows a name, a "By" line and a
 * cover image that Picasso loads from the entry's path. The list is held by reference, so entries
 * the caller adds later appear once the grid redraws. getView reuses a recycled cell when one is
 * given and inflates girld otherwise.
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

public class Gridadapter  extends BaseAdapter{
    Context context;
    ArrayList<publishergrid> arrayList = new ArrayList<>();
    Gridadapter(Context context,ArrayList<publishergrid> arrayList ){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = null;
        // A recycled view is reused as it is, but its three child views are looked up again on
        // every call.
        View view = convertView;
        if(view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.girld,null);
        }

        publishergrid exp = arrayList.get(position);
        TextView name =(TextView)view.findViewById(R.id.textview_book_author);
        TextView title = (TextView)view.findViewById(R.id.textview_book_name);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageview_cover_art);
        // The "By" line shows getTitle(); in Main3Activity the title field is filled with the
        // diary's author.
        name.setText("By "+exp.getTitle());
        title.setText(exp.getName());
        // Both network and memory caching are skipped, so every bind fetches the image again.
        // dddicon shows while the image loads and stays if the load fails.
        Picasso.with(context).load(exp.getPath()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.dddicon).error(R.drawable.dddicon).into(imageView);
        return view;
    }
}
