/*
 * A hierarchy node that also acts as a structure member, carrying an optional key figure and an
 * internal id taken from its structure. Both are set once in the constructor; hasKeyFigure just
 * tests whether the provider supplied a key figure.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtStructureNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtStructureMemberInternal;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;

/**
 * Implementation of IDtStructureNode.
 */
public class DtStructureNode extends DtNode implements IDtStructureNode, IDtStructureMemberInternal {

	/**
	 * Stays null when the provider node has no key figure.
	 */
	private DtKeyFigure keyFigure;
	private final int internalId;

	/**
	 *
	 * @param providerMember
	 *            The provider node belonging to this node.
	 */
	public DtStructureNode(DtStructure structure, DtHierarchy hierarchy, IProviderDtNode providerMember) {
		super(hierarchy, providerMember);

		// providerObject is the provider node stored by the superclass constructor; it must also
		// be an IProviderDtStructureMember or this cast throws ClassCastException.
		IProviderDtKeyFigure providerKeyFigure = ((IProviderDtStructureMember)providerObject).getKeyFigure();
		if (providerKeyFigure != null) {
			this.keyFigure = new DtKeyFigure(providerKeyFigure);
		}

		// The id comes from the structure once, at construction, and is final afterwards.
		this.internalId = structure.getNewMemberId();
	}

	@Override
	public boolean hasKeyFigure() {
		return (keyFigure != null);
	}

	@Override
	public DtKeyFigure getKeyFigure() {
		return this.keyFigure;
	}

	@Override
	public int getInternalId() {
		return internalId;
	}
}
