/*
 * Stand-in for TextViewDrawable (com.hedan.textdrawablelibrary.TextViewDrawable): a TextView whose
 * compound drawables the layout sets; here it draws as a plain TextView.
 */
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
