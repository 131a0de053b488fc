/*
 * Describes one field of the ALVConfiguration model with a set of properties. These are flags for
 * whether averaging, min/max, totals, filtering, grouping and sorting are allowed, plus a
 * categorizer object, a currency reference, the field name and a preferred sort order. Beside
 * these properties the field has three roles. AggregationRule and SortRule are single-valued, each
 * with has, get, four create variants and delete. FilterRule is a collection that can be counted,
 * searched by object or name, added to by name and removed from by object. All of this comes from
 * the GCI annotations, which map each method to a property or role.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.ip.bi.alv.common.IGroupingTableCategorizer;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * Nine of the ten properties use dictionary types. categorizer is declared with a java: type
 * instead, so it holds an IGroupingTableCategorizer instance.
 */
@GciModelClassInfo(model=ALVConfiguration.class,
		properties={
			@GciPropertyInfo(name="aggregationAverageAllowed", type="ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name="aggregationMinMaxAllowed", type="ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name="aggregationTotalAllowed", type="ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name="categorizer", type="java:com.sap.ip.bi.alv.common.IGroupingTableCategorizer"),
			@GciPropertyInfo(name="currencyReference", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="fieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="filterAllowed", type="ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name="groupingAllowed", type="ddic:com.sap.dictionary.boolean"),
			@GciPropertyInfo(name="preferredSortOrder", type="ddic:com.sap.dictionary.integer"),
			@GciPropertyInfo(name="sortAllowed", type="ddic:com.sap.dictionary.boolean")
		})
public interface Field extends IWDRepositoryModelClass {
	
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="aggregationAverageAllowed")
  public boolean getAggregationAverageAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="aggregationAverageAllowed")
  public void setAggregationAverageAllowed(boolean aggregationAverageAllowed);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="aggregationMinMaxAllowed")
  public boolean getAggregationMinMaxAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="aggregationMinMaxAllowed")
  public void setAggregationMinMaxAllowed(boolean aggregationMinMaxAllowed);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="aggregationTotalAllowed")
  public boolean getAggregationTotalAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="aggregationTotalAllowed")
  public void setAggregationTotalAllowed(boolean aggregationTotalAllowed);
  
  // Because categorizer is an object reference rather than a dictionary value, it can be null,
  // unlike the boolean and int properties.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="categorizer")
  public IGroupingTableCategorizer getCategorizer();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="categorizer")
  public void setCategorizer(IGroupingTableCategorizer categorizer);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="currencyReference")
  public String getCurrencyReference();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="currencyReference")
  public void setCurrencyReference(String currencyReference);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="fieldName")
  public String getFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="fieldName")
  public void setFieldName(String fieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="filterAllowed")
  public boolean getFilterAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="filterAllowed")
  public void setFilterAllowed(boolean filterAllowed);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="groupingAllowed")
  public boolean getGroupingAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="groupingAllowed")
  public void setGroupingAllowed(boolean groupingAllowed);
  
  // preferredSortOrder is a primitive int, so it is never null, and the interface sets no range on
  // it.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="preferredSortOrder")
  public int getPreferredSortOrder();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="preferredSortOrder")
  public void setPreferredSortOrder(int preferredSortOrder);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="sortAllowed")
  public boolean getSortAllowed();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="sortAllowed")
  public void setSortAllowed(boolean sortAllowed);
  
  // AggregationRule is a single-valued role. hasAggregationRule reports whether it is present,
  // getAggregationRule returns it, and the create and delete methods below manage it.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS, memberName="AggregationRule")
  public boolean hasAggregationRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET, memberName="AggregationRule")
  public AggregationRule getAggregationRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE, memberName="AggregationRule")
  public AggregationRule createAggregationRule();
  
  // The four create variants differ only in what they pass: nothing, a name, a model class, or
  // both. Because the Class parameter is raw, the compiler lets any class through.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName="AggregationRule")
  public AggregationRule createAggregationRule(String name);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName="AggregationRule")
  public AggregationRule createAggregationRule(Class modelClass);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName="AggregationRule")
  public AggregationRule createAggregationRule(String name, Class modelClass);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_DELETE, memberName="AggregationRule")
  public boolean deleteAggregationRule();
  
  // SortRule follows the same single-valued pattern as AggregationRule, with the same seven kinds
  // of method.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS, memberName="SortRule")
  public boolean hasSortRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET, memberName="SortRule")
  public SortRule getSortRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE, memberName="SortRule")
  public SortRule createSortRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName="SortRule")
  public SortRule createSortRule(String name);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName="SortRule")
  public SortRule createSortRule(Class modelClass);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName="SortRule")
  public SortRule createSortRule(String name, Class modelClass);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_DELETE, memberName="SortRule")
  public boolean deleteSortRule();
  
  // FilterRule is a multi-valued role. countOfFilterRule gives its size, and getFilterRule returns
  // a raw Collection, so callers must cast each element to FilterRule.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_COUNT, memberName="FilterRule")
  public int countOfFilterRule();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName="FilterRule")
  public Collection getFilterRule();
  
  // Membership can be tested by object here or by name through the overload below.
  // findInFilterRule looks a rule up by that same name.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName="FilterRule")
  public boolean hasInFilterRule(FilterRule FilterRule);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName="FilterRule")
  public FilterRule findInFilterRule(String name);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName="FilterRule")
  public boolean hasInFilterRule(String name);
  
  // Unlike the single-valued roles, FilterRule has no unnamed create method, so every new rule
  // needs a name. That name is what findInFilterRule and hasInFilterRule(String) search by.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName="FilterRule")
  public FilterRule createInFilterRule(String name);
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName="FilterRule")
  public FilterRule createInFilterRule(String name, Class modelClass);
  
  // Removal works only by object, so deleting by name means looking the rule up with
  // findInFilterRule first.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName="FilterRule")
  public boolean deleteFromFilterRule(FilterRule FilterRule);
}
