/*
 * Passes the keys that FirstActivity reads: a saved "level5_MirrorEasy" opens Normal, and a saved
 * "level5_MirrorNormal" opens Hard.
 */
package com.belvinex.picturematch;

/**
 * Level 5 of the "Mirror" list: the game of Levelone_Mirrormatch under this level's keys;
 * a record here also unlocks Normal, then Hard, in FirstActivity.
 */
public class LevelFive_Mirrormatch extends Levelone_Mirrormatch {
    public LevelFive_Mirrormatch() {
        super(5, "_Mirror", 15, "level5_MirrorEasy", "level5_MirrorNormal");
    }
}
