/*
 * Checks that the launcher grid lists the five screen names in order and that tapping each one
 * starts the matching activity.
 */
package com.brimelia.t20worldcup2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheFiveScreensAndOpensTheOneTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridView1);
        // These arrays repeat MainActivity's child and screens in the same order, so a reorder
        // there must be copied here.
        String[] names = { "Match List", "Live TV", "Ranking", "Pre Winner", "Group" };
        Class<?>[] screens = { Mach_list.class, Channel_list_Activity.class, Rank_list.class,
                Prewinner_list.class, Group_list.class };
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name);
            assertEquals(names[i], row.getText().toString());
            // performItemClick calls the grid's item listener with position i. Each
            // getNextStartedActivity call removes the intent it returns, so each check sees only
            // the intent from its own tap.
            grid.performItemClick(row, i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
