package com.sap.ip.bi.web.metadata;

/**
 * Item group where each item of that group can be added once only
 */
public interface IMetadataItemGroup extends IMetadataGroup
{

}
