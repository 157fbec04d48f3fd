// Stand-in for the CustomPopWindow library (com.example.zhouwei.library), written from the app's calls.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by {@link PopupWindowBuilder}: it shows the given view at the given size
 * and closes on dissmiss(), the back key or a tap outside it. With a dark background the
 * activity behind it is dimmed while it shows.
 */
public class CustomPopWindow {
    private final PopupWindow window;
    private final Context context;
    private final boolean backgroundDark;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        window = new PopupWindow(builder.view, builder.width, builder.height, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        if (builder.animationStyle != -1) window.setAnimationStyle(builder.animationStyle);
        window.setOnDismissListener(() -> dim(1f));
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        dim(0.5f);
        return this;
    }

    public void dissmiss() {
        window.dismiss();
    }

    /** Sets the activity's window alpha, when the background is to darken. */
    private void dim(float alpha) {
        if (!backgroundDark || !(context instanceof Activity)) return;
        Window activityWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = activityWindow.getAttributes();
        params.alpha = alpha;
        activityWindow.setAttributes(params);
    }

    /** Collects the settings of a popup window. */
    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private boolean backgroundDark;
        private int animationStyle = -1;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            animationStyle = style;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
