/*
 * Rolls the given number of six-sided dice and returns an array of faces from 1 to 6, each drawn
 * from SecureRandom.
 */
package com.melvovel.rnumz;

import java.security.SecureRandom;

public class Dicer {

    public int[] rollDice(int quantity){
        int [] dice_faces = new int[quantity];

        for (int i=0; i<quantity; i++)
        {
            SecureRandom random = new SecureRandom();
            dice_faces[i] = random.nextInt(6) + 1;
        }

        return dice_faces;
    }
}
