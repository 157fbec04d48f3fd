// Stand-in for the TitleBar library (com.hjq.bar), written from the app's calls.
package com.hjq.bar;

import android.view.View;

/** Receives taps on the left view, the title and the right view of a {@link TitleBar}. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
