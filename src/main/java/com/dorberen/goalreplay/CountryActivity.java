/*
 * Shows a fixed list of competitions, parsed with Gson from a JSON array held in the code, below
 * an ad banner. Each entry's name goes into prefs and its code into links at the same index, so a
 * tapped row maps straight to both. A tap opens MainActivity with the code as "filtro" and the
 * name as "pais".
 */
package com.dorberen.goalreplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorberen.goalreplay.model.Country;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends BaseActivity {
    private ListView lv;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Parallel to prefs: entry i holds the code of the country whose name is prefs' entry i.
     */
    private List<String> links;
    private List<Country> countries;
    private List<String> prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarIcon(R.drawable.ic_launcher);
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        lv = findViewById(R.id.listView);
        links = new ArrayList<>();
        prefs = new ArrayList<>();

        String json = "[{\"code\":\"england\",\"name\":\"England\",\"selected\":true,\"version\":12},{\"code\":\"spain\",\"name\":\"Spain\",\"selected\":true,\"version\":12},{\"code\":\"italy\",\"name\":\"Italy\",\"selected\":true,\"version\":12},{\"code\":\"germany\",\"name\":\"Germany\",\"selected\":true,\"version\":12},{\"code\":\"france\",\"name\":\"France\",\"selected\":true,\"version\":12},{\"code\":\"europe\",\"name\":\"Europe\",\"selected\":true,\"version\":12},{\"code\":\"international\",\"name\":\"International\",\"selected\":true,\"version\":12}]";
        Type type = new TypeToken<ArrayList<Country>>() {
        }.getType();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Country
        // objects rather than untyped maps.
        countries = new Gson().fromJson(json, type);

        for (Country ct : countries) {
            prefs.add(ct.getName());
            links.add(ct.getCode());
        }

        // The adapter draws prefs into item_list1's textView3, so rows appear in the JSON array's
        // order.
        arrayAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.item_list1, R.id.textView3, prefs);
        lv.setAdapter(arrayAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                // position indexes both lists, which were filled in the same loop and so always
                // have the same length.
                intent.putExtra("filtro", links.get(position));
                intent.putExtra("pais", prefs.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }


}
