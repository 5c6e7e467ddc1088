/*
 * Passes 1 and "_Three"; all the play, timing and saving happens in Levelone_Mirrormatch.
 */
package com.belvinex.picturematch;

/**
 * Level 1 of the "Three" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class Levelone_Threematch extends Levelone_Mirrormatch {
    public Levelone_Threematch() {
        super(1, "_Three", 6);
    }
}
