package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusAuthority;

/**
 * Simple implementation of IXcelciusAuthority for use with the project
 */
public class XcelciusAuthority implements IXcelciusAuthority
{
    private final boolean executable;
    private final boolean changeable;
    private final boolean displayable;

    /**
     * The parameter order is executable, changeable, displayable, which differs from the getter
     * order of the interface. Swapped arguments silently grant the wrong right.
     */
    public XcelciusAuthority(boolean executable, boolean changeable, boolean displayable)
    {
        super();
        this.executable = executable;
        this.changeable = changeable;
        this.displayable = displayable;

    }

    /**
     * return {@code true} if the user is allowed to modify or delete the
     * xcelcius.
     */
    public boolean isChangeable()
    {
        return changeable;
    }

    /**
     * return {@code true} if the user is allowed to display the xcelcius.
     */
    public boolean isDisplayable()
    {
        return displayable;
    }

    /**
     * return {@code true} if the user is allowed to execute the xcelcius.
     */
    public boolean isExecutable()
    {
        return executable;
    }
}
