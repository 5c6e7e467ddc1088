/*
 * Passes 3 and "_Three"; the suffix keeps this level's times apart from classic level 3's.
 */
package com.belvinex.picturematch;

/**
 * Level 3 of the "Three" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelThree_Threematch extends Levelone_Mirrormatch {
    public LevelThree_Threematch() {
        super(3, "_Three", 8);
    }
}
