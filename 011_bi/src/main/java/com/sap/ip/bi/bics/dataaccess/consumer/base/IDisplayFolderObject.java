package com.sap.ip.bi.bics.dataaccess.consumer.base;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * A generic folder hierarchy where a leaf node represents an object of type E.
 */
public interface IDisplayFolderObject <E> extends IObject {

	/**
	 * @return The children of this node.
	 */
	public IUnmodifiableList<IDisplayFolderObject<E>> getChildren();

	/**
	 * @return if this entry represents a node.
	 */
	public boolean isNode();

	/**
	 * @return the parent folder.
	 */
	public IDisplayFolderObject<E> getParentFolder();

	/**
	 * Returns the user object or null.
	 * If one needs to check whether this node has an associated user
	 * object, call {@link #hasObject()}.
	 * @return the user object or <tt>null</tt> is this is a pure folder.
	 */
	public E getObject();

	/**
	 * @return if this object has an associated user object.
	 */
	public boolean hasObject();


}
