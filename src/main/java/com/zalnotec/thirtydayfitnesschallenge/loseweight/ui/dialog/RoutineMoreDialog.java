package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import app.fitness.shared.core.base.ui.BaseDialog;

public class RoutineMoreDialog extends BaseDialog {

    /**
     * Only subclasses or this package can construct it, and the base receives a null context.
     */
    protected RoutineMoreDialog() {
        super(null);
    }
}
