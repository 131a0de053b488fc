/*
 * Describes an application-function object of the ALVConfiguration model that adds the IFunction
 * contract to three declared properties: functionCode, isRight and position. Each property has a
 * get/set pair bound by a shared memberName. The single-valued FunctionEditor role supports has,
 * get, delete and four create variants, which differ in whether an instance name, a target meta
 * class or both are supplied.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The class ApplicationFunction represents an application function.
 **/
@GciModelClassInfo(model = ALVConfiguration.class, properties = {
		@GciPropertyInfo(name = "functionCode", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "isRight", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "position", type = "ddic:com.sap.dictionary.integer") })
public interface ApplicationFunction extends IFunction,
		IWDRepositoryModelClass {

	// functionCode is a dictionary string, and both of its accessors must keep the memberName used
	// in the properties list.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "functionCode")
	String getFunctionCode();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "functionCode")
	void setFunctionCode(String functionCode);

	// The getter keeps the get prefix because the declared property itself is named isRight.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "isRight")
	boolean getIsRight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "isRight")
	void setIsRight(boolean isRight);

	// position is a dictionary integer and therefore maps to a primitive int.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "position")
	int getPosition();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "position")
	void setPosition(int position);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "FunctionEditor")
	boolean hasFunctionEditor();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "FunctionEditor")
	FunctionEditor getFunctionEditor();

	// The four create overloads are told apart by their GciMethodTypeEnum kind, which matches
	// their parameter lists; targetMetaClass is a raw Class.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "FunctionEditor")
	FunctionEditor createFunctionEditor();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "FunctionEditor")
	FunctionEditor createFunctionEditor(String instanceName);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "FunctionEditor")
	FunctionEditor createFunctionEditor(Class targetMetaClass);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "FunctionEditor")
	FunctionEditor createFunctionEditor(String instanceName, Class targetMetaClass);

	// The role is single-valued here: get returns one FunctionEditor rather than a collection, so
	// delete takes no argument and reports the outcome as a boolean.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "FunctionEditor")
	boolean deleteFunctionEditor();

}
