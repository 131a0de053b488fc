/*
 * Adapts a portal IUser to the ApplicationUser type by passing each query on to the wrapped user,
 * and keeps no state besides that reference.
 */
package com.sap.ip.bi.base.portal.service.user.impl;

import com.sap.ip.bi.base.application.impl.ApplicationUser;
import com.sap.security.api.IUser;

import java.util.Locale;
import java.util.TimeZone;

public class PortalApplicationUser extends ApplicationUser {

    /**
     * Reference to the portal user
     */
    private final IUser portalUser;

    /**
     * Creates the application user for the given portal user.
     */
    public PortalApplicationUser(final IUser portalUser) {
        super();
        // The reference is stored as given with no null check, so every getter below would throw
        // NullPointerException if the constructor received null.
        this.portalUser = portalUser;
    }

    public String getDisplayName() {
        return this.portalUser.getDisplayName();
    }

    public Locale getLocale() {
        return this.portalUser.getLocale();
    }

    public Object getRuntimeEnvironmentUserObject() {
        // Returns the wrapped portal user itself, so callers can reach runtime-specific data that
        // the other getters do not expose.
        return this.portalUser;
    }

    public String getUserName() {
        // The user name comes from the unique name rather than the display name, so it can differ
        // from what getDisplayName returns.
        return portalUser.getUniqueName();
    }

    public TimeZone getTimeZone() {
        return portalUser.getTimeZone();
    }

    /**
     * @see com.sap.ip.bi.base.application.impl.ApplicationUser
     *      #isAdministrator()
     */
    public boolean isAdministrator() {
        final boolean isAdministrator;

        // members of either administrator group are granted the administrator role
        isAdministrator = this.portalUser.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true) ||
                          this.portalUser.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);

        return isAdministrator;
    }
}
