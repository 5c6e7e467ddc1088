package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not runnable here): a banner's size.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** The banner's height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
