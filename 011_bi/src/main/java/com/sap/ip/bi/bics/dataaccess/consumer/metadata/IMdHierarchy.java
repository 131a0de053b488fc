package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;

import java.util.Date;

/**
 * Hierarchy for Metadata
 * 
 */
public interface IMdHierarchy extends IObject {
	
	/** 
	 * @return Hierarchy name, unique within characteristic
	 */
	public String getHierarchyName();

	/** 
	 * @return Hierarchy version name, unique for a hierarchy, multiple hierarchies can be selected.
	 */
	public String getVersion();

	/** 
	 * @return true if this hierarchy has time dependent nodes
	 */
	public boolean isTimeDependent();

	/** 
	 * @return true if a specific validity for this hierarchy is set and can be requested.
	 * Its considered to span between the date returned by getValidFrom() and getValidTo().
	 */
	public boolean hasValidityTimeSpan();

	/** 
	 * @return Start date of validity time span
	 */
	public Date getValidFrom();

	/** 
	 * @return end date of validity time span
	 */
	public Date getValidTo();

	/** 
	 * @return true if leaves of this hierarchy can be added/removed many times.
	 */
	public boolean supportsNoneUniqueLeaves();

	/** 
	 * @return the characteristic this hierarchy belongs to.
	 */
	public IMdCharacteristic getMdCharacteristic();

	/** 
	 * @return default drill down level for this hierarchy
	 */
	public int getDefaultDrillLevel();

	/** 
	 * @return default node alignment for this hierarchy
	 */
	public Alignment getDefaultNodeAlignment();

	/** 
	 * @return true if hierarchy supports posted nodes.
	 */
	public boolean supportsPostedNodes();

	/** 
	 * @return default visibility for nodes in hierarchy. 
	 * Applies only if hierarchy supports posted nodes.
	 */
	public Visibility getDefaultForMemberOfPostedNodeVisibility();

	/** 
	 * @return true if hierarchy supports changes on posted nodes' visibility. 
	 * Applies only if hierarchy supports posted nodes.
	 */
	public boolean supportsMemberOfPostedNodeVisibilityChange();

	/** 
	 * @return true if the hierarchy is able to specify member access
	 */
	public boolean supportsMemberAccess();

	/** 
	 * @return hierarchy for specifying member access
	 */
	public IHierarchy getMemberAccessHierarchy();
	
	/**
	 * 
	 * @return true, if the hierarchy is a transient hierarchy
	 */
	public boolean isTransient();

}
