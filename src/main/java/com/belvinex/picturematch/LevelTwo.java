/*
 * Passes 2 and no suffix; the classic list's second entry starts this class.
 */
package com.belvinex.picturematch;

/**
 * Level 2 of the classic list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelTwo extends Levelone_Mirrormatch {
    public LevelTwo() {
        super(2, "", 2);
    }
}
