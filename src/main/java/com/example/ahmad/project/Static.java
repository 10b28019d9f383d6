package com.example.ahmad.project;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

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
    /**
     * Base address of the diary server; the system property "diary.server" points it elsewhere,
     * e.g. at a server on this machine.
     */
    public static String server=System.getProperty("diary.server","https://diary-host.example");

    /**
     * Posts the form fields, given as name, value, name, value..., to a script under connect/ on
     * the server and returns its answer, "unsuccessfull" on a status other than 200, or null when
     * the server can't be reached.
     */
    static String post(String script,String... fields)
    {
        try {
            StringBuilder data=new StringBuilder();
            for(int i=0;i<fields.length;i+=2) {
                if(i>0) {
                    data.append("&");
                }
                data.append(URLEncoder.encode(fields[i],"UTF-8")).append("=").append(URLEncoder.encode(fields[i+1],"UTF-8"));
            }
            HttpURLConnection httpURLConnection=(HttpURLConnection)new URL(server+"/connect/"+script).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            OutputStreamWriter writer=new OutputStreamWriter(httpURLConnection.getOutputStream(),"UTF-8");
            writer.write(data.toString());
            writer.close();
            if(httpURLConnection.getResponseCode()!=200) {
                return "unsuccessfull";
            }
            BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(),"UTF-8"));
            StringBuilder stringBuilder=new StringBuilder();
            String line;
            while ((line=bufferedReader.readLine())!=null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            return stringBuilder.toString().trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
