package com.dorberen.goalreplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The plain, "Pen" and fallback rows (also for a link without " - "), and a tapped game opens its videos. */
    @Test
    public void listsACountrysGamesAndOpensOne() throws Exception {
        Phone phone = new Phone(null);
        phone.launch();
        assertEquals("== England\n"
                + "[0] Arsenal 2-1 Chelsea  | Premier League\n"
                + "[1] Leeds 1-1 Everton 4-3Pen | FA Cup\n"
                + "[2] Fulham 0-0 Wolves | League\n"
                + "[3] Brighton 3-0 Spurs  | Premier League\n"
                + "[4] Tables | League\n", phone.tap(0));

        phone.tap(1);
        Intent opened = phone.current().getIntent();
        assertEquals(GoalActivity.class, phone.current().getClass());
        assertEquals("leeds-everton.php", opened.getStringExtra("game"));
        assertEquals("Leeds 1-1 Everton 4-3Pen", opened.getStringExtra("game_desc"));
    }

    /** A country whose page fails closes its screen and shows the countries again. */
    @Test
    public void closesWhenTheCountryHasNoPage() throws Exception {
        Phone phone = new Phone(null);
        phone.launch();
        assertTrue(phone.tap(1).startsWith("== Goal Replay\n[0] England\n"));
        assertEquals(CountryActivity.class, phone.current().getClass());
    }
}
