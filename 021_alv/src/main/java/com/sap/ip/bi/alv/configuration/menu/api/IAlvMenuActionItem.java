package com.sap.ip.bi.alv.configuration.menu.api;

public interface IAlvMenuActionItem extends IAlvMenuItem
{
}
