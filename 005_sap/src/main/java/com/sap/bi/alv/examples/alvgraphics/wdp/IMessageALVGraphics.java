/*
 * Declares an interface with no members, so it defines no messages.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

public interface IMessageALVGraphics {

















































}
