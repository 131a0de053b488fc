package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * The SzMemberAccess class provides the behaviour and settings for the member access for the **CACC protocol.
 *  <pre>
 *  This class represents the XML element MemberAccess.
 * - XMLTagName: <em>MemberAccess</em>,
 * - Attributes: <em>mode, name, semantic, tabbedSheetName, visible, visualization</em>,
 * - Containers: <em>HierarchyRestrictions, MemberProperties, MemberSelections, MemberSets, CustomParameters</em>,
 * - Parent container: <em>NodeType</em>
 *  </pre>
 */
public class SzMemberAccess extends SzAbstractPresentationType{
	
	
	/**
	 * Both fields stay null until their setters run. Being protected, they can also be reached
	 * from subclasses and from this package without the getters.
	 */
	protected SzSorting sorting;
	protected SzMemberAccessMode mode;
	
	
	public SzMemberAccess() {
	}

	public SzSorting getSorting(){
		return this.sorting;
	}
	public void setSorting(SzSorting sorting){
		this.sorting=sorting;
	}

	/**
	 * @param mode The mode to set.
	 */
	public void setMode(SzMemberAccessMode mode) {
		this.mode = mode;
	}

	/**
	 * @return Returns the mode.
	 */
	public SzMemberAccessMode getMode() {
		return mode;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}

}
