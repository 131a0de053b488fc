/*
 * Declares the basic function entry of the ALVConfiguration model as three annotated properties: a
 * string function code, a boolean isRight flag and an integer position. Each has one getter and
 * one setter, linked to its property through memberName.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * Neither a superClass entry nor a Java supertype is given, so this type stands at the root of its
 * own hierarchy in the model.
 */
@GciModelClassInfo(model = ALVConfiguration.class, 
					properties = {
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "functionCode"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "isRight"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.integer", name = "position")
						}
				)

public interface IFunction {

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "functionCode")
	String getFunctionCode();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "functionCode")
	void setFunctionCode(String functionCode);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "isRight")
	boolean getIsRight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "isRight")
	void setIsRight(boolean isRight);

	// The integer dictionary type maps to a primitive int, so position can never be null.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "position")
	int getPosition();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "position")
	void setPosition(int position);

}
