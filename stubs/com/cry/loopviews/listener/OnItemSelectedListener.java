/* Stand-in for the loopviews library: told the real index and view of each page turned to. */
package com.cry.loopviews.listener;

import android.view.View;

public interface OnItemSelectedListener {
    void selected(int position, View view);
}
