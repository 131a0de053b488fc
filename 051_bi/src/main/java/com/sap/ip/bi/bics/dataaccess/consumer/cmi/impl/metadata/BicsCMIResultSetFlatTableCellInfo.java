/*
 * Declares the properties of a flat result table cell on top of the inherited name and text:
 * position, formatted and typed values, alert and exception state, hierarchy details and input
 * flags. Every type comes from getSimpleType, so each Java class used here must be one of the six
 * it maps, or construction throws ApplicationProgramErrorException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;

import java.util.Date;

public class BicsCMIResultSetFlatTableCellInfo extends BicsCMIBaseModelClassInfo
{

	/**
	 * CMI meta data for class IResultSetFlatTableCell.
	 *
	 * @param name The class name.
	 * @param modelInfo The model info instance.
	 * @param creationContext the context
	 */
	public BicsCMIResultSetFlatTableCellInfo(String name, BaseModelInfo modelInfo,
			Object creationContext)
	{
		super(name, modelInfo, creationContext);
		
		addPropertyInfo("tableColumnName", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("tableColumnIndex", this.modelInfo.getSimpleType(Integer.class), true);
		addPropertyInfo("tableRowIndex", this.modelInfo.getSimpleType(Integer.class), true);

		addPropertyInfo("formattedStringValue", this.modelInfo.getSimpleType(String.class), true);

		addPropertyInfo("alertLevel", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("valueType", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("valueException", this.modelInfo.getSimpleType(String.class), true);

		// inputString and, further down, hierarchyNodeDrillState are the only properties in this
		// class registered with the third argument false.
		addPropertyInfo("inputString", this.modelInfo.getSimpleType(String.class), false);
		addPropertyInfo("stringValue", this.modelInfo.getSimpleType(String.class), true);

		addPropertyInfo("doubleValue", this.modelInfo.getSimpleType(Double.class), true);

		addPropertyInfo("currencyUnitString", this.modelInfo.getSimpleType(String.class), true);

		// Both date properties use Date, which getSimpleType maps to the dictionary date type.
		addPropertyInfo("calendarDayValue", this.modelInfo.getSimpleType(Date.class), true);
		addPropertyInfo("dateTimeValue", this.modelInfo.getSimpleType(Date.class), true);

		// The time span is typed Long, which getSimpleType maps to the dictionary time type, not
		// to an integer type.
		addPropertyInfo("timeSpanValue", this.modelInfo.getSimpleType(Long.class), true);
		addPropertyInfo("presentation", this.modelInfo.getSimpleType(String.class), true);

		addPropertyInfo("isResultMember", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasResultContext", this.modelInfo.getSimpleType(Boolean.class), true);

		addPropertyInfo("isHierarchyNode", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hierarchyNodeDrillState", this.modelInfo.getSimpleType(String.class), false);
		addPropertyInfo("hierarchyNodeLevel", this.modelInfo.getSimpleType(Integer.class), true);
		addPropertyInfo("repetitionSuppression", this.modelInfo.getSimpleType(Boolean.class), true);

		// BicsCMIDataAccessInfo declares a property of the same name with the third argument
		// false; here it is true.
		addPropertyInfo("dataEntryEnabled", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("hasInvalidValue", this.modelInfo.getSimpleType(Boolean.class), true);
		addPropertyInfo("invalidValue", this.modelInfo.getSimpleType(String.class), true);
		
	}

}
