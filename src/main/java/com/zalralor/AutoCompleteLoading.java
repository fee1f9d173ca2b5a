/*
 * Delays the widget's filtering until typing pauses: each keystroke cancels the filter run queued
 * by the one before and queues a new run autoCompleteDelay milliseconds later, so a quick burst of
 * keystrokes filters once, on the final text.
 */
package com.zalralor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/* Search box whose filtering starts a set delay after the last keystroke */
public class AutoCompleteLoading extends AppCompatAutoCompleteTextView {
    /**
     * Milliseconds; it stays 0 until set, and a 0 delay still defers filtering to the message
     * queue.
     */
    private int autoCompleteDelay;
    private Runnable pendingFiltering;

    public AutoCompleteLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCompleteDelay(int autoCompleteDelay) {
        this.autoCompleteDelay = autoCompleteDelay;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        removeCallbacks(pendingFiltering);
        pendingFiltering = () -> super.performFiltering(text, keyCode);
        postDelayed(pendingFiltering, autoCompleteDelay);
    }
}
