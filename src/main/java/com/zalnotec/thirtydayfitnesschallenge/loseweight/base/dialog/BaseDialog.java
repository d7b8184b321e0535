package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs. The constructor sets the layout from getLayoutId(), binds the views
 * with ButterKnife and runs bindViews(), so a subclass constructor can use its bound views right
 * after super(context).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindViews();
    }

    public abstract int getLayoutId();

    public abstract void bindViews();
}
