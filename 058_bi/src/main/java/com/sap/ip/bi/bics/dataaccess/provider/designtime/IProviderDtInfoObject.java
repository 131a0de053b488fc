/*
 * Generic design-time info object whose members have type T. Besides member access, it gives the
 * owning cube, a compound flag, the member value type and the base info object name. It offers
 * three presentation lists (general, runtime and member access). It also acts as a factory for
 * selection components of a given type and for presentation literal members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;

import java.util.List;

public interface IProviderDtInfoObject<T extends IProviderDtInfoObjectMember> extends IObject, IProviderDtInfoObjectMemberAccessor<T> {
	IProviderDtCube getCube();
	boolean isCompound();
	ValueType getMemberValueType();
	
	String getBaseInfoObjectName();
	List<Presentation> getPresentations();
	List<Presentation> getRuntimePresentations();
	List<Presentation> getMemberAccessPresentations();
	
	IProviderDtComponent createSelectionComponent(Selection.ComponentType type);
	IProviderDtLiteralMember createPresentationLiteralMember();
	
}
