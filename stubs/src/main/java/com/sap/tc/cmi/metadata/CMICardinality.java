// Stand-in for CMICardinality of the common model interface: cardinality of a node or relation role.
package com.sap.tc.cmi.metadata;

public enum CMICardinality {
    ZERO_TO_ONE(false, false), ONE(true, false), MANY(false, true), ONE_TO_MANY(true, true);

    public static final CMICardinality CARDINALITY_ZERO_TO_ONE = ZERO_TO_ONE;
    public static final CMICardinality CARDINALITY_ONE = ONE;
    public static final CMICardinality CARDINALITY_MANY = MANY;

    private final boolean mandatory;
    private final boolean multiple;

    CMICardinality(boolean mandatory, boolean multiple) {
        this.mandatory = mandatory;
        this.multiple = multiple;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
