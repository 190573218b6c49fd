/*
 * Runs the app's jobs from MainActivity under Robolectric, touching views as a user would. Each
 * test picks a tab, and tab() finds that page's fragment by class. The tests then set inputs,
 * click a button and idle the main looper before reading the result text, the latest toast, the
 * clipboard or the dice drawables. The controller field is the shared state. Tests that check
 * saved inputs destroy it and build a fresh activity, then read the new fragments' views.
 */
package com.melvovel.rnumz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, run from the launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The six die-face drawables, used to tell a slot showing a die from an empty or wrong one.
     */
    private static final List<Integer> FACES = Arrays.asList(
            R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6);

    /**
     * setup() takes the activity through create, start and resume, so its pager and first pages
     * exist before a test body runs.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private static void idle() {
        // Runs everything queued on the main looper, so work posted by a page change, spinner
        // selection or click is done before the next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the tab at position and gives its fragment's view. */
    private View tab(int position) {
        MainActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        idle();
        // The array order mirrors the adapter's positions; a position above 2 throws
        // ArrayIndexOutOfBoundsException.
        Class<?> type = new Class<?>[] { TabFragment1.class, TabFragment2.class, TabFragment3.class }[position];
        // Neighbouring pages are also held by the fragment manager, so the list is searched by
        // type and the first match wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Reached when no fragment of the wanted class is attached after the page change.
        throw new AssertionError("tab " + position + " not shown");
    }

    private static void select(View tab, int spinner, int position) {
        ((Spinner) tab.findViewById(spinner)).setSelection(position);
        idle();
    }

    private static void click(View tab, int button) {
        tab.findViewById(button).performClick();
        idle();
    }

    private static String result(View tab) {
        return ((TextView) tab.findViewById(R.id.textView_numbers)).getText().toString();
    }

    private static void numbers(View tab, String min, String max, boolean norep, int quantity) {
        ((EditText) tab.findViewById(R.id.min)).setText(min);
        ((EditText) tab.findViewById(R.id.max)).setText(max);
        ((CheckBox) tab.findViewById(R.id.checkBox)).setChecked(norep);
        // Quantity is one-based and mapped to spinner index quantity - 1; for example, quantity 6
        // selects position 5.
        select(tab, R.id.spinner_quantity, quantity - 1);
    }

    /** The numbers of a lotto result " a-b-c (d-e)": main picks, then bonus picks. */
    private static int[][] picks(String shown) {
        // For " 4-17-30 (2-9)", trimming and splitting give "4-17-30" and "(2-9)". Stripping
        // parentheses then yields {4,17,30} and {2,9}. With no bonus part, picks[1] stays null.
        // The text must hold at most two space-separated parts.
        String[] parts = shown.trim().split(" ");
        int[][] picks = new int[2][];
        for (int p = 0; p < parts.length; p++) {
            picks[p] = Arrays.stream(parts[p].replaceAll("[()]", "").split("-")).mapToInt(Integer::parseInt).toArray();
        }
        return picks;
    }

    private static void assertAscendingWithin(int[] values, int low, int high) {
        for (int i = 0; i < values.length; i++) {
            assertTrue(Arrays.toString(values), values[i] >= low && values[i] <= high);
            // The strict comparison makes repeated picks fail too: {3,3} passes the range check
            // but fails here at i = 1.
            assertTrue(Arrays.toString(values), i == 0 || values[i - 1] < values[i]);
        }
    }

    /** The drawable shown in each of the twenty dice slots, 0 where a slot is empty. */
    private static int[] faces(View tab) {
        // Slot ids in display order, so index i of the result is slot i.
        int[] ids = { R.id.resultOne, R.id.resultTwo, R.id.resultThree, R.id.resultFour, R.id.resultFive,
                R.id.resultSix, R.id.resultSeven, R.id.resultEight, R.id.resultNine, R.id.resultTen,
                R.id.resultEleven, R.id.resultTwelve, R.id.resultThirteen, R.id.resultFourteen,
                R.id.resultFifteen, R.id.resultSixteen, R.id.resultSeventeen, R.id.resultEighteen,
                R.id.resultNineteen, R.id.resultTwenty };
        int[] faces = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            Drawable face = ((ImageView) tab.findViewById(ids[i])).getDrawable();
            // Robolectric's shadow reports the resource the drawable was made from; an empty
            // ImageView gives 0.
            faces[i] = face == null ? 0 : shadowOf(face).getCreatedFromResId();
        }
        return faces;
    }

    @Test
    public void randomNumbersWithoutRepetitionCoverTheRange() {
        View tab = tab(0);
        // Six numbers from 1 to 6 with no repetition must be a permutation of the range.
        numbers(tab, "1", "6", true, 6);
        click(tab, R.id.generate_button);
        String[] shown = result(tab).trim().split(", ");
        // Sorting as strings is enough here because every value has one digit.
        Arrays.sort(shown);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), Arrays.asList(shown));
    }

    @Test
    public void randomNumbersRejectBadInputAndKeepTheResult() {
        View tab = tab(0);
        numbers(tab, "9", "3", false, 1);
        click(tab, R.id.generate_button);
        assertEquals("Invalid Input! Min > Max.", ShadowToast.getTextOfLatestToast());
        // " " is the text shown before any generation, so a rejected input leaves it unchanged.
        assertEquals(" ", result(tab));

        numbers(tab, "1", "3", true, 5);
        click(tab, R.id.generate_button);
        // Three numbers exist between 1 and 3, so asking for five without repetition cannot be
        // met.
        assertEquals("Invalid Input! Quantity > Range with no repetition.", ShadowToast.getTextOfLatestToast());
        assertEquals(" ", result(tab));

        // An empty min is not an integer, so parsing fails.
        numbers(tab, "", "3", false, 1);
        click(tab, R.id.generate_button);
        assertEquals("Invalid Input! Min and Max must be integers.", ShadowToast.getTextOfLatestToast());
        assertEquals(" ", result(tab));

        // Leaving with an empty field keeps the range saved before, here the defaults.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab = tab(0);
        assertEquals("0", ((EditText) tab.findViewById(R.id.min)).getText().toString());
        assertEquals("100", ((EditText) tab.findViewById(R.id.max)).getText().toString());
    }

    @Test
    public void lottoPicksFollowEachGamesShape() {
        View tab = tab(1);
        // game, main picks, their highest, bonus picks, their highest
        int[][] games = { { TabFragment2.POWERBALL, 5, 69, 1, 26 }, { TabFragment2.EUROMILLIONS, 5, 50, 2, 12 },
                { TabFragment2.UKLOTTO, 6, 59, 0, 0 } };
        for (int[] game : games) {
            select(tab, R.id.spinner_lotto, game[0]);
            click(tab, R.id.generate_button);
            String shown = result(tab);
            // The parenthesised part must appear exactly when the game has bonus picks.
            assertEquals(shown, game[3] > 0, shown.contains("("));
            int[][] picks = picks(shown);
            assertEquals(shown, game[1], picks[0].length);
            assertAscendingWithin(picks[0], 1, game[2]);
            if (game[3] > 0) {
                assertEquals(shown, game[3], picks[1].length);
                assertAscendingWithin(picks[1], 1, game[4]);
            }
        }
    }

    @Test
    public void lottoBonusPicksCoverTheirWholeRange() {
        View tab = tab(1);
        // El Gordo's bonus runs from 0 to 9, so the low end is checked at 0, not 1.
        int[] games = { TabFragment2.POWERBALL, TabFragment2.ELGORDO };
        int[][] ranges = { { 1, 26 }, { 0, 9 } };
        for (int g = 0; g < games.length; g++) {
            select(tab, R.id.spinner_lotto, games[g]);
            boolean topSeen = false;
            // 400 draws make a miss of the top value very unlikely: for 26 values the chance is
            // (25/26)^400, about 2e-7.
            for (int draw = 0; draw < 400; draw++) {
                click(tab, R.id.generate_button);
                // The first bonus pick; both games here draw one.
                int bonus = picks(result(tab))[1][0];
                assertTrue("bonus " + bonus, bonus >= ranges[g][0] && bonus <= ranges[g][1]);
                // Seeing the top value shows the upper bound is inclusive, which a range check
                // alone cannot show.
                topSeen |= bonus == ranges[g][1];
            }
            assertTrue("bonus " + ranges[g][1] + " never drawn", topSeen);
        }
    }

    @Test
    public void diceShowOneFaceADieAndClearTheRest() {
        View tab = tab(2);
        // Position 4 is read as five dice: slots 0 to 4 must hold a face and the rest none.
        select(tab, R.id.spinner_dice, 4);
        click(tab, R.id.generate_button);
        int[] faces = faces(tab);
        for (int i = 0; i < faces.length; i++) {
            assertEquals("slot " + i, i < 5, FACES.contains(faces[i]));
        }

        // Two dice after five checks that slots filled by the earlier roll are cleared.
        select(tab, R.id.spinner_dice, 1);
        click(tab, R.id.generate_button);
        faces = faces(tab);
        for (int i = 0; i < faces.length; i++) {
            assertEquals("slot " + i, i < 2, faces[i] != 0);
        }
    }

    @Test
    public void copyPutsTheShownResultOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only positions 0 and 1 are tried; both show their result in textView_numbers.
        for (int position = 0; position < 2; position++) {
            View tab = tab(position);
            click(tab, R.id.generate_button);
            // Clearing toasts first means the next assertion sees the copy toast, not one left
            // over from generating.
            ShadowToast.reset();
            click(tab, R.id.copy_button);
            assertEquals(result(tab), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void eachTabShowsItsLastInputsAndResultAfterARestart() {
        View numbers = tab(0);
        numbers(numbers, "2", "40", true, 7);
        click(numbers, R.id.generate_button);
        String numbersShown = result(numbers);
        View lotto = tab(1);
        select(lotto, R.id.spinner_lotto, TabFragment2.EUROMILLIONS);
        click(lotto, R.id.generate_button);
        String lottoShown = result(lotto);
        View dice = tab(2);
        select(dice, R.id.spinner_dice, 2);
        click(dice, R.id.generate_button);
        int[] faces = faces(dice);

        // A full teardown and new build checks the inputs, results and dice faces are restored
        // after a restart.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        numbers = tab(0);
        assertEquals("2", ((EditText) numbers.findViewById(R.id.min)).getText().toString());
        assertEquals("40", ((EditText) numbers.findViewById(R.id.max)).getText().toString());
        assertTrue(((CheckBox) numbers.findViewById(R.id.checkBox)).isChecked());
        // Quantity 7 was chosen above, which numbers() stored as position 6.
        assertEquals(6, ((Spinner) numbers.findViewById(R.id.spinner_quantity)).getSelectedItemPosition());
        assertEquals(numbersShown, result(numbers));
        lotto = tab(1);
        assertEquals(TabFragment2.EUROMILLIONS, ((Spinner) lotto.findViewById(R.id.spinner_lotto)).getSelectedItemPosition());
        assertEquals(lottoShown, result(lotto));
        dice = tab(2);
        assertEquals(2, ((Spinner) dice.findViewById(R.id.spinner_dice)).getSelectedItemPosition());
        assertEquals(Arrays.toString(faces), Arrays.toString(faces(dice)));
    }

    @Test
    public void aboutRatesTheAppAndShowsTheVersion() {
        MainActivity activity = controller.get();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Selecting the menu item records the About intent, which then starts Main2Activity as the
        // system would.
        activity.onOptionsItemSelected(menu.getItem(0));
        Main2Activity about = Robolectric.buildActivity(Main2Activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = about.findViewById(R.id.about_listview);
        assertEquals("Rate this App", list.getItemAtPosition(0).toString());
        assertEquals("Version 1.4", list.getItemAtPosition(1).toString());
        // The version row is shown but disabled, so it cannot be clicked.
        assertFalse(list.getAdapter().isEnabled(1));

        shadowOf(list).performItemClick(0);
        // Clicking the first row must start a VIEW intent for the app's store page.
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.melvovel.rnumz"), rate.getData());
    }
}
