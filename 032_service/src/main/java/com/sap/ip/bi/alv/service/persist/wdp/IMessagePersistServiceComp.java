/*
 * Empty interface of the persist component package; it declares no members.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

public interface IMessagePersistServiceComp {
}
