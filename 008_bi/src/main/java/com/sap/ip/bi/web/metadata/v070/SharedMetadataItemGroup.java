/*
 * Provides the fixed item groups as shared instances, each with an id, a label key looked up in
 * Localization and a position.
 */
package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.web.metadata.IMetadataItemGroup;
import com.sap.ip.bi.web.metadata.impl.MetadataItemGroup;

public class SharedMetadataItemGroup extends MetadataItemGroup{

	/**
	 * Positions run 10, 20, 30, 40 and 90, leaving gaps between groups. The hidden group below
	 * uses 1000, far above the rest.
	 */
	public static IMetadataItemGroup IGR_STANDARD_ITEMS = new SharedMetadataItemGroup("IGR_STANDARD_ITEMS","0305_igr_standard", 10);
	public static IMetadataItemGroup IGR_DATAPROVIDER = new SharedMetadataItemGroup("IGR_DATA_PROVIDER", "0299_dataprovider_group", 20);
	public static IMetadataItemGroup IGR_LAYOUT_ITEMS = new SharedMetadataItemGroup("IGR_LAYOUT_ITEMS", "0304_igr_layout", 30);
	public static IMetadataItemGroup IGR_ADVANCED_ITEMS = new SharedMetadataItemGroup("IGR_ADVANCED_ITEMS", "0301_advanced_item_group", 40);	
	public static IMetadataItemGroup IGR_MISC_ITEMS = new SharedMetadataItemGroup("IGR_MISC_ITEMS", "0340_misc_item_group", 90);

	public static IMetadataItemGroup IGR_HIDDEN_ITEMS = new SharedMetadataItemGroup("IGR_HIDDEN_ITEMS", "0302_hidden_item_group", 1000);

	
	/**
	 * Private, so only the groups declared here exist, and their label class is always
	 * Localization.
	 */
	private SharedMetadataItemGroup(String name, String localizationName ,int position){
		super(name, Localization.class, localizationName ,position);
	}
	
}
