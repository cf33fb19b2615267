/*
 * Static helpers that load images into ImageViews through Glide, each picking a transformation
 * chain, placeholder and cache policy. Head pictures use their own placeholder; every other
 * network load uses the generic one. Three private BitmapTransformation subclasses do the pixel
 * work for the square, rounded and circular shapes, and their getId strings keep Glide's cached
 * results for different shapes apart. getBitmapByte is the only synchronous call: it blocks on a
 * Glide future and re-encodes the result.
 */
package com.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.AppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cydador.judanbao.R;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载 (Glide): plain, centre-cropped, rounded-corner and circular images, each with a
 * placeholder shown while loading and when the address is empty or fails.
 */
public class BindingUtils {
    /**
     * Corner radius of the rounded images, in dp.
     */
    private static final int CORNER_DP = 5;

    /**
     * The request is tied to the view's context, and Glide's default fitting for the view applies;
     * the placeholder also stands in when the load fails.
     */
    public static void loadImg(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url)
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * A local resource gets no placeholder or error image.
     */
    public static void loadImg(ImageView iv, int resId) {
        Glide.with(iv.getContext()).load(resId).into(iv);
    }

    /**
     * The image as it comes, no crop or scale transformation.
     */
    public static void loadDefaultImg(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url)
                .dontTransform()
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * Resource counterpart of loadImgCenterCrop, with no placeholder.
     */
    public static void loadCenterImg(ImageView iv, int resId) {
        Glide.with(iv.getContext()).load(resId).centerCrop().into(iv);
    }

    public static void loadImgCenterCrop(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url)
                .centerCrop()
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * Centre-cropped to a square bitmap (the view decides the shown size).
     */
    public static void loadSquareImgCenterCrop(ImageView iv, String url) {
        // asBitmap is needed because SquareTransform works on Bitmaps; an 800x600 source, for
        // example, becomes the 600x600 block starting at x=100.
        Glide.with(iv.getContext()).load(url).asBitmap()
                .transform(new SquareTransform(iv.getContext()))
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * Rounded corners.
     */
    public static void loadRoundImg(ImageView iv, String url) {
        Context context = iv.getContext();
        // The corner radius is converted from dp on every call: 5 dp on a density-3 screen gives
        // 15 px.
        Glide.with(context).load(url)
                .transform(new RoundTransform(context, dp(context, CORNER_DP)))
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * Centre-cropped, then rounded corners.
     */
    public static void loadCornerCenterImgCrop(ImageView iv, String url) {
        Context context = iv.getContext();
        // Order matters: CenterCrop runs first, so the corners are rounded on the cropped bitmap;
        // in the reverse order, the crop would cut the rounded corners away.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, dp(context, CORNER_DP)))
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * A user's head picture, cut to a circle; the head placeholder when there is none.
     */
    public static void loadRoundHeadImg(ImageView iv, String url) {
        Context context = iv.getContext();
        // With an empty url, clear cancels any pending Glide request on this view, so an earlier
        // load cannot finish later and replace the placeholder, as can happen in reused list rows.
        if (TextUtils.isEmpty(url)) {
            Glide.clear(iv);
            iv.setImageResource(R.mipmap.ic_head_placeholder);
            return;
        }
        Glide.with(context).load(url)
                .transform(new CircleTransform(context))
                .placeholder(R.mipmap.ic_head_placeholder)
                .error(R.mipmap.ic_head_placeholder)
                .into(iv);
    }

    /**
     * A logo cut to a circle.
     */
    public static void loadCircleHeadImg(ImageView iv, String url) {
        Context context = iv.getContext();
        // The same circle as loadRoundHeadImg, but with the generic placeholder and no shortcut
        // for an empty url.
        Glide.with(context).load(url)
                .transform(new CircleTransform(context))
                .placeholder(R.mipmap.ic_img_placeholder)
                .error(R.mipmap.ic_img_placeholder)
                .into(iv);
    }

    /**
     * Loads a fresh copy every time (no memory or disk cache), sending the login token as the
     * header "token"; used for the image captcha, which changes with each request.
     */
    public static void loadImgAndHeadNoCatch(ImageView iv, String url) {
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        // The token header is added only when access_token is non-empty.
        String token = AppContext.getInstance().getUserInfo().access_token;
        if (!TextUtils.isEmpty(token)) {
            headers.addHeader("token", token);
        }
        // GlideUrl sends the headers with the request; skipping both caches forces a new fetch
        // even when the url is the same.
        Glide.with(iv.getContext()).load(new GlideUrl(url, headers.build()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv);
    }

    /**
     * Downloads the image and returns it as JPEG bytes (e.g. a share thumbnail), null when it
     * cannot be had. Blocks: call it off the main thread.
     */
    public static byte[] getBitmapByte(Context context, String url) {
        try {
            // The application context keeps the request off any screen's lifecycle; SIZE_ORIGINAL
            // decodes at full size, and get() blocks until the bitmap is ready or throws.
            Bitmap bitmap = Glide.with(context.getApplicationContext()).load(url).asBitmap()
                    .into(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                            com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .get();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 85 drops any transparency; the image is not scaled down first.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return out.toByteArray();
        } catch (Exception e) {
            // Every failure, including interruption and decode errors, ends here and returns null,
            // so callers must check the result.
            LogUtils.e("BindingUtils", "image not loaded: " + url + " " + e);
            return null;
        }
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5, which becomes 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Cuts the bitmap to the largest centred circle.
     */
    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Takes the centred square of the source: 300x200 gives size 200 with x=50 and y=0.
            // The output is always size x size, whatever outWidth and outHeight are.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of that size when there is one; otherwise allocates a new
            // one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the squared image only where the circle is drawn, so the area
            // outside the disk is left undrawn.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is half the side, so the circle touches all four edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id becomes part of Glide's cache key, so circle results are cached apart from
            // other transformations of the same url.
            return "BindingUtils.CircleTransform";
        }
    }

    /**
     * Rounds the bitmap's corners.
     */
    private static class RoundTransform extends BitmapTransformation {
        /**
         * In pixels; the callers convert it from dp.
         */
        private final float radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source's own size, so the radius is measured in bitmap pixels,
            // not in view pixels.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is included so that different radii get different cache keys, for example
            // RoundTransform15.0 and RoundTransform10.0.
            return "BindingUtils.RoundTransform" + radius;
        }
    }

    /**
     * Crops the bitmap to its centred square.
     */
    private static class SquareTransform extends BitmapTransformation {
        SquareTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            // A source that is already square is returned unchanged.
            if (source.getWidth() == source.getHeight()) return source;
            // Otherwise the centred square is cut out: 400x1000 gives the 400x400 block starting
            // at y=300.
            return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        }

        @Override
        public String getId() {
            return "BindingUtils.SquareTransform";
        }
    }
}
