package com.ixrirel.kfbv1.model;

/**
 * Holds one temperature as a float, with no accessors.
 */
public class KfbMeasure {
    private float mTemp;
}
