package com.example.ahmad.project;

/**
 * Process-wide values shared between screens. These defaults hold until a screen overwrites them,
 * and return when the process restarts.
 */
public class Static {
    public static String static_first_name="guest";
    public static String static_email=null;
    public static String static_password="123";
    public static int static_page_no =1;
    public static int static_id=3;
    public static int publish_static_id=0;
    public static int mode=0;
    public static String startrr="1";
    public static String end="10";

}
