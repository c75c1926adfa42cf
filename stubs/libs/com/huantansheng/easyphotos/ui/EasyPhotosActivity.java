// Stand-in for EasyPhotos' album screen (com.huantansheng.easyphotos.ui), written for this app from its callers:
// an activity without a view of its own that opens the platform's picker (ACTION_GET_CONTENT) for pictures, and
// videos when asked, and returns the picked items (at most the count asked) as an ArrayList<Photo> under
// EasyPhotos.RESULT_PHOTOS with RESULT_OK; nothing picked returns RESULT_CANCELED.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Shows no album of its own, unlike the EasyPhotos library, which queries the media store and
 * draws its own grid that stops selection at the count; here the system picker may return more
 * items than EXTRA_COUNT, and those beyond it are dropped after the pick.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_VIDEO = "easyPhotosVideo";
    public static final String EXTRA_COUNT = "easyPhotosCount";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_VIDEO, false)) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        if (getIntent().getIntExtra(EXTRA_COUNT, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        int count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                    addPhoto(photos, clip.getItemAt(i).getUri());
                }
            } else {
                addPhoto(photos, data.getData());
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private void addPhoto(ArrayList<Photo> photos, Uri uri) {
        if (uri != null) {
            photos.add(new Photo(uri, getContentResolver().getType(uri)));
        }
    }
}
