package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;

/**
 * This interface represents an attributes (column) description to
 * be used when creating a {@link IClassDescriptor}.
 */
public interface IAttributeDescriptor extends AttributeDescriptor {

  /**
   * Returns the attribute name.
   * Will never be null or empty.
   * @return attribut name
   */
  public String getName();

  /**
   * Returns the attribut type.
   * @return only one of {@link AttributeType#BYTE},
   * {@link AttributeType#INT},
   * {@link AttributeType#LONG} and {@link AttributeType#STRING}
   */
  public AttributeType getType();

  /**
   * Returns the length of the attribut, or 0 if this is a fixed sized
   * attribute (of type byte, int, long).
   * @return length of this attributes values
   */
  public int getLength();

  /**
   * Returns true, when this is an index column.
   * @return true if this is an index column
   */
  public boolean isIndex();

  /**
   * This method returns the number decimal digits.
   * If no decimals are set default value 0 is returned.
   * See {@link IDescriptorRuntime#createIAttributeDescriptor(String,AttributeType,int,int,boolean)}
   * for more details.
   * @return the number decimal digits
   */
  public int getDecimals();

  /**
   * Returns the SQL column definition of the attribute, or <code>null</code>
   * if the persistence is not SQL based.
   */
  public String toSqlString();
}
