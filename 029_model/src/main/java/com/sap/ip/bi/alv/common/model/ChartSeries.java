/*
 * Models one chart series as a single seriesName string property, read and written through a
 * get/set pair bound by memberName. Chart creates instances through createInSeries.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The class ChartSeries represents the chart series of the ALV configuration.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, properties = { @GciPropertyInfo(name = "seriesName", type = "ddic:com.sap.dictionary.string") })
public interface ChartSeries extends IWDRepositoryModelClass {

	// The memberName must match the lower-case seriesName entry in the properties list.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "seriesName")
	String getSeriesName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "seriesName")
	void setSeriesName(String seriesName);

}
