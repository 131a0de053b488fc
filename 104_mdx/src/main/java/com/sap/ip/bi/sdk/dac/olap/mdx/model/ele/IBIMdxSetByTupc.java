/*
 * Declares a set of tuples whose tuple list can be read, replaced or extended after the set
 * exists.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

import java.util.List;

/**
 * A set given by its tuples (or members): {t1, t2, ...}.
 */
public interface IBIMdxSetByTupc extends IBIMdxSet {

	List getTuple();

	void setTuple(List tuples);

	void addTuple(IBIMdxElement tuple);
}
