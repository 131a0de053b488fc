/*
 * Interface with no members; it declares no constants at all.
 */
package com.sap.ip.bi.alv.test.p13ntest.wdp;

public interface IConstantP13NTest
{
}
