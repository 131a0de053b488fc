package com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.result;

/* synthetic class */ class BIDimensionInfo$1
{
}
