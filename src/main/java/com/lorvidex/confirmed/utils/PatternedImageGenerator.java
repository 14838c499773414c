/*
 * Renders bitmaps that fill a base color and blend a region of a shared pattern image over it,
 * then caches them in memory and as PNG files in the app cache directory. Each request is keyed by
 * a string built from its parameters. createImage tries the memory map first, then the disk file,
 * and only then starts a background task; on a cache hit it calls the listener at once. Requests
 * made before setIsPatternChecked(true) wait in a queue until renderQueue runs them. The static
 * maps are shared by all calls: while a key renders, one listener list collects every request for
 * it, and the task map lets killRunningTasks cancel running work.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class PatternedImageGenerator
{
    /**
     * Pattern source file, read by initRenderer from the root of the cache directory rather than
     * from the patterns folder.
     */
    public static final String IMAGE_FILENAME = "texture.png";

    /**
     * Fixed cache key for the fullscreen image. It does not encode alpha or color, so a stored
     * fullscreen file is reused whatever values a later call passes.
     */
    private static final String FULLSCREEN_FILENAME = "fullscreen";

    @SuppressWarnings("ConstantConditions")
    private static final String TAG = PatternedImageGenerator.class.getSimpleName();

    private static final String IMAGE_FOLDER = "patterns";

    /**
     * Set in initRenderer. pxToDp divides by it, so it must be set before any source rectangle is
     * computed.
     */
    private static float sDensity;
    /**
     * Decoded lazily on the render thread and set back to null after each render, so every render
     * decodes the file again.
     */
    private static Bitmap sPattern;

    private static boolean sDebug = false;
    /**
     * While false, createPatternedImage queues requests instead of rendering them.
     */
    private static boolean sIsPatternChecked = false;

    /**
     * Finished bitmaps by key; entries stay until releaseMemory clears them.
     */
    private static Map<String, Bitmap> sBitmapMap = new HashMap<>();
    /**
     * Listeners waiting on a running render, one list per key. A key present here means a render
     * for it has already started.
     */
    private static Map<String, List<RenderDoneListener>> sDoneListenerMap = new HashMap<>();
    /**
     * Running tasks by key, kept so killRunningTasks can cancel them; onPostExecute removes each
     * one when it finishes.
     */
    private static Map<String, RenderBitmapTask> sRenderBitmapTaskMap = new HashMap<>();
    /**
     * Requests waiting for renderQueue or clearQueue. HashMap order is unspecified, so queued
     * requests do not run in the order they were made.
     */
    private static Map<String, RenderData> sRenderQueue = new HashMap<>();

    /**
     * Always returns the key at once. On a cache hit the listener has already been called by the
     * time this returns; otherwise it is called later, after a render or after renderQueue.
     */
    public static String createPatternedImage(Context context, int screenAlpha, int baseColor, int width, int height, int srcX, int srcY, boolean anchorCenter, RenderDoneListener renderDoneListener)
    {
        String hash = getHash(screenAlpha, baseColor, width, height, srcX, srcY, anchorCenter);

        if (sIsPatternChecked)
        {
            return createImage(context, screenAlpha, baseColor, width, height, srcX, srcY, anchorCenter, false, renderDoneListener, hash);
        }

        // the pattern is not checked yet, so the request waits in the queue
        RenderData data = new RenderData(context, screenAlpha, baseColor, width, height, srcX, srcY, hash, anchorCenter, false);
        data.renderDoneListener = renderDoneListener;
        // Each request gets its own queue entry, so every listener is called after renderQueue.
        sRenderQueue.put(data.hash + "#" + sRenderQueue.size(), data);

        // Callers get the plain hash, not the queue key with its suffix.
        return hash;
    }

    private static void createImage(RenderData renderData)
    {
        createImage(renderData.context, renderData.screenAlpha, renderData.baseColor, renderData.width, renderData.height, renderData.srcX, renderData.srcY, renderData.anchorCenter, renderData.skipMemCache, renderData.renderDoneListener, renderData.hash);
    }

    private static String createImage(Context context, int screenAlpha, int baseColor, int width, int height, int srcX, int srcY, boolean anchorCenter, boolean skipMemCache, RenderDoneListener renderDoneListener, String hash)
    {
        Bitmap bitmap = null;

        if (sBitmapMap.containsKey(hash))
        {
            bitmap = sBitmapMap.get(hash);
        }
        else
        {
            // On a memory miss, a PNG written by an earlier render is decoded from the cache
            // folder.
            if (fileExists(context, hash))
            {
                bitmap = loadBitmap(context, hash);

                // With skipMemCache the decoded bitmap serves only this call and is decoded again
                // on the next one.
                if (!skipMemCache && bitmap != null)
                {
                    sBitmapMap.put(hash, bitmap);
                }
            }

            // A missing file and a failed decode both lead to a new render, and the listener is
            // then called from onPostExecute instead of here.
            if (bitmap == null)
            {
                renderBitmap(context, hash, screenAlpha, baseColor, width, height, srcX, srcY, anchorCenter, skipMemCache, renderDoneListener);
            }
        }

        if (bitmap != null)
        {
            renderDoneListener.onRenderDone(bitmap);
        }

        return hash;
    }

    /**
     * Uses the full system display size, the fixed fullscreen key, a centered source region and no
     * memory caching; because srcX and srcY are 0, anchorCenter alone decides placement.
     */
    public static String createFullscreenImage(Context context, int screenAlpha, int baseColor, RenderDoneListener renderDoneListener)
    {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        return createImage(context, screenAlpha, baseColor, displayMetrics.widthPixels, displayMetrics.heightPixels, 0, 0, true, true, renderDoneListener, FULLSCREEN_FILENAME);
    }

    /**
     * Only looks up an image that already exists. It starts no render and returns null when
     * neither the memory map nor the file has one.
     */
    public static Bitmap getFullscreenImage(Context context)
    {
        Bitmap bitmap = null;

        if (sBitmapMap.containsKey(FULLSCREEN_FILENAME))
        {
            bitmap = sBitmapMap.get(FULLSCREEN_FILENAME);
        }
        else if (fileExists(context, FULLSCREEN_FILENAME))
        {
            bitmap = loadBitmap(context, FULLSCREEN_FILENAME);
        }

        return bitmap;
    }

    /**
     * Merges concurrent requests: the first request for a key starts a task, and later ones only
     * add their listener. Example: if two views ask for the same key before it finishes, one
     * bitmap is made and both listeners receive it.
     */
    private static void renderBitmap(Context context, String hash, int screenAlpha, int baseColor, int width, int height, int srcX, int srcY, boolean anchorCenter, boolean skipMemCache, RenderDoneListener onDoneListener)
    {
        if (sDoneListenerMap.containsKey(hash))
        {
            sDoneListenerMap.get(hash).add(onDoneListener);
        }
        else
        {
            List<RenderDoneListener> listeners = new ArrayList<>();
            listeners.add(onDoneListener);

            sDoneListenerMap.put(hash, listeners);
            // The listener is not stored in RenderData; onPostExecute finds it by key through
            // sDoneListenerMap.
            render(new RenderData(context, screenAlpha, baseColor, width, height, srcX, srcY, hash, anchorCenter, skipMemCache));
        }
    }

    /**
     * AsyncTask.execute must be called on the main thread, which also runs onPostExecute.
     */
    private static void render(RenderData renderData)
    {
        RenderBitmapTask task = new RenderBitmapTask();
        task.execute(renderData);
        sRenderBitmapTaskMap.put(renderData.hash, task);
    }

    /**
     * Returns null when the file cannot be decoded or memory runs out; createImage treats either
     * case as a cache miss.
     */
    private static Bitmap loadBitmap(Context context, String hash)
    {
        String filename = getFileName(context, hash);

        Bitmap bitmap = null;

        try
        {
            bitmap = BitmapFactory.decodeFile(filename);
        }
        catch (OutOfMemoryError outOfMemoryError)
        {
            System.gc();
        }

        return bitmap;
    }

    private static boolean fileExists(Context context, String hash)
    {
        String filename = getFileName(context, hash);
        File file = new File(filename);

        return file.exists();
    }

    public static void setDebug(boolean debug)
    {
        sDebug = debug;
    }

    public static void setIsPatternChecked(boolean isPatternChecked)
    {
        sIsPatternChecked = isPatternChecked;
    }

    /**
     * Runs on the background thread. Fills the target with the base color, draws a scaled region
     * of the pattern over it with SCREEN blending at screenAlpha, and saves the result.
     */
    private static void createPatternedBitmap(RenderData data)
    {
        if (sPattern == null)
        {
            initRenderer(data.context);
        }

        Bitmap pattern = sPattern;

        // With no pattern file, isRendered stays false, so onPostExecute skips caching and
        // listeners and only drops them.
        if (pattern == null)
        {
            return;
        }

        Paint basePaint = new Paint();
        basePaint.setColor(data.baseColor);

        Paint foregroundPaint = new Paint();
        foregroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        foregroundPaint.setAlpha(data.screenAlpha);

        Rect targetRect = new Rect();
        targetRect.right = data.width;
        targetRect.bottom = data.height;

        Rect sourceRect = new Rect();

        // Width of the source region in pattern pixels, width*2/density. Example: 1080 at density
        // 3.0 gives 720.
        int targetWidth = pxToDp(data.width);

        // A positive srcX sets the left edge to twice its value. Zero or less falls back to
        // centering, or to left edge 0 without anchorCenter.
        if (data.srcX > 0)
        {
            sourceRect.left = data.srcX * 2;
        }
        else if (data.anchorCenter)
        {
            // Example: a pattern 1000 wide with a 720 region gives left 140 and right 860.
            sourceRect.left = Math.max(0, pattern.getWidth() / 2 - targetWidth / 2);
        }

        // Keeps the region inside the pattern by shifting it left to end at the right edge. If the
        // pattern is narrower than the region, the region shrinks to the full pattern width.
        // Example: pattern 1000, region 1080 gives left -80, so the width becomes 1000 and left
        // becomes 0.
        if (sourceRect.left + targetWidth > pattern.getWidth())
        {
            sourceRect.left = pattern.getWidth() - targetWidth;

            if (sourceRect.left < 0)
            {
                targetWidth += sourceRect.left;
                sourceRect.left = 0;
            }
        }

        sourceRect.right = sourceRect.left + targetWidth;

        // Derived and clamped the same way as the horizontal case, using srcY and the pattern
        // height.
        int targetHeight = pxToDp(data.height);

        if (data.srcY > 0)
        {
            sourceRect.top = data.srcY * 2;
        }
        else if (data.anchorCenter)
        {
            sourceRect.top = Math.max(0, pattern.getHeight() / 2 - targetHeight / 2);
        }

        if (sourceRect.top + targetHeight > pattern.getHeight())
        {
            sourceRect.top = pattern.getHeight() - targetHeight;

            if (sourceRect.top < 0)
            {
                targetHeight += sourceRect.top;
                sourceRect.top = 0;
            }
        }

        sourceRect.bottom = sourceRect.top + targetHeight;

        // data.bitmap must already be allocated at width by height. targetRect covers all of it,
        // so the scaled region fills the whole image.
        Canvas canvas = new Canvas(data.bitmap);
        canvas.drawRect(targetRect, basePaint);
        canvas.drawBitmap(pattern, sourceRect, targetRect, foregroundPaint);

        // Saved before isRendered is set, but a failed write still lets the bitmap be delivered.
        saveBitmap(data.context, data.hash, data.bitmap);

        data.isRendered = true;
        sPattern = null;
    }

    /**
     * A failed open leaves no file, so later requests miss the disk cache and render again.
     * Quality 100 has no effect on lossless PNG.
     */
    private static void saveBitmap(Context context, String hash, Bitmap bmp)
    {
        String filename = getFileName(context, hash);
        FileOutputStream out = null;

        try
        {
            out = new FileOutputStream(filename);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch (FileNotFoundException e)
        {
            e.getMessage();
        }
        finally
        {
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                // closing failures are ignored
            }
        }
    }

    /**
     * Number of pattern pixels that span px screen pixels, truncated; at density 2.0 it equals px.
     */
    private static int pxToDp(int px)
    {
        return (int) (px * 2.0 / sDensity);
    }

    /**
     * Must match the path saveBitmap writes, because fileExists and loadBitmap find files by this
     * path.
     */
    private static String getFileName(Context context, String hash)
    {
        return context.getCacheDir().getPath() + "/" + IMAGE_FOLDER + "/" + hash + ".png";
    }

    /**
     * Decodes the pattern as RGB_565, two bytes per pixel without alpha, creates the output
     * folder, and reads the display density. It runs on the background thread whenever sPattern is
     * null.
     */
    private static void initRenderer(Context context)
    {
        System.gc();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        try
        {
            sPattern = BitmapFactory.decodeFile(context.getCacheDir().getPath() + "/" + IMAGE_FILENAME, options);
        }
        catch (OutOfMemoryError outOfMemoryError)
        {
            System.gc();
        }

        // FileOutputStream does not create parent folders, so this folder must exist before
        // saveBitmap writes into it.
        File dir = new File(context.getCacheDir().getPath() + "/" + IMAGE_FOLDER);

        if (!dir.exists())
        {
            dir.mkdir();
        }

        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        sDensity = displayMetrics.density;
    }

    /**
     * Joins the parameters with dashes. %06X pads to six hex digits, and a color with alpha prints
     * all eight. Example: 128, 0xFF336699, 1080, 1920, 0, 0, true gives
     * 128-0xFF336699-1080-1920-0-0ac.
     */
    public static String getHash(int screenAlpha, int baseColor, int width, int height, int srcX, int srcY, boolean anchorCenter)
    {
        return screenAlpha +
                "-" + String.format("0x%06X", baseColor) +
                "-" + width +
                "-" + height +
                "-" + srcX +
                "-" + srcY +
                (anchorCenter ? "ac" : "");
    }

    /**
     * Deletes only the stored PNGs; bitmaps already in the memory map are still returned until
     * releaseMemory runs.
     */
    public static void clearCache(Context context)
    {
        File dir = new File(context.getCacheDir().getPath() + "/" + IMAGE_FOLDER);

        if (dir.exists())
        {
            File[] children = dir.listFiles();

            for (File child : children)
            {
                child.delete();
            }
        }
    }

    /**
     * Files on disk stay and are decoded again on the next request.
     */
    public static void releaseMemory()
    {
        sPattern = null;
        sBitmapMap.clear();
    }

    /**
     * Cancelled tasks get no onPostExecute, so their listeners are dropped here. Removing the keys
     * lets a later request for the same key start a fresh render instead of joining a cancelled
     * one.
     */
    public static void killRunningTasks()
    {
        for (Map.Entry<String, RenderBitmapTask> entry : sRenderBitmapTaskMap.entrySet())
        {
            entry.getValue().cancel(true);
            sDoneListenerMap.remove(entry.getKey());
        }

        sRenderBitmapTaskMap.clear();
    }

    /**
     * Sends every queued request through createImage, then empties the queue. Duplicates of one
     * key are merged by renderBitmap or served from the cache.
     */
    public static void renderQueue()
    {
        for (Map.Entry<String, RenderData> entry : sRenderQueue.entrySet())
        {
            createImage(entry.getValue());
        }

        sRenderQueue.clear();
    }

    /**
     * Discards queued requests, and their listeners are never called.
     */
    public static void clearQueue()
    {
        sRenderQueue.clear();
    }

    public interface RenderDoneListener
    {
        /**
         * Called on the main thread after a render, or on the requesting thread on a cache hit.
         */
        void onRenderDone(Bitmap bitmap);
    }

    private static class RenderBitmapTask extends AsyncTask<RenderData, Void, RenderData>
    {
        @Override
        protected RenderData doInBackground(RenderData... params)
        {
            System.gc();
            Runtime.getRuntime().gc();

            RenderData renderData = params[0];

            try
            {
                // ARGB_8888 takes four bytes per pixel, so 1080 by 1920 needs about 8.3 MB. If
                // memory runs out here, isRendered stays false.
                renderData.bitmap = Bitmap.createBitmap(renderData.width, renderData.height, Bitmap.Config.ARGB_8888);
                createPatternedBitmap(renderData);
            }
            catch (OutOfMemoryError outOfMemoryError)
            {
                System.gc();
            }

            System.gc();
            Runtime.getRuntime().gc();

            return renderData;
        }

        @Override
        protected void onPostExecute(RenderData renderData)
        {
            // Also runs for failed renders, so the key's task entry and listener list are cleared
            // whatever the outcome.
            sRenderBitmapTaskMap.remove(renderData.hash);

            if (renderData.isRendered)
            {
                if (!renderData.skipMemCache)
                {
                    sBitmapMap.put(renderData.hash, renderData.bitmap);
                }

                if (sDoneListenerMap.containsKey(renderData.hash))
                {
                    List<RenderDoneListener> listeners = sDoneListenerMap.get(renderData.hash);

                    if (listeners != null && listeners.size() > 0)
                    {
                        for (RenderDoneListener listener : listeners)
                        {
                            listener.onRenderDone(renderData.bitmap);
                        }
                    }
                }
            }

            // Removed after notifying, so a later request for this key goes through the caches
            // instead of joining a list that is already done.
            sDoneListenerMap.remove(renderData.hash);
        }
    }

    /**
     * Parameters and result of one request, passed into the task and back to onPostExecute.
     */
    static class RenderData
    {
        Context context;
        int screenAlpha;
        int baseColor;
        int width;
        int height;
        int srcX;
        int srcY;
        String hash;
        Bitmap bitmap;
        boolean anchorCenter;
        boolean skipMemCache;
        /**
         * True only after the image was drawn and the file write was attempted.
         */
        boolean isRendered;
        /**
         * Set only for queued requests; direct renders keep their listeners in sDoneListenerMap.
         */
        RenderDoneListener renderDoneListener;

        public RenderData(Context context, int screenAlpha, int baseColor, int width, int height, int srcX, int srcY, String hash, boolean anchorCenter, boolean skipMemCache)
        {
            this.context = context;
            this.screenAlpha = screenAlpha;
            this.baseColor = baseColor;
            this.width = width;
            this.height = height;
            this.srcX = srcX;
            this.srcY = srcY;
            this.hash = hash;
            this.anchorCenter = anchorCenter;
            this.skipMemCache = skipMemCache;
        }

        @Override
        public String toString()
        {
            return "RenderData{" +
                    "width=" + width +
                    ", height=" + height +
                    ", srcX=" + srcX +
                    ", srcY=" + srcY +
                    ", hash='" + hash + '\'' +
                    '}';
        }
    }
}
