package com.sap.ip.bi.alv.configuration.toolbar.api;

/**
 * The toolbar item of one of the list viewer's standard functions.
 */
public interface IAlvStandardToolbarItem extends IAlvToolbarItem
{
}
