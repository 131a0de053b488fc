package com.sap.ip.bi.bics.remote.dbgmessage;

/**
 * Operators for comparing dates.
 */
public interface IDateOperator
{
    
    /**
     * Values start at 1, so 0 matches no operator.
     */
    int BEFORE = 1;
    int AFTER = 2;
    int EQUAL = 3;

}
