/*
 * Extends Page with a date string, a time string and a lock state. The constructor fills in a
 * default look, page 1, a default text, the upload status "not" and lock 0, so a new Read is
 * usable before any setter runs.
 */
package com.example.ahmad.project;

public class Read extends Page {
    /**
     * Separate from Page's date, which getDate overwrites with the current time on each call.
     */
    private String datee;
    private String time;
    private int lock_state;
    public Read(){
        setColor(-8257792);
        setBackGround(2);
        setSize(20);
        setStyle(3);
        setPageNo(1);
        setTex("malik is lover");
        setUpload_statues("not");
        lock_state=0;
    }
    public void set_lock(int lock){
        lock_state=lock;
    }
    public int getLock_state(){
        return lock_state;
    }
    public void setDatee(String date){
        this.datee=date;
    }
    public void settime(String time){
        this.time=time;
    }
    public String getTime(){
        return this.time;
    }
    public String getdatee(){
        return this.datee;
    }
}
