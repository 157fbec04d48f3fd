/*
 * Static helpers that start Glide requests for a URL, a File, a resource id or any model, and show
 * the result in an ImageView. Each request is built from RequestOptions that may add a placeholder
 * and error image, a circle crop, or rounded corners. The corner radius is given in dp and
 * converted with DensityUtil.dip2px before it is passed to RoundedCornersTransformation. Each call
 * starts its own request, tied to the Context or View it is given.
 */
package com.zallero.daming.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide 辅助类
 */
public class ImageLoader {

    /**
     * Accepts any model Glide can load. The request is tied to the view itself rather than to a
     * context.
     */
    public static void load(Object o, ImageView view) {
        Glide.with(view).load(o).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, File file, ImageView view) {
        Glide.with(context).load(file).into(view);
    }

    public static void load(Context context, int resourceId, ImageView view) {
        Glide.with(context).load(resourceId).into(view);
    }

    /**
     * The same resource is shown while loading and again if the load fails.
     */
    public static void loadDefault(Context context, String url, int resourceId, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resourceId)                  //图片加载出来前，显示的图片
                .error(resourceId);        //图片加载失败后，显示的图片
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    /**
     * 加载圆形图片
     *
     * @param resourceId 图片资源
     * @param view       加载的view
     */
    public static void loadCircle(Context context, int resourceId, ImageView view) {
        // CircleCrop crops the loaded bitmap to a circle that fits the smaller of its two sides.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context).load(resourceId).apply(requestOptions).into(view);
    }

    /**
     * 加载圆形图片
     *
     * @param file 图片资源
     * @param view 加载的view
     */
    public static void loadCircle(Context context, File file, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context).load(file).apply(requestOptions).into(view);
    }

    /**
     * 加载圆形图片
     *
     * @param url  图片路径
     * @param view 加载的view
     */
    public static void loadCircle(Context context, String url, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    /**
     * 根据url加载圆形图片
     *
     * @param context    上下文
     * @param url        图片的url
     * @param resourceId 辅助图片
     * @param view       要显示的view
     */
    public static void loadCircleDefault(Context context, String url, int resourceId, ImageView view) {
        // A placeholder and error image are added on top of the circle-crop options used by the
        // other loadCircle methods.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resourceId)                  //图片加载出来前，显示的图片
                .error(resourceId)  //图片加载失败后，显示的图片
                .transform(new CircleCrop());
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    /**
     * 根据文件加载圆角图片
     *
     * @param context 上下文
     * @param file    图片文件
     * @param view    要显示的view
     * @param radius  圆角半径(dp)
     */
    public static void loadRoundedCircleDefault(Context context, File file, ImageView view, int radius) {

        // The dp radius is turned into pixels first, and 0 is the margin. Unlike the URL overload,
        // no CenterCrop is applied here, so the corners are drawn on the image as it is scaled.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(context, radius), 0));

        Glide.with(context).load(file).apply(requestOptions).into(view);

    }

    /**
     * 根据url加载圆角图片
     *
     * @param context 上下文
     * @param url     图片的url
     * @param view    要显示的view
     * @param radius  圆角半径(dp)
     */
    public static void loadRoundedCircleDefault(Context context, String url, ImageView view, int radius) {
        // CenterCrop runs before rounding, so the corners are cut on the cropped image and sit at
        // the view's visible edges.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dip2px(context, radius), 0));
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    public static void loadImageDefault(Context context, String url, int resourceId, ImageView view) {
        // Builds the same placeholder and error options as loadDefault.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resourceId)                  //图片加载出来前，显示的图片
                .error(resourceId);        //图片加载失败后，显示的图片
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }
}
