package com.sap.ip.bi.bics.remote.elements.resultset;

/**
 * The Interface IAlertLevel.
 */
public interface IAlertLevel {

    /** Alert level is Normal. */
    int NORMAL = 0;

    /** Alert level is Bad. */
    int BAD_1 = 1;

    /** Alert level is Bad. */
    int BAD_2 = 2;

    /** Alert level is Bad. */
    int BAD_3 = 3;

    /** Alert level is Critical. */
    int CRITICAL_1 = 4;

    /** Alert level is Critical. */
    int CRITICAL_2 = 5;

    /** Alert level is Critical. */
    int CRITICAL_3 = 6;

    /** Alert level is Good. */
    int GOOD_1 = 7;

    /** Alert level is Good. */
    int GOOD_2 = 8;

    /** Alert level is Good. */
    int GOOD_3 = 9;

}
