/*
 * Holds one filter condition attached to a Field: a low and a high value of any object type, an
 * include flag and an operator string, each with a get/set pair. The owning Field can be read back
 * through hasField and getField, but no method here sets it. Rules come into being through Field's
 * createInFilterRule methods.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

@GciModelClassInfo(model=ALVConfiguration.class,
		properties={
			@GciPropertyInfo(name="highValue", type="java:java.lang.Object"),
			@GciPropertyInfo(name="includeValue", type="ddic:com.sap.ip.bi.alv.common.model.ddic.SelectionSign"),
			@GciPropertyInfo(name="lowValue", type="java:java.lang.Object"),
			@GciPropertyInfo(name="operator", type="ddic:com.sap.ip.bi.alv.common.model.ddic.SelOption")
		})
public interface FilterRule extends IWDRepositoryModelClass {
	
  // highValue and lowValue are typed as java.lang.Object, so any object, including null, can be
  // stored. Nothing here checks that low and high are of the same type.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="highValue")
  public Object getHighValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="highValue")
  public void setHighValue(Object highValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="includeValue")
  public boolean getIncludeValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="includeValue")
  public void setIncludeValue(boolean includeValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="lowValue")
  public Object getLowValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="lowValue")
  public void setLowValue(Object lowValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="operator")
  public String getOperator();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="operator")
  public void setOperator(String operator);
  
  // hasField can be checked before getField to know whether the back-reference to the owning Field
  // is present.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS, memberName="Field")
  public boolean hasField();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET, memberName="Field")
  public Field getField();
}
