// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), written for this app from its callers:
// remembers the players that started playing so that releaseAllVideos() can stop them all.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<WeakReference<StandardGSYVideoPlayer>> sPlayers = new ArrayList<>();

    /** Called by a player when it starts; not by the app. */
    public static void track(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : sPlayers) {
            if (ref.get() == player) {
                return;
            }
        }
        sPlayers.add(new WeakReference<>(player));
    }

    public static void releaseAllVideos() {
        List<WeakReference<StandardGSYVideoPlayer>> players = new ArrayList<>(sPlayers);
        sPlayers.clear();
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }
}
