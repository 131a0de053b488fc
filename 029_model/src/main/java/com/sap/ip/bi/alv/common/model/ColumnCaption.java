/*
 * Describes a concrete caption column editor that adds only a text value and its textFieldName
 * companion to the properties inherited from ColumnAbstractCaption.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * These two properties repeat the names ColumnButton declares. They are declared separately
 * because their common parent lacks them, so a change to one type's pair is not picked up by the
 * other.
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = ColumnAbstractCaption.class, properties = {@GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "textFieldName", type = "ddic:com.sap.dictionary.string")})
public abstract interface ColumnCaption extends ColumnAbstractCaption {
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
	public abstract String getText();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
	public abstract void setText(String text);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textFieldName")
	public abstract String getTextFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textFieldName")
	public abstract void setTextFieldName(String textFieldName);
}
