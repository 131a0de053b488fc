package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.tc.cmi.metadata.ICMIModelInfo;
import com.sap.tc.cmi.metadata.ICMIRelationInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Implementation of a relation info according to CMI.
 * 
 */
public class BaseRelationInfo extends BaseAbstractInfo implements ICMIRelationInfo {

	/**
	 * The to and from role infos mapped to an array. 0 is source, 1 is target.
	 * 
	 * @see #SOURCE_ROLE
	 * @see #TARGET_ROLE
	 */
	private final BaseRelationRoleInfo[] roleInfos = new BaseRelationRoleInfo[2];

	/**
	 * Unmodifiable view of the role infos.
	 */
	private final Collection unmodifiableRoleInfos = Collections.unmodifiableCollection(Arrays.asList(this.roleInfos));

	/**
	 * The index into the roleInfos for the 'source' role info.
	 */
	private final static int SOURCE_ROLE = 0;

	/**
	 * The index into the roleInfos for the 'target' role info.
	 */
	private final static int TARGET_ROLE = 1;

	protected BaseRelationInfo(
	    final String name, 
        final BaseRelationRoleInfo sourceRoleInfo, 
        final BaseRelationRoleInfo targetRoleInfo, 
		final BaseModelInfo modelInfo) { 
        
        super(name, modelInfo);

		// getRoleInfos wraps this array, so the view built at field initialization already sees
		// these entries, source first.
		this.roleInfos[SOURCE_ROLE] = sourceRoleInfo;
		this.roleInfos[TARGET_ROLE] = targetRoleInfo;

		// Both roles must be non-null. Each role is pointed back at this relation, and a role's
		// getOtherRoleInfo depends on that link.
		sourceRoleInfo.setRelationInfo(this);
		targetRoleInfo.setRelationInfo(this);

	}

	/**
	 * Gets the 'other' role info.
	 * 
	 * @param roleInfo
	 *            one of the role infos
	 * @return as follows: If one of the role infos was 'source', this method
	 *         returns the 'target' role info. if one of the role infos was
	 *         'target', this method returns the 'source' role info.
	 */
	protected BaseRelationRoleInfo getOtherRoleInfo(BaseRelationRoleInfo roleInfo) {
		// Compared with equals. Any role not equal to the source, even one from another relation,
		// gets the source back.
		if (roleInfo.equals(this.roleInfos[SOURCE_ROLE])) {
			return this.roleInfos[TARGET_ROLE];
		} else {
			return this.roleInfos[SOURCE_ROLE];
		}
	}

	/**
	 * Gets the source role info.
	 * 
	 * @return the source role info
	 */
	protected BaseRelationRoleInfo getSourceRoleInfo() {
		return this.roleInfos[SOURCE_ROLE];
	}

	/**
	 * Gets the target role info.
	 * 
	 * @return the target role info
	 */
	protected BaseRelationRoleInfo getTargetRoleInfo() {
		return this.roleInfos[TARGET_ROLE];
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationInfo#getModelInfo()
	 */
	public ICMIModelInfo getModelInfo() {
		return (ICMIModelInfo) this._getParent();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationInfo#getRoleInfos()
	 */
	public Collection getRoleInfos() {
		return this.unmodifiableRoleInfos;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();

		buf.append("<RelationInfo");

		appendAttrToStrBuf(buf, "name", this.getName());

		buf.append(getSpecificAttrsAsXML());
		buf.append(">");

		// Roles print in array order: source, then target.
		final Iterator iter = getRoleInfos().iterator();

		while (iter.hasNext()) {
			buf.append(((BaseRelationRoleInfo) iter.next()).toString());
		}

		buf.append("</RelationInfo>");

		return buf.toString();
	}

}
