package com.sap.ip.me.ui.microits;

/**
 * The context of a position in a micro ITS page flow, handed to customer
 * exits.
 */
public interface IContext {
}
