/*
 * Holds one diary page's text and look: background, style, colour, size and page number, plus an
 * upload status string. Each field is set and read through plain accessors. getDate does not
 * return a stored value; it formats the current time on every call.
 */
package com.example.ahmad.project;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Page {
    /**
     * Fields left unset default to 0, and the strings default to null.
     */
    private int background,tex_style,tex_color,page_no;
    private float tex_size;
    private String tex;
    private String upload_statues;
    private String date;
    public void setUpload_statues(String statues){
        upload_statues=statues;
    }
    public String getUpload_statues(){
        return upload_statues;
    }
    /**
     * Formats the current moment as the short day name, then year.month.day with a trailing space,
     * and stores it in date. There is no setter for date, so the field only ever holds the last
     * value formatted here.
     */
    public String getDate() {
        Date d=new Date();
        SimpleDateFormat df=new SimpleDateFormat("E yyyy.MM.dd ");
        date=df.format(d).toString();
        return date;
    }

    public void setBackGround(int background){
        this.background=background;
    }
    public void setTex(String tex){
        this.tex=tex;
    }
    public void setStyle(int style){
        this.tex_style=style;
    }
    public void setColor(int color){
        this.tex_color=color;
    }
    public void setSize(float size){
        this.tex_size=size;
    }
    public void setPageNo(int page){
        this.page_no=page;
    }
    public float getSize(){
        return this.tex_size;
    }
    public int getStyle(){
        return this.tex_style;
    }
    public int getColor(){
        return this.tex_color;
    }
    public int getPage(){
        return this.page_no;
    }
    public int getBackground(){
        return this.background;
    }
    public String getTex(){
        return this.tex;
    }

}
