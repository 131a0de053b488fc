/*
 * Maps result-set states to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzResultSetState implements ISzEnumerationWithBicsType {
    DataAvailable("DATA_AVAILABLE"),
    SizeLimitExceeded("SIZE_LIMIT_EXCEEDED"),
    NoDataAvailable("NO_DATA_AVAILABLE"),
    UserNotAuthorized("USER_NOT_AUTHORIZED"),
    InvalidVariableValues("INVALID_VARIABLE_VALUES"),
    UnsubmittedVariables("UNSUBMITTED_VARIABLES"),
    DataAccessProblems("DATA_ACCESS_PROBLEMS"),
    InvalidQueryViewState("INVALID_QUERY_VIEW_STATE");

    private String bicsName;
    public String getBicsName() {
        return bicsName;
    }
    /**
     * Returns null for unknown or null names instead of a fallback state.
     */
    public static SzResultSetState getByBicsName(String bicsName) {
        for(SzResultSetState state: values())
            if (state.getBicsName().equals(bicsName))
                return state;

        return null;
    }

    // Private constructor
    private SzResultSetState(String bicsName) {
        this.bicsName = bicsName;
    }
}
