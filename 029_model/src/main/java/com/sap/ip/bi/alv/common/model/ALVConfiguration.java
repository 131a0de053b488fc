/*
 * Defines the ALVConfiguration repository model. Its annotation registers every model class and
 * the ownership relations that join them into one tree; the interface itself offers only the model
 * name and named create and get of ALVSettingsList. A caller starts from an ALVSettingsList, walks
 * to its NamedSettings entries, goes from each entry to its single ALVSettings, and from there
 * reaches columns, fields, functions, chart and print settings. The role names in these relations
 * are the memberName values used by the accessors on each class, so a role renamed here must be
 * renamed in those annotations too.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModel;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciRelationInfo;

/**
 * Each relation pairs two classes, and the side flagged isAggregation owns the other. The owner
 * reaches the owned class through the owned side's role name: ALVNamedSettings reaches its
 * ALVSettings through "settings", and ALVSettingsList reaches its entries through "NamedSettings".
 * Print is the only relation written with the owner as classA. Where the owned class is classA and
 * isNavigableB is also set, the child can reach its owner back. Examples are ColumnCellEditor to
 * Column or MasterColumn, FormattingOption to ColumnCellEditor, and the sort, filter and
 * aggregation rules to Field. Menu hangs, at most once each, under five column types, all through
 * role "menu".
 */
@GciModelInfo(
		modelClasses     = {
				AbstractGroupedColumn.class,
				AggregationRule.class,
				ALVNamedSettings.class,
				ALVSettings.class,
				ALVSettingsList.class,
				ApplicationFunction.class,
				Chart.class,
				ChartCategory.class,
				ChartSeries.class,
				Column.class,
				ColumnAbstractCaption.class,
				ColumnButton.class,
				ColumnCaption.class,
				ColumnCellEditor.class,
				ColumnCheckbox.class,
				ColumnDropDownByKey.class,
				ColumnFileDownload.class,
				ColumnImage.class,
				ColumnInput.class,
				ColumnInputTokenizer.class,
				ColumnLinkToAction.class,
				ColumnLinkToURL.class,
				ColumnProgressIndicator.class,
				ColumnText.class,
				ColumnToggleButton.class,
				ColumnTriStateCheckbox.class,
				ColumnValueComparison.class,
				Field.class,
				FilterRule.class,
				FormattingOption.class,
				FunctionButton.class,
				FunctionButtonChoice.class,
				FunctionDropDownByKey.class,
				FunctionEditor.class,
				FunctionInput.class,
				FunctionLinkToAction.class,
				FunctionSeparator.class,
				FunctionToggleButton.class,
				GroupedColumn.class,
				MasterColumn.class,
				Menu.class,
				MenuActionItem.class,
				MenuCheckBox.class,
				MenuItem.class,
				MenuSeparator.class,
				Print.class,
				SortRule.class,
				StandardFunction.class
		},
		relations        = {
				@GciRelationInfo(
						classA       = ALVSettings.class,
						roleNameA    = "settings",
						cardinalityA = CMICardinality.ONE,
						isNavigableA = true,
						classB       = ALVNamedSettings.class,
						roleNameB    = "namedSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ApplicationFunction.class,
						roleNameA    = "ApplicationFunctions",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Chart.class,
						roleNameA    = "Chart",
						cardinalityA = CMICardinality.ONE,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Column.class,
						roleNameA    = "Columns",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Field.class,
						roleNameA    = "Fields",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = GroupedColumn.class,
						roleNameA    = "GroupedColumns",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = MasterColumn.class,
						roleNameA    = "MasterColumn",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ALVSettings.class,
						roleNameA    = "ALVSettings",
						cardinalityA = CMICardinality.ONE,
						isAggregationA = true,
						classB       = Print.class,
						roleNameB    = "Print",
						cardinalityB = CMICardinality.ONE,
						isNavigableB = true
				),
				@GciRelationInfo(
						classA       = StandardFunction.class,
						roleNameA    = "StandardFunctions",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettings.class,
						roleNameB    = "ALVSettings",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ALVNamedSettings.class,
						roleNameA    = "NamedSettings",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ALVSettingsList.class,
						roleNameB    = "SettingsList",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ChartCategory.class,
						roleNameA    = "Category",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = Chart.class,
						roleNameB    = "Chart",
						cardinalityB = CMICardinality.ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ChartSeries.class,
						roleNameA    = "Series",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = Chart.class,
						roleNameB    = "Chart",
						cardinalityB = CMICardinality.ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ColumnCellEditor.class,
						roleNameA    = "ColumnCellEditor",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = Column.class,
						roleNameB    = "Column",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = FormattingOption.class,
						roleNameA    = "FormattingOptions",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = ColumnCellEditor.class,
						roleNameB    = "ColumnCellEditor",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = Menu.class,
						roleNameA    = "menu",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ColumnImage.class,
						roleNameB    = "image",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Menu.class,
						roleNameA    = "menu",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ColumnLinkToAction.class,
						roleNameB    = "actionLink",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Menu.class,
						roleNameA    = "menu",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ColumnLinkToURL.class,
						roleNameB    = "urlLink",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Menu.class,
						roleNameA    = "menu",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ColumnProgressIndicator.class,
						roleNameB    = "progress",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = Menu.class,
						roleNameA    = "menu",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ColumnText.class,
						roleNameB    = "TextView",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = AggregationRule.class,
						roleNameA    = "AggregationRule",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = Field.class,
						roleNameB    = "Field",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = FilterRule.class,
						roleNameA    = "FilterRule",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = Field.class,
						roleNameB    = "Field",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = SortRule.class,
						roleNameA    = "SortRule",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = Field.class,
						roleNameB    = "Field",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = FunctionEditor.class,
						roleNameA    = "FunctionEditor",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = ApplicationFunction.class,
						roleNameB    = "Function",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = MenuActionItem.class,
						roleNameA    = "Items",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = FunctionButtonChoice.class,
						roleNameB    = "Choice",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = AbstractGroupedColumn.class,
						roleNameA    = "Columns",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = GroupedColumn.class,
						roleNameB    = "GroupedColumn",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				),
				@GciRelationInfo(
						classA       = ColumnCellEditor.class,
						roleNameA    = "ColumnCellEditor",
						cardinalityA = CMICardinality.ZERO_TO_ONE,
						isNavigableA = true,
						classB       = MasterColumn.class,
						roleNameB    = "MasterColumn",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true, isNavigableB = true
				),
				@GciRelationInfo(
						classA       = MenuItem.class,
						roleNameA    = "Items",
						cardinalityA = CMICardinality.MANY,
						isNavigableA = true,
						classB       = Menu.class,
						roleNameB    = "Menu",
						cardinalityB = CMICardinality.ZERO_TO_ONE,
						isAggregationB = true
				)
		}
)
public interface ALVConfiguration extends IWDRepositoryModel {

