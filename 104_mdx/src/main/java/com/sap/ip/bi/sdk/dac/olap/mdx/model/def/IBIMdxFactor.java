package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * A factor of a numeric expression: a value, negated or not.
 */
public interface IBIMdxFactor extends IBIMdxElement {
}
