package com.yarolegovich.lovelydialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the LovelyDialog library, which no registry serves: turns a dialog listener into the
 * button listener that {@link LovelyStandardDialog} takes. The dialog's buttons carry the dialog as
 * their tag and which button they are as their id.
 */
public class LovelyDialogCompat {
    public static View.OnClickListener wrap(final DialogInterface.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick((DialogInterface) v.getTag(), v.getId());
            }
        };
    }
}
