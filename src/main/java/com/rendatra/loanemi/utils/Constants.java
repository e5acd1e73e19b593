/*
 * Shared mutable static screen metrics, each zero until code assigns it.
 */
package com.rendatra.loanemi.utils;

public class Constants {

    /**
     * screens Width and Height
     */

    public static int devicesWidth = 0;
    public static int devicesHeight = 0;
    public static float devicesDensity = 0;

}
