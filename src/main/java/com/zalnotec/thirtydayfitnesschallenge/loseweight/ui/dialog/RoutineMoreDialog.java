/*
 * Abstract BaseDialog subclass whose no-argument constructor passes null as the context to
 * BaseDialog.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;

public abstract class RoutineMoreDialog extends BaseDialog {

    protected RoutineMoreDialog() {
        super(null);
    }
}
