/*
 * Passes 2 and "_Mirror"; LevelTest lets this level time out on Hard and restarts it.
 */
package com.belvinex.picturematch;

/**
 * Level 2 of the "Mirror" list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelTwo_Mirrormatch extends Levelone_Mirrormatch {
    public LevelTwo_Mirrormatch() {
        super(2, "_Mirror", 12);
    }
}
