/*
 * Settings row configured from XML attributes, with an icon, a title shown left-aligned or
 * centred, an optional value, an optional switch and an optional divider line. The constructor
 * inflates the layout into itself, binds the children, then reads the fs_ attributes. Without
 * attributes, every child keeps the layout's own state. Callers later attach a switch listener and
 * set the value text.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class FieldSetting extends ConstraintLayout {

    @BindView(R.id.imageIcon)
    public ImageView imageIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvTitleCenter)
    public TextView tvTitleCenter;

    @BindView(R.id.tvValue)
    public TextView tvValue;

    @BindView(R.id.swEnable)
    public Switch swEnable;

    @BindView(R.id.line)
    public View line;

    public FieldSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_field_setting, this, true);
        ButterKnife.bind(this, this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FieldSetting, 0, 0);
            imageIcon.setImageDrawable(typedArray.getDrawable(R.styleable.FieldSetting_fs_icon));
            tvTitle.setText(typedArray.getText(R.styleable.FieldSetting_fs_title));
            // Both title views get the same text, so switching between centred and left-aligned
            // only needs visibility changes.
            tvTitleCenter.setText(typedArray.getText(R.styleable.FieldSetting_fs_title));

            // Defaults when an attribute is absent: line visible, switch hidden, value visible.
            line.setVisibility(typedArray.getBoolean(R.styleable.FieldSetting_fs_showLine, true) ? VISIBLE : GONE);
            swEnable.setVisibility(typedArray.getBoolean(R.styleable.FieldSetting_fs_showSwitch, false) ? VISIBLE : GONE);
            tvValue.setVisibility(typedArray.getBoolean(R.styleable.FieldSetting_fs_showValue, true) ? VISIBLE : GONE);
            // The centred flag is applied last: it chooses the title, and a centred row also hides
            // tvValue.
            boolean isCenter = typedArray.getBoolean(R.styleable.FieldSetting_fs_showCenter, false);
            tvTitleCenter.setVisibility(isCenter ? VISIBLE : GONE);
            // Example: fs_showValue true with fs_showCenter true still ends with tvValue GONE,
            // because the earlier visibility is overwritten here.
            if (isCenter) tvValue.setVisibility(GONE);
            tvTitle.setVisibility(isCenter ? GONE : VISIBLE);
            typedArray.recycle();
        }
    }

    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        swEnable.setOnCheckedChangeListener(listener);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
