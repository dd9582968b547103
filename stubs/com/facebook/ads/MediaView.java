package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for the ad service's SDK, which cannot be had here: it serves no ad and opens no
 * connection. Only what the app calls is here.
 */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
