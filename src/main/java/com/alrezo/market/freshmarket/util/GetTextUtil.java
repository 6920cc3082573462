/*
 * Reads an EditText's current text with surrounding whitespace trimmed.
 */
package com.alrezo.market.freshmarket.util;

import android.widget.EditText;

public class GetTextUtil {
    public static String getEditText(EditText editText){
        return editText.getText().toString().trim();
    }
}
