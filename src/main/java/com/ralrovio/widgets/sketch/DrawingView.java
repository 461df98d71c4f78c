/*
 * Records each touch gesture as a Stroke of points carrying the mode in force at its start.
 * Rendering clears an offscreen bitmap and replays every stroke in order, so an eraser stroke
 * clears only what was drawn before it. The bitmap is made in onSizeChanged, and onDraw just
 * copies it. mStrokes is the undo history and mRedo holds undone strokes. A finished stroke, undo
 * and redo each write mStrokes to the question's JSON file with Gson, and setQuestionid reads it
 * back.
 */
package com.ralrovio.widgets.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Scratch pad for working out a question by finger. Strokes are drawn or erased by the current
 * {@link DrawMode}, can be undone and redone, and are kept per question (setQuestionid) in
 * files/sketch, so the pad shows them again the next time the same question opens it.
 */
public class DrawingView extends View {

    private static class Stroke {
        DrawMode mode;
        List<Point> points = new ArrayList<>();
    }

    private final List<Stroke> mStrokes = new ArrayList<>();
    /**
     * Only mStrokes is saved, so undone strokes are lost when the question is reopened.
     */
    private final List<Stroke> mRedo = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private DrawMode mMode = DrawMode.DRAW;
    private Stroke mCurrent;
    private String mQuestionid;
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMode(DrawMode mode) {
        mMode = mode;
    }

    /** Shows the strokes saved for this question. */
    public void setQuestionid(String questionid) {
        mQuestionid = questionid;
        mStrokes.clear();
        mRedo.clear();
        mStrokes.addAll(load());
        // Before the first layout mCanvas is null and this does nothing; onSizeChanged replays the
        // loaded strokes once the bitmap exists.
        redraw();
    }

    public void undo() {
        if (mStrokes.isEmpty()) return;
        mRedo.add(mStrokes.remove(mStrokes.size() - 1));
        redraw();
        save();
    }

    public void redo() {
        if (mRedo.isEmpty()) return;
        mStrokes.add(mRedo.remove(mRedo.size() - 1));
        redraw();
        save();
    }

    /** Empties the pad; the saved strokes stay. */
    public void clear() {
        // Nothing is saved here, and undo and redo have nothing left to save, so the file keeps
        // the old strokes until the next finished stroke writes the new list.
        mStrokes.clear();
        mRedo.clear();
        redraw();
    }

    /** Deletes the strokes saved for the current question. */
    public void clearData() {
        File file = file();
        // Only the file goes: strokes in memory stay on screen, and the next save writes them
        // again.
        if (file != null) file.delete();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // A size change replaces the bitmap and the strokes are replayed into it, so nothing drawn
        // is lost on resize.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Stroke();
                mCurrent.mode = mMode;
                mCurrent.points.add(new Point(x, y));
                // The stroke joins the history at touch down, so moves can redraw it live; a new
                // stroke also empties the redo list.
                mStrokes.add(mCurrent);
                mRedo.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent == null) break;
                mCurrent.points.add(new Point(x, y));
                redraw();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent == null) break;
                mCurrent.points.add(new Point(x, y));
                mCurrent = null;
                redraw();
                save();
                break;
        }
        return true;
    }

    private void redraw() {
        if (mCanvas == null) return;
        mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (Stroke stroke : mStrokes) drawStroke(stroke);
        invalidate();
    }

    /** Smooths the stroke with quadratic curves through the midpoints of its points. */
    private void drawStroke(Stroke stroke) {
        if (stroke.points.isEmpty()) return;
        boolean erase = stroke.mode == DrawMode.ERASER;
        // In CLEAR mode the 20dp eraser path punches transparent pixels into the bitmap instead of
        // painting colour.
        mPaint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        mPaint.setColor(0xFF333333);
        mPaint.setStrokeWidth(dp(erase ? 20 : 3));
        Path path = new Path();
        Point first = stroke.points.get(0);
        path.moveTo(first.getX(), first.getY());
        Point prev = first;
        for (int i = 1; i < stroke.points.size(); i++) {
            Point p = stroke.points.get(i);
            // Each earlier point is the control and the midpoint to the next is the end. For
            // (0,0), (10,0), (10,10): moveTo(0,0), quadTo(0,0, 5,0), quadTo(10,0, 10,5), then the
            // lineTo below to (10.1,10).
            path.quadTo(prev.getX(), prev.getY(), (prev.getX() + p.getX()) / 2, (prev.getY() + p.getY()) / 2);
            prev = p;
        }
        // The tiny offset gives even a one-point tap a non-empty path, so with the round cap it
        // shows as a dot.
        path.lineTo(prev.getX() + 0.1f, prev.getY());
        mCanvas.drawPath(path, mPaint);
        mPaint.setXfermode(null);
    }

    private File file() {
        if (mQuestionid == null) return null;
        return new File(new File(getContext().getFilesDir(), "sketch"), mQuestionid + ".json");
    }

    private void save() {
        File file = file();
        if (file == null) return;
        File dir = file.getParentFile();
        // If the folder cannot be made, the save is skipped silently, as are write errors below.
        if (dir != null && !dir.exists() && !dir.mkdirs()) return;
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(mStrokes, writer);
        } catch (Exception ignored) {
        }
    }

    private List<Stroke> load() {
        File file = file();
        if (file == null || !file.exists()) return new ArrayList<>();
        try (Reader reader = new FileReader(file)) {
            List<Stroke> strokes = new Gson().fromJson(reader, new TypeToken<List<Stroke>>() {
            }.getType());
            // A missing file, unreadable JSON or a null result all give an empty pad.
            return strokes == null ? new ArrayList<>() : strokes;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
