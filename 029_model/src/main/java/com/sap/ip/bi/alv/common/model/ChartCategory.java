/*
 * Models one chart category as a single categoryName string property, read and written through a
 * get/set pair bound by memberName. Chart creates instances through createInCategory.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The class ChartCategory represents the chart category of the ALV configuration.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, properties = { @GciPropertyInfo(name = "categoryName", type = "ddic:com.sap.dictionary.string") })
public interface ChartCategory extends IWDRepositoryModelClass {

	// The memberName must match the lower-case categoryName entry in the properties list.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "categoryName")
	String getCategoryName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "categoryName")
	void setCategoryName(String categoryName);

}
