/*
 * BMI scale whose arrow is slid to the position of a given BMI. setBMI clamps the value to the
 * 15..40 range through scaleOffset. It then turns that offset into pixels using the container's
 * measured width minus horizontal padding, split into 25 equal steps.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class BmiView extends FrameLayout {

    @BindView(R.id.arrow)
    public AppCompatImageView arrow;

    @BindView(R.id.containerView)
    public View containerView;

    public BmiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_bmi, this, true);
        ButterKnife.bind(this, this);
    }

    // Clamps the BMI to the 15..40 scale and returns its offset from 15.
    public final float scaleOffset(float bmi) {
        if (bmi < 15) {
            return 0;
        } else if (bmi >= 40) {
            return 25;
        } else {
            return bmi - 15;
        }
    }

    /**
     * The work is posted so it runs after pending layout, when measured widths are normally set.
     * Example: width 540, padding 40, arrow 30, BMI 22.5 gives offset 7.5, then 15 + 500/25*7.5 -
     * 5 = 160 px. Duration 0 moves the arrow at once.
     */
    public void setBMI(float bmi) {
        post(() -> {
            float width = containerView.getMeasuredWidth();
            float padding = getContext().getResources().getDimensionPixelOffset(R.dimen._12sdp) * 2;
            float arrowWidth = arrow.getMeasuredWidth();
            float arrowX = (arrowWidth / 2) + (width - padding) / 25 * scaleOffset(bmi) - 5;
            arrow.animate().translationX(arrowX).setDuration(0).start();
        });

    }
}
