/*
 * Constants run from largest to smallest unit, so the ordinal grows as units get finer.
 */
package com.sap.dictionary.runtime.optiontype;

/**
 * Values of the formatting option "smallest visible unit" of a duration.
 */
public enum SmallestVisibleUnit {
    years, months, days, hours, minutes, seconds
}
