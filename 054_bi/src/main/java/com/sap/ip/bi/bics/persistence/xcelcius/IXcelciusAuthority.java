package com.sap.ip.bi.bics.persistence.xcelcius;

/**
 * Provides the authorization for a user with respect to an xcelcius.
 */
public interface IXcelciusAuthority
{
    /**
     * The flags come from the EXECUTE, CHANGE and DISPLAY fields of the backend authority
     * structure.
     */
    public boolean isDisplayable();

    public boolean isExecutable();

    public boolean isChangeable();
}
