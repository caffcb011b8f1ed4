// Stand-in for the ad SDK's MediaView (outside library): an empty frame holding the media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import k3.y2_2;

public class MediaView extends FrameLayout {
    private y2_2 content;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(y2_2 mediaContent) {
        content = mediaContent;
    }
}
