// Stand-in for PinField of com.poovam:pin-edittext-field, which is not served on Maven Central:
// an edit text of four characters that reports the code once all of them are entered.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** Returns true to clear the field after the code is taken. */
        boolean onTextComplete(String enteredText);
    }

    private static final int NUMBER_OF_FIELDS = 4;

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
        setSingleLine();
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text != null && text.length() == NUMBER_OF_FIELDS && onTextCompleteListener != null
                && onTextCompleteListener.onTextComplete(text.toString())) {
            setText(null);
        }
    }
}
