/*
 * Shows a full-screen, swipeable series of images whose paths and starting index come from the
 * launching Intent. GalleryPagerAdapter creates one zoomable PhotoView per path and loads it with
 * Glide, and a page listener keeps the "current / total" counter in step. Tapping an image closes
 * the screen.
 */
package com.zallero.daming.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallero.daming.R;
import com.zallero.daming.base.BaseActivity;
import com.zallero.daming.view.PhotoViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryActivity extends BaseActivity {
   @BindView(R.id.vp_photoviewpager)
   PhotoViewPager vpPhotoviewpager;
   @BindView(R.id.tv_current)
   TextView tvCurrent;
   @BindView(R.id.tv_all_img)
   TextView tvAllImg;


   /**
    * Zero-based index of the image to open first; 0 when the extra is missing.
    */
   private int position;
   private List<String> imagePath;

   @Override
   protected void initData() {
      super.initData();
      position = getIntent().getIntExtra("position", 0);
      imagePath = getIntent().getStringArrayListExtra("imagePath");
      // The counter is 1-based: opening position 2 of 5 paths shows "3" and "/5".
      tvAllImg.setText("/" + imagePath.size());
      tvCurrent.setText((position + 1) + "");

      // Keeps one page on each side of the current page in memory.
      vpPhotoviewpager.setOffscreenPageLimit(1);
      vpPhotoviewpager.setAdapter(new GalleryPagerAdapter());
      // Set after the adapter, so the index refers to pages that exist.
      vpPhotoviewpager.setCurrentItem(position);
      vpPhotoviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int i, float v, int i1) {

         }

         @Override
         public void onPageSelected(int i) {
            // Converts the zero-based page index to the 1-based counter.
            tvCurrent.setText((i + 1) + "");
         }

         @Override
         public void onPageScrollStateChanged(int i) {

         }
      });
   }

   @Override
   protected void initListener() {
      super.initListener();
   }

   class GalleryPagerAdapter extends PagerAdapter {

      @Override
      public View instantiateItem(ViewGroup container, int position) {
         PhotoView photoView = new PhotoView(container.getContext());
         Glide.with(container.getContext()).load(imagePath.get(position)).into(photoView);
         // The page index doubles as the view id.
         photoView.setId(position);
         photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
               finish();
            }
         });
         container.addView(photoView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
         return photoView;
      }

      @Override
      public int getCount() {
         return imagePath.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
         // instantiateItem returns the view itself as the page key, so an identity check is
         // enough.
         return view == object;
      }
      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         // Removes the page view added in instantiateItem once the pager drops that page.
         container.removeView((View) object);
      }
   }


   @Override
   protected int getLayoutId() {
      return R.layout.activity_gallery;
   }

   @Override
   protected void destoryData() {
      finish();
   }

   /**
    * On destroy, empties the image list and drops the pager reference, so getCount returns 0
    * afterwards.
    */
   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (imagePath != null) {
         imagePath.clear();
      }
      if (vpPhotoviewpager != null) {
         vpPhotoviewpager = null;
      }
   }
}
