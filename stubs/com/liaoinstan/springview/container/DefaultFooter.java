/* Stand-in for the SpringView library: the load-more footer, a label made in code. */
package com.liaoinstan.springview.container;

import android.content.Context;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultFooter extends SpringView.DragHander {

    public DefaultFooter(Context context) {
        super(context, "上拉加载");
    }
}
