package com.valtemex.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loads through Glide: plain, cropped to a circle, or with rounded corners (radius in dp).
 */
public class GlideUtils {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, int drawableRes) {
        Glide.with(context).load(drawableRes).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadGlideRound(Context context, ImageView imageView, String url) {
        loadGlideRound(context, imageView, url, 4);
    }

    public static void loadGlideRound(Context context, ImageView imageView, String url, int radius) {
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }

    public static void loadGlidesRound(Context context, ImageView imageView, String url) {
        loadGlideRound(context, imageView, url, 8);
    }

    public static void loadGlideRounds(Context context, ImageView imageView, String url) {
        loadGlideRound(context, imageView, url, 10);
    }
}
