/*
 * Shows a roll of up to twenty dice as face images, lets the user pick how many dice to roll from
 * a spinner, and keeps both the roll and the pick in the default SharedPreferences so they survive
 * a restart. onCreateView inflates the layout into layoutView, and every lookup reads from it.
 * Each onStart rebuilds the view references, restores the saved spinner position and roll, and
 * draws them. The generate button calls evaluate, which rolls new values into dice_array, redraws
 * them and saves all twenty slots. The dice_array field links the steps: load_input and evaluate
 * fill it, and display_dices and store_dices read it.
 */
package com.melvovel.rnumz;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Saved state uses the keys "dice_game" for the spinner position and "dice_one" through
 * "dice_twenty" for the roll, with 0 marking an empty slot.
 */
public class TabFragment3 extends Fragment {

    /**
     * These views are reassigned from the current layout on every onStart.
     */
    private Spinner dice;
    /**
     * Built from the R.array.pick_nb_rolls resource, so the spinner's choices and their order come
     * from that array.
     */
    private ArrayAdapter<CharSequence> dice_adapter;
    private Button button_generate;

    /**
     * Null until onStart runs, so every method that reads or writes preferences must run after it.
     */
    SharedPreferences sharedPref;
    /**
     * Set in onCreateView; findViewById, the window token and the click wiring all depend on it
     * being the currently inflated layout.
     */
    View layoutView;
    /**
     * Always twenty slots, matching the twenty result ids and the fixed loop bounds in
     * display_dices, load_input and store_dices.
     */
    private ImageView[] imageViews;

    /**
     * The current roll, one face value per die; its length is the number of dice shown, and it may
     * hold fewer than twenty entries.
     */
    int[] dice_array;
    /**
     * Zero-based spinner position, so the number of dice rolled is this value plus one.
     */
    int dice_game;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TabFragment3() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // This must come first, because the spinner and the roll are both restored from these
        // preferences.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The image slots must exist before display_dices, and dice_array must be loaded before
        // it, because display_dices reads dice_array.length.
        initResultDiceViews();
        load_dice_spinner();
        load_input();

        display_dices();
        addListenerOnGenerateButton();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false lets the fragment manager attach the view to the container instead of the
        // inflater doing it.
        layoutView = inflater.inflate(R.layout.tab_fragment_3,container,false);

