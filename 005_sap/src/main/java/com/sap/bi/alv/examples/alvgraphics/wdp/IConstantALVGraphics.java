/*
 * Declares an interface with no members, so it supplies no constants.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

public interface IConstantALVGraphics {

























}
