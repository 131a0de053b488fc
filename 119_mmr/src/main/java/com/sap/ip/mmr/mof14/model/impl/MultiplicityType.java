/*
 * Holds a multiplicity as a plain serializable struct of a lower bound, an upper bound and ordered
 * and unique flags, readable through typed getters, the double-underscore accessors and the
 * name-based refGetValue. The setters keep one rule: while the upper bound is 1, both flags stay
 * false, so the upper bound must be set before the flags. equals and hashCode use only the four
 * values, and toString and getByString share the bracketed comma format, so a value can be written
 * out and parsed back.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefObject;

/**
 * Implementation of the MultiplicityType struct interface.
 */
public class MultiplicityType implements javax.jmi.model.MultiplicityType, Serializable
{

   static final long serialVersionUID = -5506613369346324816L;
   /**
    * Logging location used when getByString cannot parse a number.
    */
   protected static final Location location = Utilities.getUtilities().getLocation(MultiplicityType.class);

   /** Default constructor.
    */
   public MultiplicityType( )
   {
   }

   /** Convenience constructor.
    */
   public MultiplicityType( int lower,
                            int upper,
                            boolean ordered,
                            boolean unique )
   {
      // Upper is set before the flags because the flag setters read it; new MultiplicityType(0, 1,
      // true, true) ends with both flags false, while an upper of 5 keeps them.
      setLower( lower );
      setUpper( upper );
      setOrdered( ordered );
      setUnique( unique );
   }

   /** Copy constructor.
    */
   public MultiplicityType( javax.jmi.model.MultiplicityType mt )
   {
      // The copy goes through the setters, so the rule for an upper bound of 1 is applied again to
      // the copied values.
      setLower( mt.getLower( ) );
      setUpper( mt.getUpper( ) );
      setOrdered( mt.isOrdered( ) );
      setUnique( mt.isUnique( ) );
   }

   /** Convenience constructor.
    */
   public MultiplicityType( IRepository repository,
                            int lower,
                            int upper,
                            boolean ordered,
                            boolean unique )
   {
      // Uses the same setter order as the four-value constructor, so the flags see the final upper
      // bound.
      setLower( lower );
      setUpper( upper );
      setOrdered( ordered );
      setUnique( unique );
   }

   /** Struct field accessor method.
    */
   public int getLower( )
   {
      return __lower;
   }

   public int get__lower( )
   {
      return __lower;
   }

   /** Struct field accessor method.
    */
   public int getUpper( )
   {
      return __upper;
   }

   public int get__upper( )
   {
      return __upper;
   }

   /** Struct field accessor method.
    */
   public boolean isOrdered( )
   {
      return __isOrdered;
   }

   public boolean get__isOrdered( )
   {
      return __isOrdered;
   }

   /** Struct field accessor method.
    */
   public boolean isUnique( )
   {
      return __isUnique;
   }

   public boolean get__isUnique( )
   {
      return __isUnique;
   }

   /** Method of javax.jmi.reflect.RefBaseObject interface.
    */
   public Object refGetValue( RefObject field )
   {
      Object result = null;
      return result;
   }

   /** Method of javax.jmi.reflect.RefBaseObject interface.
    */
   public Object refGetValue( String fieldName )
   {
      // Names match case-insensitively and accept aliases, such as low for lower and high for
      // upper; values come back boxed, and any other name gives null.
      if ( ( fieldName.compareToIgnoreCase( "lower" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "low" ) == 0 ) )
      {
         return new Integer( __lower );
      }
      if ( ( fieldName.compareToIgnoreCase( "upper" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "high" ) == 0 ) )
      {
         return new Integer( __upper );
      }
      if ( ( fieldName.compareToIgnoreCase( "unique" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "is_unique" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "isUnique" ) == 0 ) )
      {
         return new Boolean( __isUnique );
      }
      if ( ( fieldName.compareToIgnoreCase( "ordered" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "is_ordered" ) == 0 ) ||
           ( fieldName.compareToIgnoreCase( "isOrdered" ) == 0 ) )
      {
         return new Boolean( __isOrdered );
      }
      return null;
   }

   /** Method of javax.jmi.reflect.RefStruct interface.
    */
   public List refTypeName( )
   {
      List result = null;
      return result;
   }

   /** Method of java.lang.Object.
    */
   public boolean equals( Object other )
   {
      // Compares against any MultiplicityType implementation through its getters, so objects of
      // two different classes with the same four values are equal.
      boolean result = false;
      if ( other instanceof javax.jmi.model.MultiplicityType )
      {
         javax.jmi.model.MultiplicityType mt = ( javax.jmi.model.MultiplicityType ) other;
         if ( ( getLower( ) == mt.getLower( ) ) &&
              ( getUpper( ) == mt.getUpper( ) ) &&
              ( isOrdered( ) == mt.isOrdered( ) ) &&
              ( isUnique( ) == mt.isUnique( ) ) )
         {
            result = true;
         }
      }
      return result;
   }

