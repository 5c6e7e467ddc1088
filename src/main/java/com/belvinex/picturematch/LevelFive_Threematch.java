/*
 * Passes one "3mlevel5" key per difficulty; SecondActivity keeps the third list locked while the
 * chosen difficulty's key is 0.
 */
package com.belvinex.picturematch;

/**
 * Level 5 of the "Three" list: the game of Levelone_Mirrormatch under this level's keys;
 * a record here also unlocks the "Mirror" list.
 */
public class LevelFive_Threematch extends Levelone_Mirrormatch {
    public LevelFive_Threematch() {
        super(5, "_Three", 10, "3mlevel5E", "3mlevel5N", "3mlevel5H");
    }
}
