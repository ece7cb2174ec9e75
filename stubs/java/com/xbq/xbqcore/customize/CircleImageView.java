// Stand-in for the maker's unpublished core library (com.xbq.xbqcore), written from its callers.
// The avatar's view: a plain ImageView.
package com.xbq.xbqcore.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
