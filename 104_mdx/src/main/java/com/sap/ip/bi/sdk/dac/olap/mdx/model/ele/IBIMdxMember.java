package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * A member, named by its unique name.
 */
public interface IBIMdxMember extends IBIMdxElement {
}
