/*
 * Stand-in for the Pinview library's Pinview (not served by any registry): a row of one-digit
 * boxes of a given length that the user types a code into. Tells its listener when every box is
 * filled.
 */
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private PinViewEventListener listener;
    private boolean settingValue;

    /**
     * The attributes only reach LinearLayout here, so XML settings such as pin length are ignored;
     * the library's Pinview reads its own attributes.
     */
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setPinLength(4);
    }

    public void setPinLength(int length) {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            EditText box = new EditText(getContext());
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) {
                    if (settingValue) return;
                    // Focus only moves forward here, while the library's Pinview also steps back
                    // to the previous box when delete is pressed.
                    if (s.length() == 1 && index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                    notifyIfFull(true);
                }
            });
            addView(box);
        }
    }

    public int getPinLength() {
        return getChildCount();
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) value.append(((EditText) getChildAt(i)).getText());
        return value.toString();
    }

    public void setValue(String value) {
        settingValue = true;
        for (int i = 0; i < getChildCount(); i++) {
            ((EditText) getChildAt(i)).setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        settingValue = false;
        notifyIfFull(false);
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    private void notifyIfFull(boolean fromUser) {
        if (listener != null && getChildCount() > 0 && getValue().length() == getChildCount()) {
            listener.onDataEntered(this, fromUser);
        }
    }
}
