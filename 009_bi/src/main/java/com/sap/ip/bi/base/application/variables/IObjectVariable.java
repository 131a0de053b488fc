package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Interface for the ObjectVariable. This is a variable of subtype of Variable
 * type OBJECT. A OBJECT variable is used for a Variable Option that refers to an object in an application.
 */
public interface IObjectVariable extends IVariable
{
	/**
	 * Returns the value of the variable.
	 *
	 * @return the value of the variable
	 */
	public IObject getObject();

	/**
	 * Sets the new value of the variable
	 *
	 * @param object the new value
	 */
	public void setObject(IObject object);

	/**
	 * Returns the object of the variable depending on the id.
	 *
	 * @param id the id of the requested object
	 * @return the <code>IObject</code> object. Null if no <code>IObject</code> could be found.
	 */
	public IObject getObject(String id);

	/**
	 * Returns the objects that this variable can handle.
	 *
	 * @return the objects or objects of this variable ("selection").
	 */
	public IUnmodifiableList<IObject> getObjects();
}
