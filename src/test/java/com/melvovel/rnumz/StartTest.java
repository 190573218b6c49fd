/*
 * Opens MainActivity as the launcher would and checks that the pager has the three expected titled
 * pages. It also checks that the menu holds one About item, which starts Main2Activity. After each
 * page is shown, and again for the About screen, snap() draws the window into a PNG. Native
 * graphics mode makes Robolectric render real pixels, so the images show the actual layout.
 */
package com.melvovel.rnumz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * The start command: opens the app from its launcher activity as Android does, and writes a PNG
 * of each tab and of the About page to target/screen-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void opensOnThreeTabsAndTheMenuOpensAbout() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = { "Numbers", "Lotto", "Dice" };
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            pager.setCurrentItem(i);
            // Idling lets the page change finish before its title is checked and the screen drawn.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            snap(activity, titles[i]);
        }

        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals("About", menu.getItem(0).getTitle().toString());
        activity.onOptionsItemSelected(menu.getItem(0));
        // The intent is only recorded, so the About activity is built from it by hand.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), about.getComponent().getClassName());
        snap(Robolectric.buildActivity(Main2Activity.class, about).setup().get(), "About");
    }

    /**
     * Draws the whole decor view into a bitmap of its current size. createBitmap throws if either
     * size is zero, so the window must already be laid out.
     */
    private static void snap(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
