package com.sap.ip.bi.web.metadata.service;

import com.sap.ip.bi.base.application.service.IServiceDescription.SubType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class MetadataDefinitionServiceDescription extends BaseServiceDescription<IMetadataDefinitionService> implements IMetadataDefinitionServiceDescription {

	/**
	 * Layer numbers. 1 has no constant, so setDefinitionLayer maps it to the "TEST" alias.
	 */
	public static final int BASE = 0;
	public static final int BICS = 2;
	public static final int EXPORT = 3;
	public static final int FW = 4;
	public static final int APPL = 5;
	public static final int EXT = 6;
	public static final int CUST = 7;
	
	/**
	 * Starts at BASE, but the constructor sets no alias; only setDefinitionLayer does.
	 */
	private int definitionLayer = 0;

	public MetadataDefinitionServiceDescription() {
		super(IMetadataDefinitionService.SERVICE_TYPE);
	}
	
	/**
	 * Sets the layer of the MdService. Should be one of the constants {@link #BASE}, {@link #BICS},
	 * {@link #EXPORT}, {@link #FW}, {@link #APPL}, {@link #EXT} or {@link #CUST}; any other value
	 * selects the "TEST" alias.
	 * 
	 * @param definitionLayer
	 */
	public void setDefinitionLayer(int definitionLayer){
		switch (definitionLayer) {
			case BASE:
				setSubType(SubType.ALIAS, "BASE");
				break;
			case BICS:
				setSubType(SubType.ALIAS, "BICS");
				break;
			case EXPORT:
				setSubType(SubType.ALIAS, "EXPORT");
				break;
			case FW:
				setSubType(SubType.ALIAS, "FW");
				break;
			case APPL:
				setSubType(SubType.ALIAS, "APPL");
				break;
			case EXT:
				setSubType(SubType.ALIAS, "EXT");
				break;
			case CUST:
				setSubType(SubType.ALIAS, "CUST");
				break;
			default:
				setSubType(SubType.ALIAS, "TEST");
		}
		// Stored as given even when the alias fell back to "TEST".
		this.definitionLayer = definitionLayer;
	}
}
