/*
 * Passes 4 and an empty suffix, so this level's saved times carry no list name.
 */
package com.belvinex.picturematch;

/**
 * Level 4 of the classic list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelFour extends Levelone_Mirrormatch {
    public LevelFour() {
        super(4, "", 4);
    }
}
