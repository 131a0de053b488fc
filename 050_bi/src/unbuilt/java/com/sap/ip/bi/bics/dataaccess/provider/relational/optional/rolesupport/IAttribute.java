package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

import java.util.List;

/**
 * Attributes can nest: hasAttributes tells whether getAttributes has children to walk. The key
 * presentation maps to the key field itself.
 */
public interface IAttribute
{
	/**
	* Returns the attribute key field.
	*/
	public IField getKeyField();
	   
	
	/**
	* Returns the available presentations (2-TXT is always available if the attribute has 2-KEY).
	* @return List
	*/
	public List getPresentations();
	
	
	/**
	* Returns the fields that represent a presentation.
	* Field for 2-KEY is equal to the keyField.
	* @param presentation
	*/
	public IField getPresentationField(Presentation presentation);

	/**
	* true if attribute has attributes.
	*/	
	public boolean hasAttributes();	
	
	
	/**
	* Returns a list of attributes of this attribute.
	* @return IAttribute
	*/
	public List getAttributes();

}
