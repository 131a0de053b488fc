/*
 * Declares an empty interface that holds no constants, fields or methods.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

public interface IConstantALVSettingsControl {
}
