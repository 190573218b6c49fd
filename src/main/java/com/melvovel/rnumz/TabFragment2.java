/*
 * Generates a set of distinct random lottery picks for the game chosen in a spinner, shows them as
 * one dash-separated line in a text view, and lets the user copy that line to the clipboard.
 * onCreateView inflates the layout and keeps its root in layoutView, which every later view lookup
 * depends on. onStart then opens the default shared preferences, restores the saved game position
 * and the last shown line, and wires the copy and generate buttons. A generate click runs
 * generate_lotto_picks, which dispatches on lotto_game to a generate_ method that fills the shared
 * random_numbers and random_numbers_plus buffers, then to the matching print_ method that sorts
 * and formats them. The game position is saved on each spinner selection and the shown line is
 * saved in onStop, both in the same preferences.
 */
package com.melvovel.rnumz;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Random;

/**
 * Fragment for one tab. All working state lives in fields shared by the generate_ and print_
 * methods, so a print_ call only shows a correct draw when it runs right after its matching
 * generate_ call.
 */
public class TabFragment2 extends Fragment {

    /**
     * These values are compared with the spinner position in generate_lotto_picks, so 0 to 23 must
     * follow the order of the entries in the pick_game array resource.
     */
    static final int AUSTRALIAPOWERBALL = 0;
    static final int AUSTRIALOTTO = 1;
    static final int BONOLOTO = 2;
    static final int CALIFORNIASUPERLOTTO = 3;
    static final int CANADALOTTO = 4;
    static final int ELGORDO = 5;
    static final int EUROJACKPOT = 6;
    static final int EUROMILLIONS = 7;
    static final int FINLANDLOTTO = 8;
    static final int FLORIDALOTTO = 9;
    static final int FRANCELOTTO = 10;
    static final int HOOSIERLOTTO = 11;
    static final int ILLINOIS = 12;
    static final int LAPRIMITIVA = 13;
    static final int LEBANESELOTTO = 14;
    static final int MEGAMILLIONS = 15;
    static final int MEGASENA = 16;
    static final int NEWYORKLOTTO = 17;
    static final int NORWAYLOTO = 18;
    static final int POLANDLOTTO = 19;
    static final int POWERBALL = 20;
    static final int SUPERENALOTTO = 21;
    static final int SWEDENLOTTO = 22;
    static final int UKLOTTO = 23;

    /**
     * Spinner position of the chosen game. load_lotto_spinner restores it from the "lotto_game"
     * preference, with a default of 0, which is the first constant. The selection listener updates
     * it on each pick.
     */
    int lotto_game;
    private Button button_copy;
    private Button button_generate;
    private Spinner lotto;
    private ArrayAdapter<CharSequence> lotto_adapter;
    /**
     * Working buffer for the main picks. Each generate_ method fills all 50 slots with the
     * sentinel 100 and then writes its picks into the first slots. Every pick range here ends at
     * or below 90, so sorting the whole array brings the picks to the front in ascending order,
     * with the sentinels behind them. A range above 100 would push picks behind the sentinels, and
     * print_ would then show 100s.
     */
    int[] random_numbers = new int[50];
    /**
     * Same sentinel scheme for the extra numbers printed in parentheses. Only games with a second
     * pool fill it; print_ methods for single-pool games never read it, so stale values left there
     * do no harm.
     */
    int[] random_numbers_plus = new int[50];
    TextView textview_random;
    /**
     * Root of the inflated layout. Every findViewById call goes through it, so onStart, onStop and
     * the click handlers all rely on onCreateView having run first.
     */
    View layoutView;
    SharedPreferences sharedPref;

    /**
     * Only defers to the superclass; setup happens in onCreateView and onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Must be set before load_lotto_spinner and load_input, because both read from it at once.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity() );
        load_lotto_spinner();
        load_input();
        // This runs again on every start, but each setOnClickListener call replaces the previous
        // listener on that view, so listeners do not pile up.
        addListenerOnCopyButton();
        addListenerOnGenerateButton();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view is looked up again through layoutView rather than trusted from the field.
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        // Saves whatever is on screen under "lotto_string", whether it is a fresh draw or restored
        // text, so load_input can show it after the next onStart. commit writes synchronously
        // before the fragment finishes stopping.
        sharedPrefEditor.putString("lotto_string", textview_random.getText().toString());
        sharedPrefEditor.commit();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.tab_fragment_2, container, false);
        // The flag goes on the host activity's window, so it affects every view in that window,
        // not only this fragment's layout.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return layoutView;
    }

    /**
     * Closes any open soft keyboard using the window token of this fragment's root view. A flags
     * value of 0 adds no extra conditions. It is called at the start of each copy click.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(layoutView.getWindowToken(), 0);
    }


    /**
     * Restores the line saved by onStop. When nothing has been saved yet, the view gets a single
     * space.
     */
    public void load_input(){
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        String load_numbers = sharedPref.getString("lotto_string"," ");
        textview_random.setText(load_numbers);
    }

