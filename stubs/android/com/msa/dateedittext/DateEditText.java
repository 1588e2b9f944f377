// Stand-in for com.msa.dateedittext.DateEditText (a third-party date-entry EditText the registry does not
// serve). The app only inflates it from a layout (fragment_enter_employee_detail) and keeps it as a view,
// so it is a plain text field with the view constructors.
package com.msa.dateedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DateEditText extends AppCompatEditText {

    public DateEditText(Context context) {
        super(context);
    }

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
