// Stand-in for RongCloud IM: plays one sound at a time with the platform's MediaPlayer and tells its listener.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /** Stops the sound that plays, then plays this one; a sound that can't be played is reported as stopped. */
    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            if (listener != null) listener.onStop(uri);
            return;
        }
        player = mediaPlayer;
        playing = uri;
        this.listener = listener;
        mediaPlayer.setOnCompletionListener(mp -> {
            IAudioPlayListener finished = this.listener;
            release();
            if (finished != null) finished.onComplete(uri);
        });
        mediaPlayer.start();
        if (listener != null) listener.onStart(uri);
    }

    public void stopPlay() {
        if (player == null) return;
        IAudioPlayListener stopped = listener;
        Uri uri = playing;
        player.stop();
        release();
        if (stopped != null) stopped.onStop(uri);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void release() {
        player.release();
        player = null;
        playing = null;
        listener = null;
    }
}
