package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

/**
 * StructureMember is the implementation of IStructureMember.
 * It contains a selectorObject independent part holding the
 * selection of the member and a part who depends on
 * the provider selector object.
 */
public class StructureMember
  extends CharacteristicMember
  implements IStructureMember
{
	
	/**
	 * Constructor.
	 *
	 * @param characteristicIn the characteristic this member belongs to.
	 * @param providerMember the corresponding provider object.
	 */
	public StructureMember(Characteristic characteristicIn, IProviderCharacteristicMember providerMember)
	{
		super(characteristicIn, providerMember);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember#hasSelection()
	 */
	public boolean hasSelection()
	{
	  // Details are optional for provider members. A member without
	  // IProviderStructureMemberDetails reports no selection.
	  if(providerMember instanceof IProviderStructureMemberDetails) {
	    return ((IProviderStructureMemberDetails)providerMember).hasSelection();
	  } else {
	    return false;
	  }
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember#getSelection()
	 */
	public ISelection getSelection()
	{
		// Checked on every call, so null is returned whenever the provider reports no selection,
		// even if a selection is already cached.
		if (!hasSelection())
		{
			return null;
		}
		if (selection== null)
		{
			// Built on the first call and reused afterwards. The cast is covered by the
			// hasSelection check above.
			selection = new Selection(getSelector(),
			  ((IProviderStructureMemberDetails)providerMember).getSelection(), false);
		}

		return selection;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember#hasKeyfigure()
	 */
	public boolean hasKeyfigure()
	{
	  if(providerMember instanceof IProviderStructureMemberDetails) {
	    return ((IProviderStructureMemberDetails)providerMember).hasKeyfigure();
	  } else {
	    return false;
	  }	  
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructureMember#getKeyfigure()
	 */
	public IMdKeyfigure getKeyfigure()
	{
		// Once cached, the key figure is returned without consulting hasKeyfigure again, unlike
		// getSelection.
		if (keyfigure == null && hasKeyfigure())
		{
			// The characteristic's selector must be a SelectionObject, otherwise this cast throws
			// ClassCastException.
			keyfigure = new MdKeyfigure(
			  (SelectionObject) characteristic.getSelector(),
			  ((IProviderStructureMemberDetails)providerMember).getKeyfigure());
		}
		return keyfigure;
	}

	private Selection selection;
	private IMdKeyfigure keyfigure = null;
}
