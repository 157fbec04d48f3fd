// Stand-in for the NiceDialog library (com.shehuan.nicedialog), written from the app's calls.
package com.shehuan.nicedialog;

/** Fills in the dialog's inflated layout; called each time the dialog creates its view. */
public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
