package com.lorvidex.confirmed.ui.spans;

import android.text.style.BulletSpan;

/**
 * A bullet before a line of text, gapWidth pixels from the text.
 */
public class BulletPointSpan extends BulletSpan {

    public BulletPointSpan(int gapWidth) {
        super(gapWidth);
    }
}
