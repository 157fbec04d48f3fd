// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary), written from the app's calls.
package com.superluo.textbannerlibrary;

/** Told the text and position of the tapped line. */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
