// Stand-in for com.synnapps.carouselview.CarouselView (not served): an androidx ViewPager whose
// pages are the views the ViewListener builds for positions 0..pageCount-1; a tap on a page goes to
// the ImageClickListener with its position.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Has no page indicator and never slides by itself, so pages change only by swiping, while the
 * library's CarouselView draws circle indicators and auto-plays by default.
 */
public class CarouselView extends FrameLayout {

    private final ViewPager containerViewPager;
    private ViewListener viewListener;
    private ImageClickListener imageClickListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        containerViewPager = new ViewPager(context);
        containerViewPager.setId(View.generateViewId());
        addView(containerViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /** Builds the pages anew, asking the ViewListener for each one. */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        containerViewPager.setAdapter(new CarouselPagerAdapter());
    }

    public ViewPager getContainerViewPager() {
        return containerViewPager;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        containerViewPager.setPageTransformer(false, pageTransformer);
    }

    private class CarouselPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View page = viewListener.setViewForPosition(position);
            page.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
