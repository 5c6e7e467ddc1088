/*
 * Passes 2 and "_Three"; its Normal best time is kept as "level2_ThreeN_sec_key".
 */
package com.belvinex.picturematch;

/**
 * Level 2 of the "Three" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelTwo_Threematch extends Levelone_Mirrormatch {
    public LevelTwo_Threematch() {
        super(2, "_Three", 7);
    }
}
