/*
 * Shrinks and fades ViewPager pages as they move away from the centre; for example, a page at
 * position 0.5 draws at about 0.9 scale and 0.85 alpha.
 */
package app.ui.exercise.select;

import androidx.viewpager.widget.ViewPager;

import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        float translationX = -70.0f;
        view.setTranslationX(translationX);

        float scale = 1 - Math.abs(position) * 0.19999999f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1 - Math.abs(position) * 0.3f);
    }
}
