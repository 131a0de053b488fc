/*
 * Empty interface with no members, so implementing it adds nothing.
 */
package com.sap.bi.alv.examples.alvicons.wdp;

public interface IMessageALVIcons {
}
