package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.api.persist.meta.AttributeType;

/**
 * Abstract class for creation of the {@link IClassDescriptor} and 
 * the {@link IAttributeDescriptor}.
 * An instance can be retrieved with {@link #getInstance()}.
 */
public abstract class IDescriptorRuntime {

  /**
   * Factory method for {@link IClassDescriptor}.
   * @param name Name of the {@link IClassDescriptor}.
   * Case insigificant. Must only contain the following characters:
   * <ul>
   * <li>'a' to 'z'</li>
   * <li>'A' to 'Z'</li>
   * <li>'0' to '9'</li>
   * <li>'_'</li>
   * <li>'-'</li>
   * </ul>
   * @param att {@link IAttributeDescriptor}s that belongs to the created
   * class descriptor.
   * @param keyIndex is the index of the key attribute if it exists in att or -1, if no key attribute exists.
   * @return a <code>IClassDescriptor</code>
   * @throws IllegalArgumentException if one of the parameters are illegal
   * @throws NullPointerException if one of the parameters are null
   */
  public abstract IClassDescriptor createIClassDescriptor(
      String name, IAttributeDescriptor[] att, int keyIndex);

  /**
   * Factory method for {@link IAttributeDescriptor}.
   * @param name Name of the {@link IAttributeDescriptor}.
   * Case insigificant. Must be set.
   * @param type Type of the {@link IAttributeDescriptor}.
   * Must only be one of {@link AttributeType#INT}, {@link AttributeType#LONG},
   * {@link AttributeType#STRING} or {@link AttributeType#BYTE}.
   * @param length Length of the {@link IAttributeDescriptor}.
   * <ul>
   * <li>0 &lt= length &lt= {@link IConventions#MAX_LEN_PER_ATTRIB}
   * <li>must be 0 for types <code>INT</code> and <code>BYTE</code> attributes,</li>
   * <li>must be <code>&gt 0</code> for <code>STRING</code> attributes.</li>
   * </ul>
   * @param decimals Determines the precision of the floating point number to store
   * as text. Use 0 to specify integer numbers.
   * @param index Determines if this attribute will
   * be indexed for faster queries.
   * Only {@link AttributeType#INT}, {@link AttributeType#LONG}
   * and {@link AttributeType#STRING} attributes can be indexed attributes.
   * Indexes for text attributes may not be as efficient as
   * for other attributes.
   * This attribute will slow down insert/update/deletes.
   * Only set a attribute to be an index attribute,
   * if you need it and you expect many retrievals.
   * @return a <code>IAttributeDescriptor</code>
   * @throws IllegalArgumentException if one of the parameters are illegal
   * @throws NullPointerException if name is null
   */

  public abstract IAttributeDescriptor createIAttributeDescriptor(
	      String name, AttributeType type, int length,
		  int decimals, boolean index);

  
  /**
   * Factory method for {@link IAttributeDescriptor}.
   * The number of decimals will be set to 0 and
   * the indexattribut is set to <code>false</code>.
   * @param name Name of the {@link IAttributeDescriptor}.
   * Case insigificant.
   * @param type Type of the {@link IAttributeDescriptor}.
   * Must only be one of {@link AttributeType#INT}, {@link AttributeType#LONG},
   * {@link AttributeType#STRING} or {@link AttributeType#BYTE}.
   * @param length Length of the {@link IAttributeDescriptor}.
   * <ul>
   * <li>0 &lt= length &lt= {@link IConventions#MAX_LEN_PER_ATTRIB}
   * <li>must be <code>0</code> for types <code>INT</code> and <code>BYTE</code> attributes,</li>
   * <li>must be <code>&gt 0</code> for <code>STRING</code> attributes.</li>
   * </ul>
   * @return a <code>IAttributeDescriptor</code>
   * @throws IllegalArgumentException if one of the illegal
   * @throws NullPointerException if name is null
   */
  public abstract IAttributeDescriptor createIAttributeDescriptor(
	  String name, AttributeType type, int length);

  /**
   * This retrieves the current instance.
   * @return IDescriptorRuntime
   */
  public static IDescriptorRuntime getInstance() {
    // The instance is resolved lazily and kept for later calls. The Class object is loaded once
    // and stored in descriptorRuntimeType by the assignment inside the conditional.
    // PersistenceImplementation then supplies the singleton for that type, which is cast to this
    // class. If that lookup yields null, the next call tries again.
    if (instance == null) {
      instance = (IDescriptorRuntime) PersistenceImplementation.
          getImplementation().getSingletonInstance(
              (descriptorRuntimeType == null) ?
              (descriptorRuntimeType = loadClass(
                  "com.sap.ip.me.spi.persist.IDescriptorRuntime"))
              :	descriptorRuntimeType);
    }
    return instance;
  }

  /**
   * The current instance.
   */
  private static IDescriptorRuntime instance;
  
  /**
   * Package-private. It stays null until the first getInstance() call fills it, and every later
   * call reuses it.
   */
  static Class descriptorRuntimeType;

  /**
   * A missing class becomes NoClassDefFoundError, which is an Error, so catch blocks for Exception
   * do not see it. Only the original message is kept; the ClassNotFoundException is not attached
   * as the cause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
