// Stand-in for EasyPhotos' ImageEngine (com.huantansheng.easyphotos.engine), written for this app from its callers:
// how the album loads a picked item's picture into an ImageView (the app gives a Glide one).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
