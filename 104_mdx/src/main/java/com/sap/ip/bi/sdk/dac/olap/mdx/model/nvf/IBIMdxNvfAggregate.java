package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

/**
 * The numeric value function Aggregate(set [, numeric expression]).
 */
public interface IBIMdxNvfAggregate extends IBIMdxElement {
}
