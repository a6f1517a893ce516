/*
 * Loads an image from a string source into an ImageView through Glide, center-cropped and clipped
 * to rounded corners. The plain entry point passes a fixed radius of 10 to the rounded one.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.transform.RoundCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qimiguo.waze.R;

public class ImageLoader
{
    public static void loadImage(Context context, String res, ImageView imageView) {
        loadRoundedImage( context,res,imageView,10);
    }

    public static void loadRoundedImage(Context context,String res,ImageView imageView,int radius)
    {
        // One loading resource is both the placeholder while the request runs and the image shown
        // on failure, so a broken source looks the same as a slow one.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading)
                .priority(Priority.HIGH)
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .transform( new RoundCornerTransform(radius) );
        Glide.with( context )
                .load( res )
                .apply( options )
                .into( imageView );
    }
}
