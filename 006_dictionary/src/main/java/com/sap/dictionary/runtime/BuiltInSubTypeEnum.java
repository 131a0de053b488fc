/*
 * Lists four sub type constants and adds no fields or methods to them.
 */
package com.sap.dictionary.runtime;

/**
 * Sub types of a built-in type: the kinds of a duration and of a date-time.
 */
public enum BuiltInSubTypeEnum {
    FULL_DURATION, TIME_ONLY_DURATION, SINGLE_UNIT_DURATION, GLOBAL_DATETIME
}
