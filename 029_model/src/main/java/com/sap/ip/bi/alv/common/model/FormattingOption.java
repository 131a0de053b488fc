/*
 * Stores one named formatting setting as two strings, an option name and an option value, each
 * with a get/set pair. It links back to a ColumnCellEditor through a role that offers only has and
 * get methods, so this interface provides no way to attach or detach that link.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

@GciModelClassInfo(model=ALVConfiguration.class,
		properties={
			@GciPropertyInfo(name="optionName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="optionValue", type="ddic:com.sap.dictionary.string")
		})
public interface FormattingOption extends IWDRepositoryModelClass {
	
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="optionName")
  public String getOptionName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="optionName")
  public void setOptionName(String optionName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="optionValue")
  public String getOptionValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="optionValue")
  public void setOptionValue(String optionValue);
  
  // hasColumnCellEditor lets a caller test for the ColumnCellEditor back-reference before reading
  // it with getColumnCellEditor.
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_HAS, memberName="ColumnCellEditor")
  public boolean hasColumnCellEditor();
  
  @GciMethodInfo(type=GciMethodTypeEnum.ROLE_GET, memberName="ColumnCellEditor")
  public ColumnCellEditor getColumnCellEditor();
}
