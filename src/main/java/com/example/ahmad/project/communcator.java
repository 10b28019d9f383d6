/*
 * Callback set an activity implements; Write_activity acts only in aboutfra.
 */
package com.example.ahmad.project;

public interface communcator {
    public void adduser();
    public void adddata();
    public void fontrespond(int font);
    public void brespond(int b);
    public void aboutfra();

}
