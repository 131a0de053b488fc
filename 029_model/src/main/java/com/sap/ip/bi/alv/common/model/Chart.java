/*
 * Defines the chart-settings object of the ALVConfiguration model. It has four scalar properties
 * (height, width, graphics dimension and graphics type) and two multi-valued roles, Category and
 * Series, which hold ChartCategory and ChartSeries objects. Both roles offer the same operations:
 * count, retrieval of all elements as a raw Collection, membership tests by object or by instance
 * name, lookup by instance name, creation by name with an optional target meta class, and deletion
 * by object. Property memberNames here begin with a capital letter, matching the names in the
 * properties list.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * The class Chart represents the chart features of the ALV configuration.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, properties = {
		@GciPropertyInfo(name = "ChartHeight", type = "ddic:com.sap.dictionary.integer"),
		@GciPropertyInfo(name = "ChartWidth", type = "ddic:com.sap.dictionary.integer"),
		@GciPropertyInfo(name = "GraphicsDimension", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.BusinessGraphicsDimension"),
		@GciPropertyInfo(name = "GraphicsType", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.BusinessGraphicsType") })
public interface Chart extends IWDRepositoryModelClass {

	// ChartHeight and ChartWidth are dictionary integers; the annotations give no unit or allowed
	// range.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "ChartHeight")
	int getChartHeight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "ChartHeight")
	void setChartHeight(int chartHeight);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "ChartWidth")
	int getChartWidth();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "ChartWidth")
	void setChartWidth(int chartWidth);

	// GraphicsDimension and GraphicsType are declared with UI-element dictionary types, and in
	// Java they appear as WDBusinessGraphicsDimension and WDBusinessGraphicsType.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "GraphicsDimension")
	WDBusinessGraphicsDimension getGraphicsDimension();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "GraphicsDimension")
	void setGraphicsDimension(WDBusinessGraphicsDimension graphicsDimension);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "GraphicsType")
	WDBusinessGraphicsType getGraphicsType();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "GraphicsType")
	void setGraphicsType(WDBusinessGraphicsType graphicsType);

	// Category is a collection role, so it exposes a count and collection access instead of the
	// single has/get pair used by single-valued roles.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Category")
	int countOfCategory();

	// The returned Collection is raw, so callers must cast each element to ChartCategory.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Category")
	Collection getCategory();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Category")
	boolean hasInCategory(ChartCategory category);

	// Lookup takes the instanceName passed to createInCategory, which is a separate value from the
	// categoryName property of ChartCategory.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Category")
	ChartCategory findInCategory(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Category")
	boolean hasInCategory(String instanceName);

	// Only named creation is declared for this role; there is no unnamed create overload like the
	// ones on single-valued roles.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Category")
	ChartCategory createInCategory(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Category")
	ChartCategory createInCategory(String instanceName, Class targetMetaClass);

	// Deletion works by object only; to remove an element by name, first obtain it with
	// findInCategory.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Category")
	boolean deleteFromCategory(ChartCategory category);

	// Series mirrors the Category role operation for operation, with ChartSeries as its element
	// type.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Series")
	int countOfSeries();

	// This Collection is raw as well, so its elements must be cast to ChartSeries.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Series")
	Collection getSeries();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Series")
	boolean hasInSeries(ChartSeries series);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Series")
	ChartSeries findInSeries(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Series")
	boolean hasInSeries(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Series")
	ChartSeries createInSeries(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Series")
	ChartSeries createInSeries(String instanceName, Class targetMetaClass);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Series")
	boolean deleteFromSeries(ChartSeries series);

}
