package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIRelationInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;

/**
 * Implementation of the relation role info according to CMI.
 * 
 */
public class BaseRelationRoleInfo extends BaseAbstractInfo implements ICMIRelationRoleInfo {

	/**
	 * The cardinality.
	 */
	private final CMICardinality cardinality;

	/**
	 * Flag, whether the related model class is navigable.
	 */
	private final boolean navigable;

	/**
	 * Flag, whether the related model class is readonly.
	 */
	private final boolean readonly;

	/**
	 * Flag, whether there is an aggregation between the model classes.
	 */
	private final boolean aggregation;

	/**
	 * The related modelRelationInfo.
	 */
	private BaseRelationInfo relationInfo;

	protected BaseRelationRoleInfo(BaseModelClassInfo modelClassInfo, String name, CMICardinality cardinality,
			boolean navigable, boolean readonly, boolean aggregation) {
		// The model class info becomes the parent, which getModelClassInfo returns.
		super(name, modelClassInfo);

		this.cardinality = cardinality;
		this.navigable = navigable;
		this.readonly = readonly;
		this.aggregation = aggregation;
	}

	/**
	 * Sets the modelRelationInfo.
	 * 
	 * @param relationInfo
	 *            the relationInfo to set
	 */
	void setRelationInfo(BaseRelationInfo relationInfo) {
		// In the shown code only the BaseRelationInfo constructor calls this. A role passed to a
		// second relation then points to the newer one.
		this.relationInfo = relationInfo;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#getModelClassInfo()
	 */
	public ICMIModelClassInfo getModelClassInfo() {
		return (ICMIModelClassInfo) this._getParent();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#getModelRelationInfo()
	 */
	public ICMIRelationInfo getModelRelationInfo() {
		// Null until the role is placed in a relation.
		return this.relationInfo;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#getOtherRoleInfo()
	 */
	public ICMIRelationRoleInfo getOtherRoleInfo() {
		// Valid only after the role is linked to a relation. Until then getModelRelationInfo gives
		// null and this call fails.
		return ((BaseRelationInfo) getModelRelationInfo()).getOtherRoleInfo(this);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#getCardinality()
	 */
	public CMICardinality getCardinality() {
		return this.cardinality;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#isReadOnly()
	 */
	public boolean isReadOnly() {
		return this.readonly;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#isAggregation()
	 */
	public boolean isAggregation() {
		return this.aggregation;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIRelationRoleInfo#isNavigable()
	 */
	public boolean isNavigable() {
		return this.navigable;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();

		buf.append("<RelationRoleInfo");

		appendAttrToStrBuf(buf, "name", this.getName());

		// cardinality must be non-null for toString to work.
		appendAttrToStrBuf(buf, "cardinality", this.getCardinality().toString());

		appendAttrToStrBuf(buf, "navigable", String.valueOf(this.isNavigable()));

		appendAttrToStrBuf(buf, "readOnly", String.valueOf(this.isReadOnly()));

		appendAttrToStrBuf(buf, "aggregation", String.valueOf(this.isAggregation()));

		buf.append(getSpecificAttrsAsXML());

		buf.append("/>");

		return buf.toString();
	}

}
