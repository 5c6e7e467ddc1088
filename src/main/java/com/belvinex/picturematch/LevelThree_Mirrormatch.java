/*
 * Passes 3 and "_Mirror", the suffix that keeps this list's saved times apart from the other
 * lists'.
 */
package com.belvinex.picturematch;

/**
 * Level 3 of the "Mirror" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelThree_Mirrormatch extends Levelone_Mirrormatch {
    public LevelThree_Mirrormatch() {
        super(3, "_Mirror", 13);
    }
}
