package com.sap.ip.bi.alv.test.hotkey.wdp;

/**
 * Interface with message constants for the application 'HotkeyTest'
 */
public interface IMessageHotkeyTest
{
}
