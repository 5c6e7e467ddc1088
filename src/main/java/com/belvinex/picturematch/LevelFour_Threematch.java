/*
 * Passes 4 and "_Three"; the suffix sets this list apart in the keys its times are saved under.
 */
package com.belvinex.picturematch;

/**
 * Level 4 of the "Three" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelFour_Threematch extends Levelone_Mirrormatch {
    public LevelFour_Threematch() {
        super(4, "_Three", 9);
    }
}
