/*
 * Reads a saved signature's JSON description and turns it into either a display scale or a
 * read-only SignatureView. readViewHolder parses the file with Gson into ViewHolder.
 * computeFitScale uses the stored bounds to find a zoom that fits the signature inside a view,
 * shrinking the target size step by step. createSignatureView builds a fresh view with stroke
 * settings and draws given paths at a given bounds, scale, offset and zoom.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SignatureUtils {

    // Keys as stored in the saved signature JSON files
    public static class ViewHolder {
        @SerializedName("b")
        public int pageIndex;
        /**
         * `points` is a raw list, so Gson fills it with generic JSON-derived objects rather than
         * typed points.
         */
        @SerializedName("d")
        public ArrayList points;
        @SerializedName("a")
        public RectF bounds;
        @SerializedName("c")
        public float zoom;
    }

    /**
     * Returns 1 when the file cannot be read into a holder or its bounds have zero height.
     * Example: view 400x300 with bounds 200x100 gives targets 385x285. The aspect 2 is compared
     * with 385/285, which is taken in integer arithmetic and gives 1, so zoom = 385/200 = 1.925.
     * The scaled height 192.5 stays under 300 and the scaled width 385 is under 400, so the loop
     * stops and returns 1.925.
     */
    public static float computeFitScale(int viewWidth, int viewHeight, File signatureFile) {
        SignatureUtils.ViewHolder viewHolder = readViewHolder(signatureFile);

        if (viewHolder != null && viewHolder.bounds.height() != 0) {
            float originalAspectRatio = viewHolder.bounds.width() / viewHolder.bounds.height();
            // Stays non-null while the fitting loop keeps shrinking the target size
            Integer searching = 1;
            // Leaves 15 px of margin on each axis before fitting.
            int padding = 15;
            int currentWidth = viewWidth - padding;
            int currentHeight = viewHeight - padding;
            float tempZoom = 0.0f;
            while (searching != null) {

                // A wider-than-target signature is scaled by width; otherwise it is scaled by
                // height.
                if (originalAspectRatio > ((float) (currentWidth / currentHeight))) {
                    float heightScale = currentWidth;
                    float ratioForTempHeight = viewHolder.bounds.width();
                    tempZoom = heightScale / ratioForTempHeight;
                } else {
                    float heightScale = currentHeight;
                    float ratioForTempHeight = viewHolder.bounds.height();
                    tempZoom = heightScale / ratioForTempHeight;
                }
                // If the scaled height reaches the view height, the target height shrinks by 7 px.
                // If the scaled width fits, the search ends. Otherwise the target width shrinks by
                // 7 px.
                if (viewHeight <= (viewHolder.bounds.height() * tempZoom)) {
                    currentHeight = currentHeight - 7;
                } else if (viewWidth > (viewHolder.bounds.width() * tempZoom)) {
                    searching = null;
                } else {
                    currentWidth = currentWidth - 7;
                }
            }

            return tempZoom;
        }

        return 1F;
    }

    public static ViewHolder readViewHolder(File dir) {
        if (dir.exists()) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(dir);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The whole file is read into one string with line breaks dropped, then parsed as a
            // single JSON object.
            Gson gson = new Gson();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }

                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // Returns null when the file does not exist or reading it throws IOException.
            Type viewHolderType = new TypeToken<ViewHolder>() {}.getType();
            return gson.fromJson(sb.toString(), viewHolderType);
        }

        return null;
    }

    public static SignatureView createSignatureView(int pageIndex, int pageNumber,
                                                    ArrayList paths,
                                                    RectF bounds,
                                                    float scale,
                                                    float offsetX,
                                                    float offsetY,
                                                    float zoom,
                                                    float strokeWidth,
                                                    int strokeColor,
                                                    Context context)
    {
        // Every drawing field is cleared first so the view starts from a blank state before reset
        // and drawing.
        SignatureView signatureView = new SignatureView(context);
        // Start from a clean drawing state
        signatureView.panX = 0.0F;
        signatureView.panY = 0.0F;
        signatureView.lastX = 0.0F;
        signatureView.lastY = 0.0F;
        signatureView.translateX = 0.0F;
        signatureView.translateY = 0.0F;
        signatureView.scaleFactor = 0.0F;
        signatureView.strokeCount = 0;
        signatureView.firstDraw = true;
        signatureView.y = 0.0F;
        signatureView.y1 = 0.0F;
        signatureView.x1 = 0.0F;
        signatureView.x = 0.0F;
        signatureView.bitmap = null;
        signatureView.canvas = null;
        signatureView.path = null;
        signatureView.paint = null;
        signatureView.currentPoints = null;
        signatureView.paths = null;
        signatureView.drawBounds = null;
        signatureView.drawing = false;
        signatureView.changed = false;
        signatureView.pageNumber = pageNumber;
        signatureView.pageIndex = pageIndex;
        signatureView.reset();
        signatureView.setStrokeWidth(strokeWidth);
        signatureView.setStrokeColor(strokeColor);
        signatureView.setmActualColor(strokeColor);
        // The view is made non-editable, so it only displays the given paths.
        signatureView.setEditable(false);
        signatureView.paths = paths;

        // The canvas is tinted only if reset left one in place.
        if (signatureView.canvas != null)
            signatureView.canvas.drawColor(Color.BLUE, PorterDuff.Mode.DARKEN);

        // The given paths are drawn with the caller's bounds, scale, offsets and zoom, and
        // invalidate then schedules a redraw.
        signatureView.drawPaths(paths, bounds, scale, offsetX, offsetY, zoom);
        signatureView.invalidate();
        return signatureView;
    }
}
