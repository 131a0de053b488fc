/*
 * Hierarchy node that is also a structure member, giving access to the selection and keyfigure the
 * provider defines for it. Both are available only when the provider member exposes structure
 * member details. Each is built lazily on first request and kept for later calls.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class StructureNode extends Node implements IStructureMember {

	IProviderStructureMember providerStructureMember;

	private Selection selection;
	private IMdKeyfigure keyfigure = null;

	public StructureNode(IHierarchyBase hierarchy, IProviderNode providerNode) {
		super(hierarchy, providerNode);

		// The cast requires the provider node to also be a structure member, which
		// NodeType.createMember checks before building this class.
		providerStructureMember = (IProviderStructureMember) providerNode;
	}

	@Override
	public boolean hasSelection() {

		// Without structure member details the node reports neither a selection nor a keyfigure.
		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerStructureMember).hasSelection();
		}

		return false;
	}

	@Override
	public ISelection getSelection() {

		if (!hasSelection()) {
			return null;
		}

		// Built once from the provider selection against this node's selector and reused on later
		// calls; while hasSelection is false, null is returned and nothing is cached.
		if (selection == null) {
			selection = new Selection(getSelector(),
					((IProviderStructureMemberDetails) providerStructureMember).getSelection(), false);
		}

		return selection;
	}

	@Override
	public boolean hasKeyfigure() {

		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerStructureMember).hasKeyfigure();
		}

		return false;
	}

	@Override
	public IMdKeyfigure getKeyfigure() {

		// Created once with the hierarchy's selector, which must be a SelectionObject; when
		// hasKeyfigure is false the field stays null and the check is repeated on every call.
		if (keyfigure == null && hasKeyfigure()) {
			keyfigure = new MdKeyfigure((SelectionObject) hierarchy.getSelector(),
					((IProviderStructureMemberDetails) providerStructureMember).getKeyfigure());
		}

		return keyfigure;
	}

}
