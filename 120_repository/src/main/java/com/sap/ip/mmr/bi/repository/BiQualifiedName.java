package com.sap.ip.mmr.bi.repository;

import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper;
import com.sap.ip.mmr.bi.repository.typemapping.TypeSystem;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.Arrays;
import java.util.Locale;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefFeatured;

/**
 * Represents the qualified name of a repository object. Consists of the tlogo
 * of the instance, its internal name and the object version.
 */
public final class BiQualifiedName
{
  private static final ITypeMapper tlogoMapper;
  private static final ITypeMapper objversMapper;

  // Initialize Mapper instances
  static {
    // Both mappers are resolved once, when the class loads, and are shared by all instances.
    TypeSystem typeSys = TypeSystem.getTypeSystem();
    tlogoMapper = typeSys.getMapper(TlogoKindEnum.QUALIFIED_NAME_MOF);
    objversMapper = typeSys.getMapper(ObjectVersionKindEnum.QUALIFIED_NAME_MOF);
  }

  private final String[] qualName;

  private String[] qualNameArray                      = null;
  private String[] qualNameArrayInt                   = null;
  private String   internalTlogo                      = null;
  private String   externalTlogo                      = null;
  private String   internalVersion                    = null;
  private String   externalVersion                    = null;
  private String   toString                           = null;
  private String   mofId                              = null;

  /**
   * Creates a BIQualifiedName based on a qualified name array.
   * 
   * @param qualName    an array that represents the qualified name of a JMI Object.
   * 
   */
  public BiQualifiedName(String[] qualName)
  {
    this(qualName, false);
  }

  /**
   * Creates a BIQualifiedName based on a qualified name array.
   * 
   * @param qualName      an array that represents the qualified name of a JMI Object.
   * @param isInternal    indicates whether this String represents the internal (short)
   *                         or the external (long) version.
   */
  public BiQualifiedName(String[] qualName, boolean isInternal)
  {
    if (qualName == null) {
      throw new NullPointerException("BiQualifiedName: Qualified Name is null");
    }
    for (int i = 0; i < qualName.length; i++) {
      String qualNamePart = qualName[i];
      if (qualNamePart == null) {
        throw new IllegalArgumentException(
          "BiQualifiedName: Part of Qualified Name is null at index " + i);
      }
    }
    // The array is stored without a copy, and when isInternal is true entries 0 and 2 are
    // overwritten in place, so the caller's array afterwards holds the external TLOGO and version.
    // Indices 0 to 2 are read throughout, so the array needs at least three entries.
    this.qualName = qualName;

    if (isInternal) {
      // Replace internal Version string (TLOGO and object version)
      internalTlogo = qualName[0];
      externalTlogo = getExternalTlogoString();
      this.qualName[0] = externalTlogo.toString();

      internalVersion = qualName[2];
      externalVersion = getExternalVersionString();
      this.qualName[2] = externalVersion;
    }
  }

  /**
   * Creates a BIQualifiedName from a JMI object implementing IMMRInstance.
   * 
   * @param refFeat a JMI object implementing IMMRInstance.
   */
  public BiQualifiedName(RefFeatured refFeat)
  {
    // The argument must implement IMMRInstance, otherwise the cast throws ClassCastException. Its
    // qualified name is treated as external.
    this(((IMMRInstance) refFeat).getMmrQualifiedName());
  }

  /**
   * Return the object version of the qualified name.
   * 
   * @return ObjectVersionKind the object version, or null if none is set.
   */
  public ObjectVersionKind getVersion()
  {
    try {
      String objversString = getExternalVersionString();
      // Note: If no version string is available, we get null
      // and need to return null here as well.
      if ((objversString != null) && (objversString.length() > 0)) {
        return ObjectVersionKindEnum.forName(objversString);
      }
      return null;
    } catch (InvalidCallException e) {
      // A version that cannot be resolved falls back to ACTIVE, whereas an unresolvable TLOGO
      // yields null.
      return ObjectVersionKindEnum.ACTIVE;
    }
  }

  /**
   * Return mapped object version string from BIQualifiedName
   */
  private String getExternalVersionString()
  {
    if (externalVersion == null) {
      externalVersion = qualName[2];
      if (isInternalVersion(externalVersion)) {
        assert (objversMapper != null);
        externalVersion = objversMapper.toMofValue(externalVersion).toString();
      }
    }
    return externalVersion;
  }

