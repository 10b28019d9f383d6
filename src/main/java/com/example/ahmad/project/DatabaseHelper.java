/*
 * Keeps the app's local SQLite store in six tables: users, login state, last-write settings,
 * per-page diary entries, last-read page and publish records. onCreate builds all six together,
 * and a version change drops and rebuilds them. The other methods each open the database through
 * the helper and run one insert, update or query. They return a plain value or an open Cursor that
 * the caller must close. Many of them pick the current user's rows through the shared
 * Static.static_id and Static.static_email, so those must be set first. A lookup that finds
 * nothing returns a default such as 0, 1, null, false or an unfilled object.
 */
package com.example.ahmad.project;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Opened at version 1 in the constructor; raising that number runs onUpgrade, which discards
     * all stored rows.
     */
    public static final String datbase = "Dairy.db";
    /**
     * User columns by position: 0 ID, 1 FIRST_NAME, 2 SECOND_NAME, 3 PASSWORD, 4 EMAIL; the lookup
     * methods read cells by these numbers.
     */
    public static final String user_tab = "user";
    public static final String user_Id_clm = "ID";
    public static final String user_first_name_clm="FIRST_NAME";
    public static final String user_second_name_clm="SECOND_NAME";
    public static final String user_password_clm="PASSWORD";
    public static final String user_email_clm="EMAIL";

    public static final String log_tab = "log";
    public static final String log_id = "ID";
    public static final String log_statues="STATUES";

    /**
     * write_last columns by position: 0 ID, 1 PAGE, 2 COLOR, 3 BACKGROUND, 4 TEXSIZE, 5 TEXSTYLE;
     * search_last_write reads them in this order.
     */
    public static final String write_tab = "write_last";
    public static final String write_ID = "ID";
    public static final String write_page = "PAGE";
    public static final String write_color = "COLOR";
    public static final String write_background = "BACKGROUND";
    public static final String write_tex_size = "TEXSIZE";
    public static final String write_tex_style = "TEXSTYLE";

    /**
     * Read table columns from 0: ID, READ_ID, READ_EMAIL, READ_PAGE, READ_COLOR, READ_TEX_SIZE,
     * READ_TEX_STYLE, READ_BACKGROUND, READ_DATE, READ_TIME, READ_TEX, READ_STATUES, READ_LOCK.
     * seearch and datepicke read cells by these positions, so the create statement and those
     * indices must change together.
     */
    public static final String read_record_tab = "read";
    public static final String read_ID = "READ_ID";
    public static final String read_user_email = "READ_EMAIL";
    public static final String read_page = "READ_PAGE";
    public static final String read_color = "READ_COLOR";
    public static final String read_tex_size = "READ_TEX_SIZE";
    public static final String read_tex_style = "READ_TEX_STYLE";
    public static final String read_background = "READ_BACKGROUND";
    public static final String read_date = "  READ_DATE";
    public static final String read_time = "READ_TIME";
    public static final String read_tex = "READ_TEX";
    public static final String read_statues = "READ_STATUES";
    public static final String raad_lock = "READ_LOCK";

    /**
     * last_read columns by position: 0 ID, 1 EMAIL, 2 PAGE.
     */
    public static final String last_read_tab = "last_read";
    public static final String last_read_ID = "ID";
    public static final String last_read_user_email = "EMAIL";
    public static final String last_read_page = "PAGE";

    /**
     * Publish columns by position: 0 ID, 1 IDD, 2 TITLE, 3 PATH, 4 AUTHOR, 5 STATUES.
     */
    public static final String publish_table = "publish";
    /**
     * Also serves as the primary key column name of the read table.
     */
    public static final String ID = "ID";
    public static final String p_id = "IDD";
    public static final String p_title = "TITLE";
    public static final String ppath = "PATH";
    public static final String AUTHOR = "AUTHOR";
    public static final String Statues = "STATUES";

    /**
     * Uses the default cursor factory; the file is created only when a database is first requested
     * from the helper.
     */
    public DatabaseHelper(Context context)
    {
        super(context, datbase, null, 1);

    }
    /**
     * Runs only when the database file does not exist yet; every column order here must match the
     * positions the query methods read.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String user_query = "create table " + user_tab + "(" + user_Id_clm + " INTEGER PRIMARY KEY AUTOINCREMENT," + user_first_name_clm + " TEXT," + user_second_name_clm + " TEXT," + user_password_clm + " TEXT," + user_email_clm +" TEXT)";
        db.execSQL(user_query);
        String user_query3="create table "+log_tab+"("+log_id+" INTEGER PRIMARY KEY AUTOINCREMENT,"+log_statues+" TEXT"+")";
        db.execSQL(user_query3);
        String user_query4="create table "+write_tab+" "+"("+write_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+write_page+" INTEGER,"+write_color+" INTEGER,"+write_background+" INTEGER,"+write_tex_size+" INTEGER,"+write_tex_style+" INTEGER)";
        db.execSQL(user_query4);
        String user_qu="create table "+read_record_tab+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+read_ID+" INTEGER,"+read_user_email+" TEXT,"+read_page+" INTEGER,"+read_color+" INTEGER,"+read_tex_size+" INTEGER,"+read_tex_style+" INTEGER,"+read_background+" INTEGER,READ_DATE TEX,"+read_time+" TEX,"+read_tex+" TEXT,"+read_statues+" TEXT,"+raad_lock+" INTEGER)";
        db.execSQL(user_qu);
        String user_qurry5="create table "+last_read_tab+"("+last_read_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+last_read_user_email+" TEXT,"+last_read_page+" INTEGER)";
        db.execSQL(user_qurry5);
        String user_qu2="create table "+publish_table+"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+p_id+" INTEGER,"+ p_title+" TEX,"+ppath+" TEX,"+AUTHOR+" TEX,"+Statues+" INTEGER)";
        db.execSQL(user_qu2);
    }
    /**
     * Drops every table and recreates them through onCreate, so any version bump erases all users,
     * pages and settings; the old and new version numbers are not consulted.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1)
    {
        db.execSQL("DROP TABLE IF EXISTS "+user_tab);
        db.execSQL("DROP TABLE IF EXISTS "+log_tab);
        db.execSQL("DROP TABLE IF EXISTS "+write_tab);
        db.execSQL("DROP TABLE IF EXISTS "+read_record_tab);
        db.execSQL("DROP TABLE IF EXISTS "+last_read_tab);
        db.execSQL("DROP TABLE IF EXISTS "+publish_table);
        onCreate(db);
    }
    /**
     * insert returns -1 on failure, which becomes false. IDD has no unique constraint, so repeated
     * calls add more rows with the same IDD.
     */
    public boolean set_publisher(int idd,String title,String path,String autor,int sates)
    {
        boolean validtion;
        SQLiteDatabase dbe = this.getWritableDatabase();
        ContentValues val = new ContentValues();
        val.put(p_id,idd);
        val.put(p_title,title);
        val.put(ppath,path);
        val.put(AUTHOR,autor);
        val.put(Statues,sates);
        long result = dbe.insert(publish_table, null, val);
        if (result == -1)
            validtion = false;
        else
            validtion = true;
        return validtion;
    }
    /**
     * Matches on IDD, not on the ID primary key, and sets STATUES on every such row; with no match
     * the table is unchanged.
     */
    public void setpubstatues(int state,int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues value=new ContentValues();
        value.put(Statues,state);
        db.update(publish_table,value,p_id+"=?",new String[]{String.valueOf(id)});

    }
    /**
     * Reads STATUES from position 5 of the first row with IDD equal to id. It returns 0 when no
     * row exists, so a stored 0 cannot be told apart from a missing row.
     */
    public  int getpubstatus(int id)
    {
        int statee=0;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result=db.rawQuery("select * from "+publish_table+" where "+p_id+"='"+id+"'",null);
        if(result.moveToFirst())
        {
            statee=result.getInt(5);
        }
        result.close();
        return statee;
    }
    /**
     * Returns an open cursor over all publish rows; the caller must close it.
     */
    public Cursor publisherdatagird()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + publish_table, null);
        return result;
    }
    /**
     * The new row's ID is not returned, so Fetchu looks it up with match right after inserting.
     */
    public boolean set_data(User user)
    {

        boolean validtion;
        SQLiteDatabase dbe = this.getWritableDatabase();
        ContentValues val = new ContentValues();
        val.put(user_first_name_clm,user.get_first_Name());
        val.put(user_second_name_clm,user.get_second_name());
        val.put(user_password_clm, user.getPassword());
        val.put(user_email_clm,user.getEmail());
        long result = dbe.insert(user_tab, null, val);
        if (result ==-1)
            validtion = false;
        else
            validtion = true;
        return validtion;
    }
    /**
     * Returns the ID of the first user whose email and password both equal the arguments, or 0
     * when none does. AUTOINCREMENT keys here start at 1, so 0 means no match. The loop compares
     * both cells again with equals, which is case-sensitive.
     */
    public int match(String useremail, String Password)
    {
        int currentuser_id = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + user_tab + " where " + user_email_clm + "=?" + " AND " + user_password_clm + "=?", new String[]{String.valueOf(useremail), String.valueOf(Password)});
        if (result.moveToFirst())
        {
            do
            {
                String email_Key = result.getString(4);
                String password_key = result.getString(3);
                if (useremail.equals(email_Key) && Password.equals(password_key))
                {
                    currentuser_id = result.getInt(0);
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return currentuser_id;
    }
    /**
     * Looks up a user by email alone and yields the first matching ID, or 0.
     */
    public int matchee(String email)
    {
        int id=0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + user_tab + " where " + user_email_clm + "=?", new String[]{String.valueOf(email)});
        if (result.moveToFirst())
        {
            do
            {
                String email_Key = result.getString(4);
                if (email.equals(email_Key))
                {
                    id = result.getInt(0);
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return id;
    }
    /**
     * Returns idd when the user with that ID has this password, otherwise 0. For example,
     * matchid(3, "pw") gives 3 only if user 3's PASSWORD cell is "pw".
     */
    public int matchid(int idd, String Password)
    {
        int currentuser_id = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + user_tab + " where " + user_Id_clm + "=?" + " AND " + user_password_clm + "=?", new String[]{String.valueOf(idd), String.valueOf(Password)});
        if (result.moveToFirst())
        {
            do
            {
                int id_key = result.getInt(0);
                String password_key = result.getString(3);
                if (idd==id_key && Password.equals(password_key))
                {
                    currentuser_id = result.getInt(0);
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return currentuser_id;
    }
    /**
     * Returns the EMAIL cell at position 4 for user idd, or null if that ID is absent.
     */
    public String email(int idd)
    {
        String emaill=null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from "+user_tab+" where "+user_Id_clm+"='"+idd+"'",null);
        if(result.moveToFirst())
        {
            emaill=result.getString(4);
        }
        result.close();
        return emaill;
    }
    /**
     * Returns an open cursor on the user row with that ID, which is empty if none exists; the
     * caller closes it.
     */
    public Cursor completeuser(int idd)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from "+user_tab+" where "+user_Id_clm+"='"+idd+"'",null);
        return  result;
    }

    /**
     * Returns FIRST_NAME at position 1 for user getIdreqist, or null when absent; the int is
     * joined into the SQL as a bare number.
     */
    public String first_name(int getIdreqist)
    {
        String first_name = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + user_tab + " where " + user_Id_clm + "=" + getIdreqist, null);
        if (result.moveToFirst())
        {
            do
            {
                int id_key = result.getInt(0);
                if (getIdreqist == id_key)
                {
                    first_name = result.getString(1);
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return first_name;
    }
    /**
     * True when at least one user row has exactly this email; an empty table gives false.
     */
    public boolean emailmatch(String email)
    {
        boolean validation=false;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + user_tab + " where " + user_email_clm + "=?", new String[]{String.valueOf(email)});
        if (result.moveToFirst())
        {
            do
            {
                String email_Key = result.getString(4);
                if (email.equals(email_Key))
                {
                    validation=true;
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return validation;
    }

    /**
     * Adds a log row holding the given status text; Fetchu writes "NO" here after rebuilding an
     * account.
     */
    public boolean set_log_data( String state)
    {

        boolean validation;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(log_statues,state);
        long result = db.insert(log_tab, null, values);
        if (result ==-1)
            validation = false;
        else
            validation= true;
        return  validation;
    }
    /**
     * ID is written back with the same value it is matched on, so the key stays as it was.
     */
    public void update_log(String id,String state)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(log_id,id);
        values.put(log_statues,state);
        db.update(log_tab,values,log_id+"="+"?",new String[]{id});
    }
    /**
     * Scans log rows in cursor order and returns the ID of the first row whose status is exactly
     * "YESS". Other statuses such as "NO" are skipped, and 0 means none was found.
     */
    public int log_state()
    {
        int id=0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from " + log_tab, null);
        if (result.moveToFirst())
        {
            do
            {
                String state = result.getString(1);
                if (state.equals("YESS"))
                {
                    id=result.getInt(0);
                    break;
                }
            }
            while (result.moveToNext());
        }

        result.close();
        return id;
    }

    /**
     * The new row's ID comes from AUTOINCREMENT, not from the user ID that raad_last_update and
     * raad_last_page match against.
     */
    public  boolean raad_last_insert(int pageno)
    {
        boolean validations;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(last_read_user_email, Static.static_email);
        values.put(last_read_page,pageno);
        long result = db.insert(last_read_tab, null, values);
        if (result ==-1)
            validations = false;
        else
            validations = true;
        return validations;
    }
    /**
     * Updates the last_read row whose own ID equals Static.static_id, so this relies on that row's
     * key being the user's ID. If no row matches, nothing is written.
     */
    public void raad_last_update(int pageno)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(last_read_page,pageno);
        db.update(last_read_tab,values,last_read_ID+"=?",new String[]{String.valueOf(Static.static_id)});

    }

    /**
     * Returns PAGE at position 2 from the last_read row whose ID equals Static.static_id, or 1
     * when there is none.
     */
    public int raad_last_page()
    {
        int pageno=1;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor result=db.rawQuery("select * from "+last_read_tab,null);
        if(result.moveToFirst())
        {
            do
            {
                int id_key=result.getInt(0);
                if(Static.static_id==id_key)
                {
                    pageno=result.getInt(2);
                    break;
                }
            }while (result.moveToNext());
        }
        result.close();
        return pageno;
    }

    /**
     * Adds a new write_last row each call, with the page, color, background, size and style taken
     * from object.
     */
    public boolean set_last_writ(Write object)
    {
        boolean validation;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(write_page, object.getPage());
        values.put(write_color,object.getColor());
        values.put(write_background,object.getBackground());
        values.put(write_tex_size,object.getSize());
        values.put(write_tex_style,object.getStyle());
        long result = db.insert(write_tab, null, values);
        if (result ==-1)
            validation = false;
        else
            validation = true;
        return validation;
    }

    /**
     * Walks all write_last rows for the one with ID id and copies its five settings into a new
     * Write. With no match, the Write keeps whatever its constructor set.
     */
    public Write search_last_write(int id)
    {
        Write object=new Write();
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result = db.rawQuery("select * from "+write_tab, null);
        if (result.moveToFirst())
        {
            do
            {
                int id_key=result.getInt(0);
                if (id==id_key)
                {
                    object.setPageNo(result.getInt(1));
                    object.setColor(result.getInt(2));
                    object.setBackGround(result.getInt(3));
                    object.setSize(result.getInt(4));
                    object.setStyle(result.getInt(5));
                    break;
                }
            }
            while (result.moveToNext());
        }
        result.close();
        return object;
    }
    /**
     * Overwrites the five settings of the write_last row with ID id.
     */
    public void update_last_write(Write object,int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(write_page,object.getPage());
        values.put(write_color,object.getColor());
        values.put(write_background,object.getBackground());
        values.put(write_tex_size,object.getSize());
        values.put(write_tex_style,object.getStyle());
        db.update(write_tab,values,write_ID+"=?",new String[]{String.valueOf(id)});
    }

    /**
     * Builds a Read for page pagenoo of the current user, whose READ_ID equals Static.static_id.
     * There is no break, so if several rows share that user and page, the last one in cursor order
     * wins. With no match only the page number is set.
     */
    public Read seearch(int pagenoo,int id)
    {
        Read object=new Read();
        object.setPageNo(pagenoo);
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result=db.rawQuery("select * from "+read_record_tab,null);
        if(result.moveToFirst())
        {
            do {
                // Position 3 is READ_PAGE and position 1 is READ_ID.
                int page_key=result.getInt(3);
                int id_key=result.getInt(1);
                if(object.getPage()==page_key && Static.static_id==id_key)
                {
                    object.setColor(result.getInt(4));
                    object.setSize(result.getInt(5));
                    object.setStyle(result.getInt(6));
                    object.setBackGround(result.getInt(7));
                    object.setDatee(result.getString(8));
                    object.settime(result.getString(9));
                    object.setTex(result.getString(10));
                    object.setUpload_statues(result.getString(11));
                    object.set_lock(result.getInt(12));

                }
            }while (result.moveToNext());
        }
        result.close();
        return  object;
    }
    //////////* first insert *//
    public boolean read_insert(Write object,String id,String user_email,String time,String upstates,int lock)
    {
        // id is the owner's user ID as text and goes into READ_ID. upstates goes into
        // READ_STATUES, where read_uplode later filters on "not" and "update".
        boolean validation;
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(read_ID,id);
        values.put(read_user_email,user_email);
        values.put(read_page, object.getPage());
        values.put(read_color, object.getColor());
        values.put(read_tex_size, object.getSize());
        values.put(read_tex_style, object.getStyle());
        values.put(read_background, object.getBackground());
        values.put(read_tex, object.getTex());
        values.put(read_date, object.getdatee());
        values.put(read_time,time);
        values.put(read_statues,upstates);
        values.put(raad_lock,lock);
        long result = db.insert(read_record_tab, null, values);
        if (result ==-1)
            validation = false;
        else
            validation= true;
        return validation;
    }
    //////////* update an existing page *///
    public void read_update(Write object)
    {

        // Rewrites color, size, style, background, status and text on every row of the current
        // user with the object's page; date, time and lock keep their stored values.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(read_color,object.getColor());
        values.put(read_tex_size,object.getSize());
        values.put(read_tex_style,object.getStyle());
        values.put(read_background,object.getBackground());
        values.put(read_statues,object.getUpload_statues());
        values.put(read_tex,object.getTex());
        db.update(read_record_tab,values,read_ID+"=?"+" AND "+read_page+"=?",new String[]{String.valueOf(Static.static_id),String.valueOf(object.getPage())});

    }
    /**
     * Sets READ_EMAIL to Static.static_email on every row owned by Static.static_id, whatever the
     * page.
     */
    public void read_updatetemp()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(read_user_email,Static.static_email);
        db.update(read_record_tab,values,read_ID+"=?",new String[]{String.valueOf(Static.static_id)});
    }

    /**
     * Sets READ_LOCK on the current user's rows for the given page.
     */
    public void read_lockupdate(int lock,int page)
    {

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(raad_lock,lock);
        db.update(read_record_tab,values,read_ID+"=?"+" AND "+read_page+"=?",new String[]{String.valueOf(Static.static_id),String.valueOf(page)});
    }

    /**
     * Stores in Synk.count the number of rows whose status is "not" or "update", then returns the
     * still-open cursor for the caller to close. No READ_ID filter applies, so rows of every user
     * are included.
     */
    public Cursor read_uplode()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result=db.rawQuery("select * from "+read_record_tab+" where "+read_statues+"='not'"+" OR "+read_statues+"='update'",null);
        Synk.count=result.getCount();
        return  result;
    }
    /**
     * Does only the counting part of read_uplode and closes the cursor here. For example, two
     * "not" rows and one "update" row set Synk.count to 3.
     */
    public void read_uplodee()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result=db.rawQuery("select * from "+read_record_tab+" where "+read_statues+"='not'"+" OR "+read_statues+"='update'",null);
        Synk.count=result.getCount();
        result.close();
    }
    /**
     * Any status other than "not" or "update" takes these rows out of what read_uplode collects.
     */
    public void read_uplod_update(String statues,int pageno)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(read_statues,statues);
        db.update(read_record_tab,values,read_ID+"=?"+" AND "+read_page+"=?",new String[]{String.valueOf(Static.static_id),String.valueOf(pageno)});
    }
    /**
     * Returns READ_PAGE at position 3 from the first row of the current user whose date cell at
     * position 8 equals date as a plain string, or 0 if none does.
     */
    public int datepicke(String date)
    {
        int idd=0;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor result=db.rawQuery("select * from "+read_record_tab,null);
        if(result.moveToFirst())
        {
            do {
                int id=result.getInt(1);
                String date_is=result.getString(8);
                if(Static.static_id==id && date.equals(date_is))
                {
                    idd = result.getInt(3);
                    break;
                }
            }while (result.moveToNext());
        }
        result.close();
        return idd;
    }
}
