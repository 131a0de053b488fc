/*
 * Describes a sort rule of the ALV configuration model. It has two boolean properties for group
 * aggregation and two integer properties for sort order and sort position. It also has a role back
 * to the Field that has this rule. The role has only has and get methods, so a caller can check
 * hasField before calling getField, and this interface offers no way to set the field.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * A sort rule. 
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	properties =	{
		@GciPropertyInfo(name = "groupAggregation", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "groupAggregationCompressed", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "sortOrder", type = "ddic:com.sap.dictionary.integer"),
		@GciPropertyInfo(name = "sortPosition", type = "ddic:com.sap.dictionary.integer")
	})
public interface SortRule extends IWDRepositoryModelClass {

	// groupAggregationCompressed is a separate flag from groupAggregation; nothing in this
	// interface ties the two values together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupAggregation")
	public boolean getGroupAggregation();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupAggregation")
	public void setGroupAggregation(boolean groupAggregation);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "groupAggregationCompressed")
	public boolean getGroupAggregationCompressed();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "groupAggregationCompressed")
	public void setGroupAggregationCompressed(boolean groupAggregationCompressed);

	// sortOrder and sortPosition are primitive ints, so their getters always return a number and
	// never null; this interface puts no range on either value.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "sortOrder")
	public int getSortOrder();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "sortOrder")
	public void setSortOrder(int sortOrder);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "sortPosition")
	public int getSortPosition();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "sortPosition")
	public void setSortPosition(int sortPosition);


	/**
	 * Whether a field has this SortRule.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "Field")
	public boolean hasField();
	
	/**
	 * The field having this SortRule.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "Field")
	public Field getField();

}
