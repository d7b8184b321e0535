/*
 * Launches the app from its launcher, checks that it lands on MainActivity, and counts the Home
 * list's rows that share the last row's view type, requiring exactly thirty plan days.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesHomeTabWithThirtyDays() {
        Activity main = Screens.launch();
        assertTrue(main instanceof MainActivity);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        int days = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row counts as a day when its view type matches the last row's, so this relies on
            // the list ending with a day card and on any other rows using another type.
            if (list.getAdapter().getItemViewType(i) == list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1)) {
                days++;
            }
        }
        assertEquals(30, days);
    }
}
