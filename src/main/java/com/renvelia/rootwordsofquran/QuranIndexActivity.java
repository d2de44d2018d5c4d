/*
 * Shows a list of surahs read from an asset text file and opens a reading screen for the one
 * tapped. onCreate makes the activity the list's click listener, then initPartList parses the
 * asset into QuranMetaData objects numbered from one and hands them to QuranIndexAdapter.
 * onItemClick reads the tapped QuranMetaData back from the adapter and passes its number on as a
 * string extra.
 */
package com.renvelia.rootwordsofquran;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class QuranIndexActivity extends AdBasedActivity implements AdapterView.OnItemClickListener {

    private ListView lvQuranIndex;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_index_list);
        
        lvQuranIndex = findViewById(R.id.lvQuranIndex);
        lvQuranIndex.setOnItemClickListener(this);
        
        initPartList();
    }

    private void initPartList() {
        ArrayList<String> values = new ArrayList<String>();
        ArrayList<String> translations = new ArrayList<String>();
        
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    getAssets().open("juzd.txt")))) {
            String line;
            // Each line: translation,name (translation may contain escaped "\n")
            while ((line = in.readLine()) != null) {
                // A line without a comma makes split[1] throw ArrayIndexOutOfBoundsException,
                // which the IOException handler below does not catch.
                String[] split = line.split(",");
                values.add(split[1]);
                translations.add(split[0].replace("\\n", "\n"));
            }
        } catch (IOException e) {
            // On a read failure the lines parsed so far are still listed, so the list may be
            // partial or empty.
            e.printStackTrace();
        }

        
        ArrayList<QuranMetaData> metadata = new ArrayList<QuranMetaData>(); 
        for (int i = 0; i < values.size(); i++) {
            
            // Numbering follows file order, so the first line becomes surah 1 and the tenth line
            // surah 10.
            QuranMetaData metadatum = new QuranMetaData(values.get(i), translations.get(i), i+1);
            metadata.add(metadatum);
        }
        
        QuranIndexAdapter adapter = new QuranIndexAdapter(this, metadata);
        lvQuranIndex.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuranMetaData metadata = (QuranMetaData) parent.getItemAtPosition(position);
        Intent i = new Intent(QuranIndexActivity.this, NovelDisplayActivity.class);
        // The target receives the number as text, for example "1" for the first row.
        i.putExtra("folder", String.valueOf(metadata.getSurahNumber()));
        startActivity(i);
    }
}
