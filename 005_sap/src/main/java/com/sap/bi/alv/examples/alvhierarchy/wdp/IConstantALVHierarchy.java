package com.sap.bi.alv.examples.alvhierarchy.wdp;

/**
 * Constants ALVHierarchy
 */
public interface IConstantALVHierarchy {
}
