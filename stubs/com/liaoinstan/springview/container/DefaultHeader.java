/* Stand-in for the SpringView library: the refresh header, a label made in code. */
package com.liaoinstan.springview.container;

import android.content.Context;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultHeader extends SpringView.DragHander {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新");
    }
}
