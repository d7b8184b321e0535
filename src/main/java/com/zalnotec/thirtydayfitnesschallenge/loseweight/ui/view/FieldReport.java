/*
 * Report row made of a coloured icon card, a title and a value. The constructor inflates its
 * layout into itself, binds the children, then applies the fr_title and fr_color XML attributes
 * when present. The value text is set later through setValue.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class FieldReport extends ConstraintLayout {
    @BindView(R.id.cardIcon)
    public CardView cardIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvValue)
    public TextView tvValue;

    public FieldReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_field_report, this, true);
        ButterKnife.bind(this, this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FieldReport, 0, 0);
            // A missing fr_color falls back to 0, which as an ARGB int is fully transparent.
            int color = typedArray.getColor(R.styleable.FieldReport_fr_color, 0);
            tvTitle.setText(typedArray.getText(R.styleable.FieldReport_fr_title));
            cardIcon.setCardBackgroundColor(color);
            // The styled array must be recycled only after its last read.
            typedArray.recycle();
        }
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
