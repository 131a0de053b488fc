/*
 * Empty interface with no constants or members declared in it.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

public interface IConstantALVDeleteAdd {

}
