package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * A set expression of MDX.
 */
public interface IBIMdxSet extends IBIMdxElement {
}
