/*
 * Describes a table-column object of the ALVConfiguration model that specialises
 * AbstractGroupedColumn, both by extending that interface and by naming it as superClass in
 * GciModelClassInfo. Sixteen declared properties cover accessibility text, cell design,
 * explanation, filter and sort field names, grouping-table settings, alignment, the hierarchy
 * flag, personalization, selection state, the visible element name and width. Every property has a
 * get/set pair bound by memberName. A single-valued ColumnCellEditor role supports has, get,
 * delete and four create variants.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The class Column represents a column of ALV configuration.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, superClass = AbstractGroupedColumn.class, properties = {
		@GciPropertyInfo(name = "accessibilityDescription", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "accessibilityDescriptionElementName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "cellDesign", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign"),
		@GciPropertyInfo(name = "cellDesignFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "explanation", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "filterFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "groupingTableAllowed", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "groupingTablePosition", type = "ddic:com.sap.dictionary.integer"),
		@GciPropertyInfo(name = "hAlign", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnHAlign"),
		@GciPropertyInfo(name = "hierarchyColumn", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "personalizable", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "personalizableElementName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "selectionState", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableColumnSelectionState"),
		@GciPropertyInfo(name = "sortFieldName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "visibleElementName", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "width", type = "ddic:com.sap.dictionary.string") })
public interface Column extends AbstractGroupedColumn {

	// accessibilityDescription and accessibilityDescriptionElementName are both strings, declared
	// as separate properties with their own memberNames.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "accessibilityDescription")
	String getAccessibilityDescription();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "accessibilityDescription")
	void setAccessibilityDescription(String accessibilityDescription);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "accessibilityDescriptionElementName")
	String getAccessibilityDescriptionElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "accessibilityDescriptionElementName")
	void setAccessibilityDescriptionElementName(
			String accessibilityDescriptionElementName);

	// cellDesign uses the TableCellDesign dictionary type, which appears in Java as
	// WDTableCellDesign; cellDesignFieldName is a separate string property.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellDesign")
	WDTableCellDesign getCellDesign();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellDesign")
	void setCellDesign(WDTableCellDesign cellDesign);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellDesignFieldName")
	String getCellDesignFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellDesignFieldName")
	void setCellDesignFieldName(String cellDesignFieldName);

	// explanation is a plain dictionary string with no length limit stated in the annotation.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
	String getExplanation();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
	void setExplanation(String explanation);

	// filterFieldName and sortFieldName are plain strings, and nothing in this contract checks
	// that they name an existing field.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "filterFieldName")
	String getFilterFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "filterFieldName")
	void setFilterFieldName(String filterFieldName);

	// groupingTableAllowed, a boolean, and groupingTablePosition, a dictionary integer mapped to
	// int, are independent properties.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTableAllowed")
	boolean getGroupingTableAllowed();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTableAllowed")
	void setGroupingTableAllowed(boolean groupingTableAllowed);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupingTablePosition")
	int getGroupingTablePosition();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupingTablePosition")
	void setGroupingTablePosition(int groupingTablePosition);

	// The property is named hAlign with a lower-case h, which yields the accessor names getHAlign
	// and setHAlign.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "hAlign")
	WDTableColumnHAlign getHAlign();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "hAlign")
	void setHAlign(WDTableColumnHAlign hAlign);

	// hierarchyColumn is a dictionary boolean exposed as a primitive boolean, so it cannot be
	// unset.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "hierarchyColumn")
	boolean getHierarchyColumn();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "hierarchyColumn")
	void setHierarchyColumn(boolean hierarchyColumn);

	// personalizable is a boolean, and personalizableElementName is a separate string property
	// declared beside it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "personalizable")
	boolean getPersonalizable();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "personalizable")
	void setPersonalizable(boolean personalizable);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "personalizableElementName")
	String getPersonalizableElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "personalizableElementName")
	void setPersonalizableElementName(String personalizableElementName);

	// selectionState uses the TableColumnSelectionState dictionary type, which appears in Java as
	// WDTableColumnSelectionState.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectionState")
	WDTableColumnSelectionState getSelectionState();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectionState")
	void setSelectionState(WDTableColumnSelectionState selectionState);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "sortFieldName")
	String getSortFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "sortFieldName")
	void setSortFieldName(String sortFieldName);

	// visibleElementName is a string property; this contract declares no boolean visibility flag
	// beside it.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visibleElementName")
	String getVisibleElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visibleElementName")
	void setVisibleElementName(String visibleElementName);

	// width is a dictionary string, unlike the integer ChartWidth of Chart, so it is held as text
	// rather than as a number.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
	String getWidth();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
	void setWidth(String width);

	// ColumnCellEditor is a single-valued role: get returns one ColumnCellEditor rather than a
	// collection.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "ColumnCellEditor")
	boolean hasColumnCellEditor();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "ColumnCellEditor")
	ColumnCellEditor getColumnCellEditor();

	// The four create overloads are told apart by their GciMethodTypeEnum kind, which matches
	// their parameters: none, an instance name, a raw target meta class, or both.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "ColumnCellEditor")
	ColumnCellEditor createColumnCellEditor();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "ColumnCellEditor")
	ColumnCellEditor createColumnCellEditor(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "ColumnCellEditor")
	ColumnCellEditor createColumnCellEditor(Class targetMetaClass);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "ColumnCellEditor")
	ColumnCellEditor createColumnCellEditor(String instanceName,
			Class targetMetaClass);

	// Because the role holds a single object, delete takes no argument and reports the outcome as
	// a boolean.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "ColumnCellEditor")
	boolean deleteColumnCellEditor();

}
