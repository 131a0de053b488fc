package com.sap.ip.bi.alv.test.hotkey.wdp;

/**
 * Interface with constants for the application 'HotkeyTest'
 */
public interface IConstantHotkeyTest
{
}
