/*
 * Builds CountryActivity under Robolectric, then checks both the rows its list adapter reports and
 * the intent that a click on one row starts.
 */
package com.dorberen.goalreplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

    /** The seven countries are listed, and a tapped one opens its games by code and name. */
    @Test
    public void tappingACountryOpensItsGames() {
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("England", list.getAdapter().getItem(0));
        assertEquals("International", list.getAdapter().getItem(6));

        // Position 1 is the second row, so the started intent must carry Spain's code and name; no
        // row view is passed to the click.
        list.performItemClick(null, 1, 1);

        // Robolectric records the started intent instead of opening MainActivity, so the intent is
        // read back from the activity's shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("spain", started.getStringExtra("filtro"));
        assertEquals("Spain", started.getStringExtra("pais"));
    }
}
