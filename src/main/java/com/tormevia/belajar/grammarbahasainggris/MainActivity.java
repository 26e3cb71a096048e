/*
 * Builds the launcher in code with no layout file: a ListView whose rows are the LATIHAN labels
 * becomes the whole content view, and tapping row n starts the activity KELAS[n]. The labels go
 * from "Latihan 2" straight to "Latihan 5", so there are no rows for 3 and 4.
 */
package com.tormevia.belajar.grammarbahasainggris;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher: lists the exercises and opens the chosen quiz. LATIHAN and KELAS are parallel.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Row labels in display order; entry i must name the same exercise as KELAS[i], because the
     * click handler uses the row position directly as the KELAS index.
     */
    String LATIHAN[] = {
            "Latihan 1", "Latihan 2", "Latihan 5", "Latihan 6", "Latihan 7", "Latihan 8",
            "Latihan 9", "Latihan 10", "Latihan 11", "Latihan 12", "Latihan 13", "Latihan 14",
            "Latihan 15", "Latihan 16", "Latihan 17", "Latihan 18", "Latihan 19", "Latihan 20",
            "Latihan 21", "Latihan 22", "Latihan 23", "Latihan 24", "Latihan 25", "Latihan 26",
            "Latihan 27", "Latihan 28", "Latihan 29", "Latihan 30"
    };
    /**
     * Both arrays hold 28 entries; a new exercise must be added to both at the same index, or a
     * tap opens the wrong quiz or indexes past the end of KELAS.
     */
    Class KELAS[] = {
            LatihanSatuActivity.class, LatihanDuaActivity.class, Latihan05Activity.class,
            Latihan06Activity.class, Latihan07Activity.class, Latihan08Activity.class,
            Latihan09Activity.class, Latihan10Activity.class, Latihan11Activity.class,
            Latihan12Activity.class, Latihan13Activity.class, Latihan14Activity.class,
            Latihan15Activity.class, Latihan16Activity.class, Latihan17Activity.class,
            Latihan18Activity.class, Latihan19Activity.class, Latihan20Activity.class,
            Latihan21Activity.class, Latihan22Activity.class, Latihan23Activity.class,
            Latihan24Activity.class, Latihan25Activity.class, Latihan26Activity.class,
            Latihan27Activity.class, Latihan28Activity.class, Latihan29Activity.class,
            Latihan30Activity.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView daftar = new ListView(this);
        daftar.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LATIHAN));
        daftar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the LATIHAN index because the adapter shows that array
                // unfiltered and the list has no header rows.
                startActivity(new Intent(MainActivity.this, KELAS[position]));
            }
        });
        setContentView(daftar);
    }
}
