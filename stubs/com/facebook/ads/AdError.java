package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not runnable here): the error an ad listener is told of. This
 * stand-in never fails, so none is made.
 */
public class AdError {
}
