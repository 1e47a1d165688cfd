package com.evrinix.qushuidao.utils.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 语音播放
 * <p>
 * One player for the whole app, so starting a voice message stops the one playing. The path may be
 * a local file or a URL. The chat screens create an instance when they open; playing goes through
 * the static methods.
 */
public class MediaManagerUtils {

    private static MediaPlayer mMediaPlayer;

    public MediaManagerUtils() {
    }

    /**
     * Plays the clip from the start. onCompletionListener is called when it ends, and also when
     * the player reports an error, so the caller's "playing" state always ends.
     */
    public static synchronized void playSound(Context context, String filePath,
                                              MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        // Returning false makes the player call the completion listener after an error.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.reset();
            return false;
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mMediaPlayer);
        }
    }

    public static synchronized boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public static synchronized void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Back to the idle state, ready for the next clip.
     */
    public static synchronized void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public static synchronized void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
