/*
 * Builds a pager of three fragment pages titled from titles and adds an options menu entry that
 * opens Main2Activity. The adapter maps position 0 to TabFragment1, 1 to TabFragment2 and every
 * other position to TabFragment3, while the page count comes from the titles array alone.
 */
package com.melvovel.rnumz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

// Launcher Activity: the three tabs, and the About page in the menu
public class MainActivity extends AppCompatActivity {

    /**
     * The order here must match the branches in getItem, and its length sets how many pages exist.
     */
    String[] titles = { "Numbers", "Lotto", "Dice" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);

        // With this behaviour only the page on screen is resumed; pages beside it stay created but
        // only started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new TabFragment1();
                } else if (position == 1) {
                    return new TabFragment2();
                } else {
                    // Position 2 lands here, and so would any extra title added without a matching
                    // branch.
                    return new TabFragment3();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added by title alone, with no id to tell it apart later.
        menu.add("About");
        return true;
    }

    // The only item is About
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so any selected item starts Main2Activity.
        startActivity(new Intent(MainActivity.this, Main2Activity.class));
        return true;
    }
}
