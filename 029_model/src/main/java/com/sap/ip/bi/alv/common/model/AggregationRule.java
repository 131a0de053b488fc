/*
 * Declares the aggregation-rule object of the ALVConfiguration model as an interface without
 * method bodies. The GciModelClassInfo annotation registers a single aggregationType property.
 * Each method's GciMethodInfo ties it, through its method kind and memberName, either to that
 * property or to the Field role.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The class AggregationRule represents an aggregation rule of the ALV configuration.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, properties = { @GciPropertyInfo(name = "aggregationType", type = "java:com.sap.ip.bi.alv.common.AggregationType") })
public interface AggregationRule extends IWDRepositoryModelClass {

	// The memberName must match the aggregationType entry in the properties list above, whose type
	// names the AggregationType Java class rather than a dictionary type.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "aggregationType")
	AggregationType getAggregationType();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "aggregationType")
	void setAggregationType(AggregationType aggregationType);

	// Field is a role, not a declared property, so it is absent from the properties list; only the
	// has and get operations are declared for it.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "Field")
	boolean hasField();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "Field")
	Field getField();

}
