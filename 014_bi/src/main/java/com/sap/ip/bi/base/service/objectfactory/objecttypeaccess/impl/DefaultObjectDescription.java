package com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescriptionBase;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;

/**
 * <p>
 * Default implementation of interface <tt>IObjectDescriptionBase</tt>.
 * </p>
 * 
 */
public class DefaultObjectDescription extends AbstractSessionBoundObject implements IObjectDescriptionBase {
	/**
	 * <p>
	 * Object type.
	 * </p>
	 * 
	 */
	private final ObjectType objectType;

	/**
	 * <p>
	 * Sub-type fitting to the object type.
	 * </p>
	 * 
	 */
	private String subType;

	/**
	 * <p>
	 * Creates a new instance of this class and sets the given object type.
	 * </p>
	 * 
	 * @param objectType Object type.
	 * 
	 */
	public DefaultObjectDescription(ObjectType objectType) {
		// The type is stored as given, with no null check, and can never change afterwards.
		this.objectType = objectType;
	}

	/**
	 * <p>
	 * Sets up this object.
	 * </p>
	 * 
	 * @param sessionAnchor Session anchor.
	 * 
	 */
	public void setupObjectDescription(ISessionAnchor sessionAnchor) {
		// The constructor binds no session anchor. Binding happens only through this call.
		setup(sessionAnchor);
	}

	/**
	 * <p>
	 * Returns the object type of this object description.
	 * </p>
	 * 
	 * @return The object type.
	 * 
	 */
	public final ObjectType getObjectType() {
		return objectType;
	}

	/**
	 * <p>
	 * Indicates whether the current object described by this description supports sub types for more details.
	 * </p>
	 * 
	 * @return <tt>true</tt> if and only if sub types are supported, <tt>false</tt> else.
	 * 
	 * @see #getSubType()
	 * @see #setSubType(String)
	 */
	public boolean hasSubType() {
		// Always false here, even though getSubType and setSubType still store and return a value.
		// A subclass has to override this to report sub type support.
		return false;
	}

	/**
	 * <p>
	 * Returns the sub type of this object description.
	 * </p>
	 * 
	 * @return The sub type of this object description.
	 * 
	 * @see #hasSubType()
	 * @see #setSubType(String)
	 */
	public String getSubType() {
		return subType;
	}

	/**
	 * <p>
	 * Sets the object's sub type.
	 * </p>
	 * 
	 * <p>
	 * Can be overwritten in case some additional security checks are needed for setting the sub type.
	 * </p>
	 * 
	 * @param subType Sub type to be set.
	 * 
	 * @see #getSubType()
	 * @see #hasSubType()
	 */
	public void setSubType(String subType) {
		// Stores the value as given, including null, whatever hasSubType returns. Overrides are
		// the place for extra checks before this assignment.
		this.subType = subType;
	}
}
