/*
 * Puts a custom keyboard, inflated from R.layout.keyboard, into a ViewFlipper in place of the
 * system keyboard for one EditText. Every key click goes to onClick: character keys append the
 * text held in their tag, back deletes the last character, and shift swaps all 31 key labels and
 * tags between the sL and cL arrays. The num key removes the keyboard and shows the system one.
 * Touching the EditText hides the system keyboard and puts this one back.
 */
package com.example.ahmad.project;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class UrduKeyBoard implements View.OnClickListener, View.OnTouchListener{

    /**
     * Index i of mB gets entry i of sL or cL, so those arrays may hold at most 31 entries.
     */
    private Button[] mB = new Button[31];  // Keyboard keys (buttons)
    private Button mBack; // back key
    private Button mEnter; // enter key
    private Button mBSpace; // space key
    private Button mBChange; // shift key
    private Button mNum;  // num key
    int heigth=0;

    int width=0;
    private EditText mEditText;  // Reference of the EditText in which we type
    private Context context;    // Context
    private LayoutInflater inflater; // LayoutInflater to call external XML layout ....
    ViewFlipper viewFlipper;
    private View keyboard;
    private SharedPreferences settingPreference;

   /**
    * One entry per letter key, in the same order as mB; each entry is both the label and the text
    * typed.
    */
   private String[] sL = { "\u0622", "\u0628", "\u062b", "\u0688", "\u0651", "\u064b", "\u063a",
           "\u062d", "\u064d", "\u0636", "\u062e", "\u0644", "\u064b", "\u06ba", "\u06c3", "\u067e", "\u0642",
           "\u0691", "\u0635", "\u0679", "\u0626", "\u0638", "\u0624", "\u0698", "\u06d2", "\u0630", "\u2018\u00a0", "\u2019","\u061f"   ,  ".",    ","         };

    private String[] cL ={  "\u0627", "\u0628", "\u0686", "\u062f", "\u0639", "\u0641", "\u06af",
            "\u06be", "\u06cc", "\u062c", "\u06a9", "\u0644", "\u0645", "\u0646", "\u0647", "\u067e",
            "\u0642", "\u0631", "\u0633", "\u062a", "\u0621", "\u0637", "\u0648", "\u0634", "\u06d2", "\u0632", "\u2018\u00a0", "\u2019","\u061f"   ,  ".",    ","       };

    /**
     * 31 symbols, one per key position like the letter arrays.
     */
    private String[] nS = { "!", ")",   "'", "#",  "3", "$", "%", "&", "8", "*",  "?", "/",  "+", "-",
            "9", "0", "1", "4", "@", "5", "7", "(", "2", "\"", "6", "_", "]", "[" ,  "<", ">", "|"           };



    /**
     * Needs an Activity as context, because setKeyboardKeys casts it to read the display.
     */
    public UrduKeyBoard(Context context, EditText EditText, ViewFlipper viewFlipper, TextView keyText) {
        this.mEditText = EditText;
        this.context = context;
        this.viewFlipper=viewFlipper;

        mhideDefaultKeyboard(mEditText);

        inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        keyboard = inflater.inflate(R.layout.keyboard, null);
        // The keyboard is added here, so it must be removed from the flipper before it is added
        // again.
        this.viewFlipper.addView(keyboard);
        setKeyboardKeys();

        Typeface myFont = Typeface.createFromAsset(context.getAssets(), "akshar.ttf");
        // From now on a touch on the EditText shows this keyboard instead of the system one.
        this.mEditText.setOnTouchListener(this);

    }

    public void mhideDefaultKeyboard(EditText editText){

        //This will prevent the keyboard from showing up when clicking on the button.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }
    /**
     * The keyboard view must not already be in the flipper, since Android refuses to add a view
     * that still has a parent.
     */
    public void displayUrduKeyBoard(){

        mhideDefaultKeyboard(mEditText);
        viewFlipper.addView(keyboard);


    }
    /**
     * Keys are looked up in the inflated keyboard view, not in the activity, so this runs after
     * inflate.
     */
    private void setKeyboardKeys() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        int width = display.getWidth();

        mB[0] = (Button) keyboard.findViewById(R.id.xA);
        mB[1] = (Button) keyboard.findViewById(R.id.xB);
        mB[2] = (Button) keyboard.findViewById(R.id.xC);
        mB[3] = (Button) keyboard.findViewById(R.id.xD);
        mB[4] = (Button) keyboard.findViewById(R.id.xE);
        mB[5] = (Button) keyboard.findViewById(R.id.xF);
        mB[6] = (Button) keyboard.findViewById(R.id.xG);
        mB[7] = (Button) keyboard.findViewById(R.id.xH);
        mB[8] = (Button) keyboard.findViewById(R.id.xI);
        mB[9] = (Button) keyboard.findViewById(R.id.xJ);
        mB[10] = (Button) keyboard.findViewById(R.id.xK);
        mB[11] = (Button) keyboard.findViewById(R.id.xL);
        mB[12] = (Button) keyboard.findViewById(R.id.xM);
        mB[13] = (Button) keyboard.findViewById(R.id.xN);
        mB[14] = (Button) keyboard.findViewById(R.id.xO);
        mB[15] = (Button) keyboard.findViewById(R.id.xP);
        mB[16] = (Button) keyboard.findViewById(R.id.xQ);
        mB[17] = (Button) keyboard.findViewById(R.id.xR);
        mB[18] = (Button) keyboard.findViewById(R.id.xS);
        mB[19] = (Button) keyboard.findViewById(R.id.xT);
        mB[20] = (Button) keyboard.findViewById(R.id.xU);
        mB[21] = (Button) keyboard.findViewById(R.id.xV);
        mB[22] = (Button) keyboard.findViewById(R.id.xW);
        mB[23] = (Button) keyboard.findViewById(R.id.xX);
        mB[24] = (Button) keyboard.findViewById(R.id.xY);
        mB[25] = (Button) keyboard.findViewById(R.id.xZ);

        mB[26] = (Button) keyboard.findViewById(R.id.xS2);
        mB[27] = (Button) keyboard.findViewById(R.id.xS3);
        mB[28] = (Button) keyboard.findViewById(R.id.xS4);
        mB[29] = (Button) keyboard.findViewById(R.id.xS5);
        mB[30] = (Button) keyboard.findViewById(R.id.xS6);

        mBSpace = (Button) keyboard.findViewById(R.id.xSpace);
        mBChange = (Button) keyboard.findViewById(R.id.xChange);
        mBack = (Button) keyboard.findViewById(R.id.xBack);
        mNum = (Button) keyboard.findViewById(R.id.xNum);

        //Setting the OnClickListener for each button
        for (int i = 0; i < mB.length; i++)
            mB[i].setOnClickListener(this);

        mBSpace.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mBChange.setOnClickListener(this);
        mNum.setOnClickListener(this);

        //Setting the tags for all the buttons initially
        if (mBChange.getTag().equals("shiftoff")) {
            // The shift key's tag from the layout picks the first set: "shiftoff" loads sL and
            // sets "shifton", while "shifton" loads cL; the layout must give the key one of these
            // string tags.
            changeShiftONLetters();
            changeShiftONTags();
        }
        else if (mBChange.getTag().equals("shifton")) {
            changeShiftOFFLetters();
            changeShiftOFFTags();
        }
    }


    public void onClick(View v) {

        // The shift tag names the set now shown: "shiftoff" means cL, so a press shows sL and
        // flips the tag to "shifton", and the next press goes back.
        if (v == mBChange) {
            if (mBChange.getTag().equals("shiftoff"))
            {changeShiftONLetters();
                changeShiftONTags();	}

            else
            if (mBChange.getTag().equals("shifton"))
            {changeShiftOFFLetters(); changeShiftOFFTags();}

        }
        else if (v == mBack | v == mBChange | v == mNum | v == mEnter) {
            // for Back button
            if (v == mBack)
                removeCh(v);
                // for number button: switch back to the system keyboard
            else if (v == mNum) {
                // Removes the keyboard view and hides the flipper before asking for the system
                // keyboard; a later touch on the EditText adds the view back.
                viewFlipper.removeAllViews();
                viewFlipper.setVisibility(View.GONE);
                InputMethodManager imm =
                        (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);

            }
            // for enter key
            else if(v == mEnter){

            }
        } else AddTextToEditBox(v);
    }




    /**
     * Callers run this before changeShiftONTags, which replaces the "12#" tag on the num key with
     * "num".
     */
    private void changeShiftONLetters() {
        mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < sL.length; i++)
            mB[i].setText(sL[i]);
        mNum.setTag("12#");
    }
    private void changeShiftONTags() {
        for (int i = 0; i < sL.length; i++)  mB[i].setTag(sL[i]);
        mBChange.setTag("shifton");
        mNum.setTag("num");
    }
    /**
     * Unlike the shift-on pair, this method sets the shift tag itself, and it relabels the num key
     * instead of tagging it.
     */
    private void changeShiftOFFLetters() {
        mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < cL.length; i++) mB[i].setText(cL[i]);
        mBChange.setTag("shiftoff");
        mNum.setText("ABC12#");
    }
    private void changeShiftOFFTags() {
        for (int i = 0; i < cL.length; i++) mB[i].setTag(cL[i]);
        mNum.setTag("num");	}

    private void AddTextToEditBox(View v)
    {
        // Keys whose tag is null type nothing; every key tag must be a String for this cast.
        String ch = (String) v.getTag();
        if (ch != null) mEditText.append(ch);
    }
    private void removeCh(View v) {
        // Always drops the last character, wherever the cursor is, by clearing the field and
        // appending all but that character; an empty field is left as it is.
        CharSequence chseq = mEditText.getText();
        if (chseq != null && chseq.length() > 0) {
            mEditText.setText("");
            mEditText.append(chseq.subSequence(0, chseq.length() - 1));
        }
    }
    public boolean onTouch(View v, MotionEvent event) {

        // The touch is passed on first so the EditText still handles it, since returning true
        // below marks the event as consumed.
        v.onTouchEvent(event);

        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);

        // Clearing first keeps the keyboard view from being added while it still has a parent.
        viewFlipper.removeAllViews();
        viewFlipper.addView(keyboard);
        viewFlipper.setVisibility(View.VISIBLE);
        viewFlipper.bringToFront();
        // Lets the parent intercept touches again.
        v.getParent().requestDisallowInterceptTouchEvent(false);
        return true;

    }
}
