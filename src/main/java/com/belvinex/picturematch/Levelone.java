/*
 * Passes 1 and no suffix, so its times are kept under keys such as "level1N_sec_key".
 */
package com.belvinex.picturematch;

/**
 * Level 1 of the classic list: the game of Levelone_Mirrormatch under this level's keys.
 */
public class Levelone extends Levelone_Mirrormatch {
    public Levelone() {
        super(1, "", 1);
    }
}
