/*
 * Shows locally stored diaries in a grid; tapping an item opens it, and a long press offers to
 * change its status. onCreate reads publisherdatagird row by row. Each row whose column 5 is 0
 * becomes a publishergrid through dataseter and is added to the list the Gridadapter already
 * holds. A tap stores the item's id in Static.static_id with mode 11 and opens Write_activity. A
 * long press shows a dialog whose button sets the status to 1 and starts this screen again, so the
 * grid is rebuilt from the database.
 */
package com.example.ahmad.project;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Main3Activity extends AppCompatActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    DatabaseHelper data_obj;
    publishergrid diary;
    GridView gridView;
    ArrayList<publishergrid> diaries = new ArrayList<>();
    private AdView adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        RelativeLayout aadLayout = (RelativeLayout)findViewById(R.id.AddRelativeLayout);
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        adview.loadAd( new AdRequest.Builder().build());
        if(isOnline()) {
            aadLayout.setVisibility(View.VISIBLE);
        }else {
            aadLayout.setVisibility(View.GONE);
        }
        diary = new publishergrid();
        data_obj = new DatabaseHelper(this);
        GridView gridView = (GridView)findViewById(R.id.gird);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // The adapter is set before the cursor loop fills diaries; it shows the items because it
        // holds the same list.
        gridView.setAdapter(new Gridadapter(this,diaries));
        Cursor result = data_obj.publisherdatagird();
        String idd ,path,title;
        int state;
        if (result.moveToFirst()) {
            do {
                // Columns 1 to 4 give id, title, path and author. Only rows with status 0 are
                // shown, so a row set to 1 by unpublisher is left out on the next load.
                state =  result.getInt(5);
                if(state == 0) {
                    idd = result.getString(1);
                    title = result.getString(2);
                    path = result.getString(3);
                    String author = result.getString(4);
                    data_obj.first_name(result.getInt(2));
                    dataseter(idd, title, path, author);
                }
            } while (result.moveToNext());
        }
        result.close();
    }

    @Override
    public void onBackPressed() {
        // Back sets mode 0 and opens Read_Write, then finishes this screen through super.
        Static.mode = 0;
        Intent collection = new Intent(this,Read_Write.class);
        startActivity(collection);
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Static.mode = 11;
        Intent write = new Intent(this, Write_activity.class);
        // The grid keeps the id as a string; Write_activity reads it as an int from
        // Static.static_id.
        Static.static_id = Integer.parseInt(diaries.get(position).getId());
        Static.mode = 11;
        startActivity(write);

    }
    public void dataseter(String id,String title,String path,String author){
        diary = new  publishergrid();
        // The grid item's name holds the diary's title and its title the author; Gridadapter reads
        // them in this order.
        diary.setId(id);
        diary.setName(title);
        diary.setPath(path);
        diary.setTitle(author);
        diaries.add(diary);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        unpublisher(position);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
    public void unpublisher(final int pos){
        final AlertDialog.Builder b = new AlertDialog.Builder(this);
        final View v = getLayoutInflater().inflate(R.layout.unpublishmanu, null);
        b.setView(v);
        Button published = (Button)v.findViewById(R.id.okkk);
        final AlertDialog dialog = b.create();
        dialog.show();
        published.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data_obj.setpubstatues(1,Integer.parseInt(diaries.get(pos).getId()));
                dialog.dismiss();
                // A new Main3Activity reloads the list from the database. This screen is not
                // finished and stays below the new one.
                Intent collection = new Intent(Main3Activity.this,Main3Activity.class);
                startActivity(collection);
            }
        });



    }
    /**
     * Counts a connecting network as online and returns false when there is no active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
