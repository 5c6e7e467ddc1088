package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's SDK (not runnable here): a banner that holds its place on the
 * screen and stays empty, since there is no ad server to fetch from.
 */
public class AdView extends View implements Ad {
    /**
     * The placement id is ignored here; the SDK requests ads with it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
    }

    /** Fetches nothing: the banner stays empty. */
    public void loadAd() {
    }
}
