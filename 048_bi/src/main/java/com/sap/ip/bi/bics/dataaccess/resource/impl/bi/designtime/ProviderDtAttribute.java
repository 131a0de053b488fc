/*
 * Design-time attribute of an info object, built from one metadata row and tied to the cube of its
 * container. Members are built from their SID alone. Presentation lookups are addressed by the
 * container's name plus this attribute's id.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;

public class ProviderDtAttribute
    extends ProviderDtInfoObject<IProviderDtAttributeMember>
    implements IProviderDtAttribute {

	private final ProviderDtInfoObject<?> container;

	ProviderDtAttribute(ProviderDtInfoObject<?> container, IRfcTableRow metaData) {
		super( container.getCube(), metaData);
		this.container = container;
	}

	@Override
	protected ProviderDtAttributeMember createMember(ProviderDtHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int level) {
		return new ProviderDtAttributeMember(sid, this);
	}

	@Override
	protected void configureGetMemberPresentations(IRfcFunction function) {
		IRfcStructure importing = function.getImportingParameters();
		// The attribute is identified through its owner's name, with its own id passed separately.
		importing.set("I_IOBJ_NAME", this.container.getName());
		importing.set("I_ATTRIBUTE_ID", this.getId());
	}
}
