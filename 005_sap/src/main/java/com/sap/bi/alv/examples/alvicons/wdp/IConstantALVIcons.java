/*
 * Empty interface: it declares no constants, fields or methods for implementers.
 */
package com.sap.bi.alv.examples.alvicons.wdp;

public interface IConstantALVIcons {
}
