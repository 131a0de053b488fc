package com.sap.ip.bi.alv.configuration.menu.api;

public interface IAlvMenuSeparator extends IAlvMenuItem
{
}
