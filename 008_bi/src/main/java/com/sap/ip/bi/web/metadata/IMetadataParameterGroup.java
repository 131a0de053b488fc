package com.sap.ip.bi.web.metadata;

/**
 * A group that can contain one parameter only
 */
public interface IMetadataParameterGroup extends IMetadataGroup
{

}
