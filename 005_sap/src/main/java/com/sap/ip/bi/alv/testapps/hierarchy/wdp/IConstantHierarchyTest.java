/*
 * Declares an interface for the hierarchy test package that holds no constants or methods.
 */
package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

public interface IConstantHierarchyTest {

}
