package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

/**
 * Enum for row or column zero suppression state properties.
 */
public enum SzZeroSuppressionState {
    /**
     * Default zero  suppression behaviour is to cause rows or columns to be suppressed if in case of
     * completely folded members all values are zero or no values exist. In case of detailed members the
     * row or column with the zero value will be removed.
     */
    Default,
    /**
     * With this property all values will be displayed without taking care of zero suppression.
     */
    NoSuppression,
    /**
     * With this property a row or column is always suppressed. The suppression behaviour depends on the position
     * (completely folded or detailed members) implicitly.
     */
    Suppress,
    /**
     * This setting controls the visualization to suppress a row or column if the result of all data cell aggregates
     * is zero independent of the position (completely folded or detailed members).
     * Hierarchical non expanded nodes are an exception because they are suppressed in any case.
     */
    SuppressIfAllZero
}
