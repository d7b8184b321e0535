/*
 * Click handler that opens the held MainActivity's link field through Navigation.openLink. The
 * field is read at click time, so a link set after construction is used.
 */
package ui.main.actions;

import android.view.View;

import app.ui.Navigation;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

public class DownloadClickListener
        implements View.OnClickListener {

    public final MainActivity activity;

    public DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigation.openLink(activity, activity.link);
    }

}
