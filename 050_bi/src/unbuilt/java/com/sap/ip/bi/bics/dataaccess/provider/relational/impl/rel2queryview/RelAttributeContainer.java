/*
 * Info object for an attribute that can itself hold nested attributes, which are created on first
 * access as RelAttribute objects numbered from 0. Its related fields are its own fields plus those
 * of every nested attribute, and the members it creates are RelAttributeContainerMember objects.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RelAttributeContainer extends RelInfoObject implements IProviderQvAttributeContainer
{
	private ModifiableList attributes;
	private List memberAccessAttributes;
	private List resultSetAttributes;
	private final int index;	
	private final Rel2QueryView queryView;

	public RelAttributeContainer(Rel2QueryView queryView, IAttribute relAttribute, int index) 
	{
		super(queryView,relAttribute);
		this.index = index;
		this.queryView = queryView;
	}

	int getAttributeIndex()
	{
		return index;
	}

	@Override
	protected void setRelatedFields() 
	{		
		super.setRelatedFields();
		// Nested fields are added after the object's own fields; a nested attribute whose fields
		// are null adds nothing.
		List attributes = getAttributes();
		if( attributes.size() > 0 ) {
			for( int i = 0, size = attributes.size(); i < size; ++i ) {
				Collection fields = ((RelInfoObject)attributes.get( i )).getRelatedFields();
				if( fields != null ) {
					for( Iterator fieldsIt = fields.iterator(); fieldsIt.hasNext(); ) {
						addRelatedField( (IField)fieldsIt.next() );				
					}
				}
			}
		}
	}

	public List getAttributes() 
	{
		// The nested list is built once and reused; without nested attributes an immutable empty
		// list is returned and the field stays null.
		if( relAttribute.hasAttributes() ) {			
			if( attributes == null ) {
				attributes = new ModifiableList(getApplication());
				int index = 0;
				for( Iterator it = relAttribute.getAttributes().iterator(); it.hasNext(); ) {
					IAttribute relAttribute = (IAttribute)it.next();
					attributes.add( new RelAttribute(queryView, relAttribute,index++) );
				}
			}
			return attributes;
		}
		else {
			return Collections.EMPTY_LIST;
		}
	}

	public IProviderAttribute getAttribute( String name ) 
	{
		// Called only to build the list; without nested attributes the field stays null and the
		// result is null.
		getAttributes();
		if(attributes != null)
			return (IProviderAttribute)attributes.get( name );
		else
			return null;
	}

	public List getMemberAccessAttributes() 
	{
		// These lists exist only when there are nested attributes, otherwise null is returned;
		// they start empty with capacity 2, and this class never fills them.
		if( relAttribute.hasAttributes() && memberAccessAttributes == null ) {
			memberAccessAttributes = new ArrayList( 2 );
		}
		return memberAccessAttributes;
	}

	public List getResultSetAttributes() 
	{
		if( relAttribute.hasAttributes() && resultSetAttributes == null ) {
			resultSetAttributes = new ArrayList( 2 );
		}
		return resultSetAttributes;
	}

	public List getMdAttributes() 
	{
		return getAttributes();
	}

	@Override
	protected RelInfoObjectMember createMember(String name, Object providerObjectKey) 
	{	
		return new RelAttributeContainerMember( this, name, providerObjectKey ); 
	}	
}
