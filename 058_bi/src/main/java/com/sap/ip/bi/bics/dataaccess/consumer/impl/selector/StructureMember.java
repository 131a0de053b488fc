package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

/**
 * Extension of CharacteristicMember that also has a keyfigure. For detail information, refer to
 * ICharacteristicMember.
 * 
 * @see ICharacteristicMember
 */
public class StructureMember extends CharacteristicMember implements IStructureMember {

	/**
	 * The current keyfigure.
	 */
	private IMdKeyfigure keyfigure = null;

	/**
	 * The member's selection.
	 */
	private Selection selection;

	/**
	 * Constructor. Creates a StructureMember with the given ICharacteristic parent and
	 * IProviderCharacteristicMember.
	 * 
	 * @param characteristic
	 * @param providerMember
	 */
	public StructureMember(ICharacteristicBase characteristic,
			IProviderCharacteristicMember providerMember) {
		super(characteristic, providerMember);
	}

	/**
	 * Indicates whether the Structure Member has a selection.
	 * 
	 * @return boolean Whether the Structure Member has a selection.
	 * 
	 * @see IStructureMember#hasSelection()
	 */
	@Override
	public boolean hasSelection() {
		// A provider member without IProviderStructureMemberDetails never reports a selection.
		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerMember).hasSelection();
		} else {
			return false;
		}
	}

	/**
	 * Return selection object for this structure member. Structure members can have filters. If
	 * you call this method for a structure member that has no filter you will get null.
	 * 
	 * @return The selections object.
	 * 
	 * @see IStructureMember#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// Returns null when there is no selection. Otherwise the Selection wrapper is created on
		// first call and cached.
		if (!hasSelection()) {
			return null;
		}
		if (selection == null) {
			selection = new Selection(getSelector(),
					((IProviderStructureMemberDetails) providerMember).getSelection(), false);
		}
		return selection;
	}

	/**
	 * 
	 * @see IStructureMember#hasKeyfigure()
	 */
	@Override
	public boolean hasKeyfigure() {
		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerMember).hasKeyfigure();
		} else {
			return false;
		}
	}

	/**
	 * @see IStructureMember#getKeyfigure()
	 */
	@Override
	public IMdKeyfigure getKeyfigure() {
		// Created on first call and cached. While hasKeyfigure is false this returns null and
		// checks again on the next call. The selector must be a SelectionObject for the cast.
		if (keyfigure == null && hasKeyfigure()) {
			keyfigure = new MdKeyfigure((SelectionObject) characteristic.getSelector(),
					((IProviderStructureMemberDetails) providerMember).getKeyfigure());
		}
		return keyfigure;
	}

}
