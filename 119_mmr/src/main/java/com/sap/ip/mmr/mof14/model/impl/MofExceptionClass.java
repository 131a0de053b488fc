/*
 * Factory for MOF exception elements. Each create method builds a MofException bound to this
 * factory's repository and registers it through ___addToRepository before returning it, so callers
 * receive an element the repository already knows.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

public class MofExceptionClass extends DefaultClass
      implements javax.jmi.model.MofExceptionClass
{

   private static final long serialVersionUID = 5249026376905338103L;

   public MofExceptionClass( IRepository repository )
   {
      super( repository );
   }

   public javax.jmi.model.MofException createMofException( )
   {
      javax.jmi.model.MofException o = new MofException( get___Repository( ) );
      ___addToRepository( o );
      return o;
   }

   public javax.jmi.model.MofException createMofException( String name,
                                                           String annotation,
                                                           javax.jmi.model.ScopeKind scope,
                                                           javax.jmi.model.VisibilityKind visibility )
   {
      // Passes all attributes to the full constructor, so annotation, scope and visibility are set
      // before the element is registered.
      javax.jmi.model.MofException o = new MofException( get___Repository( ),
                        name, annotation, scope, visibility );
      ___addToRepository( o );
      return o;
   }
}
