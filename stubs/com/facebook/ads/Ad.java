package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not runnable here): an ad, as its listeners are told of it.
 */
public interface Ad {
}