  /**
   * Return the TLOGO of the qualified name.
   * 
   * @return TlogoKind the baseType of the type.
   */
  public TlogoKind getExternalTlogo()
  {
    try {
      String tlogoString = getExternalTlogoString();
      if ((tlogoString != null) && (tlogoString.length() > 0)) {
        return TlogoKindEnum.forName(tlogoString);
      }
      return null;
    } catch (InvalidCallException e) {
      return null;
    }
  }

  private String getExternalTlogoString()
  {
    if (externalTlogo == null) {
      externalTlogo = qualName[0];
      if (isInternalTlogo(externalTlogo)) {
        assert (tlogoMapper != null);
        Object o = tlogoMapper.toMofValue(externalTlogo);
        if (o != null) {
          externalTlogo = o.toString();
        }
        if (externalTlogo == null) {
          throw new RuntimeException(
            "BiQualifiedName: Can't determine external TLOGO type for " + getName());
        }
      }
    }
    return externalTlogo;
  }

  // Internal TLOGOs are upper case and at most 4 characters long
  private boolean isInternalTlogo(String name)
  {
    assert (name != null);
    // Locale.ENGLISH keeps the upper-case check independent of the default locale. For example,
    // "CUBE" counts as internal but "Cube" and "CUBEX" do not.
    return ((name.length() <= 4) && isUpperCase(name));
  }

  private boolean isUpperCase(String name)
  {
    assert (name != null);
    String upperName = name.toUpperCase(Locale.ENGLISH);
    return name.equals(upperName);
  }

  // Internal object versions are a single character
  private boolean isInternalVersion(String name)
  {
    assert (name != null);
    // Any one-character version string is mapped through objversMapper; longer strings are taken
    // as already external.
    return (name.length() == 1);
  }

  /**
   * Return the internal TLOGO of the qualified name.
   * 
   * @return String the internal representation of the TLOGO.
   */
  public String getInternalTlogo()
  {
    if (internalTlogo == null) { // Calculate tlogo only on demand
      try {
        TlogoKind tlogo = getExternalTlogo();
        if (tlogo != null) {
          assert (tlogoMapper != null);
          internalTlogo = (String) tlogoMapper.toRemoteValue(tlogo);
        }
      } catch (InvalidCallException e) {
        return null;
      }
    }
    return internalTlogo;
  }

  /**
   * Return the internal objects Version of the qualified name.
   * 
   * @return String the internal representation of the version.
   */
  public String getInternalVersion()
  {
    if (internalVersion == null) { // Calculate object version only on demand
      try {
        assert (objversMapper != null);
        ObjectVersionKind version = getVersion();
        if (version != null) {
          // This result is not stored in internalVersion, so every call maps the version again.
          return (String) objversMapper.toRemoteValue(version);
        }
      } catch (InvalidCallException e) {
        return null;
      }
    }
    return internalVersion;
  }

  /**
   * Returns the internal name of the JMI Object without its prefix, i.e. the
   * part after the last '-'.
   * 
   * @return String the name of the type.
   */
  public String getName()
  {
    String name = getInternalName();
    assert (name != null);

    // truncate prefix (e.g. abhp- is part of the name)
    int index = name.lastIndexOf('-');
    if (index != -1)
      return name.substring(index + 1);
    return name;
  }

  /**
   * Return the internal name of the JMI Object
   */
  public String getInternalName()
  {
    return qualName[1];
  }

  /**
   * Returns the qualified name, which has the format
   * {TLOGO,ObjectInternalName,ObjectVersion} where ObjectInternalName is the
   * object's internal name.
   * 
   * @return <code>String[]</code> with object's qualified name.
   *        The first entry is the TLOGO
   *        The second entry is the JMI Objects internal name
   *        The third entry is the Object Version
   */
  public String[] toArray()
  {
    if (qualNameArray == null) {
      // Rebuild array with original Content.
      TlogoKind tlogo = getExternalTlogo();
      String name = getInternalName();
      ObjectVersionKind version = getVersion();

      // If any part cannot be resolved, null is returned and nothing is cached, so the next call
      // tries again. Entries beyond index 2 stay null.
      if ((tlogo != null) && (name != null) && (version != null)) {
        qualNameArray = new String[qualName.length];
        qualNameArray[0] = tlogo.toString();
        qualNameArray[1] = name;
        qualNameArray[2] = version.toString();
      }
    }
    // The cached array itself is returned, so changes made by a caller show up in later calls.
    return qualNameArray;
  }