    /**
     * Builds the spinner from the pick_game string array, using spinner_item for both the closed
     * and drop-down views. It selects the saved position and then installs a listener that records
     * each new position.
     */
    public void load_lotto_spinner(){
        lotto = layoutView.findViewById(R.id.spinner_lotto);
        lotto_adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.pick_game, R.layout.spinner_item);
        lotto_adapter.setDropDownViewResource(R.layout.spinner_item);
        lotto.setAdapter(lotto_adapter);
        // The saved position is read into lotto_game before it is applied to the spinner, so the
        // field and the spinner agree even if no selection event follows.
        lotto_game = sharedPref.getInt("lotto_game", 0);
        lotto.setSelection(lotto_game);
        lotto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Only records the game and persists it. Nothing is generated until the generate
                // button is pressed, so the text keeps showing the previous game's picks.
                lotto_game = pos;
                SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
                sharedPrefEditor.putInt("lotto_game", pos);
                sharedPrefEditor.commit();
            }
            // Left empty: the last chosen game stays in effect.
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * On each click, copies the text the number view currently shows to the system clipboard as
     * plain text under the label "label", then shows a short toast. The view is looked up again on
     * every click.
     */
    public void addListenerOnCopyButton() {
        button_copy = layoutView.findViewById(R.id.copy_button);
        button_copy .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                textview_random = layoutView.findViewById(R.id.textView_numbers);
                if(!textview_random.getText().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", textview_random.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "Copied...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each click replaces the shown line with a fresh draw for the current lotto_game.
     */
    public void addListenerOnGenerateButton() {
        button_generate = layoutView.findViewById(R.id.generate_button);
        button_generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generate_lotto_picks();

            }
        });
    }

    /**
     * Each case runs a generate_ method and then its print_ method. The two calls must stay paired
     * and in this order, because print_ sorts and reads the buffers the generate_ call has just
     * filled. A lotto_game value outside 0 to 23 matches no case, and the shown text stays
     * unchanged.
     */
    public void generate_lotto_picks(){
        switch (lotto_game){
            case AUSTRALIAPOWERBALL: generate_australiapowerball();
                print_australiapowerball();break;
            case AUSTRIALOTTO: generate_austrialotto();
                print_austrialotto();break;
            case BONOLOTO: generate_bonoloto();
                print_bonoloto();break;
            case CALIFORNIASUPERLOTTO: generate_californiasuperlotto();
                print_californiasuperlotto();break;
            case CANADALOTTO: generate_canadalotto();
                print_canadalotto();break;
            case ELGORDO: generate_elgordo();
                print_elgordo();break;
            case EUROJACKPOT: generate_eurojackpot();
                print_eurojackpot();break;
            case EUROMILLIONS: generate_euromillions();
                print_euromillions();break;
            case FINLANDLOTTO: generate_finlandlotto();
                print_finlandlotto();break;
            case FLORIDALOTTO: generate_floridalotto();
                print_floridalotto();break;
            case FRANCELOTTO: generate_francelotto();
                print_francelotto();break;
            case HOOSIERLOTTO: generate_hoosierlotto();
                print_hoosierlotto();break;
            case ILLINOIS: generate_illinoislotto();
                print_illinoislotto();break;
            case LAPRIMITIVA: generate_laprimitiva();
                print_laprimitiva();break;
            case LEBANESELOTTO: generate_lebaneselotto();
                print_lebaneselotto();break;
            case MEGAMILLIONS: generate_megamillions();
                print_megamillions();break;
            case MEGASENA: generate_megasena();
                print_megasena();break;
            case NEWYORKLOTTO: generate_newyorklotto();
                print_newyorklotto();break;
            case NORWAYLOTO: generate_norwaylotto();
                print_norwaylotto();break;
            case POLANDLOTTO: generate_polandlotto();
                print_polandlotto();break;
            case POWERBALL: generate_powerball();
                print_powerball();break;
            case SUPERENALOTTO: generate_superenalotto();
                print_superenalotto();break;
            case SWEDENLOTTO: generate_swedenlotto();
                print_swedenlotto();break;
            case UKLOTTO: generate_uklotto();
                print_uklotto();break;
        }
    }

    /**
     * Draws 7 distinct numbers from 1 to 35 into slots 0 to 6. For each slot k it redraws until
     * validate_number finds the value absent from slots 0 to k-1. The first draw, with k = 0, is
     * always accepted. At least 29 values are still free at each step, so an unused value soon
     * comes up.
     */
    public void generate_swedenlotto(){
        Random n = new Random();
        int rand = 0;
        // The reset keeps picks from a previous game out of the sort in print_. For example, after
        // a 7-pick game, slot 6 would otherwise still hold an old pick when a 6-pick game runs.
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 7; k++){
            while(true) {
                rand = 1 + n.nextInt(35);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Sorting the whole buffer puts the 7 picks first in ascending order. They are then joined
     * with dashes after a leading space. For example, picks 12, 3, 35, 7, 20, 28 and 31 become "
     * 3-7-12-20-28-31-35".
     */
    public void print_swedenlotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 7; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 49. nextInt(49) yields 0 to 48, and the +1 shifts that range to
     * 1 to 49.
     */
    public void generate_polandlotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(49);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Reads only indices 0 to 5; the 44 sentinels sorted after them are ignored.
     */
    public void print_polandlotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }


    /**
     * 7 distinct numbers from 1 to 34, since nextInt(34) gives 0 to 33.
     */
    public void generate_norwaylotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 7; k++){
            while(true) {
                rand = 1 + n.nextInt(34);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Same format as print_swedenlotto: 7 sorted picks with a leading space and dashes between
     * them.
     */
    public void print_norwaylotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 7; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 59.
     */
    public void generate_newyorklotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(59);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * The leading space is part of the text. It is also what onStop saves and what the copy button
     * puts on the clipboard.
     */
    public void print_newyorklotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 60, since nextInt(60) gives 0 to 59.
     */
    public void generate_megasena(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(60);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints 6 sorted picks, for example " 4-15-23-38-51-60".
     */
    public void print_megasena(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 52.
     */
    public void generate_illinoislotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(52);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the first 6 sorted slots, which hold the new picks because each sentinel 100 is
     * larger than 52.
     */
    public void print_illinoislotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 46.
     */
    public void generate_hoosierlotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(46);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints 6 sorted picks joined by dashes.
     */
    public void print_hoosierlotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 53.
     */
    public void generate_floridalotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(53);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints 6 sorted picks joined by dashes.
     */
    public void print_floridalotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }
    /**
     * Fills two pools from one Random: 5 distinct main numbers from 1 to 69, then one extra from 1
     * to 26. Each buffer is checked only against itself, so the extra may equal one of the main
     * numbers.
     */
    public void generate_powerball(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(69);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        // The extra buffer gets the same sentinel reset, so the sort in print_powerball leaves the
        // new extra at index 0.
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        // A single pass. With k = 0, validate_number_plus checks no slots and accepts the first
        // draw, so the extra is never redrawn.
        for(int k = 0; k < 1; k++){
            while(true) {
                // nextInt(26) plus 1 gives 1 to 26.
                rand = 1 + n.nextInt(26);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Main picks are joined by dashes and the extra goes in parentheses. For example, main picks
     * 60, 5, 41, 12 and 33 with extra 7 give " 5-12-33-41-60 (7)".
     */
    public void print_powerball(){
        Arrays.sort(random_numbers);
        // Sorting the extra buffer puts its one pick ahead of 49 sentinels.
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 54, plus one extra. A 0 extra is still below the sentinel
     * 100, so it sorts to index 0 like any other extra.
     */
    public void generate_elgordo(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(54);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 1; k++){
            while(true) {
                // The key number has no +1, so it is 0 to 9.
                rand = n.nextInt(10);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * For example, main picks 30, 2, 54, 9 and 17 with extra 0 print as " 2-9-17-30-54 (0)".
     */
    public void print_elgordo(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 7 distinct numbers from 1 to 39.
     */
    public void generate_finlandlotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 7; k++){
            while(true) {
                rand = 1 + n.nextInt(39);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 7 sorted picks joined by dashes.
     */
    public void print_finlandlotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 7; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }
    /**
     * 6 distinct numbers from 1 to 45.
     */
    public void generate_austrialotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(45);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_austrialotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 47, plus one extra from 1 to 27, drawn with the same
     * Random.
     */
    public void generate_californiasuperlotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(47);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 1; k++){
            while(true) {
                rand = 1 + n.nextInt(27);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Prints 5 main picks and then the extra in parentheses, for example " 3-11-25-40-47 (27)".
     */
    public void print_californiasuperlotto(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct main numbers from 1 to 40, plus one extra from 1 to 20.
     */
    public void generate_australiapowerball(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(40);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 1; k++){
            while(true) {
                rand = 1 + n.nextInt(20);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Unlike print_powerball, this joins 6 main picks before the extra in parentheses, for example
     * " 1-8-19-22-35-40 (13)".
     */
    public void print_australiapowerball(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 59, the same draw as generate_newyorklotto.
     */
    public void generate_uklotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(59);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_uklotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 90. This is the widest range in the class, and it still stays
     * below the sentinel 100 that the sort relies on.
     */
    public void generate_superenalotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(90);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks; each can be up to two digits.
     */
    public void print_superenalotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 56, plus one extra from 1 to 46.
     */
    public void generate_megamillions(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(56);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 1; k++){
            while(true) {
                rand = 1 + n.nextInt(46);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Prints 5 main picks and then the extra in parentheses.
     */
    public void print_megamillions(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 49.
     */
    public void generate_canadalotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(49);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_canadalotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 42.
     */
    public void generate_lebaneselotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(42);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_lebaneselotto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 49.
     */
    public void generate_bonoloto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(49);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    // true if number is not among the first length picks
    public boolean validate_number(int number, int length){
        // Only slots below length are compared, so the sentinels and any values past the current
        // pick never cause a rejection. A length of 0 returns true at once. In this class length
        // is at most 6, so each check makes at most 6 comparisons.
        for(int k = 0; k < length; k++){
            if(number == random_numbers[k])
                return false;
        }
        return true;
    }

    /**
     * Same check on random_numbers_plus. Callers pass length 0 or 1, and that single comparison is
     * what keeps the two extras of generate_eurojackpot and generate_euromillions distinct.
     */
    public boolean validate_number_plus(int number, int length){
        for(int k = 0; k < length; k++){
            if(number == random_numbers_plus[k])
                return false;
        }
        return true;
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_bonoloto(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 6 distinct numbers from 1 to 49.
     */
    public void generate_laprimitiva(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 6; k++){
            while(true) {
                rand = 1 + n.nextInt(49);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
    }

    /**
     * Prints the 6 sorted picks joined by dashes.
     */
    public void print_laprimitiva(){
        Arrays.sort(random_numbers);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 6; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 50, plus two distinct extras from 1 to 10. For the second
     * extra, k = 1, a repeat of the first is rejected. For example, a first extra of 4 forces
     * redraws until a value other than 4 appears.
     */
    public void generate_eurojackpot(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(50);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 2; k++){
            while(true) {
                rand = 1 + n.nextInt(10);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Sorting orders the two extras too, so extras drawn as 9 and then 4 print as " (4-9)" after
     * the main picks.
     */
    public void print_eurojackpot(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += "-";
        my_str = my_str + Integer.toString(random_numbers_plus[1]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 50, plus two distinct extras from 1 to 12.
     */
    public void generate_euromillions(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(50);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 2; k++){
            while(true) {
                rand = 1 + n.nextInt(12);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Prints both extras, ascending, in one pair of parentheses, for example " 7-14-26-33-50
     * (2-11)".
     */
    public void print_euromillions(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += "-";
        my_str = my_str + Integer.toString(random_numbers_plus[1]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }

    /**
     * 5 distinct main numbers from 1 to 49, plus one extra from 1 to 10.
     */
    public void generate_francelotto(){
        Random n = new Random();
        int rand = 0;
        for(int k = 0; k < 50; k++){
            random_numbers[k] = 100;
        }
        for(int k = 0; k < 5; k++){
            while(true) {
                rand = 1 + n.nextInt(49);
                if(validate_number(rand,k)) {
                    break;
                }
            }
            random_numbers[k] = rand;
        }
        for(int k = 0; k < 50; k++){
            random_numbers_plus[k] = 100;
        }
        for(int k = 0; k < 1; k++){
            while(true) {
                rand = 1 + n.nextInt(10);
                if(validate_number_plus(rand,k)) {
                    break;
                }
            }
            random_numbers_plus[k] = rand;
        }
    }

    /**
     * Prints 5 main picks and then the one extra, for example " 6-18-27-39-44 (10)".
     */
    public void print_francelotto(){
        Arrays.sort(random_numbers);
        Arrays.sort(random_numbers_plus);
        String my_str = " " + Integer.toString(random_numbers[0]);
        for(int k =1 ; k < 5; k++){
            my_str += "-";
            my_str = my_str + Integer.toString(random_numbers[k]);
        }
        my_str += " (";
        my_str = my_str + Integer.toString(random_numbers_plus[0]);
        my_str += ")";
        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText( my_str );
    }
}
