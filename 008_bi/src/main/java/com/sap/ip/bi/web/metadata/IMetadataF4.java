package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.IMdName;

/**
 * Data access definition of F4 values
 */
public interface IMetadataF4 extends IMdName
{

}
