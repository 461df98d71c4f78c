/*
 * Requests and abandons audio focus through AudioManager. On Android 8.0 and later it uses one
 * prebuilt AudioFocusRequest; before that it uses the stream-based calls. The instance is itself
 * the listener the system calls, and it forwards each change to the listener set on it. Request
 * and release must go through the same object, since both paths identify the focus holder by it.
 */
package com.ralrovio.service;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds audio focus for the video player and passes focus changes on to a listener, which may be
 * set after focus was requested.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    /**
     * Built only on Android 8.0 and later; below that it stays null, and the SDK_INT branches
     * never read it there.
     */
    private AudioFocusRequest focusRequest;
    /**
     * Null until set; focus changes arriving before then are dropped.
     */
    private AudioManager.OnAudioFocusChangeListener listener;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
    }

    /** Asks for lasting focus; true when granted. */
    public boolean requestFocus() {
        // Both paths ask for lasting AUDIOFOCUS_GAIN with this object as listener.
        int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? audioManager.requestAudioFocus(focusRequest)
                : audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Any other result, such as AUDIOFOCUS_REQUEST_FAILED, gives false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            // Before 8.0, focus is tied to the listener, so abandoning with this matches the
            // request made in requestFocus.
            audioManager.abandonAudioFocus(this);
        }
    }

    public void setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener != null) {
            // The code is passed on unchanged, e.g. AUDIOFOCUS_LOSS_TRANSIENT.
            listener.onAudioFocusChange(focusChange);
        }
    }
}
