package com.evrinix.qushuidao.utils.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 录音
 * <p>
 * Records voice messages from the microphone into AMR files in the given folder. While recording,
 * the listener gets the loudness and the time recorded so far every 100 ms on the main thread;
 * stopRecord hands it the finished file, cancelRecord throws the file away.
 */
public class AudioManageUtils {

    /**
     * Milliseconds between two onUpdate calls.
     */
    private static final int SPACE = 100;

    private final String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * @param filePath folder of the recordings, ending with a file separator
     */
    public AudioManageUtils(String filePath) {
        this.folderPath = filePath;
        File path = new File(filePath);
        if (!path.exists())
            path.mkdirs();
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Starts a new recording in a file named after the current time.
     */
    public void startRecord() {
        if (mMediaRecorder != null)
            release();
        mMediaRecorder = new MediaRecorder();
        filePath = folderPath + System.currentTimeMillis() + ".amr";
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
            updateMicStatus();
        } catch (RuntimeException | IOException e) {
            // No microphone or no permission: there is no recording to stop.
            e.printStackTrace();
            release();
            filePath = "";
        }
    }

    /**
     * Ends the recording and hands the file to onStop. Returns the length in milliseconds, 0 when
     * nothing was being recorded.
     */
    public long stopRecord() {
        if (mMediaRecorder == null)
            return 0L;
        long endTime = SystemClock.elapsedRealtime();
        boolean recorded = stopRecorder();
        if (audioStatusUpdateListener != null)
            audioStatusUpdateListener.onStop(recorded ? filePath : "");
        filePath = "";
        return endTime - startTime;
    }

    /**
     * Ends the recording and deletes its file; onStop is not called.
     */
    public void cancelRecord() {
        if (mMediaRecorder != null)
            stopRecorder();
        if (filePath != null && !filePath.isEmpty()) {
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        }
        filePath = "";
    }

    /**
     * Stops and releases the recorder; false when the recorder had nothing to save, as when it is
     * stopped right after starting.
     */
    private boolean stopRecorder() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        boolean recorded = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        release();
        return recorded;
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Reports the loudness in decibels (20·log10 of the peak amplitude since the last call) and
     * the time recorded, then schedules the next report.
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null)
            return;
        double ratio = (double) mMediaRecorder.getMaxAmplitude();
        double db = 0;
        if (ratio > 1)
            db = 20 * Math.log10(ratio);
        if (audioStatusUpdateListener != null)
            audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   loudness in decibels
         * @param time milliseconds recorded so far
         */
        void onUpdate(double db, long time);

        /**
         * @param filePath the recording, or "" when nothing was recorded
         */
        void onStop(String filePath);
    }
}
