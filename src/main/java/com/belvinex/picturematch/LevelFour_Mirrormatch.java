/*
 * Passes 4 and "_Mirror", the suffix that keeps this list's saved times apart from the other
 * lists'.
 */
package com.belvinex.picturematch;

/**
 * Level 4 of the "Mirror" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelFour_Mirrormatch extends Levelone_Mirrormatch {
    public LevelFour_Mirrormatch() {
        super(4, "_Mirror", 14);
    }
}
