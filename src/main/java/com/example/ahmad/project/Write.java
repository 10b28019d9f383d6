/*
 * Models one diary page as a Page with writing defaults, a lock flag and cached date and time
 * text. The constructor sets white text, background 0, size 20, style 0, page 1, a single-space
 * text, upload status not, and unlocked. getDate and time() read the current clock and store their
 * text in the fields that getdatee and getime return later.
 */
package com.example.ahmad.project;

import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Write extends Page{

    private int lock_state;
    private String date;
    private String time;
    public Write()
    {
        setColor(Color.WHITE);
        setBackGround(0);
        setSize(20);
        setStyle(0 );
        setPageNo(1);
        setTex(" ");
        setUpload_statues("not");
        lock_state=0;
    }
    public void pageincrement()
    {
       // Reads the current number through getPage and stores that number plus one.
       int page=getPage();
        page++;

        setPageNo(page);

    }
    public void setLock_state(int lock_state)
    {
        this.lock_state=lock_state;
    }
    public int getLock_state()
    {
        return lock_state;
    }
    @Override
    public String getDate()
    {
        Date d=new Date();
        SimpleDateFormat df=new SimpleDateFormat("yyyy.MM.dd");
        date= df.format(d).toString();
        return date;
    }
    public String time()
    {
        // Builds a 12-hour label from HOUR_OF_DAY. At 15:05, HOUR is 3, which gives AT  3-5 PM;
        // minutes are not zero-padded.
        Calendar c=Calendar.getInstance();
        int hour= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(hour==0)
        {
            time ="AT   12-"+c.get(Calendar.MINUTE)+" AM";
        }
        else if(hour < 12)
        {
            time = "AT   "+ c.get(Calendar.HOUR)+ "-"+c.get(Calendar.MINUTE)+" AM";
        }
        else if(hour==12)
        {
            time="AT  12-"+c.get(Calendar.MINUTE)+" PM";
        }
        else
        {
            time = "AT  "+ c.get(Calendar.HOUR)+ "-"+c.get(Calendar.MINUTE)+ " PM";
        }
        return time;

    }
    public String getime()
    {
        return time;
    }
    public void settime(String time)
    {

    }
    public void setDate(String date)
    {
        this.date=date;
    }
    public String getdatee()
    {
        return date;
    }
}
