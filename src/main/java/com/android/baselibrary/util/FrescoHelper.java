package com.android.baselibrary.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads images into Fresco views. Fresco must be initialized first (the Application does it).
 */
public class FrescoHelper {

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
