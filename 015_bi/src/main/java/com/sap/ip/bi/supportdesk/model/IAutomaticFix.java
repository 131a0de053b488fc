/*
 * Declares a described action that can be run, and whether it is always enabled.
 */
package com.sap.ip.bi.supportdesk.model;

public interface IAutomaticFix {

    public String getDescription();

    public void fix();

    public boolean isAlwaysEnabled();

}
