/*
 * Factory for multiplicity structs: createMultiplicityType builds a MultiplicityType from the four
 * values and returns it directly, without the ___addToRepository step that the element factories
 * use.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

public class MultiplicityTypeClass extends DefaultClass
{

   private static final long serialVersionUID = 5249026376905338103L;

   public MultiplicityTypeClass( IRepository repository )
   {
      super( repository );
   }

   public javax.jmi.model.MultiplicityType createMultiplicityType( int lower,
                                                                   int upper,
                                                                   boolean ordered,
                                                                   boolean unique )
   {
      // The struct's setters apply the upper-bound rule, so createMultiplicityType(0, 1, true,
      // true) returns a value with both flags false.
      return new MultiplicityType( get___Repository( ), lower, upper, ordered, unique );
   }
}
