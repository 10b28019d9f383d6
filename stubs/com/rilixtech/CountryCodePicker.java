// Stand-in for the country code picker view of the sign-up form: a field where the user types
// the calling code (digits, without "+"), which getSelectedCountryCode() returns.
package com.rilixtech;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class CountryCodePicker extends EditText {
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setHint("Code");
    }

    public String getSelectedCountryCode() {
        return getText().toString();
    }
}
