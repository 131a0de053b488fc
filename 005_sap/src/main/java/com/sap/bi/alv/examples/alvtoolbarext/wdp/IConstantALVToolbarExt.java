/*
 * Interface with no members; implementing it adds no constants or methods.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

public interface IConstantALVToolbarExt {

}