        // Asks the host activity's window to keep the soft keyboard hidden while this tab's layout
        // is in use.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return layoutView;
    }


    /**
     * Works only after onCreateView, because the window token comes from layoutView.
     */
    public void hideSoftKeyboard(){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(layoutView.getWindowToken(), 0);
    }



    public void addListenerOnGenerateButton()
    {
        button_generate = layoutView.findViewById(R.id.generate_button);
        button_generate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Turns the zero-based spinner position into a count; for example, position 2
                // rolls 3 dice.
                evaluate(dice_game + 1);

            }
        });
    }




    public void load_dice_spinner()
    {
        dice = layoutView.findViewById(R.id.spinner_dice);
        // Both the closed spinner and its dropdown rows use R.layout.spinner_item.
        dice_adapter = ArrayAdapter.createFromResource(getActivity(), R.array.pick_nb_rolls, R.layout.spinner_item);
        dice_adapter.setDropDownViewResource(R.layout.spinner_item);
        dice.setAdapter(dice_adapter);

        // Defaults to position 0, a single die, when nothing has been saved yet.
        dice_game = sharedPref.getInt("dice_game", 0);
        // The saved position is restored before the listener is attached, so the restore step does
        // not itself save anything.
        dice.setSelection(dice_game);
        dice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the next generate click uses the new position; the dice already shown stay
                // unchanged until then.
                dice_game = position;
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("dice_game", dice_game);
                // commit writes synchronously, so the choice is on disk before the callback
                // returns.
                editor.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }



    /**
     * Fades the image from fully transparent to fully opaque over 500 ms, starting 20 ms after the
     * call.
     */
    public void flashResult(ImageView theImage) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        theImage.startAnimation(anim);
    }



    public void initResultDiceViews()
    {
        // A new array on each onStart, because the layout, and so the views it finds, can be new
        // each time.
        imageViews = new ImageView[ 20 ];
        imageViews[0] = layoutView.findViewById( R.id.resultOne );
        imageViews[1] = layoutView.findViewById( R.id.resultTwo );
        imageViews[2] = layoutView.findViewById( R.id.resultThree );
        imageViews[3] = layoutView.findViewById( R.id.resultFour );
        imageViews[4] = layoutView.findViewById( R.id.resultFive );
        imageViews[5] = layoutView.findViewById( R.id.resultSix );
        imageViews[6] = layoutView.findViewById( R.id.resultSeven );
        imageViews[7] = layoutView.findViewById( R.id.resultEight );
        imageViews[8] = layoutView.findViewById( R.id.resultNine );
        imageViews[9] = layoutView.findViewById( R.id.resultTen );
        imageViews[10] = layoutView.findViewById( R.id.resultEleven );
        imageViews[11] = layoutView.findViewById( R.id.resultTwelve );
        imageViews[12] = layoutView.findViewById( R.id.resultThirteen );
        imageViews[13] = layoutView.findViewById( R.id.resultFourteen );
        imageViews[14] = layoutView.findViewById( R.id.resultFifteen );
        imageViews[15] = layoutView.findViewById( R.id.resultSixteen );
        imageViews[16] = layoutView.findViewById( R.id.resultSeventeen );
        imageViews[17] = layoutView.findViewById( R.id.resultEighteen );
        imageViews[18] = layoutView.findViewById( R.id.resultNineteen );
        imageViews[19] = layoutView.findViewById( R.id.resultTwenty );


        // Resource id 0 clears each slot, so nothing from the previous layout state shows before
        // the roll is drawn.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] .setImageResource(0);
        }


    }



    /**
     * Only values 0 through 6 match a case; 0 blanks the slot and 1 to 6 pick the matching face
     * drawable d1 to d6. Any other value leaves the image as it was.
     */
    public void switchDice(ImageView view, int value)
    {
        switch(value){

            case 0:
                view.setImageResource(0);
                break;
            case 1:
                view.setImageResource(R.drawable.d1);
                break;
            case 2:
                view.setImageResource(R.drawable.d2);
                break;
            case 3:
                view.setImageResource(R.drawable.d3);
                break;
            case 4:
                view.setImageResource(R.drawable.d4);
                break;
            case 5:
                view.setImageResource(R.drawable.d5);
                break;
            case 6:
                view.setImageResource(R.drawable.d6);
                break;
        }

    }




    /**
     * The parameter is the number of dice to roll.
     */
    public void evaluate(int quantity)
    {
        // The roll itself comes from Dicer; this class only uses the array it returns.
        Dicer dicer = new Dicer();
        // Replaces dice_array before drawing and saving, so the screen and the stored keys both
        // show the new roll.
        dice_array = dicer.rollDice(quantity);
        display_dices();
        store_dices();

    }



    /**
     * Draws all twenty slots, blanks those past the end of the roll, sizes each one and starts its
     * fade-in.
     */
    public void display_dices()
    {
        // Get the user's screen dimensions depending on their device
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        for (int i = 0; i < 20; i++) {
            // Indexes past the roll get 0, so with a three-die roll, slots 3 to 19 are shown
            // empty.
            switchDice(imageViews[i], i < dice_array.length ? dice_array[i] : 0);
            ViewGroup.LayoutParams params = imageViews[i].getLayoutParams();
            // Changes the height and width to the specified *pixels*
            params.width = (display.getWidth() - dpToPx(30))/5;
            // Fits five square slots across the screen after a 30 dp margin; for example, a 1080
            // px wide screen at density 3 gives (1080 - 90) / 5 = 198 px per side.
            params.height = (display.getWidth() - dpToPx(30))/5;
            imageViews[i].setLayoutParams(params);

            // Empty slots are animated too, but they have no image to show.
            flashResult(imageViews[i]);

        }


    }



    /**
     * Rebuilds dice_array from the twenty saved keys, keeping only positive values and keeping
     * their order.
     */
    public void load_input()
    {
        ArrayList<Integer> dices = new ArrayList<Integer>();

        for (int i = 0; i < 20; i++) {
            switch(i){
                case 0:
                    int dice_one = sharedPref.getInt("dice_one", 0);
                    // Zero or missing keys are skipped, so gaps close up; saved values 3, 0, 5
                    // become the array [3, 5].
                    if(dice_one > 0) dices.add(dice_one);
                    break;
                case 1:
                    int dice_two = sharedPref.getInt("dice_two", 0);
                    if(dice_two > 0) dices.add(dice_two);
                    break;
                case 2:
                    int dice_three = sharedPref.getInt("dice_three", 0);
                    if(dice_three > 0) dices.add(dice_three);
                    break;
                case 3:
                    int dice_four = sharedPref.getInt("dice_four", 0);
                    if(dice_four > 0) dices.add(dice_four);
                    break;
                case 4:
                    int dice_five = sharedPref.getInt("dice_five", 0);
                    if(dice_five > 0) dices.add(dice_five);
                    break;
                case 5:
                    int dice_six = sharedPref.getInt("dice_six", 0);
                    if(dice_six > 0) dices.add(dice_six);
                    break;
                case 6:
                    int dice_seven = sharedPref.getInt("dice_seven", 0);
                    if(dice_seven > 0) dices.add(dice_seven);
                    break;
                case 7:
                    int dice_eight = sharedPref.getInt("dice_eight", 0);
                    if(dice_eight > 0) dices.add(dice_eight);
                    break;
                case 8:
                    int dice_nine = sharedPref.getInt("dice_nine", 0);
                    if(dice_nine > 0) dices.add(dice_nine);
                    break;
                case 9:
                    int dice_ten = sharedPref.getInt("dice_ten", 0);
                    if(dice_ten > 0) dices.add(dice_ten);
                    break;
                case 10:
                    int dice_eleven = sharedPref.getInt("dice_eleven", 0);
                    if(dice_eleven > 0) dices.add(dice_eleven);
                    break;
                case 11:
                    int dice_twelve = sharedPref.getInt("dice_twelve", 0);
                    if(dice_twelve > 0) dices.add(dice_twelve);
                    break;
                case 12:
                    int dice_thirteen = sharedPref.getInt("dice_thirteen", 0);
                    if(dice_thirteen > 0) dices.add(dice_thirteen);
                    break;
                case 13:
                    int dice_fourteen = sharedPref.getInt("dice_fourteen", 0);
                    if(dice_fourteen > 0) dices.add(dice_fourteen);
                    break;
                case 14:
                    int dice_fifteen = sharedPref.getInt("dice_fifteen", 0);
                    if(dice_fifteen > 0) dices.add(dice_fifteen);
                    break;
                case 15:
                    int dice_sixteen = sharedPref.getInt("dice_sixteen", 0);
                    if(dice_sixteen > 0) dices.add(dice_sixteen);
                    break;
                case 16:
                    int dice_seventeen = sharedPref.getInt("dice_seventeen", 0);
                    if(dice_seventeen > 0) dices.add(dice_seventeen);
                    break;
                case 17:
                    int dice_eighteen = sharedPref.getInt("dice_eighteen", 0);
                    if(dice_eighteen > 0) dices.add(dice_eighteen);
                    break;
                case 18:
                    int dice_nineteen = sharedPref.getInt("dice_nineteen", 0);
                    if(dice_nineteen > 0) dices.add(dice_nineteen);
                    break;
                case 19:
                    int dice_twenty = sharedPref.getInt("dice_twenty", 0);
                    if(dice_twenty > 0) dices.add(dice_twenty);
                    break;

            }
        }


        // With nothing saved, the array is empty, and display_dices then blanks all twenty slots.
        dice_array = new int[dices.size()];
        for (int i = 0; i < dice_array.length; i++) {
            dice_array[i] = dices.get(i);
        }

    }



    /**
     * Writes all twenty keys, not just those in the roll, so a smaller roll overwrites the
     * leftovers of a larger earlier one with 0.
     */
    public void store_dices()
    {

        SharedPreferences.Editor editor = sharedPref.edit();

        for (int i = 0; i < 20; i++)
        {
            switch(i){
                case 0:
                    // Slots up to the roll's length get their value; every later slot is stored as
                    // 0, which load_input reads as empty.
                    if(i < dice_array.length) editor.putInt("dice_one", dice_array[i]);
                    else editor.putInt("dice_one", 0);
                    break;
                case 1:
                    if(i < dice_array.length) editor.putInt("dice_two", dice_array[i]);
                    else editor.putInt("dice_two", 0);
                    break;
                case 2:
                    if(i < dice_array.length) editor.putInt("dice_three", dice_array[i]);
                    else editor.putInt("dice_three", 0);
                    break;
                case 3:
                    if(i < dice_array.length) editor.putInt("dice_four", dice_array[i]);
                    else editor.putInt("dice_four", 0);
                    break;
                case 4:
                    if(i < dice_array.length) editor.putInt("dice_five", dice_array[i]);
                    else editor.putInt("dice_five", 0);
                    break;
                case 5:
                    if(i < dice_array.length) editor.putInt("dice_six", dice_array[i]);
                    else editor.putInt("dice_six", 0);
                    break;
                case 6:
                    if(i < dice_array.length) editor.putInt("dice_seven", dice_array[i]);
                    else editor.putInt("dice_seven", 0);
                    break;
                case 7:
                    if(i < dice_array.length) editor.putInt("dice_eight", dice_array[i]);
                    else editor.putInt("dice_eight", 0);
                    break;
                case 8:
                    if(i < dice_array.length) editor.putInt("dice_nine", dice_array[i]);
                    else editor.putInt("dice_nine", 0);
                    break;
                case 9:
                    if(i < dice_array.length) editor.putInt("dice_ten", dice_array[i]);
                    else editor.putInt("dice_ten", 0);
                    break;
                case 10:
                    if(i < dice_array.length) editor.putInt("dice_eleven", dice_array[i]);
                    else editor.putInt("dice_eleven", 0);
                    break;
                case 11:
                    if(i < dice_array.length) editor.putInt("dice_twelve", dice_array[i]);
                    else editor.putInt("dice_twelve", 0);
                    break;
                case 12:
                    if(i < dice_array.length) editor.putInt("dice_thirteen", dice_array[i]);
                    else editor.putInt("dice_thirteen", 0);
                    break;
                case 13:
                    if(i < dice_array.length) editor.putInt("dice_fourteen", dice_array[i]);
                    else editor.putInt("dice_fourteen", 0);
                    break;
                case 14:
                    if(i < dice_array.length) editor.putInt("dice_fifteen", dice_array[i]);
                    else editor.putInt("dice_fifteen", 0);
                    break;
                case 15:
                    if(i < dice_array.length) editor.putInt("dice_sixteen", dice_array[i]);
                    else editor.putInt("dice_sixteen", 0);
                    break;
                case 16:
                    if(i < dice_array.length) editor.putInt("dice_seventeen", dice_array[i]);
                    else editor.putInt("dice_seventeen", 0);
                    break;
                case 17:
                    if(i < dice_array.length) editor.putInt("dice_eighteen", dice_array[i]);
                    else editor.putInt("dice_eighteen", 0);
                    break;
                case 18:
                    if(i < dice_array.length) editor.putInt("dice_nineteen", dice_array[i]);
                    else editor.putInt("dice_nineteen", 0);
                    break;
                case 19:
                    if(i < dice_array.length) editor.putInt("dice_twenty", dice_array[i]);
                    else editor.putInt("dice_twenty", 0);
                    break;
            }

            // commit runs once per slot, so each key is written to storage on that same pass
            // through the loop.
            editor.commit();
        }



    }



    /**
     * Uses the system display density and truncates; for example, 30 dp at density 2.0 gives 60
     * px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    /**
     * The reverse of dpToPx, also truncating; 61 px at density 2.0 gives 30 dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

}
