/*
 * Lists two personalization modes, each with a readable description and a flag for whether a
 * portal is required. Only CCM sets that flag to true.
 */
package com.sap.ip.bi.alv.common;

public enum PersonalizationMode {
    CCM("Common Configuration Model personalization", true),
    RFC("Remote Function Call personalization", false);

    private final String description;
    private final boolean portalRequired;

    PersonalizationMode(final String description, final boolean portalRequired) {
        this.description = description;
        this.portalRequired = portalRequired;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isPortalRequired() {
        return this.portalRequired;
    }
}
