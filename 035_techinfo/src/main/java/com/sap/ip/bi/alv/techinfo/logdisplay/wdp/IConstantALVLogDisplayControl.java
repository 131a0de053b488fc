/*
 * Empty interface that declares no constants or members for the log display control.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

public interface IConstantALVLogDisplayControl {
}
