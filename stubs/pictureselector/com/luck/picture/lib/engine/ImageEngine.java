// Stand-in for the PictureSelector library (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads pictures into image views for the picker (an app implements it with Glide). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
