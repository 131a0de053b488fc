/*
 * Declares global command groups as shared constants. Each is a MetadataGroup built from a group
 * id, the Localization class, a label key and the value 0.
 */
package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.web.metadata.IMetadataGroup;
import com.sap.ip.bi.web.metadata.impl.MetadataGroup;

/** Global command group definition. */
public class SharedMetadataCommandGroup {
	
    /**
     * Application command group.
     */
    public static final IMetadataGroup CGR_APPLICATION = new MetadataGroup("CGR_APPLICATION", Localization.class, Localization._CGR_EXPORT, 0);
    
	/**
	 * CGR_DP_BASIC, CGR_ITEM and CGR_DP all use the _0316_OPEN_PROP_DLG key, while
	 * CGR_APPLICATION, CGR_EXPORT and CGR_HIDDEN share _CGR_EXPORT. These groups are therefore
	 * told apart by their id strings, not by their labels.
	 */
	public static final IMetadataGroup CGR_DP_BASIC = new MetadataGroup("CGR_DP_BASIC", Localization.class, Localization._0316_OPEN_PROP_DLG, 0);
	
	/**
	 * Command group used for items
	 */
	public static final IMetadataGroup CGR_ITEM = new MetadataGroup("CGR_ITEM", Localization.class, Localization._0316_OPEN_PROP_DLG ,0);   								
	
    /** Data provider command group. */ 
    public static final IMetadataGroup CGR_DP = new MetadataGroup("CGR_DP", Localization.class, Localization._0316_OPEN_PROP_DLG, 0);   
            
    /**
     * Commands used for exporting.
     */
    public static final IMetadataGroup CGR_EXPORT = new MetadataGroup("CGR_EXPORT", Localization.class, Localization._CGR_EXPORT, 0);
    
    /**
     * Hidden commands
     */
    public static final IMetadataGroup CGR_HIDDEN = new MetadataGroup("CGR_HIDDEN", Localization.class, Localization._CGR_EXPORT, 0);
}
