package com.sap.ip.bi.alv.configuration.menu.api;

/**
 * An item of a list viewer menu: an action item, a check box, a separator or a submenu.
 */
public interface IAlvMenuItem
{
}
