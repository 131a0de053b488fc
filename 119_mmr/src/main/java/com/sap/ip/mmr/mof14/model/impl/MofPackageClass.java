/*
 * Factory for MOF packages. Each create method builds a MofPackage in this factory's repository
 * and registers it through ___addToRepository before returning it, so the package is known to the
 * repository as soon as the caller has it.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

public class MofPackageClass extends DefaultClass
      implements javax.jmi.model.MofPackageClass
{

   private static final long serialVersionUID = 5249026376905338103L;

   public MofPackageClass( IRepository repository )
   {
      super( repository );
   }

   public javax.jmi.model.MofPackage createMofPackage( )
   {
      javax.jmi.model.MofPackage o = new MofPackage( get___Repository( ) );
      ___addToRepository( o );
      return o;
   }

   public javax.jmi.model.MofPackage createMofPackage( String name,
                                                       String annotation,
                                 boolean isRoot, boolean isLeaf,
                                 boolean isAbstract, javax.jmi.model.VisibilityKind visibility )
   {
      // All flags and the visibility go to the full constructor, so they are set before the
      // package is registered.
      javax.jmi.model.MofPackage o = new MofPackage( get___Repository( ), name,
                        annotation, isRoot, isLeaf, isAbstract, visibility );
      ___addToRepository( o );
      return o;
   }
}
