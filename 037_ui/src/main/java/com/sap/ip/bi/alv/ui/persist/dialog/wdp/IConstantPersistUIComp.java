/*
 * Empty constants interface for the component; it declares no members.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

public interface IConstantPersistUIComp 
{
}
