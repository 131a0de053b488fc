package com.sap.ip.bi.web.metadata;

/**
 * Group for commands
 * 
 */
public interface IMetadataCommandGroup extends IMetadataGroup
{

}
