/*
 * Type-safe enumeration of five InfoObject kinds, each a private singleton holding its literal
 * label. forName turns a label into its constant, and readResolve relies on it so that
 * deserialized values become the existing constants. equals compares by identity within this
 * class, and by label for other InfoObjectTypeKind or RefEnum implementations. hashCode hashes the
 * label, which keeps it consistent with equals.
 */
package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

public final class InfoObjectTypeKindEnum
   implements InfoObjectTypeKind
{
   static final long serialVersionUID = 899662428L; 
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObjectTypeKind"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectTypeKind";
   /**
    * These five constants are the only instances, since the constructor is private; the label is
    * what toString returns.
    */
   public static final InfoObjectTypeKindEnum CHARACTERISTIC = new InfoObjectTypeKindEnum("Characteristic");
   public static final InfoObjectTypeKindEnum TIME_CHARACTERISTIC = new InfoObjectTypeKindEnum("TimeCharacteristic");
   public static final InfoObjectTypeKindEnum TECHNICAL_CHARACTERISTIC = new InfoObjectTypeKindEnum("TechnicalCharacteristic");
   public static final InfoObjectTypeKindEnum KEY_FIGURE = new InfoObjectTypeKindEnum("KeyFigure");
   public static final InfoObjectTypeKindEnum UNIT = new InfoObjectTypeKindEnum("Unit");
   private static final List typeName;

   static
   {
      List temp = new ArrayList();
      temp.add("bi");
      temp.add("core");
      temp.add("InfoObjectTypeKind");
      typeName = new UnmodifiableList(temp);
   }

   private final String literalName;
   private InfoObjectTypeKindEnum(String literalName)
   {
      this.literalName = literalName;
   }

   /**
    * Swaps a deserialized copy for its constant; an unknown label surfaces as
    * InvalidObjectException carrying the IllegalArgumentException as cause.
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
    * Exact, case-sensitive match: "KeyFigure" returns KEY_FIGURE, while "keyfigure" throws
    * IllegalArgumentException; a null value throws NullPointerException.
    */
   public static InfoObjectTypeKind forName(String value)
   {
      if (value.equals(CHARACTERISTIC.literalName)) return CHARACTERISTIC;
      if (value.equals(TIME_CHARACTERISTIC.literalName)) return TIME_CHARACTERISTIC;
      if (value.equals(TECHNICAL_CHARACTERISTIC.literalName)) return TECHNICAL_CHARACTERISTIC;
      if (value.equals(KEY_FIGURE.literalName)) return KEY_FIGURE;
      if (value.equals(UNIT.literalName)) return UNIT;
      throw new IllegalArgumentException("This enumeration label is not defined: "
         + value);
   }

   public List refTypeName()
   {
      return typeName;
   }

   public int hashCode()
   {
      return literalName.hashCode();
   }

   public boolean equals(java.lang.Object o)
   {
      if (o instanceof InfoObjectTypeKindEnum) return o == this;
      if (o instanceof InfoObjectTypeKind) return ((InfoObjectTypeKind) o).toString().equals(literalName);
      // A plain RefEnum must report the type name bi, core, InfoObjectTypeKind as well as the same
      // label.
      if (o instanceof RefEnum)
      {
         return ((RefEnum) o).refTypeName().equals(typeName) && o.toString().equals(literalName);
      }
      return false;
   }

}
