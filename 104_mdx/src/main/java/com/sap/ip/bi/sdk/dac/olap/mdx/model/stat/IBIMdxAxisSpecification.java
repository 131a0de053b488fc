/*
 * Statement-model element for one axis of a SELECT; getSet gives the set placed on that axis.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * An axis of a statement: [NON EMPTY] set [DIMENSION PROPERTIES ...] ON name.
 */
public interface IBIMdxAxisSpecification extends IBIMdxElement {

	IBIMdxSet getSet();
}
