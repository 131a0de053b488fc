package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * A calculated member of the WITH clause: MEMBER name AS 'value'.
 */
public interface IBIMdxMemberSpecification extends IBIMdxElement {
}
