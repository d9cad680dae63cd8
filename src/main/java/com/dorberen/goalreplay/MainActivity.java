/*
 * Downloads a match listing page picked by the "filtro" extra, parses its anchors with Jsoup into
 * a link list and title/description maps, and shows the maps in a list. A click opens GoalActivity
 * with the link and title at the clicked position. A progress dialog covers the download, and any
 * request error closes the screen.
 */
package com.dorberen.goalreplay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends BaseActivity {
	private ListView listView;
	private SimpleAdapter adapter;
	/**
	 * Each parsed anchor appends its href here, and the click handler reads it back by list
	 * position.
	 */
	private List<String> links = new ArrayList<String>();
	/**
	 * The list data for the adapter, one map per anchor. The click handler relies on its positions
	 * matching those in links.
	 */
	private List<Map<String, String>> games = new ArrayList<Map<String, String>>();
	/**
	 * The selector picks anchors inside listajogos divs whose index is below 34, and the page
	 * address is the okgoals URL with the filter value in place of %s.
	 */
	private static final String div = "div.listajogos:lt(34) a", href = "href",
			tvgolo = "http://www.okgoals.com/%s.php", split = " - ",
			erro = "error";

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ícone da action bar
		setActionBarIcon(R.drawable.ic_launcher);
		Intent intent = getIntent();
		// The title comes from the "pais" extra, which may be null if the caller did not set it.
		getSupportActionBar().setTitle(intent.getStringExtra("pais"));

		// Propaganda
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		final ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.show();

		// instantiate the RequestQueue.
		RequestQueue queue = Volley.newRequestQueue(this);

		// Volley delivers both callbacks on the main thread after onCreate returns, so listView is
		// assigned by the time onResponse uses it.
		StringRequest stringRequest = new StringRequest(Request.Method.GET,
				String.format(tvgolo, intent.getStringExtra("filtro")),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ParseHTML(response);

						// The "game" and "game_desc" keys fill textView and textView2 of each row.
						adapter = new SimpleAdapter(getBaseContext(), games,
								R.layout.item_list, new String[] { "game",
										"game_desc" }, new int[] { R.id.textView,
										R.id.textView2 });
						listView.setAdapter(adapter);
						pDialog.dismiss();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Error handling
						VolleyLog.d(erro, error.getMessage());

						pDialog.dismiss();
						// Closing the activity on any error returns the user to the previous
						// screen instead of showing an empty list.
						finish();
					}
				});

		// Add the request to the RequestQueue.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 2000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The retry policy set just above gives each attempt a timeout of 10 * 2000 = 20000 ms.
		queue.add(stringRequest);

		listView = findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent intent = new Intent(getBaseContext(),
						GoalActivity.class);
				intent.putExtra("game", links.get(position));
				intent.putExtra("game_desc",
						games.get(position).get("game"));
				startActivity(intent);
			}
		});
	}

	// Analisando HTML
	private void ParseHTML(String html) {
		Document doc = Jsoup.parse(html);
		Elements head = doc.select(div);
		for (Element subhead : head) {
			links.add(subhead.attr(href));
			try {
				// For the text "X - A 2-1 B (League)", the part after " - " is "A 2-1 B (League)",
				// so the title becomes "A 2-1 B " and the description becomes "League".
				if (!subhead.text().contains("Pen")) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("game", subhead.text().split(split)[1]
							.split("\\(")[0]);
					item.put("game_desc", subhead.text().split(split)[1]
							.split("[\\(\\)]")[1]);
					games.add(item);
				} else
				{
					Map<String, String> item = new HashMap<String, String>();
					// For "X - A 1-1 B (4-3 Pen) (Cup)", splitting on parentheses gives "A 1-1 B
					// ", "4-3 Pen", " " and "Cup". The title joins the first and third parts with
					// spaces stripped from the third, and the fourth part becomes the description.
					item.put("game", subhead.text().split(split)[1]
							.split("[\\(\\)]")[0]
							+ subhead.text().split(split)[1]
									.split("[\\(\\)]")[2]
									.replace(" ", ""));
					item.put("game_desc", subhead.text().split(split)[1]
							.split("[\\(\\)]")[3]);
					games.add(item);
				}
			} catch (Exception excpt) {
				// Any text the patterns do not fit keeps the whole part after " - ", or the whole
				// text when it has no " - ", with "League" as the description.
				Map<String, String> item = new HashMap<String, String>();
				String[] parts = subhead.text().split(split);
				// Math.min picks index 1 when a " - " split happened, otherwise the only part.
				item.put("game", parts[Math.min(1, parts.length - 1)]);
				item.put("game_desc","League");
				games.add(item);
			}
		}
	}
}
