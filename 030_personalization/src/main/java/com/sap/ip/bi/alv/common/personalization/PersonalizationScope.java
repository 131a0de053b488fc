package com.sap.ip.bi.alv.common.personalization;

/**
 * Represents the scope of personalization (user-specific, application-specific,...)
 * on which a merge rule (a rule for evaluating attribute values from multiple
 * personalization layers) can be based.
 */
public enum PersonalizationScope {
    /**
     * Declaration order fixes ordinal() and compareTo results; reordering constants changes both.
     */
    ADMIN,
    APPLICATION,
    END_USER		
}
