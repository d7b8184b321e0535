/*
 * Abstract base that makes every subclass a ConfirmDialog.ConfirmListener.
 */
package app.presenter.dialog;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;

public abstract class DialogPresenter implements ConfirmDialog.ConfirmListener {}