  /**
   * Returns the internal qualified name, which has the format
   * {TLOGO,ObjectInternalName,ObjectVersion} where ObjectInternalName is the
   * object's internal name.
   * 
   * @return <code>String[]</code> with object's qualified name. 
   *        The first entry is the internal TLOGO
   *        The second entry is the JMI Objects internal name
   *        The third entry is the internal Object Version
   */
  public String[] toInternalArray()
  {
    if (qualNameArrayInt == null) {
      // Rebuild array with internal Content.
      String tlogoStr = getInternalTlogo();
      String name = getInternalName();
      String versStr = getInternalVersion();

      // This returns null under the same rule as toArray, and toMofId then throws.
      if ((tlogoStr != null) && (name != null) && (versStr != null)) {
        qualNameArrayInt = new String[qualName.length];
        qualNameArrayInt[0] = tlogoStr;
        qualNameArrayInt[1] = name;
        qualNameArrayInt[2] = versStr;
      }
    }
    return qualNameArrayInt;
  }

  /**
   * Return the mofId of the JMI Object for BI Usage. The mofID is a hash value
   * of the encoded internal qualified name of the object.
   * 
   * Note: The calculation of the mof ID is based on the internal object
   * tlogo in combination with the generated qualifiedName of the object.
   * 
   * @return String the MofId of the Object.
   */
  public String toMofId()
  {
    if (mofId == null) {
      String[] intQualName = toInternalArray();
      if ((intQualName == null) || (intQualName.length <= 0)) {
        throw new RuntimeException(
          "BiQualifiedName: Can't determine internal representation " + getName());
      }
      final Utilities util = Utilities.getUtilities();
      if (util == null) {
        throw new RuntimeException("BiQualifiedName: Can't get UtilitiesInternal instance");
      }
      // Build String presentation - the Object Version is kept, so that
      // active and inactive versions are distinguished.
      final String encodeQualName = util.encodeMmrQualifiedName(intQualName);
      if ((encodeQualName == null) || (encodeQualName.length() <= 0)) {
        throw new RuntimeException("BiQualifiedName: Can't encode Qualified Name");
      }
      final UtilitiesInternal utilInternal = UtilitiesInternal.getUtilitiesInternal();
      if (utilInternal == null) {
        throw new RuntimeException("BiQualifiedName: Can't get UtilitiesInternal instance");
      }
      mofId = utilInternal.getHash(encodeQualName);
    }
    return mofId;
  }

  /**
   * This function can compare the biqualified name
   * with an similar object of type ObjectType, ObjectResponse and an String array.
   * 
   * Hint: The Object Version will also be compared,
   * if possible.
   */
  @Override
  public boolean equals(final Object obj)
  {
    if (obj instanceof BiQualifiedName) {
      final BiQualifiedName other = (BiQualifiedName) obj;
      // Equality between qualified names uses the internal form. Two names whose internal arrays
      // are both null compare equal.
      return Arrays.equals(this.toInternalArray(), other.toInternalArray());
    }
    if (obj instanceof ObjectType) {
      final ObjectType type = (ObjectType) obj;
      final TlogoKind tlogo = this.getExternalTlogo();
      // An ObjectType matches on the TLOGO alone; name and version are ignored.
      return (tlogo != null && tlogo.equals(type.getTlogo()));
    }
    if (obj instanceof ObjectResponse) {
      ObjectResponse objResp = (ObjectResponse) obj;
      BiQualifiedName biQualName = objResp.getBiQualifiedName();
      return equals(biQualName);
    }
    if (obj instanceof String[]) {
      String[] qualNameOther = (String[]) obj;
      // A String[] is compared against the external form {TLOGO, name, version}.
      return Arrays.equals(this.toArray(), qualNameOther);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode()
  {
    // The hash comes from the cached readable string, which is built from the external TLOGO, the
    // name and the version.
    return toString().hashCode();
  }

  /**
   * Returns a readable description of the qualified name, containing the
   * tlogo, the object's internal name and the object version.
   * 
   * @return String the string representation of the qualified name.
   */
  @Override
  public String toString()
  {
    if (toString == null) {
      final StringBuilder buffer = new StringBuilder();
      buffer.append("Object of type ");
      buffer.append(getExternalTlogo());
      buffer.append(" with name '");
      buffer.append(getInternalName());
      buffer.append("' and object version '");
      buffer.append(getVersion());
      buffer.append("'");
      // The string is built once and cached. Unresolvable parts appear as "null".
      toString = buffer.toString();
    }
    return toString;
  }
}
