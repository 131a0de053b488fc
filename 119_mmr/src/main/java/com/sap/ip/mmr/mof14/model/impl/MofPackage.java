/*
 * Implements the MOF package metaobject as a generalizable element with no fields of its own, so
 * its constructors, copy and clone hand attributes to the superclass. Its constraint check adds
 * two rules on top of the inherited ones: what a package may contain, and that it may not be
 * abstract.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

public class MofPackage extends GeneralizableElement
      implements javax.jmi.model.MofPackage
{

   static final long serialVersionUID = 2047054336426705275L;

   public MofPackage( )
   {
      super( );
   };

   public MofPackage( IRepository repository )
   {
      super( repository );
   };

   public MofPackage( IRepository repository, String name )
   {
      super( repository, name );
   };

   public MofPackage( IRepository repository, String name, String annotation,
                      boolean isRoot, boolean isLeaf,
                      boolean isAbstract, javax.jmi.model.VisibilityKind visibility )
   {
      super( repository, name );
      // Annotation, root, leaf, abstract and visibility are set after the superclass constructor;
      // an abstract package built here is accepted, but it fails verification with MOF_CONSTR_44.
      setAnnotation( annotation );
      setRoot( isRoot );
      setLeaf( isLeaf );
      setAbstract( isAbstract );
      setVisibility( visibility );
   };

   public void ___copy( com.sap.ip.mmr.IMMRInstance modelElement )
   {
      // There is nothing package-specific to copy, because all state comes from the superclass.
      super.___copy( modelElement );
   }

   public IMMRInstance ___clone( )
   {
      IMMRInstance mmri = new MofPackage( get___Repository( ) );
      // The clone keeps this element's MOF id, and ___copy fills it afterwards.
      mmri.setMmrId( refMofId( ) );
      mmri.___copy( this );
      return mmri;
   }

   /** Perfoms the constraint verification on this instance.
    * @param deepVerify <code>true</code> if all aspects are to be verified,
    * @return <code>Collection</code> - a collection of JmiException.
    */
   public Collection refVerifyConstraints( boolean deepVerify )
   {
      Collection col = super.refVerifyConstraints( deepVerify );

      Iterator iter = getContents( ).iterator( );
      while ( iter.hasNext( ) )
      {
         javax.jmi.model.ModelElement me = ( javax.jmi.model.ModelElement ) iter.next( );
         // Each content element outside the allowed kinds adds one MOF_CONSTR_43 error. Nested
         // packages are tested against this implementation class, while the other kinds are tested
         // against their javax.jmi.model interfaces.
         if ( !( me instanceof MofPackage ) &&
              !( me instanceof javax.jmi.model.MofClass ) &&
              !( me instanceof javax.jmi.model.DataType ) &&
              !( me instanceof javax.jmi.model.Association ) &&
              !( me instanceof javax.jmi.model.MofException ) &&
              !( me instanceof javax.jmi.model.Constant ) &&
              !( me instanceof javax.jmi.model.Constraint ) &&
              !( me instanceof javax.jmi.model.Import ) &&
              !( me instanceof javax.jmi.model.Tag ) )
         {
            col = addException( col, new JmiVerifyException(
                             "MOF_CONSTR_43", new Object[]
                             { this } ) );
         }
      }
      // An abstract package always adds MOF_CONSTR_44, whatever its contents.
      if ( isAbstract( ) )
      {
         col = addException( col, new JmiVerifyException(
                          "MOF_CONSTR_44", new Object[]
                          { this } ) );
      }

      return col;
   }

	/**
	 * Returns a fixed string, the same for every instance.
	 */
	public String get___MofIdMetaObject() {
		return "46908B49-65CF-A967-C4DC-47EE424E";
	}


}
