/*
 * Loads one match page, gathers playable video links from the hosts embedded in it, lists their
 * titles and plays a tapped one in an external player. onCreate shows a progress dialog and starts
 * HTTPCall, whose background step parses the page, fills texts with the page's captions and calls
 * one helper per host found. Each helper appends to the shared videos list and returns that same
 * list. onPostExecute then copies titles from videos into titles, so row i maps to videos' entry
 * i, and the click handler rebuilds the link list from videos on each tap. A failed page load puts
 * "Retry" first in titles, and tapping then restarts the activity.
 */
package com.dorberen.goalreplay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorberen.goalreplay.handler.HTTP_Call;
import com.dorberen.goalreplay.model.Video;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class GoalActivity extends BaseActivity {
    public static final String TAG = "mxvp.intent.test";

    public static final String MXVP = "com.mxtech.videoplayer.ad";
    public static final String MXVP_PLAYBACK_CLASS = "com.mxtech.videoplayer.ad.ActivityScreen";

    /*
     * Intent extra constants understood by MX Player.
     */

    final public static String EXTRA_DECODE_MODE = "decode_mode";
    final public static String EXTRA_HEADERS = "headers";
    final public static String EXTRA_RETURN_RESULT = "return_result";
    final public static String EXTRA_POSITION = "position";


    /**
     * Filled with the "game" extra in onCreate to form the match page address.
     */
    private static final String TVGOLO = "http://www.okgoals.com/%s";
    private ArrayAdapter<String> arrayAdapter;
    private ListView listView;
    /**
     * Each vid list is replaced by its helper's return value, which is the shared videos list; a
     * list stays a separate empty list only for a host the page lacks.
     */
    private List<Video> vidYoutube = new ArrayList<>();
    private List<Video> vidDaily = new ArrayList<>();
    private List<Video> vidSapo = new ArrayList<>();
    private List<Video> vidRutube = new ArrayList<>();
    private List<Video> vidPlay = new ArrayList<>();
    private List<Video> vidVk = new ArrayList<>();
    private List<Video> vidAliez = new ArrayList<>();
    private List<Video> videos = new ArrayList<>();
    /**
     * Captions read from the page's content block; helpers use them as video titles, and
     * doInBackground adds at least one before any helper runs.
     */
    private List<String> texts = new ArrayList<>();
    /**
     * Row labels in videos order, backing the adapter; "Retry" or "No Videos" appear when there is
     * nothing to play, and "Retry" may be followed by titles of videos found before the failure.
     */
    private List<String> titles = new ArrayList<>();
    private ProgressDialog pDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setActionBarIcon(R.drawable.ic_launcher);
        getSupportActionBar().setTitle(intent.getStringExtra("game_desc"));
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        pDialog = new ProgressDialog(GoalActivity.this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        // The task runs off the main thread; the list gets its adapter only in onPostExecute, so
        // no rows exist to tap before that.
        new HTTPCall().execute(String.format(TVGOLO, intent.getStringExtra("game")));
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                // Rebuilt on every tap so it mirrors videos at that moment.
                List<String> links = new ArrayList<>();
                for (Video v : videos) {
                    links.add(v.getLink());
                }
                // Rows exist only after onPostExecute, which never leaves titles empty, so index 0
                // is present here.
                if (titles.get(0).equals("Retry")) {
                    // Restarting with the same intent keeps the "game" and "game_desc" extras, so
                    // the page is fetched again.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                } else {
                    // Only API level 21 exactly hands the link to any video app; every other level
                    // requires MX Player.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                        // The bounds check makes a tap on the "No Videos" row, which has no link,
                        // do nothing.
                        if (position < links.size() && !links.get(position).isEmpty()) {
                            anyPlayer(links.get(position));

                        }


                    } else {
                        // With no links, as for the "No Videos" row, the tap does nothing.
                        if (!links.isEmpty()) {
                            // Either the free or the pro package counts as installed; playMX
                            // itself addresses the free package MXVP.
                            if ((appInstalledOrNot(MXVP)) || (appInstalledOrNot("com.mxtech.videoplayer.pro"))) {
                                try {
                                    // A position past the end of links throws
                                    // IndexOutOfBoundsException, which is caught and ignored.
                                    if (!links.get(position).isEmpty()) {
                                        playMX(links.get(position));
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                }

                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GoalActivity.this);

                                // set title
                                alertDialogBuilder.setTitle("You need to install MXPlayer!");

                                // set dialog message
                                alertDialogBuilder
                                        .setMessage("Download it now!")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Opens the free player's store page through
                                                // whatever app handles ACTION_VIEW for that address.
                                                String url = "http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad";
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setData(Uri.parse(url));
                                                startActivity(i);
                                            }
                                        })
                                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            // setCancelable(false) leaves the two buttons as the
                                            // only way to close the dialog.
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                // create alert dialog
                                AlertDialog alertDialog = alertDialogBuilder.create();

                                // show it
                                alertDialog.show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * For each iframe, pulls the video id from its src with the lookbehind pattern, e.g.
     * "embed/abc12?rel=0" yields "abc12", then fetches the video info and reads its query-string
     * style answer into a map with URL-decoded values. Only the first entry of
     * url_encoded_fmt_stream_map is used: VideoStream takes its "url" field, which is decoded once
     * more and stored under the info's "title". An iframe whose src has no id adds nothing, and
     * any failure is printed and skipped.
     */
    public List<Video> Youtube(Elements el) {
        String YOUTUBE = "http://www.youtube.com/get_video_info?video_id=%s&el=detailpage";
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        for (Element element : el) {
            Matcher matcher = compiledPattern.matcher(element.attr("src"));
            if (matcher.find()) {
                try {
                    String[] lArgs = new HTTP_Call().makeServiceCall(String.format(YOUTUBE, matcher.group()), 1).split("&");
                    //List to Map of Argument Keys and Values
                    Map<String, String> lArgMap = new HashMap<>();
                    for (int j = 0; j < lArgs.length; j++) {
                        // Plain split on '=': "k=a=b" keeps only "a", unlike the limit-2 split in
                        // VK.
                        String[] lArgValStrArr = lArgs[j].split("=");
                        if (lArgValStrArr != null && lArgValStrArr.length >= 2) {
                            lArgMap.put(lArgValStrArr[0], URLDecoder.decode(lArgValStrArr[1]));
                        }
                    }
                    //Parse and Extract individual StreamS
                    String lStreamList = lArgMap.get("url_encoded_fmt_stream_map");
                    if (lStreamList != null) {
                        String[] lStreamStrs = lStreamList.split(",");
                        videos.add(new Video(lArgMap.get("title"), URLDecoder.decode(VideoStream(lStreamStrs[0]))));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return videos;
    }

    public List<Video> Dailymotion(Elements el) {

        for (Element l : el) {
            // A page without "var info = " and "fields = " adds no video.
            try {
                String response = new HTTP_Call().makeServiceCall(l.attr("src"), 1);
                String title = Jsoup.parse(response).select("title").text();
                // The +11 is the length of "var info = ", so the slice starts right after that
                // marker and ends before "fields = "; all whitespace is then removed.
                String str = response.substring(response.indexOf("var info = ") + 11, response.indexOf("fields = ")).replaceAll("\\s+", "");
                str = str.substring(0, str.length() - 1);
                JsonObject jobj = new Gson().fromJson(str, JsonObject.class);
                // A missing or null key moves on to the next lower quality.
                if (jobj.has("stream_h264_hd1080_url") && !jobj.get("stream_h264_hd1080_url").isJsonNull()) {
                    videos.add(new Video(title, jobj.get("stream_h264_hd1080_url").getAsString()));
                } else if (jobj.has("stream_h264_hd_url") && !jobj.get("stream_h264_hd_url").isJsonNull()) {
                    videos.add(new Video(title, jobj.get("stream_h264_hd_url").getAsString()));
                } else if (jobj.has("stream_h264_hq_url") && !jobj.get("stream_h264_hq_url").isJsonNull()) {
                    videos.add(new Video(title, jobj.get("stream_h264_hq_url").getAsString()));
                } else if (jobj.has("stream_h264_ld_url") && !jobj.get("stream_h264_ld_url").isJsonNull()) {
                    videos.add(new Video(title, jobj.get("stream_h264_ld_url").getAsString()));
                } else if (jobj.has("stream_h264_url") && !jobj.get("stream_h264_url").isJsonNull()) {
                    videos.add(new Video(title, jobj.get("stream_h264_url").getAsString()));
                }
            } catch (Exception e) {

            }
        }
        return videos;
    }

    /**
     * Takes the text between the src's first and second '=' and drops its last character, e.g.
     * "p?file=abc;" gives "abc". There is no network call, the title is always "Video", and each
     * src needs at least one '='.
     */
    public List<Video> Sapo(Elements el) throws IOException {

        for (Element element : el) {
            String videoURL = element.attr("src").split("=")[1];
            videoURL = videoURL.substring(0, videoURL.length() - 1);
            videos.add(new Video("Video", videoURL));
        }
        return videos;
    }

    /**
     * Uses the same id pattern as Youtube to call the Rutube play-options API and stores the m3u8
     * address under video_balancer, titled "Video"; a src without a matching id is skipped.
     */
    public List<Video> Rutube(Elements el) {
        for (Element l : el) {
            String RUTUBE = "http://rutube.ru/api/play/options/%s/?sqr4374_compat=1&format=json";
            String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(l.attr("src"));
            if (matcher.find()) {
                String response = new HTTP_Call().makeServiceCall(String.format(RUTUBE, matcher.group()), 1);
                JsonObject jobj = new Gson().fromJson(response, JsonObject.class);
                // A failed call or an answer without video_balancer adds no video.
                if (jobj != null && jobj.has("video_balancer")) {
                    videos.add(new Video("Video", jobj.getAsJsonObject("video_balancer").get("m3u8").getAsString()));
                }
            }
        }
        return videos;
    }

    /**
     * Handles two kinds of script tag. One with data-video-id loads the publisher's config and
     * uses its src when that contains ".mp4", otherwise builds an rtmp address from the publisher
     * id and the id cut from the poster. One with data-config cuts the id after "v2/", loads a
     * JSON config and builds the mp4 address from settings.publisherId. Each handled script moves
     * i on by one caption, whether or not it added a video.
     */
    public List<Video> Playwire(Elements el) {
        String PLAYWIRE = "http://cdn.playwire.com/v2/%s/config/%s.json";
        String PLAYWIRE2 = "http://config.playwire.com/videos/v2/%s/player.json";
        String PLAYWIRE3 = "http://config.playwire.com/videos/v2/%s/zeus.json";
        String PLAYWIRE_STREAM1 = "http://cdn.phoenix.intergi.com/%s/videos/%s/video-sd.mp4";
        String PLAYWIRE_STREAM2 = "rtmp://streaming.playwire.com/%s/mp4:video-%s-hd.mp4";
        JsonObject jobj;
        // i indexes texts; scripts past its end take its last entry, such as the heading's.
        int i = 0;
        for (Element l : el) {
            if (l.attributes().hasKey("data-video-id")) {
                String response2 = new HTTP_Call().makeServiceCall(String.format(PLAYWIRE, l.attr("data-publisher-id"), l.attr("data-video-id")), 1);
                jobj = new Gson().fromJson(response2, JsonObject.class);
                // A config that fails to load adds no video; the next script keeps its own text.
                if (jobj == null) {
                    i++;
                    continue;
                }
                String thumb = jobj.get("poster").getAsString();
                String src = jobj.get("src").getAsString();
                // E.g. a poster "p/thumb-123_s.png" gives "123"; the cut ends at the first '_'
                // anywhere in the address.
                String videoURL = thumb.substring(thumb.indexOf("thumb-") + 6, thumb.indexOf("_"));
                if (src.contains(".mp4")) {
                    // Clamping with two texts: the third script has i = 2, and min(2, 1) = 1 picks
                    // the second caption.
                    videos.add(new Video(texts.get(Math.min(i, texts.size() - 1)), src));
                } else {
                    videos.add(new Video(texts.get(Math.min(i, texts.size() - 1)), String.format(PLAYWIRE_STREAM2, l.attr("data-publisher-id"), videoURL)));

                }
                i++;
            } else if (l.attributes().hasKey("data-config")) {
                String link = l.attr("data-config");
                String id;
                String response2;
                // A link containing "zeus" is cut up to "/zeus" and loads the player.json address;
                // any other is cut up to "/player" and loads the zeus.json one. E.g.
                // "x/v2/42/zeus.json" gives id "42".
                if (link.contains("zeus")) {
                    id = link.substring(link.indexOf("v2/") + 3, link.indexOf("/zeus"));
                    response2 = new HTTP_Call().makeServiceCall(String.format(PLAYWIRE2, id), 1);

                } else {
                    id = link.substring(link.indexOf("v2/") + 3, link.indexOf("/player"));
                    response2 = new HTTP_Call().makeServiceCall(String.format(PLAYWIRE3, id), 1);

                }
                jobj = new Gson().fromJson(response2, JsonObject.class);
                if (jobj == null) {
                    i++;
                    continue;
                }
                // The publisher in the stream address comes from the loaded config, not from the
                // tag's attributes.
                String publisher = jobj.getAsJsonObject("settings").get("publisherId").getAsString();
                videos.add(new Video(texts.get(Math.min(i, texts.size() - 1)), String.format(PLAYWIRE_STREAM1, publisher, id)));
                i++;
            }
        }

        return videos;
    }

    /**
     * Loads the iframe page, reads the flashvars param's value as '&'-separated pairs and stores
     * the first non-empty of url240, url360, url480 and url720, in that order, so the smallest
     * listed size wins; the video is titled with the first caption.
     */
    public List<Video> VK(String el) {
        String response = new HTTP_Call().makeServiceCall(el, 1);
        // With no flashvars param attr gives "", which splits to one piece without '=', so the map
        // stays empty and no video is added.
        String[] lArgs = Jsoup.parse(response).select("param[name=flashvars]").attr("value").split("&");
        Map<String, String> lArgMap = new HashMap<>();
        for (int j = 0; j < lArgs.length; j++) {
            // Split at the first '=' only, so a url keeps its own: "url240=a?x=1" stores "a?x=1".
            String[] lArgValStrArr = lArgs[j].split("=", 2);
            if (lArgValStrArr != null && lArgValStrArr.length >= 2) {
                lArgMap.put(lArgValStrArr[0], lArgValStrArr[1]);
            }
        }
        // A missing key counts as empty.
        if (!TextUtils.isEmpty(lArgMap.get("url240"))) {
            videos.add(new Video(texts.get(0), lArgMap.get("url240")));
        } else if (!TextUtils.isEmpty(lArgMap.get("url360"))) {
            videos.add(new Video(texts.get(0), lArgMap.get("url360")));
        } else if (!TextUtils.isEmpty(lArgMap.get("url480"))) {
            videos.add(new Video(texts.get(0), lArgMap.get("url480")));
        } else if (!TextUtils.isEmpty(lArgMap.get("url720"))) {
            videos.add(new Video(texts.get(0), lArgMap.get("url720")));
        }
        return videos;
    }

    /**
     * Loads the iframe page and scans each script's raw data; a script holding both "file:" and
     * "mp4" is split on single quotes, and every piece containing "mp4" becomes a video titled
     * with the first caption, e.g. "file: 'a.mp4'" yields "a.mp4". One script can add several
     * videos.
     */
    public List<Video> Aliez(String el) {
        String response = new HTTP_Call().makeServiceCall(el, 1);
        Elements scriptElements = Jsoup.parse(response).getElementsByTag("script");
        for (Element element : scriptElements) {
            // dataNodes gives the raw script body, which an element's text() leaves out.
            for (DataNode node : element.dataNodes()) {
                if (node.getWholeData().contains("file:") && node.getWholeData().contains("mp4")) {
                    String[] link = node.getWholeData().split("'");
                    for (String l : link) {
                        if (l.contains("mp4")) {
                            videos.add(new Video(texts.get(0), l));
                        }
                    }
                }
            }

        }
        return videos;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * how absence is detected.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Sends the link to MX Player's playback activity, addressed by package and class, with the
     * decode mode, a request to return a result and extra HTTP headers; if that activity is
     * missing the failure is only logged.
     */
    public void playMX(String url) {

        Uri videoUri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(videoUri, "application*//*");

        // Example of using some intent extra fields...

        i.putExtra(EXTRA_DECODE_MODE, (byte) 2);

        // Here we ask MX Player to return a result back to us if we send an intent to it...

        i.putExtra(EXTRA_RETURN_RESULT, true);
        // EXTRA_HEADERS takes names and values in alternating slots, so the array length stays
        // even.
        final String headers[] = new String[]{
                "User-Agent", "MX Player Caller App/1.0",
                // you might or might not have multiple headers...
                "Extra-Header", "911"};
        i.putExtra(EXTRA_HEADERS, headers);

        try {


            i.setPackage(MXVP);
            // setClassName fixes the exact target activity, so no app chooser appears.
            i.setClassName(MXVP, MXVP_PLAYBACK_CLASS);

            // Just start the player with this intent, if your button triggers this code...


            startActivityForResult(i, 0);


        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Can't find MX Video Player.");
        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    public void anyPlayer(String DestAddr) {
        Uri uri = Uri.parse(DestAddr);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(uri, "video/*");

        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Can't find a video player.");
        }
    }

    /**
     * Parses one stream entry, e.g. "a=1&url=x&type=y", into a map and returns its "url" value, or
     * null if absent; the value comes back still encoded and the caller decodes it.
     */
    public String VideoStream(String pStreamStr) {
        //Extract Argument Key Value Pairs
        String[] lArgs = pStreamStr.split("&");
        //List to Map of Argument Keys and Values
        Map<String, String> lArgMap = new HashMap<>();
        for (int i = 0; i < lArgs.length; i++) {
            String[] lArgValStrArr = lArgs[i].split("=");
            if (lArgValStrArr != null && lArgValStrArr.length >= 2) {
                lArgMap.put(lArgValStrArr[0], lArgValStrArr[1]);
            }
        }
        return lArgMap.get("url");
    }

    /**
     * Fetches and parses one match page in the background, then fills the list on the main thread.
     * doInBackground changes texts, titles and videos off the main thread, and onPostExecute reads
     * them after it ends.
     */
    private class HTTPCall extends AsyncTask<String, Void, List<Video>> {
        @Override
        protected List<Video> doInBackground(String... strings) {
            Document html;

            try {
                // A timeout after five seconds or a network failure throws IOException and leads
                // to the Retry state below.
                html = Jsoup.connect(strings[0]).timeout(5 * 1000).get();
                Element jogos = html.select("div.contentjogos").first();
                // A page without the content block has no videos.
                if (jogos == null) {
                    // Returning early leaves texts empty and videos unchanged, so the list shows
                    // "No Videos".
                    return vidYoutube;
                }
                Elements youtube = html.select("div.contentjogos iframe[src*=youtube]");
                Elements dailymotion = html.select("div.contentjogos iframe[src*=dailymotion]");
                Elements sapo = html.select("div.contentjogos iframe[src*=sapo]");
                Elements rutube = html.select("div.contentjogos iframe[src*=rutube]");
                // script[^data-] matches scripts with any attribute whose name starts with
                // "data-".
                Elements playwire = html.select("div.contentjogos script[^data-]");
                // attr on the selection gives the first match's src, or an empty string when none
                // matched, which the length checks below rely on.
                String vk = html.select("div.contentjogos iframe[src*=vk]").attr("src");
                String aliez = html.select("div.contentjogos iframe[src*=aliez]").attr("src");

                // Only direct children count, so text nested inside other tags is not taken as a
                // caption.
                for (Node child : jogos.childNodes()) {
                    if (child instanceof TextNode) {   // If it is a text node (any text not within html tags)
                        if (!((TextNode) child).isBlank()) {
                            texts.add(((TextNode) child).text());
                        }
                    }
                }
                if (texts.size() == 0) {
                    // Fallback caption: the heading text after the first " - " up to the first
                    // "(", e.g. "A - B v C (D)" gives "B v C ".
                    texts.add(html.select("div.titulojogos").text().split(" - ")[1].split("\\(")[0]);
                }
                // Hosts run in this fixed order and all append to videos, so YouTube links are
                // listed first and Aliez links last.
                if (youtube.size() > 0) {
                    vidYoutube = Youtube(youtube);
                }
                if (dailymotion.size() > 0) {
                    vidDaily = Dailymotion(dailymotion);
                }
                if (sapo.size() > 0) {
                    vidSapo = Sapo(sapo);
                }
                if (rutube.size() > 0) {
                    vidRutube = Rutube(rutube);
                }
                if (playwire.size() > 0) {
                    vidPlay = Playwire(playwire);
                }
                if (vk.length() > 0) {
                    vidVk = VK(vk);
                }
                if (aliez.length() > 0) {
                    vidAliez = Aliez(aliez);
                }} catch (IOException e) {
                e.printStackTrace();
                // Clearing both lists puts "Retry" at index 0 of titles, which the click handler
                // tests.
                texts.clear();
                texts.add("Retry");
                titles.clear();
                titles.add("Retry");
            }
            // onPostExecute does not read this value; it works from videos.
            return vidYoutube;
        }

        @Override
        protected void onPostExecute(List<Video> results) {
            super.onPostExecute(results);
            // Runs on the main thread, so it can touch the dialog and the list view.
            pDialog.dismiss();
            for (Video v : videos) {
                // Appends, so after a failure "Retry" stays at index 0 ahead of any titles.
                titles.add(v.getTitle());
            }
            if (titles.size() == 0) {
                titles.add("No Videos");
            }

            // The adapter is built on titles itself, so rows line up with videos by position
            // whenever no "Retry" leads.
            arrayAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.item_list1, R.id.textView3, titles);
            listView.setAdapter(arrayAdapter);

        }
    }
}
