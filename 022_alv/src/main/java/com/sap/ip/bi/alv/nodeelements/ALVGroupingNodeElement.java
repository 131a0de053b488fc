/*
 * Wraps a subtotal tree node as a node element that has no model or model class info of its own.
 * The tree node is passed in once at construction and read back through getTreeNode. Each relation
 * query gives an empty or null answer, removal reports false, and adding or setting related
 * objects throws UnsupportedOperationException.
 */
package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.Collection;
import java.util.Collections;

public class ALVGroupingNodeElement extends ALVNodeElement {

	// --------------------------------------------
	// Members
	// --------------------------------------------

	// The tree node
	protected ISubTotalTreeNode mTreeNode = null;

	// --------------------------------------------
	// Constructor
	// --------------------------------------------
	public ALVGroupingNodeElement(IALVModel iModel, ISubTotalTreeNode iTreeNode,
			IChangeList iChangeList, ALVMapping iMapping) {
		// The base class gets the model, change list and mapping, but no underlying node element
		// is stored, so there is no outside model to forward requests to.
		super(iModel, iChangeList, iMapping);
		mTreeNode = iTreeNode;
	}

	// --------------------------------------------
	// ICMIModelClass implementation
	// --------------------------------------------
	/**
	 * @see com.sap.tc.cmi.model.ICMIModelClass#associatedModel()
	 */
	public ICMIModel associatedModel() {
		// Callers get null here, so code working with grouping rows must not expect a model behind
		// them.
		return null;
	}

	// --------------------------------------------
	// Tree node access
	// --------------------------------------------
	public ISubTotalTreeNode getTreeNode() {
		return mTreeNode;
	}

	/**
	 * @see com.sap.tc.cmi.model.ICMIModelClass#associatedModelClassInfo()
	 */
	public ICMIModelClassInfo associatedModelClassInfo() {

		return null;
	}

	// --------------------------------------------
	// ICMIModelClass implementation
	// --------------------------------------------
	/**
	 * @see com.sap.tc.cmi.model.ICMIModelClass#getChildNode(java.lang.String)
	 */
	public IWDNode getChildNode(String childName) {
		// Not implemented
		return null;
	}

	/**
	 * This is the shared immutable empty list, so adding to the result fails and callers must not
	 * modify it.
	 */
	public Collection getRelatedModelObjects(String targetRoleName) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Throws instead of returning false, so callers have to avoid changing relations on grouping
	 * rows altogether.
	 */
	public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {

		// this method shouldn't be called, in this case we would have to throw a
		// UnsupportedOperationException
		throw new UnsupportedOperationException();
	}

	/**
	 * Unlike add and set, removal does not throw and simply reports that nothing was removed.
	 */
	public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
		// no-op
		return false;
	}

	public ICMIModelClass getRelatedModelObject(String targetRoleName) {
		return null;
	}

	public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
		throw new UnsupportedOperationException();
	}

	public void setRelatedModelObjects(String targetRoleName, Collection col) {
		throw new UnsupportedOperationException();
	}

}