	// Returns the model's name. Beyond what IWDRepositoryModel brings, this name and the two
	// ALVSettingsList methods below are the only model-level accessors declared, so all other
	// objects are reached by walking roles from a list.
	String getName();

	// Creates an ALVSettingsList under the given name. ALVSettingsList appears in the relations
	// only as an owner, never as an owned class, so this is where a settings tree begins. Below
	// each ALVSettings the relations allow many Columns, Fields, GroupedColumns,
	// ApplicationFunctions and StandardFunctions, at most one MasterColumn, and exactly one Chart
	// and one Print. A Chart holds many categories and series, and a GroupedColumn holds many
	// AbstractGroupedColumn entries.
	@GciMethodInfo( type = GciMethodTypeEnum.MODELCLASS_CREATE_WITH_NAME, memberClass = ALVSettingsList.class )
	ALVSettingsList createALVSettingsList( String name );

	// Fetches a list by name, the counterpart of the create method above. Both methods name
	// ALVSettingsList as memberClass, and that annotation, not the Java return type alone, tells
	// the repository which model class the call acts on. Under a fetched list, each
	// ColumnCellEditor is owned at most once by a Column or by a MasterColumn and carries many
	// FormattingOptions. Each ApplicationFunction may own one FunctionEditor. A
	// FunctionButtonChoice owns many MenuActionItems and a Menu many MenuItems, both under the
	// role "Items".
	@GciMethodInfo( type = GciMethodTypeEnum.MODELCLASS_GET_WITH_NAME, memberClass = ALVSettingsList.class )
	ALVSettingsList getALVSettingsList( String name );

}
