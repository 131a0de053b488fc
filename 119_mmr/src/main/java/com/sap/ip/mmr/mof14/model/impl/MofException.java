/*
 * Implements the MOF exception metaobject as a behavioral feature that adds its own visibility
 * attribute and reads and writes scope through inherited accessors. The typed setter, the
 * string-form accessors and the reflective refSetValue and refGetValue all reach the same
 * visibility field, while ___copy and ___clone duplicate an instance inside its repository.
 * Changes made through setVisibility are tracked: they are refused when the element is frozen, and
 * otherwise they mark the element changed and record the attribute name. refVerifyConstraints
 * extends the inherited checks with rules on what an exception may contain.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.DirectionKindEnum;
import javax.jmi.model.ScopeKind;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

public class MofException extends BehavioralFeature
      implements javax.jmi.model.MofException
{

   static final long serialVersionUID = -1923048835705606567L;

// attribute fields:
   public static final String VISIBILITY = "visibility";
   /**
    * Defaults to public visibility, so an element created through the shorter constructors reports
    * public until it is set otherwise.
    */
   protected javax.jmi.model.VisibilityKind __visibility = javax.jmi.model.VisibilityKindEnum.PUBLIC_VIS;

   /**
    * Scope has a name constant here but no field; its value lives behind the inherited getScope
    * and setScope.
    */
   public final static String SCOPE = "scope";

   public MofException( )
   {
      super( );
   };

   public MofException( IRepository repository )
   {
      super( repository );
   };

   public MofException( IRepository repository, String name )
   {
      super( repository, name );
   };

   public MofException( IRepository repository, String name,
                        String annotation, javax.jmi.model.ScopeKind scope,
                        javax.jmi.model.VisibilityKind visibility )
   {
      super( repository, name );
      // These setters run after the superclass constructor, so they go through the normal change
      // tracking; a null visibility replaces the public default.
      setAnnotation( annotation );
      setScope( scope );
      setVisibility( visibility );
   };

   public void ___copy( com.sap.ip.mmr.IMMRInstance modelElement )
   {
      super.___copy( modelElement );
      // Visibility and scope are copied only when the source is also a MofException; any other
      // source gets just the inherited copy.
      if ( modelElement instanceof MofException )
      {
         MofException o = ( MofException ) modelElement;
         setVisibility( o.getVisibility( ) );
         setScope( o.getScope( ) );
      }
   }

   public IMMRInstance ___clone( )
   {
      IMMRInstance mmri = new MofException( get___Repository( ) );
      // The clone takes this element's MOF id before ___copy fills the attributes, so it keeps the
      // same identity in the same repository.
      mmri.setMmrId( refMofId( ) );
      mmri.___copy( this );
      return mmri;
   }

   public javax.jmi.model.VisibilityKind getVisibility( )  
   {
      return __visibility;
   }
   
   public void setVisibility( javax.jmi.model.VisibilityKind newValue )
   {
      // A frozen element silently ignores the call, and no exception tells the caller that the old
      // value was kept.
      if ( isFrozen( ) )
      {
         return;      // frozen, don't set
      }
      // Equal values, including both null, return early so the element is not marked changed; only
      // a real change reaches the state update below.
      if ( newValue == null && __visibility == null )
      {
         return;      // nothing changed
      }
      if ( newValue != null && __visibility != null )
      {
         if ( __visibility.equals( newValue ) )
         {
            return;   // nothing changed
         }
      }
      __visibility = newValue;
// state
      set___State( StateEnum.STATE_CHANGED );
// attributes changed
      add___AttributeNamesChanged( VISIBILITY );
   };
   /**
    * Returns the name form of the visibility for string-based access; it dereferences the field,
    * so it needs a non-null visibility.
    */
   public String get__visibility( )
   {
      return __visibility.toString( );
   }
   
   /**
    * Converts the name back with forName and writes the field directly, bypassing the frozen check
    * and the change tracking that setVisibility applies.
    */
   public void set__visibility( String value )
   {
      __visibility = javax.jmi.model.VisibilityKindEnum.forName( value );
   }

   public void refSetValue( String featureName, Object value )
   {
      // The superclass handles its own features first; visibility and scope are then also routed
      // through the typed setters, which accept either a name string or the enum value.
      super.refSetValue( featureName, value );
// handle attribute fields
      if ( featureName.compareTo( MofException.VISIBILITY ) == 0 )
      {
         if ( value instanceof String )
         {
            setVisibility(VisibilityKindEnum.forName((String) value));
         }
         else
         {
            setVisibility((VisibilityKind) value);
         }
      }
      else if ( featureName.compareTo( MofException.SCOPE ) == 0 )
      {
         if ( value instanceof String )
         {
            setScope(ScopeKindEnum.forName((String) value));
         }
         else
         {

            setScope((ScopeKind) value);
         }
      }
   }

   public Object refGetValue( String featureName )
   {
      // Inherited features are looked up first, and visibility and scope are answered here only
      // when the superclass returned null.
      Object o = super.refGetValue( featureName );
      if ( o == null )
      {
         if ( featureName.compareTo( MofException.VISIBILITY ) == 0 )
         {
            o = getVisibility( );
         }
         else if ( featureName.compareTo( MofException.SCOPE ) == 0 )
         {
            o = getScope( );
         }
      }
      return o;
   }

   /** Perfoms the constraint verification on this instance.
    * @param deepVerify <code>true</code> if all aspects are to be verified,
    * @return <code>Collection</code> - a collection of JmiException.
    */
   public Collection refVerifyConstraints( boolean deepVerify )
   {
      Collection col = super.refVerifyConstraints( deepVerify );

      // First pass: each owned element that is neither a Parameter nor a Tag adds one
      // MOF_CONSTR_31 error naming this exception, so three stray elements give three errors.
      Iterator iter = getContents( ).iterator( );
      while ( iter.hasNext( ) )
      {
         javax.jmi.model.ModelElement me = ( javax.jmi.model.ModelElement ) iter.next( );
         if ( !( me instanceof javax.jmi.model.Parameter ) && !( me instanceof javax.jmi.model.Tag ) )
         {
            col = addException( col, new JmiVerifyException(
                             "MOF_CONSTR_31", new Object[]
                             { this } ) );
         }
      }

      // Second pass: each Parameter whose direction is not out adds MOF_CONSTR_32. For contents
      // made of an in Parameter, a Tag and a Constant, the result gains one 31 error for the
      // Constant and one 32 error for the Parameter.
      iter = getContents( ).iterator( );
      while ( iter.hasNext( ) )
      {
         javax.jmi.model.ModelElement me = ( javax.jmi.model.ModelElement ) iter.next( );
         if ( me instanceof javax.jmi.model.Parameter )
         {
            javax.jmi.model.Parameter p = ( javax.jmi.model.Parameter ) me;
            if ( !p.getDirection( ).equals( DirectionKindEnum.OUT_DIR ) )
            {
               col = addException( col, new JmiVerifyException(
                                "MOF_CONSTR_32", new Object[]
                                { this } ) );
            }
         }
      }

      return col;
   }

	/**
	 * Returns a fixed string, the same for every instance.
	 */
	public String get___MofIdMetaObject() {
		return "8CDF518A-07C2-C6CA-972B-B22DA55D";
	}


}
