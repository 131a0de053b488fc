/*
 * Models a MOF import: a named element that points to another namespace through the Aliases
 * association of the outermost ModelPackage, with visibility and isClustered flags kept as fields.
 * The typed setters ignore calls on a frozen element and mark it changed only on a real
 * difference, and refSetValue and refGetValue map feature names onto them after the superclass has
 * had its turn. refVerifyConstraints checks how the import sits relative to its container and its
 * target. GeneralizableElement follows imports during name lookup and when it expands package
 * namespaces.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

public class Import extends ModelElement implements javax.jmi.model.Import
{

	static final long serialVersionUID = 1976788637979492436L;
	
	public static final String VISIBILITY		= "visibility";
	
	public static final String ISCLUSTERED		= "isClustered";
	
	public static final String IMPORTEDNAMESPACE	= "importedNamespace";
	
	/**
	 * Defaults give a public, non-clustered import.
	 */
	protected VisibilityKind __visibility            = VisibilityKindEnum.PUBLIC_VIS;
	
	protected boolean                __isClustered           = false;


	public Import()
	{
		
	}
	
	public Import(IRepository mmr)
	{
		super(mmr);
	}

	public Import(IRepository mmr, String name)
	{
		super(mmr, name);
	}

	/**
	 * Goes through the setters, so values that differ from the defaults mark the new element
	 * changed.
	 */
	public Import(IRepository mmr, String name, String annotation, VisibilityKind visibility, boolean isClustered)
	{
		super(mmr, name);
		setAnnotation(annotation);
		setVisibility(visibility);
		setClustered(isClustered);
	}
	
	
	/**
	 * The imported namespace is transient because it lives in the Aliases association, not in a
	 * field.
	 */
	@Override
	protected void ___getFieldsTransient( Set transientFields )
	{
		super.___getFieldsTransient(transientFields);

		transientFields.add(IMPORTEDNAMESPACE);
	}
	
	/**
	 * Copies the two flags straight into the fields, skipping the frozen check and change
	 * tracking; the imported-namespace link is not copied.
	 */
	@Override
	public void ___copy( IMMRInstance modelElement )
	{

		super.___copy(modelElement);

		if( modelElement instanceof Import )
		{
			Import imp = (Import) modelElement;

			__visibility  = imp.getVisibility();

			__isClustered = imp.isClustered();
		}
	}

	/**
	 * Creates a new Import in the same repository and gives it this element's MOF id before
	 * ___copy fills in the state.
	 */
	@Override
	public IMMRInstance ___clone()
	{

		IMMRInstance mmri = new Import(get___Repository());

		mmri.setMmrId( refMofId() );

		mmri.___copy( this );

		return mmri;
	}
	


	public VisibilityKind getVisibility()
	{
		return __visibility;
	}

	/**
	 * Null is a legal value: only a real change, including one to or from null, marks the element
	 * changed and records VISIBILITY.
	 */
	public void setVisibility(VisibilityKind newValue)
	{
		if( isFrozen() )
			return;

		if( newValue == null  &&  __visibility == null )
			return;

		if( newValue != null  &&  __visibility != null  &&  __visibility.equals( newValue ) )
			return;
		
		__visibility = newValue;

		set___State( StateEnum.STATE_CHANGED );
		add___AttributeNamesChanged( VISIBILITY );
	}
	

	public String get__visibility()
	{
		return __visibility.toString();
	}

	public void set__visibility(String value)
	{
		// Parses the string form without the frozen check or change tracking.
		__visibility = VisibilityKindEnum.forName( value );
	}



	public boolean isClustered()
	{
		return __isClustered;
	}
	
	public void setClustered(boolean newValue)
	{
		if( isFrozen() )
			return;

		if( __isClustered != newValue )
		{
			__isClustered = newValue;	
			set___State( StateEnum.STATE_CHANGED );			
		}
	}
	
	public javax.jmi.model.Namespace getImportedNamespace()
	{
		// Read from the Aliases association on every call rather than cached.
		return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getAliases().getImported( this );
	}

	public void setImportedNamespace(javax.jmi.model.Namespace newValue)
	{
		// A frozen element does nothing; otherwise a link from this import to newValue is added.
		if( isFrozen() )
			return;
		
		((javax.jmi.model.ModelPackage) refOutermostPackage()).getAliases().add( this, newValue );
	}

	
	@Override
	public void refSetValue(String featureName, Object value)
	{
		// After the superclass, a recognized name is applied through the setters;
		// importedNamespace must be a Namespace or the cast fails.
		super.refSetValue( featureName, value );
		
		if( featureName.compareTo( VISIBILITY ) == 0)
		{
			if( value instanceof String )
			{
				setVisibility(VisibilityKindEnum.forName( (String) value ));
			}
			else
			{
				setVisibility((VisibilityKind) value );
			}
		}
		else if( featureName.compareTo( ISCLUSTERED ) == 0)
		{
			// A String value is parsed; a Boolean value is used directly.
			if( value instanceof String )
			{
				setClustered(Boolean.parseBoolean( (String) value ));
			}
			else if( value instanceof Boolean )
			{
				setClustered(((Boolean) value).booleanValue());
			}
		}
		else if( featureName.compareTo( IMPORTEDNAMESPACE ) == 0)
		{
			setImportedNamespace( (javax.jmi.model.Namespace) value ); 
		}
	
	}
	
	
	@Override
	public Object refGetValue(String featureName)
	{
		// Consulted only when the superclass returns null; the flag is boxed and the namespace is
		// read live from the association.
		Object o = super.refGetValue( featureName );

		if( o == null )
		{
			if( featureName.compareTo( VISIBILITY ) == 0)
			{
				o = getVisibility();
			}
			else if( featureName.compareTo( ISCLUSTERED ) == 0)
			{
				o = new Boolean( isClustered());
			}
			else if( featureName.compareTo( IMPORTEDNAMESPACE ) == 0)
			{
				o = getImportedNamespace(); 
			}

		}
		return o;
	}

	
	@Override
	public Collection refVerifyConstraints(boolean deepVerify)
	{

		// Collects one exception per broken rule and goes on: the container must see the imported
		// namespace (45), the target must be a MofPackage or MofClass, which a null target fails
		// (46), and the target may be neither the container itself (47) nor directly inside it
		// (48).
		Collection col = super.refVerifyConstraints(deepVerify);

		if( getContainer() != null  &&  ! getContainer().isVisible( getImportedNamespace() ) )
		{
			col = addException( col, new JmiVerifyException("MOF_CONSTR_45", new Object[] { this }) );
		}


		if( ! ( getImportedNamespace() instanceof javax.jmi.model.MofPackage ) && ! ( getImportedNamespace() instanceof javax.jmi.model.MofClass ) )
		{
			Object o = getImportedNamespace();
			
			if( o == null )
				o = "[null]";

			col = addException( col, new JmiVerifyException("MOF_CONSTR_46", new Object[] { this }) );
		}

		if( getContainer() != null  &&  getContainer().equals( getImportedNamespace() ) )
		{
			col = addException( col, new JmiVerifyException("MOF_CONSTR_47", new Object[] { this }) );
		}

		if( getContainer() != null  &&  getContainer().getContents().contains( getImportedNamespace() ) )
		{
			col = addException( col, new JmiVerifyException("MOF_CONSTR_48", new Object[] { this }) );
		}


		// Reports MOF_CONSTR_49 once for each Import inside the imported namespace whose container
		// is a different namespace.
		if( getContainer() != null  &&  getImportedNamespace() != null )
		{

			javax.jmi.model.Namespace ns = getImportedNamespace();

			Iterator iter = ns.getContents().iterator();

			while( iter.hasNext() )
			{

				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

				if(     me instanceof Import
				&&  ( !( me.getContainer().equals(ns) ) ) )
				{

					col = addException( col, new JmiVerifyException("MOF_CONSTR_49", new Object[] { this }) );
				}

			}

		}
		
		return col;
	}

	
	@Override
	public String get___MofIdMetaObject()
	{

		// Returns a fixed string, the same for every Import instance.
		return "0578BBDC-CF08-2466-48F4-0F5DF86B";
	}
	
}
