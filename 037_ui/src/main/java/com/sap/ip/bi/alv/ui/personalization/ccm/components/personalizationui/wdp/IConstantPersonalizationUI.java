package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

/**
 * Holds the constants defined for the component.
 * You do not need to implement this interface.
 */
public interface IConstantPersonalizationUI 
{
}
