/*
 * Wraps a provider structure member node so that it can offer an optional selection and key
 * figure. The constructor keeps the provider node as a structure member. hasSelection and
 * hasKeyfigure guard the two getters. Each getter builds its consumer wrapper from the provider
 * details on first use and caches it.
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

/**
 * A Node represents a member of a hierarchical dimension.<br>
 * The StructureNode considers <code>IProviderStructureMember</code> Objects and can be
 * characterized by a Key figure.
 *
 */
public class StructureNode extends Node implements IStructureMember {

	
	IProviderStructureMember providerStructureMember;
	
	/**
	 * Built by getSelection on its first call and reused after that; null until then.
	 */
	private Selection selection;
	
	/**
	 * Created by getKeyfigure on first use and reused after that.
	 */
	private IMdKeyfigure keyfigure = null;

	/**
	 * A standard Constructor.
	 */
	public StructureNode(Hierarchy hierarchy, IProviderNode providerNode) {
		super(hierarchy, providerNode);
		// The cast throws ClassCastException if the provider node is not a structure member.
		this.providerStructureMember = (IProviderStructureMember) providerNode;
	}


	
	
	public boolean hasSelection() {
			
		if (this.providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails)this.providerStructureMember).hasSelection();
		}
		return false;
	}
	
	public ISelection getSelection() {
		// Returns null without filling the cache when no selection is reported.
		if (!this.hasSelection())
			return null;
		if (selection == null) 
			selection = new Selection(this.getSelector(), ((IProviderStructureMemberDetails)this.providerStructureMember).getSelection(), false );
		return selection;
	}

	
	public  boolean hasKeyfigure() {
		
		if (this.providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails)this.providerStructureMember).hasKeyfigure();
		}
		return false;
	}
	
	

	public  IMdKeyfigure getKeyfigure() {
		// While the cache is empty, hasKeyfigure is asked again on every call, so null comes back
		// until a key figure exists.
		if (keyfigure == null && this.hasKeyfigure()) {
			// The hierarchy's selector is cast to SelectionObject, so MdKeyfigure gets that
			// implementation.
			keyfigure = new MdKeyfigure((SelectionObject) hierarchy.getSelector(), ((IProviderStructureMemberDetails)this.providerStructureMember).getKeyfigure());
		}
		return keyfigure;
	}
	
	

}
