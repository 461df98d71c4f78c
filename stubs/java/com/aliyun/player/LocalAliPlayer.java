// Stand-in for the Aliyun player SDK 5.x player engine: decodes and draws nothing. prepare() reports onPrepared,
// then while started a main-thread Handler clock advances the position each second (CurrentPosition info) and
// reports completion at the duration (60 s for URL/VOD sources; live sources have no duration).
package com.aliyun.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;
import com.cicada.player.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Simulates playback without decoding anything. Each setDataSource resets the player to
 * initalized, and prepare posts onPrepared to the main Handler. While started, the tick Runnable
 * moves the position by one second times speed and reports BufferedPosition and CurrentPosition
 * info. At the duration it either loops or completes.
 */
final class LocalAliPlayer implements AliPlayer {
    static final long VOD_DURATION_MS = 60_000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnInfoListener infoListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnStateChangedListener stateChangedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnTrackChangedListener trackChangedListener;
    private OnSnapShotListener snapShotListener;

    private Object source;
    private MediaInfo mediaInfo;
    private int state = idle;
    private long position;
    private int trackIndex;
    private boolean renderingStarted;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private PlayerConfig config = new PlayerConfig();

    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { seekCompleteListener = l; }
    /**
     * The listener is dropped, so no loading begin, progress or end is ever reported, unlike the
     * SDK, which reports buffering through it.
     */
    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { }
    @Override public void setOnTrackChangedListener(OnTrackChangedListener l) { trackChangedListener = l; }

    @Override public void setDataSource(UrlSource s) { setSource(s); }
    @Override public void setDataSource(VidSts s) { setSource(s); }
    @Override public void setDataSource(LiveSts s) { setSource(s); }

    private void setSource(Object s) {
        handler.removeCallbacksAndMessages(null);
        source = s;
        mediaInfo = null;
        position = 0;
        trackIndex = 0;
        renderingStarted = false;
        setState(initalized);
    }

    /**
     * Both render targets are ignored because nothing is drawn, whereas the SDK renders the video
     * into the given Surface or SurfaceHolder.
     */
    @Override public void setSurface(Surface surface) { }
    @Override public void setDisplay(SurfaceHolder holder) { }
    @Override public void setOnSnapShotListener(OnSnapShotListener l) { snapShotListener = l; }

    /** Nothing is drawn, so the captured frame is a blank 1x1 bitmap. */
    @Override
    public void snapshot() {
        OnSnapShotListener l = snapShotListener;
        if (l != null) handler.post(() -> l.onSnapShot(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 1, 1));
    }
    /**
     * Ignored here, while the SDK adjusts its rendering to the changed surface.
     */
    @Override public void surfaceChanged() { }

    @Override
    public void prepare() {
        final Object s = source;
        if (s == null) {
            fail("no data source");
            return;
        }
        if (s instanceof VidSts && !PrivateService.isLicensed()) {
            fail("player licence not loaded (PrivateService.initService)");
            return;
        }
        handler.post(() -> {
            if (s != source) return;
            mediaInfo = mediaInfoOf(s);
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) {
                start();
                info(InfoCode.AutoPlayStart, 0);
            }
        });
    }

    private static MediaInfo mediaInfoOf(Object s) {
        List<TrackInfo> tracks = new ArrayList<>();
        if (s instanceof LiveSts) return new MediaInfo(null, 0, tracks);
        if (s instanceof VidSts) {
            VidSts v = (VidSts) s;
            tracks.add(new TrackInfo(0, TrackInfo.Type.TYPE_VOD, TextUtils.isEmpty(v.getQuality()) ? "SD" : v.getQuality(), 0));
            return new MediaInfo(v.getTitle(), VOD_DURATION_MS, tracks);
        }
        return new MediaInfo(((UrlSource) s).getTitle(), VOD_DURATION_MS, tracks);
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) return;
        if (state == completion) position = 0;
        setState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            if (renderingStartListener != null) renderingStartListener.onRenderingStart();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (state != started) return;
        long duration = getDuration();
        position += (long) (TICK_MS * speed);
        if (duration > 0 && position > duration) position = duration;
        info(InfoCode.BufferedPosition, duration > 0 ? duration : position);
        info(InfoCode.CurrentPosition, position);
        if (duration > 0 && position >= duration) {
            if (loop) {
                position = 0;
                info(InfoCode.LoopingStart, 0);
            } else {
                setState(completion);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (state != started) return;
        handler.removeCallbacks(tick);
        setState(paused);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        if (state >= prepared && state <= completion) setState(stopped);
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        mediaInfo = null;
        position = 0;
        setState(idle);
    }

    @Override
    public void release() {
        reset();
        preparedListener = null;
        renderingStartListener = null;
        infoListener = null;
        completionListener = null;
        errorListener = null;
        stateChangedListener = null;
        seekCompleteListener = null;
        trackChangedListener = null;
    }

    @Override
    public void seekTo(long pos) {
        if (mediaInfo == null) return;
        long duration = getDuration();
        position = Math.max(0, duration > 0 ? Math.min(pos, duration) : pos);
        info(InfoCode.CurrentPosition, position);
        handler.post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
        });
    }

    @Override
    public long getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return track(trackIndex, type);
    }

    private TrackInfo track(int index, TrackInfo.Type type) {
        if (mediaInfo == null) return null;
        for (TrackInfo t : mediaInfo.getTrackInfos()) {
            if (t.getIndex() == index && (type == null || t.getType() == type)) return t;
        }
        return null;
    }

    @Override
    public void selectTrack(int index) {
        final TrackInfo t = track(index, null);
        if (t != null) trackIndex = index;
        handler.post(() -> {
            if (trackChangedListener == null) return;
            if (t != null) trackChangedListener.onChangedSuccess(t);
            else trackChangedListener.onChangedFail(null, new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, "no track " + index));
        });
    }

    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    @Override public boolean isAutoPlay() { return autoPlay; }
    @Override public void setLoop(boolean loop) { this.loop = loop; }
    @Override public boolean isLoop() { return loop; }
    @Override public void setMute(boolean mute) { this.mute = mute; }
    @Override public boolean isMute() { return mute; }
    @Override public void setSpeed(float speed) { if (speed > 0) this.speed = speed; }
    @Override public float getSpeed() { return speed; }
    @Override public void setScaleMode(ScaleMode mode) { scaleMode = mode; }
    @Override public ScaleMode getScaleMode() { return scaleMode; }
    @Override public void setMirrorMode(MirrorMode mode) { mirrorMode = mode; }
    @Override public MirrorMode getMirrorMode() { return mirrorMode; }
    @Override public void setRotateMode(RotateMode mode) { rotateMode = mode; }
    @Override public RotateMode getRotateMode() { return rotateMode; }
    /**
     * Ignored here, while the SDK uses this flag to choose hardware or software decoding.
     */
    @Override public void enableHardwareDecoder(boolean enable) { }
    @Override public PlayerConfig getConfig() { return config; }
    @Override public void setConfig(PlayerConfig config) { if (config != null) this.config = config; }

    private void info(InfoCode code, long value) {
        if (infoListener != null) infoListener.onInfo(new InfoBean(code, value));
    }

    private void fail(String msg) {
        handler.post(() -> {
            setState(error);
            if (errorListener != null) errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, msg));
        });
    }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        Logger.getInstance(null).log(Logger.LogLevel.AF_LOG_LEVEL_INFO, "player state " + s);
        if (stateChangedListener != null) stateChangedListener.onStateChanged(s);
    }
}
