/*
 * Rounds a bitmap's corners with a fixed pixel radius for Glide, using Glide's pooled rounding
 * helper. equals, hashCode and the disk cache key all depend on the radius alone, so two instances
 * with the same radius share cached results and different radii never do.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by the given radius in pixels.
 */
public class RoundCornerTransform extends BitmapTransformation {
    /**
     * Prefix of the cache key; with radius 8 the disk key is the UTF-8 bytes of this ID followed
     * by "8".
     */
    private static final String ID = "app.transform.RoundCornerTransform";
    private final int radius;

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Must agree with equals: equal radii give equal hashes, e.g. radius 8 gives ID.hashCode()
        // * 31 + 8.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
