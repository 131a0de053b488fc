/*
 * Type-safe enumeration of thirteen exceptional aggregation kinds, each a singleton constant
 * holding one literal label. forName maps a label to its constant, and readResolve uses forName so
 * that a deserialized value is swapped for the existing constant, which keeps identity comparison
 * valid. equals also accepts other ExceptionalAggregationKind or RefEnum implementations by
 * comparing labels, and for a bare RefEnum the type name list built in the static block. hashCode
 * uses only the label, so objects that equals treats as equal hash alike.
 */
package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class ExceptionalAggregationKindEnum
   implements ExceptionalAggregationKind
{
   /**
    * Fixed serialization version; changing it makes data serialized under the old value fail to
    * deserialize.
    */
   static final long serialVersionUID = -828705603L; 
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "ExceptionalAggregationKind"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.ExceptionalAggregationKind";
   /**
    * The constructor is private, so these thirteen constants are the only instances; each label is
    * what toString returns and what forName matches.
    */
   public static final ExceptionalAggregationKindEnum VARIANCE = new ExceptionalAggregationKindEnum("Variance");
   public static final ExceptionalAggregationKindEnum MAXIMUM = new ExceptionalAggregationKindEnum("Maximum");
   public static final ExceptionalAggregationKindEnum DEFAULT_ABERRANCE = new ExceptionalAggregationKindEnum("DefaultAberrance");
   public static final ExceptionalAggregationKindEnum NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE = new ExceptionalAggregationKindEnum("NoAggregationIfMoreThanOneValue");
   public static final ExceptionalAggregationKindEnum SUMMATION = new ExceptionalAggregationKindEnum("Summation");
   public static final ExceptionalAggregationKindEnum COUNTER_ALL_VALUES = new ExceptionalAggregationKindEnum("CounterAllValues");
   public static final ExceptionalAggregationKindEnum COUNTER_VALUE_UNEQUAL_ZERO = new ExceptionalAggregationKindEnum("CounterValueUnequalZero");
   public static final ExceptionalAggregationKindEnum MINIMUM = new ExceptionalAggregationKindEnum("Minimum");
   public static final ExceptionalAggregationKindEnum LAST_VALUE = new ExceptionalAggregationKindEnum("LastValue");
   public static final ExceptionalAggregationKindEnum NO_AGGREGATION_IF_MORE_THAN_ONE_SET = new ExceptionalAggregationKindEnum("NoAggregationIfMoreThanOneSet");
   public static final ExceptionalAggregationKindEnum FIRST_VALUE = new ExceptionalAggregationKindEnum("FirstValue");
   public static final ExceptionalAggregationKindEnum AVERAGE = new ExceptionalAggregationKindEnum("Average");
   public static final ExceptionalAggregationKindEnum NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE_UNEQUAL_ZERO = new ExceptionalAggregationKindEnum("NoAggregationIfMoreThanOneValueUnequalZero");
   /**
    * Holds the parts bi, core and ExceptionalAggregationKind, built once in the static block
    * below; refTypeName returns it, and equals compares other RefEnum type names against it.
    */
   private static final List typeName;

   static
   {
      List temp = new ArrayList();
      temp.add("bi");
      temp.add("core");
      temp.add("ExceptionalAggregationKind");
      typeName = new UnmodifiableList(temp);
   }

   private final String literalName;
   private ExceptionalAggregationKindEnum(String literalName)
   {
      this.literalName = literalName;
   }

   /**
    * Java serialization calls this after reading an object, replacing the new copy with the
    * matching constant. An unknown label makes forName throw IllegalArgumentException, which is
    * rewrapped as InvalidObjectException with the original as cause, because this method may only
    * throw ObjectStreamException.
    */
   protected java.lang.Object readResolve()
      throws ObjectStreamException
   {
      try
      {
         return forName(literalName);
      }
      catch(IllegalArgumentException iae)
      {
         InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
         ioe.initCause(iae);
         throw ioe;
      }
   }

   public String toString()
   {
      return literalName;
   }

   /**
    * Checks the constants in declaration order by exact, case-sensitive match. For example,
    * "Summation" returns SUMMATION, while "summation" falls through to the
    * IllegalArgumentException. A null value fails at the first value.equals call with
    * NullPointerException.
    */
   public static ExceptionalAggregationKind forName(String value)
   {
      if (value.equals(VARIANCE.literalName)) return VARIANCE;
      if (value.equals(MAXIMUM.literalName)) return MAXIMUM;
      if (value.equals(DEFAULT_ABERRANCE.literalName)) return DEFAULT_ABERRANCE;
      if (value.equals(NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE.literalName)) return NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE;
      if (value.equals(SUMMATION.literalName)) return SUMMATION;
      if (value.equals(COUNTER_ALL_VALUES.literalName)) return COUNTER_ALL_VALUES;
      if (value.equals(COUNTER_VALUE_UNEQUAL_ZERO.literalName)) return COUNTER_VALUE_UNEQUAL_ZERO;
      if (value.equals(MINIMUM.literalName)) return MINIMUM;
      if (value.equals(LAST_VALUE.literalName)) return LAST_VALUE;
      if (value.equals(NO_AGGREGATION_IF_MORE_THAN_ONE_SET.literalName)) return NO_AGGREGATION_IF_MORE_THAN_ONE_SET;
      if (value.equals(FIRST_VALUE.literalName)) return FIRST_VALUE;
      if (value.equals(AVERAGE.literalName)) return AVERAGE;
      if (value.equals(NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE_UNEQUAL_ZERO.literalName)) return NO_AGGREGATION_IF_MORE_THAN_ONE_VALUE_UNEQUAL_ZERO;
      throw new IllegalArgumentException("This enumeration label is not defined: "
         + value);
   }

   public List refTypeName()
   {
      return typeName;
   }

   /**
    * Hashes the label alone, matching equals, which treats any kind with the same label as equal.
    */
   public int hashCode()
   {
      return literalName.hashCode();
   }

   public boolean equals(java.lang.Object o)
   {
      // Another instance of this class can only be equal if it is the same constant, because
      // instances are singletons.
      if (o instanceof ExceptionalAggregationKindEnum) return o == this;
      if (o instanceof ExceptionalAggregationKind) return ((ExceptionalAggregationKind) o).toString().equals(literalName);
      // A plain RefEnum needs both a matching type name list and a matching label. For example,
      // one whose type name is bi, core, ExceptionalAggregationKind and whose toString is
      // "Average" equals AVERAGE.
      if (o instanceof RefEnum)
      {
         return ((RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName);
      }
      return false;
   }

}
