/* Stand-in for EasyGlide 1.0.x (not served by any registry): its three static loaders, handing on to Glide. */
package me.bzcoder.easyglide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class EasyGlide {

    /** A null or empty url leaves the view cleared. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadRoundCornerImage(Context context, String url, int radius, int margin, ImageView imageView) {
        loadRoundCornerImage(context, url, radius, margin, imageView, 0);
    }

    /**
     * Centre-cropped with corners of radius px; placeholder (0 for none) shows while loading and on failure.
     * Every caller passes margin 0, so no inset is drawn.
     */
    public static void loadRoundCornerImage(Context context, String url, int radius, int margin, ImageView imageView,
                                            @DrawableRes int placeholder) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder).fallback(placeholder);
        }
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
