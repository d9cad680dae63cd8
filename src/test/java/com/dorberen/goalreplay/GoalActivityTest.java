package com.dorberen.goalreplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class GoalActivityTest {
    /**
     * The line the harness adds for a shown alert dialog: "?? ", then its title, ": " and its
     * message.
     */
    private static final String INSTALL = "?? You need to install MXPlayer!: Download it now!\n";

    /**
     * Every extractor's rows, each with the title and the link that its page gives; embeds
     * whose videos are gone, and a page without videos, give "No Videos".
     */
    @Test
    public void listsEachExtractorsVideos() throws Exception {
        // With a player package installed, a tapped video row leaves the app as an intent instead
        // of opening the install dialog.
        Phone phone = new Phone("com.mxtech.videoplayer.ad");
        phone.launch();
        phone.tap(0);
        assertEquals("== Arsenal 2-1 Chelsea \n"
                + "[0] Saka opens the scoring\n"
                + "[1] Arsenal vs Chelsea - all goals\n"
                + "[2]  Goal 1-0 Saka \n"
                + "[3]  Goal 1-1 Palmer \n"
                + "[4]  Goal 2-1 Havertz \n"
                + "[5]  Highlights \n", phone.tap(0));
        // played taps rows 0 to 5 in turn, so the third link here belongs to row [2], the first
        // Goal row.
        assertEquals(Arrays.asList(
                "http://r4.googlevideo.com/videoplayback?id=gA1rs9&itag=22",
                "http://www.dailymotion.com/cdn/H264-848x480/video/x7dm42.mp4",
                "http://cdn.phoenix.intergi.com/1000/videos/4567/video-sd.mp4",
                "rtmp://streaming.playwire.com/1000/mp4:video-9968-hd.mp4",
                "http://cdn.phoenix.intergi.com/1000/videos/889/video-sd.mp4",
                "http://cdn.phoenix.intergi.com/1001/videos/890/video-sd.mp4"), played(phone, 6));

        // Back closes the game screen, so the next tap lands on the games list, where row 1 opens
        // the Leeds game.
        phone.back();
        assertEquals("== Leeds 1-1 Everton 4-3Pen\n"
                + "[0] Video\n[1] Video\n[2] FA Cup \n[3] FA Cup \n[4] FA Cup \n[5] FA Cup \n", phone.tap(1));
        assertEquals(Arrays.asList(
                "http://rd3.videos.sapo.pt/Sp4oLe/mov/1",
                "http://bl.rutube.ru/route/7412589.m3u8",
                "http://cdn.phoenix.intergi.com/1000/videos/4567/video-sd.mp4",
                "http://cdn.phoenix.intergi.com/1000/videos/889/video-sd.mp4",
                "http://cs5.vk.me/u5501/videos/e1c.240.mp4",
                "http://s3.aliez.me/video/3310/leeds-everton.mp4"), played(phone, 6));

        phone.back();
        assertEquals("== Fulham 0-0 Wolves\n[0] No Videos\n", phone.tap(2));
        // Tapping the "No Videos" row must hand nothing to the player, which the empty outside
        // list checked at the end confirms.
        phone.tap(0);
        phone.back();
        assertEquals("== Tables\n[0] No Videos\n", phone.tap(4));
        assertTrue(phone.outside.isEmpty());
    }

    /** A page that fails shows "Retry", which opens the screen again from the same intent. */
    @Test
    public void retriesAFailedPage() throws Exception {
        Phone phone = new Phone(null);
        phone.launch();
        phone.tap(0);
        // Row 3 is the Brighton game, whose page fetch fails, so Retry is its only row.
        assertEquals("== Brighton 3-0 Spurs \n[0] Retry\n", phone.tap(3));
        Activity failed = phone.current();

        // Retry shows the same screen, but the checks below prove it is a new activity on the same
        // intent while the failed one finishes; back then lands on the games list, not on the
        // failed screen.
        assertEquals("== Brighton 3-0 Spurs \n[0] Retry\n", phone.tap(0));
        assertNotSame(failed, phone.current());
        assertTrue(failed.isFinishing());
        assertEquals("brighton-spurs.php", phone.current().getIntent().getStringExtra("game"));
        assertTrue(phone.back().startsWith("== England\n"));
    }

    /** With MX Player installed, a tapped video goes to its playback screen for a result. */
    @Test
    public void playsAVideoInMxPlayer() throws Exception {
        // Only the .pro package is installed, yet the play intent below names the .ad package's
        // component.
        Phone phone = new Phone("com.mxtech.videoplayer.pro");
        phone.launch();
        phone.tap(0);
        phone.tap(0);
        phone.tap(1);

        assertEquals(1, phone.outside.size());
        // Request code 0 shows the player was started for a result; the harness records -1 for a
        // plain start.
        assertEquals(0, phone.outside.get(0).requestCode);
        Intent play = phone.outside.get(0).intent;
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://www.dailymotion.com/cdn/H264-848x480/video/x7dm42.mp4", play.getDataString());
        assertEquals("com.mxtech.videoplayer.ad/com.mxtech.videoplayer.ad.ActivityScreen",
                play.getComponent().flattenToString());
        assertEquals(2, play.getByteExtra("decode_mode", (byte) 0));
        assertTrue(play.getBooleanExtra("return_result", false));
        assertArrayEquals(new String[]{"User-Agent", "MX Player Caller App/1.0", "Extra-Header", "911"},
                play.getStringArrayExtra("headers"));
    }

    /** Without MX Player, a dialog offers its store page ("Yes") or closes ("No"). */
    @Test
    public void asksToInstallMxPlayerWhenItIsMissing() throws Exception {
        Phone phone = new Phone(null);
        phone.launch();
        phone.tap(0);
        phone.tap(0);
        assertTrue(phone.tap(0).endsWith(INSTALL));

        // No closes the dialog and shows the video list again, with nothing sent out.
        assertTrue(phone.press(DialogInterface.BUTTON_NEGATIVE).endsWith("Highlights \n"));
        assertTrue(phone.outside.isEmpty());

        phone.tap(0);
        // Yes opens the store page of the .ad package through a view intent.
        phone.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, phone.outside.size());
        Intent store = phone.outside.get(0).intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad", store.getDataString());
    }

    /** Taps each of the first rows in turn and gives the links handed to the player. */
    private static List<String> played(Phone phone, int rows) {
        List<String> links = new ArrayList<>();
        for (int row = 0; row < rows; row++) {
            phone.tap(row);
            // remove(0) keeps each tap's intent at index 0; a tap that sends nothing out makes it
            // throw, which fails the test.
            links.add(phone.outside.remove(0).intent.getDataString());
        }
        return links;
    }
}
