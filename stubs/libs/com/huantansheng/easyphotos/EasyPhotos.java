// Stand-in for EasyPhotos' entry point (com.huantansheng.easyphotos), written for this app from its callers:
// createAlbum(...) gives a builder whose start(requestCode) opens the platform's picker through
// ui.EasyPhotosActivity; the caller's onActivityResult gets RESULT_OK and an ArrayList<Photo> under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** Nothing to load ahead: the platform's picker reads the media itself. */
    public static void preLoad(Activity activity) {
    }

    /**
     * showCamera, useWidth and imageEngine are kept for the callers; the platform's picker offers no camera and
     * shows its own thumbnails, and the stand-in reports no picture sizes.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final Activity mActivity;
        private boolean mVideo;
        private int mCount = 1;

        AlbumBuilder(Activity activity) {
            mActivity = activity;
        }

        /** Kept: the stand-in takes no pictures itself, so it shares no files. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** Whether videos may be picked besides pictures. */
        public AlbumBuilder setVideo(boolean video) {
            mVideo = video;
            return this;
        }

        /** The most items that may be picked. */
        public AlbumBuilder setCount(int count) {
            mCount = count;
            return this;
        }

        /** Kept: the platform's picker has no puzzle menu. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** Kept: the platform's picker has no clean menu. */
        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(mActivity, EasyPhotosActivity.class);
            intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, mVideo);
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, mCount);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
