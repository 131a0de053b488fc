package com.sap.ip.bi.olap;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Typesafe enumeration with one shared instance per label; equals and readResolve depend on that.
 */
public final class CacheModeKindEnum implements CacheModeKind {

  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  static final long serialVersionUID = -563759622;
  public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "CacheModeKind"};
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.CacheModeKind";

  /**
   * Each label is what toString returns and forName matches. Renaming one breaks values that are
   * already stored or serialized.
   */
  public static final com.sap.ip.bi.olap.CacheModeKindEnum CACHE_IS_INACTIVE = new CacheModeKindEnum("CacheIsInactive");
  public static final com.sap.ip.bi.olap.CacheModeKindEnum MAIN_MEMORY_CACHE_WITH_SWAPPING = new CacheModeKindEnum("MainMemoryCacheWithSwapping");
  public static final com.sap.ip.bi.olap.CacheModeKindEnum CLUSTER_OR_FLAT_FILE_CACHE_FOR_EACH_APPLICATION_SERVER = new CacheModeKindEnum("ClusterOrFlatFileCacheForEachApplicationServer");
  public static final com.sap.ip.bi.olap.CacheModeKindEnum MAIN_MEMORY_CACHE_WITHOUT_SWAPPING = new CacheModeKindEnum("MainMemoryCacheWithoutSwapping");
  /**
   * A new constant also needs a branch in forName, or readResolve rejects it.
   */
  public static final com.sap.ip.bi.olap.CacheModeKindEnum CLUSTER_OR_FLAT_FILE_CACHE_ACROSS_EACH_APPLICATION_SERVER = new CacheModeKindEnum("ClusterOrFlatFileCacheAcrossEachApplicationServer");

  private static final List typeName;
  
  static {
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("olap");
    temp.add("CacheModeKind");
    // Kept unmodifiable because refTypeName hands out this list itself.
    typeName = new UnmodifiableList(temp);
  }

  private final String literalName;

  private CacheModeKindEnum(String label) {
    this.literalName = label;
  }

  /**
   * @return the string representation of this objects value.
   */
  public String toString() {
    return literalName;
  }

  /**
   * Static factory which can be used to create any constant of this enumeration type.
   *
   * @param constName  the string representation of the desired constant
   * @return the constant as an instance of this class.
   * @throws IllegalArgumentException  if a string without a corresponding constant is passed
   */
  public static com.sap.ip.bi.olap.CacheModeKind forName(String constName) {
    // Matching is exact and case-sensitive: "CacheIsInactive" yields CACHE_IS_INACTIVE, while
    // "cacheIsInactive" throws. A null name throws NullPointerException.
    if (constName.equals(CACHE_IS_INACTIVE.literalName)) {
       return CACHE_IS_INACTIVE;
    } else if (constName.equals(MAIN_MEMORY_CACHE_WITH_SWAPPING.literalName)) {
       return MAIN_MEMORY_CACHE_WITH_SWAPPING;
    } else if (constName.equals(CLUSTER_OR_FLAT_FILE_CACHE_FOR_EACH_APPLICATION_SERVER.literalName)) {
       return CLUSTER_OR_FLAT_FILE_CACHE_FOR_EACH_APPLICATION_SERVER;
    } else if (constName.equals(MAIN_MEMORY_CACHE_WITHOUT_SWAPPING.literalName)) {
       return MAIN_MEMORY_CACHE_WITHOUT_SWAPPING;
    } else if (constName.equals(CLUSTER_OR_FLAT_FILE_CACHE_ACROSS_EACH_APPLICATION_SERVER.literalName)) {
       return CLUSTER_OR_FLAT_FILE_CACHE_ACROSS_EACH_APPLICATION_SERVER;
    } else throw new IllegalArgumentException("This enumeration label is not defined: " + constName);
  }

  /**
   * @see java.lang.Object.hashCode()
   */
  public int hashCode() {
    return literalName.hashCode();

  }
  /**
   * @see javax.jmi.reflect.RefEnum#refTypeName()
   */
  public java.util.List refTypeName() {
    return typeName;
  }

  /**
   * Equality of instances of this class is defined by identity.
   * Within the JMI implementation only the static preallocated constants
   * are used, so identity can safely be used for this test.
   */
  public boolean equals(Object obj) {
    if ( obj instanceof com.sap.ip.bi.olap.CacheModeKindEnum ) {
        // Same class: identity is enough, since no instances exist besides the constants.
        return (obj == this);
    } else if (obj instanceof com.sap.ip.bi.olap.CacheModeKind ) {
        // Another CacheModeKind implementation matches on the label alone.
        return obj.toString().equals(literalName);
    } else if (obj instanceof RefEnum) {
        // A foreign RefEnum must also report the type name path bi/olap/CacheModeKind.
        return (((RefEnum)obj).refTypeName().equals(typeName)) && obj.toString().equals(literalName);
    } else return false;

  }

  /**
   * This method is used by the JVM at deserialization time.
   * It assures the identity of deserialized objects with respect to {@code ==} in the local class loader.
   */
  protected Object readResolve() throws ObjectStreamException {
    try {
      return forName(literalName);
    } catch(IllegalArgumentException iae) {
        // Turns an unknown label into InvalidObjectException, keeping the original as cause.
        InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
        ioe.initCause(iae);
        throw ioe;
    }
  }
}
