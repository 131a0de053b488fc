package com.sap.bi.alv.examples.alvhierarchy.wdp;

/**
 * Message IDs ALVHierarchy
 */
public interface IMessageALVHierarchy {
}
