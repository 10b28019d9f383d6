/*
 * Static slots shared between classes; result starts as "nothing" until something sets it.
 */
package com.example.ahmad.project;

import org.json.JSONArray;
import org.json.JSONObject;

class Staticc {
    public static String result="nothing";
    public static JSONObject jsonObject;
    public static JSONArray jsonArray;
}
