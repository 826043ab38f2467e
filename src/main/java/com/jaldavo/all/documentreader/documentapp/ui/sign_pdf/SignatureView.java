/*
 * Records finger strokes into one Path, which onDraw paints over an optional bitmap, and copies
 * each finished stroke's coordinates into points so they can be saved. onTouchEvent grows the path
 * and the open stroke together. On up or cancel it moves the stroke into points and tells the
 * listener. drawPaths swaps in a new Path built from saved strokes, scaled and shifted, and leaves
 * points untouched. reset must run before any touch or draw, since it creates the path and the
 * paint; both constructors call it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a signature with the finger. Each stroke is kept as a flat list of x, y pairs, so the
 * strokes can be saved as JSON and drawn again later at another scale. A view that is not editable
 * only shows the paths given to drawPaths.
 */
public class SignatureView extends View {

    /**
     * On a touch-down the listener gets onDrawStart, then onFirstDraw if no stroke has started
     * since creation or the last reset; onDrawEnd follows the up or cancel that closes the stroke.
     */
    public interface DrawListener {
        void onDrawStart();

        void onDrawEnd();

        void onFirstDraw();
    }

    public float panX, panY, lastX, lastY, translateX, translateY, scaleFactor;
    public int strokeCount;
    public boolean firstDraw = true;
    public float x, y, x1, y1;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path;
    public Paint paint;
    public ArrayList<Float> currentPoints;
    /**
     * Raw list set by drawPaths, where each element is a List of x, y Numbers; reset replaces it
     * with an empty list.
     */
    public ArrayList paths;
    public RectF drawBounds;
    public boolean drawing;
    public boolean changed;
    /** Width and height, in pixels, of a view that only shows saved paths. */
    public int pageIndex, pageNumber;

    /**
     * Holds only strokes drawn by touch, in view pixels; paths given to drawPaths are never added
     * here.
     */
    private final ArrayList<ArrayList<Float>> points = new ArrayList<>();
    private DrawListener listener;
    private boolean editable = true;
    private int strokeColor = Color.BLACK;
    private int actualColor = Color.BLACK;
    private float strokeWidth = 6f;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public void setListener(DrawListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * One paint draws the whole path, so a new width or colour restyles every stroke shown, not
     * just later ones.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        paint.setStrokeWidth(width);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        paint.setColor(color);
        invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setmActualColor(int color) {
        actualColor = color;
    }

    /** The strokes drawn so far, each as x0, y0, x1, y1, ... */
    public ArrayList<ArrayList<Float>> getPoints() {
        return points;
    }

    /** The smallest rectangle holding every drawn point. */
    public RectF getBoundingBox() {
        // Stays null until the first point, so the box starts at that point rather than at 0, 0; a
        // trailing value without a partner is skipped.
        RectF box = null;
        for (ArrayList<Float> stroke : points) {
            for (int i = 0; i + 1 < stroke.size(); i += 2) {
                float px = stroke.get(i), py = stroke.get(i + 1);
                if (box == null) box = new RectF(px, py, px, py);
                else box.union(px, py);
            }
        }
        // With no points this is an empty rectangle at 0, 0.
        return box == null ? new RectF() : box;
    }

    /** Clears every stroke and starts over with a fresh pen in the current colour and width. */
    public void reset() {
        // The bitmap field is left as is, so it still shows under new strokes.
        points.clear();
        paths = new ArrayList();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        currentPoints = null;
        drawBounds = null;
        strokeCount = 0;
        firstDraw = true;
        drawing = false;
        changed = false;
        invalidate();
    }

    /**
     * Shows saved strokes: each point (px, py) is drawn at (px * scaleX - translateX,
     * py * scaleY - translateY). Numbers may come back from JSON as any Number type.
     */
    public void drawPaths(ArrayList paths, RectF bounds, float scaleX, float scaleY, float translateX, float translateY) {
        this.paths = paths;
        this.drawBounds = bounds;
        this.translateX = translateX;
        this.translateY = translateY;
        // The fresh path drops any touch strokes shown so far, while points keeps them. Example:
        // point (100, 50) with both scales 0.5 and translation 10, 10 lands at (40, 15).
        path = new Path();
        if (paths == null) return;
        for (Object stroke : paths) {
            List<?> values = (List<?>) stroke;
            for (int i = 0; i + 1 < values.size(); i += 2) {
                float px = ((Number) values.get(i)).floatValue() * scaleX - translateX;
                float py = ((Number) values.get(i + 1)).floatValue() * scaleY - translateY;
                // Each stroke opens its own subpath, so separate strokes are not joined by a line.
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are requested only when both are set, and resolveSize still lets an exact or
        // smaller parent limit win.
        if (pageIndex > 0 && pageNumber > 0) {
            setMeasuredDimension(resolveSize(pageIndex, widthMeasureSpec), resolveSize(pageNumber, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not editable leaves the event to View and records nothing.
        if (!editable) return super.onTouchEvent(event);
        x = event.getX();
        y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke list starts on each down; returning true for the down is what makes
                // the later moves and the up reach this view.
                currentPoints = new ArrayList<>();
                currentPoints.add(x);
                currentPoints.add(y);
                path.moveTo(x, y);
                drawing = true;
                if (listener != null) {
                    listener.onDrawStart();
                    if (firstDraw) listener.onFirstDraw();
                }
                firstDraw = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or up with no open stroke, such as after a reset mid-stroke, is refused.
                if (currentPoints == null) return false;
                currentPoints.add(x);
                currentPoints.add(y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel ends the stroke the same way as up: the last point is added and the stroke is
            // kept.
            case MotionEvent.ACTION_CANCEL:
                if (currentPoints == null) return false;
                currentPoints.add(x);
                currentPoints.add(y);
                path.lineTo(x, y);
                points.add(currentPoints);
                currentPoints = null;
                strokeCount++;
                changed = true;
                drawing = false;
                if (listener != null) listener.onDrawEnd();
                break;
            default:
                // Other actions, such as a second finger going down, are not handled and skip the
                // redraw.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }
}
