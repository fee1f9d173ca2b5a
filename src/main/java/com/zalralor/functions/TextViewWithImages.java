/*
 * Turns each [img src=NAME/] tag in text set on the view into an ImageSpan of the app drawable
 * named NAME, which is looked up by name at run time. Text without any tag passes through
 * unchanged.
 */
package com.zalralor.functions;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* A TextView that shows each [img src=NAME/] of its text as the drawable NAME */
public class TextViewWithImages extends AppCompatTextView {
    /**
     * \w+ takes letters, digits and underscores, the characters of a resource name, and the tag
     * must close with /].
     */
    private static final Pattern IMAGE = Pattern.compile("\\[img src=(\\w+)/]");

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Checking find() before building a spannable keeps plain text on the normal path; null is
        // searched as empty but still passed on as null.
        Matcher matcher = IMAGE.matcher(text == null ? "" : text);
        if (!matcher.find()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        do {
            int id = getContext().getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            // getIdentifier returns 0 for an unknown name, so such a tag stays visible as plain
            // text.
            if (id != 0) {
                spannable.setSpan(new ImageSpan(getContext(), id), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (matcher.find());
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
