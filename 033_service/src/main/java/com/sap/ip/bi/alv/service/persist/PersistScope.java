package com.sap.ip.bi.alv.service.persist;

import java.io.Serializable;

/**
 * A scope defines for which user a given personalization setting is applicable.
 * Possible scopes are
 * - all users (for system-wide settings)
 * - only for the current user
 */
public final class PersistScope implements Serializable {
    
    private static final long serialVersionUID = 6824345544702423266L;
    
    /* System-wide valid settings */
    public static final PersistScope SCOPE_ALL = new PersistScope("A");
    
    /* System configuration settings */
    public static final PersistScope SCOPE_CONFIG = new PersistScope("C");
    
    /* For the current user only */
    public static final PersistScope SCOPE_USER = new PersistScope("U");
    
    /**
     * Returns a scope value depending on a String that represents the wanted
     * scope value
     * 
     * @param scope 
     * @return
     */
    public static PersistScope ValueOf(String scope) {
        // Unknown codes fall back to SCOPE_USER, and a null argument throws NullPointerException.
        if (scope.equals(SCOPE_CONFIG.scope))
            return SCOPE_CONFIG;
        else if (scope.equals(SCOPE_ALL.scope))
            return SCOPE_ALL;
        else if (scope.equals(SCOPE_USER.scope))
            return SCOPE_USER;
        else return SCOPE_USER;
    }

    private String scope;
    
    /**
     * The constructor is private, so the three constants are the only instances created in code.
     */
    private PersistScope(String scope) {
        this.scope = scope;
    }
    
    /**
     * Indicates if a persistence scope has a higher priority than another scope.
     * Returns true if this scope has precedence over otherScope.
     * 
     * Only three possibilities should occur here:
     * - this = SCOPE_USER
     * - this = SCOPE_ALL and otherScope = SCOPE_CONFIG
     * - this = SCOPE_CONFIG and otherScope = SCOPE_CONFIG (= True)
     *
     * @param otherScope
     * @return
     */
    public boolean hasPrecedenceOver(PersistScope otherScope) {
        // User has precedence over everything
        if (this.scope.equals(SCOPE_USER.scope))
            return true;
        // All has only precedence over Configuration
        else if (this.scope.equals(SCOPE_ALL.scope)) {
            // this is checked by its code string, but otherScope is checked with equals, which
            // PersistScope does not override.
            if (SCOPE_CONFIG.equals(otherScope))
                return true;
        }
        // Configuration only has precedence over Configuration
        else if (this.scope.equals(SCOPE_CONFIG.scope)) {
            if (SCOPE_CONFIG.equals(otherScope))
                return true;
        }
        // Example: SCOPE_ALL against SCOPE_USER gives false, and SCOPE_USER against anything, even
        // null, gives true.
        return false;
    }
    
    /**
     * The single-letter code is what is sent as the RFC scope, and ValueOf maps it back to the
     * constant.
     */
    public String toString() {
        return scope;
    }
    
}
