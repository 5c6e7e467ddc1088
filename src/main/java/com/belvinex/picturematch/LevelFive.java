/*
 * Passes one key per difficulty; while the chosen difficulty's key is 0, SecondActivity locks the
 * second list.
 */
package com.belvinex.picturematch;

/**
 * Level 5 of the classic list: the game of Levelone_Mirrormatch under this level's keys;
 * a record here also unlocks the "Three" list.
 */
public class LevelFive extends Levelone_Mirrormatch {
    public LevelFive() {
        super(5, "", 5, "2mlevel5E", "2mlevel5N", "2mlevel5H");
    }
}
