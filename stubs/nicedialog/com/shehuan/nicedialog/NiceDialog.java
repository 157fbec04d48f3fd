// Stand-in for the NiceDialog library (com.shehuan.nicedialog), written from the app's calls.
package com.shehuan.nicedialog;

/** The ready-to-use dialog: {@code NiceDialog.init().setLayoutId(..).setConvertListener(..)...show(fm)}. */
public class NiceDialog extends BaseNiceDialog {
    public static NiceDialog init() {
        return new NiceDialog();
    }
}
