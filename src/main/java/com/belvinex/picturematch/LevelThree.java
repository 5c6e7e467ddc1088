/*
 * Passes 3 and no suffix; LevelTest shows its Easy time saved as "level3E_sec_key".
 */
package com.belvinex.picturematch;

/**
 * Level 3 of the classic list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class LevelThree extends Levelone_Mirrormatch {
    public LevelThree() {
        super(3, "", 3);
    }
}
