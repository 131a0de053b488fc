/*
 * Defines parameter groups as shared constants of a subclass with a private constructor. Each is
 * built from an id string, a localization key from Localization and an integer index. The list
 * covers a command target group and the item groups. PGR_COMMAND_TARGET reuses the item appearance
 * label key with index 0.
 */
package com.sap.ip.bi.web.metadata.v070;

import com.sap.ip.bi.web.metadata.IMetadataParameterGroup;
import com.sap.ip.bi.web.metadata.impl.MetadataParameterGroup;

/**
 * Definition of parameter groups.
 *
 */
public class SharedMetadataParameterGroup extends MetadataParameterGroup{

	/**
	 * Passes Localization.class so each key is resolved against that class. Because this is
	 * private, only the constants below can be created.
	 */
	private SharedMetadataParameterGroup(final String name, final String localizationKey, final int index) {
		super(name, Localization.class, localizationKey ,index);
	}

	//commands
	public static final IMetadataParameterGroup PGR_COMMAND_TARGET = new SharedMetadataParameterGroup("PGR_COMMAND_TARGET", Localization._0229_PGR_ITEM_APPEARANCE ,0);

	
	//item
	public static final IMetadataParameterGroup PGR_ITEM_APPEARANCE = new SharedMetadataParameterGroup("PGR_ITEM_APPEARANCE" , Localization._0229_PGR_ITEM_APPEARANCE ,10);	
	public static final IMetadataParameterGroup PGR_ITEM_BEHAVIOUR = new SharedMetadataParameterGroup("PGR_ITEM_BEHAVIOUR",Localization._0268_PGR_ITEM_BEHAVIOUR , 12);
	public static final IMetadataParameterGroup PGR_ITEM_ITEMBINDING = new SharedMetadataParameterGroup("PGR_ITEM_ITEMBINDING", Localization._0255_PGR_ITEM_ITEMBINDING, 15);
	public static final IMetadataParameterGroup PGR_ITEM_DIALOGBINDING = new SharedMetadataParameterGroup("PGR_ITEM_DIALOGBINDING", Localization._0323_PGR_DIALOG_BINDING, 17);
	public static final IMetadataParameterGroup PGR_ITEM_DATABINDING = new SharedMetadataParameterGroup("PGR_ITEM_DATABINDING", Localization._0230_PGR_ITEM_DATABINDING, 20);
	/**
	 * The paging group uses the _0253_PGR_ITEM_BLOCK label key, whose name differs from the group
	 * id.
	 */
	public static final IMetadataParameterGroup PGR_ITEM_PAGING = new SharedMetadataParameterGroup("PGR_ITEM_PAGING", Localization._0253_PGR_ITEM_BLOCK, 50);
	public static final IMetadataParameterGroup PGR_ITEM_TABSTRIP = new SharedMetadataParameterGroup("PGR_ITEM_TABSTRIP", Localization._0303_PGR_TABSTRIP , 90);	
	/**
	 * The id string is PGR_CHART_TEXTS, without the ITEM_ part of the field name.
	 */
	public static final IMetadataParameterGroup PGR_ITEM_CHART_TEXTS = new SharedMetadataParameterGroup("PGR_CHART_TEXTS", Localization._0309_PGR_CHART_TEXTS, 100);
	/**
	 * Index 20 is also used by PGR_ITEM_DATABINDING. This entry comes after index 100, so
	 * declaration order does not follow index order.
	 */
	public static final IMetadataParameterGroup PGR_ITEM_INNER_APPEARANCE = new SharedMetadataParameterGroup("PGR_ITEM_INNER_APPEARANCE" , Localization._PGR_ITEM_INNER_APPEARANCE ,20);
	/**
	 * The highest index here is 120, which places this group after the chart texts group at 100.
	 */
	public static final IMetadataParameterGroup PGR_ITEM_CELL_CONTENT = new SharedMetadataParameterGroup("PGR_ITEM_CELL_CONTENT" , Localization._PGR_ITEM_CELL_CONTENT ,120);
}