   /** Method of java.lang.Object.
    */
   public int hashCode( )
   {
      // Mixes the same four values that equals compares; lower 0, upper 5, ordered true and unique
      // false give ((0*31+5)*31+1)*31+0 = 4836.
      return ( ( ( getLower( ) * 31 ) + getUpper( ) ) * 31 + ( isOrdered( ) ? 1 : 0 ) ) * 31 + ( isUnique( ) ? 1 : 0 );
   }

   /** Method of javax.jmi.reflect.RefStruct interface.
    */
   public List refFieldNames( )
   {
      // Builds a fresh list on each call, in the order lower, upper, isUnique, isOrdered, and
      // refGetValue accepts each of these names.
      List list = new ArrayList( );
      list.add( "lower" );
      list.add( "upper" );
      list.add( "isUnique" );
      list.add( "isOrdered" );
      return list;
   };

   /** Method of java.lang.Object.
    */
   public String toString( )
   {
      // Prints ordered before unique, the order in which getByString reads them, so
      // [0,5,true,false] round-trips.
      return "[" + __lower + "," + __upper + "," + __isOrdered + "," + __isUnique + "]";
   }

   /**
    * @param text A string representation of a MultiplicityType.
    * @return a new instance of a MultiplicityType.
    * This method does NOT check the validity of the given multiplicity.
    * Therefore the user must ensure the validity of the multiplicity.
    */
   public static MultiplicityType getByString( String text )
   {
      MultiplicityType mt = null;
      // A null text yields the default multiplicity, with lower 1, upper 1 and both flags false,
      // rather than null.
      if ( text == null )
      {
         mt = new MultiplicityType( );
      }
      else
      {
         // Brackets become spaces and are trimmed away, so [0,5,true,false] becomes
         // 0,5,true,false; spaces inside the text stay, and Integer.parseInt rejects a part such
         // as " 5".
         String s = text.replace( '[', ' ' );
         s = s.replace( ']', ' ' );
         s = s.trim( );
         // split into components
         String[] parts = new String[ 4 ];
         int index = 0;
         int end;
         // Cuts the text at each comma: a found comma stores the part before it and moves start
         // past it, while the last part takes the rest and leaves end at -1, which ends the loop.
         for ( int start = 0; ( start < s.length( ) ) && ( start >= 0 ); start = end )
         {
            end = s.indexOf( ',', start );
            if ( end >= 0 )
            {
               parts[ index++ ] = s.substring( start, end );
               end++;
            }
            else
            {
               parts[ index++ ] = s.substring( start );
            }
         }
         try
         {
            // process components
            int lower = Integer.parseInt( parts[ 0 ] );
            // A missing lower or upper part is null, and parseInt then throws
            // NumberFormatException like any bad number; the error is logged and the method
            // returns null.
            int upper = Integer.parseInt( parts[ 1 ] );
            // Boolean parsing never fails: only a case-insensitive true gives true, and a missing
            // or misspelled flag becomes false.
            boolean ordered = ( new Boolean( parts[ 2 ] ) ).booleanValue( );;
            boolean unique = ( new Boolean( parts[ 3 ] ) ).booleanValue( );

            // The constructor applies the upper-bound rule, so [0,1,true,true] parses with both
            // flags false.
            mt = new MultiplicityType( lower, upper, ordered, unique );
         }
         catch ( java.lang.NumberFormatException e )
         {
            Repository.category.errorT( location, e.toString( ) );
         }
      }
      return mt;
   }

   /** Struct field setter method.
    */
   public void setLower( int lower )
   {
      __lower = lower;
   }

   public void set__lower( int lower )
   {
      setLower( lower );
   }

   /**
    * The defaults give a multiplicity of 1..1, unordered and not unique.
    */
   protected int __lower = 1;
   /** Struct field setter method.
    */
   public void setOrdered( boolean ordered )
   {
      __isOrdered = ordered;
      // Ordered is forced off while the upper bound is 1, and raising the upper bound later does
      // not turn it back on.
      if ( __isOrdered && ( getUpper( ) == 1 ) )
      {
         __isOrdered = false;
      }
   }

   public void set__isOrdered( boolean ordered )
   {
      setOrdered( ordered );
   }

   protected boolean __isOrdered = false;
   /** Struct field setter method.
    */
   public void setUnique( boolean unique )
   {
      __isUnique = unique;
      // Applies the same rule as setOrdered to the unique flag.
      if ( __isUnique && ( getUpper( ) == 1 ) )
      {
         __isUnique = false;
      }
   }

   public void set__isUnique( boolean unique )
   {
      setUnique( unique );
   }

   protected boolean __isUnique = false;

   /** Struct field setter method.
    * An upper bound of 1 resets the ordered and unique flags.
    */
   public void setUpper( int upper )
   {
      __upper = upper;
      // Setting the upper bound to 1 clears both flags; any other value leaves them as they were.
      if ( __upper == 1 )
      {
         setOrdered( false );
         setUnique( false );
      }
   }

   public void set__upper( int upper )
   {
      setUpper( upper );
   }

   protected int __upper = 1;

}
