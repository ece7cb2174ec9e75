// Stand-in for CircleImageView of the maker's core library (com.xbq.xbqcore), which is not
// published: the avatar's image view, a plain ImageView here.
package com.xbq.xbqcore.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
