/*
 * Click handler that closes the held Dialog and then finishes the held MainActivity, so one tap
 * ends both.
 */
package ui.main.actions;

import android.app.Dialog;
import android.view.View;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

public class DismissAndFinishListener
        implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public DismissAndFinishListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left showing on an activity that is
        // going away.
        dialog.dismiss();
        activity.finish();
    }

}
