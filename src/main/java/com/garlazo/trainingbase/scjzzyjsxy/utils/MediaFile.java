/*
 * A path counts as video when the text after its last dot, lower-cased, is in VIDEO_TYPES.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells a media file's type by its extension.
 */
public class MediaFile {
    private static final List<String> VIDEO_TYPES = Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "avi", "mkv", "mov", "wmv", "flv", "webm", "ts", "mpg", "mpeg");

    public static boolean isVideoFileType(String path) {
        int dot = path.lastIndexOf('.');
        // "clip.MP4" gives "mp4", so true. A path with no dot, or one ending in ".", gives false.
        // A null path throws.
        return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
