/*
 * Shows an about page as a two-row list. Tapping the first row opens the app's store listing
 * through a market URI. The inner adapter disables the second row, so it only displays its text
 * and ignores taps.
 */
package com.melvovel.rnumz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

// Page Activity
public class Main2Activity extends AppCompatActivity {

    ListView about_lv;
    ListViewAdapter adapter;

    /**
     * Row order matters: the click listener acts on index 0 and the adapter disables index 1, so
     * reordering these entries needs both checks changed.
     */
    String[] about = { "Rate this App", "Version 1.4" };

    // Page Displayed
    @Override
    protected void onCreate ( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        about_lv = findViewById(R.id.about_listview);

        adapter = new ListViewAdapter(Main2Activity.this, R.layout.list_black_text, about  );
        about_lv.setAdapter(adapter);

        about_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the first row reacts; taps on the disabled second row never arrive here.
                if (position == 0){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melvovel.rnumz")));
                }
            }
        });

    }


    /**
     * Backs the list with the about strings and overrides enabling so one row is inert.
     */
    class ListViewAdapter extends ArrayAdapter<CharSequence> {

        public ListViewAdapter(Context context, int resource, CharSequence[] objects) {
            super(context, resource, objects);
        }

        public boolean areAllItemsEnabled() {
            return true;
        }

        /**
         * Position 1 is the second row; every other position stays clickable.
         */
        public boolean isEnabled(int position) {
            if (position == 1) {
                return false;
            } else {
                return true;
            }
        }
    }

}
