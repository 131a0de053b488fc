package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * The name of a calculated member.
 */
public interface IBIMdxMemberName extends IBIMdxElement {
}
