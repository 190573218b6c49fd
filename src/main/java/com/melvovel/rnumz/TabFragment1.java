/*
 * Generates a chosen count of random integers in a typed inclusive range, optionally without
 * repeats, and shows them as comma-separated text. The range, the no-repeat flag, the count and
 * the last result persist in default SharedPreferences across visits. onCreateView inflates
 * layoutView, which every later method searches for views. onStart loads the spinner and saved
 * input and attaches the button listeners, and onStop writes the fields back. Generate parses and
 * validates the fields, fills random_numbers through generate_numbers and validate_number, then
 * print_numbers shows and saves them.
 */
package com.melvovel.rnumz;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class TabFragment1 extends Fragment {

    /**
     * Set in onCreateView; the other methods find their views here, so they must run after it.
     */
    View layoutView;

    SharedPreferences sharedPref;

    private EditText edittext_min, edittext_max;
    TextView textview_random;
    private CheckBox norep_checkbox;

    int min;
    /**
     * After Generate this holds the typed max plus one (an exclusive bound); after load_input or
     * onStop it holds the typed value.
     */
    int max;
    boolean norep;
    /**
     * A count starting at 1, kept in step with the spinner position plus one.
     */
    int quantity_value;

    private Button button_generate, button_copy;
    /**
     * Only the first quantity_value slots are used, so the spinner's largest count must not exceed
     * 100.
     */
    int[] random_numbers = new int[100];
    private Spinner quantity;
    private ArrayAdapter<CharSequence> quantity_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // Page Displayed
    @Override
    public void onStart() {
        super.onStart();

        // Assigned before the load calls because they read it, and onStop writes through it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        load_quantity_spinner();
        load_input();
        addListenerOnGenerateButton();
        addListenerOnCopyButton();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Views are looked up again from layoutView before their contents are read.
        norep_checkbox = layoutView.findViewById(R.id.checkBox);
        edittext_min = layoutView.findViewById(R.id.min);
        edittext_max = layoutView.findViewById(R.id.max);

        SharedPreferences.Editor editor = sharedPref.edit();
        // The max saved is the value as typed, without the +1 added on generate, so it is reloaded
        // unchanged.
        try {
            min = Integer.parseInt(edittext_min.getText().toString());
            max = Integer.parseInt(edittext_max.getText().toString());
            editor.putInt("max", max);
            editor.putInt("min", min);
        } catch (NumberFormatException e) {
            // A field that holds no integer leaves the range saved before as it is.
        }
        norep = norep_checkbox.isChecked();
        editor.putBoolean("norep", norep);
        // commit writes synchronously, so the values are stored before the fragment stops.
        editor.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.tab_fragment_1, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return layoutView;
    }

    public void load_input() {

        edittext_min = layoutView.findViewById(R.id.min);
        edittext_max = layoutView.findViewById(R.id.max);
        norep_checkbox = layoutView.findViewById(R.id.checkBox);
        textview_random = layoutView.findViewById(R.id.textView_numbers);

        // Defaults for a first run: range 0 to 100, repeats allowed, and a single space in place
        // of a result.
        min = sharedPref.getInt("min", 0);
        max = sharedPref.getInt("max", 100);
        norep = sharedPref.getBoolean("norep", false);
        String numbers = sharedPref.getString("num_string", " ");

        edittext_min.setText(Integer.toString(min), TextView.BufferType.EDITABLE);
        edittext_max.setText(Integer.toString(max), TextView.BufferType.EDITABLE);
        norep_checkbox.setChecked(norep);
        textview_random.setText(numbers);

    }

    public void load_quantity_spinner(){
        quantity = layoutView.findViewById(R.id.spinner_quantity);
        quantity_adapter = ArrayAdapter.createFromResource(getActivity(), R.array.pick_quantity, R.layout.spinner_item);
        quantity_adapter.setDropDownViewResource(R.layout.spinner_item);
        quantity.setAdapter(quantity_adapter);

        quantity_value = sharedPref.getInt("quantity_value", 1);
        // Saved counts start at 1 and spinner positions at 0, so the default 1 selects the first
        // entry.
        quantity.setSelection(quantity_value-1);

        quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // E.g. position 0 becomes a count of 1; the count is saved at once so it survives
                // a restart.
                quantity_value = position+1;
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("quantity_value",quantity_value);
                editor.commit();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Hides the keyboard for the window holding layoutView before a result or toast appears.
     */
    public void hideSoftKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                layoutView.getWindowToken(), 0);
    }

    /* During Click on a button*/
    public void addListenerOnGenerateButton() {

        norep_checkbox = layoutView.findViewById(R.id.checkBox);
        edittext_min = layoutView.findViewById(R.id.min);
        edittext_max = layoutView.findViewById(R.id.max);

        button_generate = layoutView.findViewById(R.id.generate_button);

        button_generate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hideSoftKeyboard();

                // Accessing min max and repetition values (max made exclusive upper bound)
                try {
                    min = Integer.parseInt(edittext_min.getText().toString());
                    // E.g. a typed max of 6 becomes 7, so the generator can return 6.
                    max = Integer.parseInt(edittext_max.getText().toString())+1;
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Invalid Input! Min and Max must be integers.", Toast.LENGTH_LONG).show();
                    // Returning early leaves the previous numbers displayed.
                    return;
                }
                norep = norep_checkbox.isChecked();

                // Input Validation
                if (min >= max){
                    Toast.makeText(getActivity(), "Invalid Input! Min > Max.", Toast.LENGTH_LONG).show();
                }
                else if (norep && (((long) max - min) < quantity_value)){
                    Toast.makeText(getActivity(), "Invalid Input! Quantity > Range with no repetition.", Toast.LENGTH_LONG).show();
                }
                else {
                    generate_numbers();
                    print_numbers();
                }
            }
        });
    }

    public void generate_numbers() {

        // A fresh Random is made for each Generate tap.
        Random rand = new Random();
        int random_number;

        // Number generation Loop
        for (int i=0; i<quantity_value; i++) {
            // Redraws until validate_number accepts; masking with Long.MAX_VALUE clears the sign
            // bit so the remainder is never negative.
            do {
                // The remainder gives 0 to max-min-1, in long so that a range wider than int does not
                // overflow; e.g. typed 1 to 6 gives min 1 and max 7, so the result is 1 to 6.
                random_number = (int) ((rand.nextLong() & Long.MAX_VALUE) % ((long) max - min) + min);

            } while (!validate_number(random_number, i));
            random_numbers[i] = random_number;
        }
    }

    /**
     * Checks the candidate only against slots 0 to loop_idx-1, the values drawn in this run;
     * values left from earlier runs are ignored. With repeats allowed every candidate passes.
     */
    public boolean validate_number(int random_number, int loop_idx) {
        // Repetition allowed case
        if (!norep) {
            return true;
        }

        // A linear scan, so a full no-repeat run does work that grows with the square of the
        // count.
        for (int i=0; i<loop_idx; i++) {
            if (random_number == random_numbers[i])
                return false;
        }

        return true;
    }

    public void print_numbers() {
        // Slot 0 is always written because the count is at least 1; e.g. 3, 7 and 9 give " 3, 7,
        // 9" with one leading space.
        String to_print = " " + Integer.toString(random_numbers[0]);

        for (int i=1; i<quantity_value; i++) {
            to_print += ", ";
            to_print += Integer.toString(random_numbers[i]);
        }

        textview_random = layoutView.findViewById(R.id.textView_numbers);
        textview_random.setText(to_print);

        // Save the generated numbers
        SharedPreferences.Editor editor = sharedPref.edit();
        // load_input shows this string again on the next start.
        editor.putString("num_string",to_print);
        editor.commit();

        // Scrolls back to the top so a long new result is shown from its first number.
        textview_random.scrollTo(0,0);
    }

    public void addListenerOnCopyButton() {

        button_copy = layoutView.findViewById(R.id.copy_button);

        button_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                hideSoftKeyboard();
                textview_random = layoutView.findViewById(R.id.textView_numbers);
                // The text is copied only when the view is not blank.
                if (!textview_random.getText().equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label only describes the clip; the copied content is the shown text,
                    // leading space included.
                    ClipData clip = ClipData.newPlainText("label", textview_random.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "Copied...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
