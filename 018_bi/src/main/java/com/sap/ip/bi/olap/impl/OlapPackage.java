/*
 * Exposes the bi.olap metamodel package of a repository as a JMI-style package object: each typed
 * getter fetches a class proxy or an association proxy by its metamodel name through the inherited
 * refClass or refAssociation lookup and casts it to the matching interface. The name tables behind
 * those lookups are filled lazily by initialize(), which pairs each short name with its decoded
 * qualified name and interface name, so a getter's string and its registration entry must stay
 * identical. Constructors stamp the package identity through ___init, refGetEnum maps an
 * enumeration name plus a literal to an enum value, ___getFieldsTransient lists field names to
 * treat as transient, and ___clone builds a copy bound to the same repository.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.CacheDelayKindEnum;
import com.sap.ip.bi.olap.CacheModeKindEnum;
import com.sap.ip.bi.olap.DataStoreTypeEnum;
import com.sap.ip.bi.olap.InfoCubeTypeEnum;
import com.sap.ip.bi.olap.PersistenceModeKindEnum;
import com.sap.ip.bi.olap.ReadModeKindEnum;
import com.sap.ip.bi.olap.RemoteProvTypeEnum;
import com.sap.ip.bi.olap.TableDataCategoryEnum;
import com.sap.ip.bi.olap.TableSizeCategoryEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;

import javax.jmi.reflect.RefEnum;

/**
 * Declares no instance fields of its own; every list, name and identity field assigned below is
 * inherited from RefPackage or its ancestors, so this class only fills that shared state and adds
 * typed access on top of it.
 */
public class OlapPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.olap.OlapPackage {
	
  /**
   * Fixed stream identifier for Java serialization; changing it makes previously serialized
   * instances of this class fail to deserialize with an InvalidClassException.
   */
  static final long serialVersionUID = -719429702L;
  
  /**
   * Nothing else in the class assigns the identity fields, so ___init has to run in every
   * constructor; this one leaves the repository to whatever the base no-argument constructor sets
   * up.
   */
  public OlapPackage() {
    ___init();
  }
  
  /**
   * The base constructor binds the repository first, as Java requires, and only then are the
   * identity fields stamped; ___clone goes through this constructor so a copy stays attached to
   * the same repository.
   */
  public OlapPackage(IRepository repository) {
    super(repository);
    ___init();
  }
  
  
  
  /**
   * Every class getter follows this shape: the literal is the short name registered in
   * initialize(), and the cast to the typed interface throws ClassCastException if the registered
   * proxy is of another type, while a null result passes through the cast unchanged.
   */
  public com.sap.ip.bi.olap.AggregateClass getAggregate() {
    return (com.sap.ip.bi.olap.AggregateClass)refClass("Aggregate");
  }
  
  
  
  
  /**
   * Looked up under "ReportAgentSetting", which matches the first argument of its entry in the
   * ___RefClasses list.
   */
  public com.sap.ip.bi.olap.ReportAgentSettingClass getReportAgentSetting() {
    return (com.sap.ip.bi.olap.ReportAgentSettingClass)refClass("ReportAgentSetting");
  }
  
  
  
  
  public com.sap.ip.bi.olap.ReportAgentPackageClass getReportAgentPackage() {
    return (com.sap.ip.bi.olap.ReportAgentPackageClass)refClass("ReportAgentPackage");
  }
  
  
  
  
  public com.sap.ip.bi.olap.ReportReportCubeClass getReportReportCube() {
    return (com.sap.ip.bi.olap.ReportReportCubeClass)refClass("ReportReportCube");
  }
  
  
  
  
  public com.sap.ip.bi.olap.ReportReportQueryClass getReportReportQuery() {
    return (com.sap.ip.bi.olap.ReportReportQueryClass)refClass("ReportReportQuery");
  }
  
  
  
  
  /**
   * The DataStore proxy is one end of several associations below, such as DataStore_InfoObjects
   * and DataStore_UOMCharacteristic, which are fetched through their own getters rather than
   * through this class proxy.
   */
  public com.sap.ip.bi.olap.DataStoreClass getDataStore() {
    return (com.sap.ip.bi.olap.DataStoreClass)refClass("DataStore");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvPropQueryClass getInfoProvPropQuery() {
    return (com.sap.ip.bi.olap.InfoProvPropQueryClass)refClass("InfoProvPropQuery");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass getInfoObjectOfInfoProvider() {
    return (com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass)refClass("InfoObjectOfInfoProvider");
  }
  
  
  
  
  /**
   * The method and interface are spelled "Dbindex", but the lookup string is "DBIndex", the exact
   * name registered in initialize(); renaming the literal to follow the method name would break
   * the lookup.
   */
  public com.sap.ip.bi.olap.DbindexClass getDbindex() {
    return (com.sap.ip.bi.olap.DbindexClass)refClass("DBIndex");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvPropertiesClass getInfoProvProperties() {
    return (com.sap.ip.bi.olap.InfoProvPropertiesClass)refClass("InfoProvProperties");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvPropRequestClass getInfoProvPropRequest() {
    return (com.sap.ip.bi.olap.InfoProvPropRequestClass)refClass("InfoProvPropRequest");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvPropDataLoadClass getInfoProvPropDataLoad() {
    return (com.sap.ip.bi.olap.InfoProvPropDataLoadClass)refClass("InfoProvPropDataLoad");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvKeyFigurePropertiesClass getInfoProvKeyFigureProperties() {
    return (com.sap.ip.bi.olap.InfoProvKeyFigurePropertiesClass)refClass("InfoProvKeyFigureProperties");
  }
  
  
  
  
  /**
   * Registered as a class of its own next to InfoProvider and MultiDimensionalInfoProvider, so
   * each of those names resolves to a distinct proxy.
   */
  public com.sap.ip.bi.olap.BaseInfoProviderClass getBaseInfoProvider() {
    return (com.sap.ip.bi.olap.BaseInfoProviderClass)refClass("BaseInfoProvider");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProvCharacteristicPropertiesClass getInfoProvCharacteristicProperties() {
    return (com.sap.ip.bi.olap.InfoProvCharacteristicPropertiesClass)refClass("InfoProvCharacteristicProperties");
  }
  
  
  
  
  public com.sap.ip.bi.olap.RemoteProviderClass getRemoteProvider() {
    return (com.sap.ip.bi.olap.RemoteProviderClass)refClass("RemoteProvider");
  }
  
  
  
  
  /**
   * The InfoCube proxy is also the end named by the InfoCube_TimeCharacteristic, InfoCube_BI
   * Dimensions and InfoCube_CharacteristicProperties association names.
   */
  public com.sap.ip.bi.olap.InfoCubeClass getInfoCube() {
    return (com.sap.ip.bi.olap.InfoCubeClass)refClass("InfoCube");
  }
  
  
  
  
  /**
   * Another case where the Java spelling differs from the metamodel name: the lookup uses
   * "InfoProvPropBWStat" with capitals, matching its registration, not the "Bwstat" form of the
   * method.
   */
  public com.sap.ip.bi.olap.InfoProvPropBwstatClass getInfoProvPropBwstat() {
    return (com.sap.ip.bi.olap.InfoProvPropBwstatClass)refClass("InfoProvPropBWStat");
  }
  
  
  
  
  public com.sap.ip.bi.olap.MultiProviderClass getMultiProvider() {
    return (com.sap.ip.bi.olap.MultiProviderClass)refClass("MultiProvider");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoObjectMappingClass getInfoObjectMapping() {
    return (com.sap.ip.bi.olap.InfoObjectMappingClass)refClass("InfoObjectMapping");
  }
  
  
  
  
  /**
   * The lookup string keeps the capitalised "DBPerformance" of the registered name even though the
   * interface is spelled "Dbperformance".
   */
  public com.sap.ip.bi.olap.InfoProvPropDbperformanceClass getInfoProvPropDbperformance() {
    return (com.sap.ip.bi.olap.InfoProvPropDbperformanceClass)refClass("InfoProvPropDBPerformance");
  }
  
  
  
  
  public com.sap.ip.bi.olap.DimensionClass getDimension() {
    return (com.sap.ip.bi.olap.DimensionClass)refClass("Dimension");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoCubeSchemaClass getInfoCubeSchema() {
    return (com.sap.ip.bi.olap.InfoCubeSchemaClass)refClass("InfoCubeSchema");
  }
  
  
  
  
  public com.sap.ip.bi.olap.InfoProviderClass getInfoProvider() {
    return (com.sap.ip.bi.olap.InfoProviderClass)refClass("InfoProvider");
  }
  
  
  
  
  public com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass getMultiDimensionalInfoProvider() {
    return (com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass)refClass("MultiDimensionalInfoProvider");
  }
  
  
  
  
  /**
   * Last class getter; HybridProvider is also the last entry added to ___RefClasses, and any new
   * metaclass needs both a getter like this and a registration entry under the same short name.
   */
  public com.sap.ip.bi.olap.HybridProviderClass getHybridProvider() {
    return (com.sap.ip.bi.olap.HybridProviderClass)refClass("HybridProvider");
  }
  
  
  
  
  /**
   * Association getters work like the class getters but go through refAssociation; the names here
   * often carry an underscore between the two ends, as in "InfoCube_TimeCharacteristic", while the
   * Java type drops it.
   */
  public com.sap.ip.bi.olap.InfoCubeTimeCharacteristic getInfoCubeTimeCharacteristic() {
    return (com.sap.ip.bi.olap.InfoCubeTimeCharacteristic)refAssociation("InfoCube_TimeCharacteristic");
  }
  
  
  /**
   * The name joins the two association ends with an underscore, and that exact string is also the
   * key passed to RefAssociationAndName in initialize().
   */
  public com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject getInfoObjectMappingMapInfoObject() {
    return (com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject)refAssociation("InfoObjectMapping_MapInfoObject");
  }
  
  
  public com.sap.ip.bi.olap.DataStoreInfoObjects getDataStoreInfoObjects() {
    return (com.sap.ip.bi.olap.DataStoreInfoObjects)refAssociation("DataStore_InfoObjects");
  }
  
  
  public com.sap.ip.bi.olap.MultiProviderInfoObjectMapping getMultiProviderInfoObjectMapping() {
    return (com.sap.ip.bi.olap.MultiProviderInfoObjectMapping)refAssociation("MultiProvider_InfoObjectMapping");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderInfoObjects getInfoProviderInfoObjects() {
    return (com.sap.ip.bi.olap.InfoProviderInfoObjects)refAssociation("InfoProvider_InfoObjects");
  }
  
  
  /**
   * This association name has no underscore, so the lookup string and the interface simple name
   * coincide.
   */
  public com.sap.ip.bi.olap.InfoProviderNavigationalAttributes getInfoProviderNavigationalAttributes() {
    return (com.sap.ip.bi.olap.InfoProviderNavigationalAttributes)refAssociation("InfoProviderNavigationalAttributes");
  }
  
  
  /**
   * The metamodel name contains a space, "InfoCube_BI Dimensions", and must be passed verbatim;
   * the camel-case interface name cannot be used as a lookup key.
   */
  public com.sap.ip.bi.olap.InfoCubeBiDimensions getInfoCubeBiDimensions() {
    return (com.sap.ip.bi.olap.InfoCubeBiDimensions)refAssociation("InfoCube_BI Dimensions");
  }
  
  
  /**
   * Also a name with an embedded space, "DB Index_InfoObjects", which differs from the "DBIndex"
   * name used for the class proxy.
   */
  public com.sap.ip.bi.olap.DbIndexInfoObjects getDbIndexInfoObjects() {
    return (com.sap.ip.bi.olap.DbIndexInfoObjects)refAssociation("DB Index_InfoObjects");
  }
  
  
  public com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects getMultiDimensionalInfoProviderInfoObjects() {
    return (com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects)refAssociation("MultiDimensionalInfoProviderInfoObjects");
  }
  
  
  public com.sap.ip.bi.olap.InfoCubeCharacteristicProperties getInfoCubeCharacteristicProperties() {
    return (com.sap.ip.bi.olap.InfoCubeCharacteristicProperties)refAssociation("InfoCube_CharacteristicProperties");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic getInfoProviderCharacteristicPropertiesCharacteristic() {
    return (com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic)refAssociation("InfoProviderCharacteristicPropertiesCharacteristic");
  }
  
  
  public com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider getInfoObjectMappingInvolvedInfoProvider() {
    return (com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider)refAssociation("InfoObjectMapping_InvolvedInfoProvider");
  }
  
  
  public com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders getMultiProviderInvolvedInfoProviders() {
    return (com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders)refAssociation("MultiProvider_InvolvedInfoProviders");
  }
  
  
  /**
   * The registered name spells "UOMCharacteristic" in capitals, while the interface uses
   * "Uomcharacteristic"; only the capitalised form matches the registration.
   */
  public com.sap.ip.bi.olap.DataStoreUomcharacteristic getDataStoreUomcharacteristic() {
    return (com.sap.ip.bi.olap.DataStoreUomcharacteristic)refAssociation("DataStore_UOMCharacteristic");
  }
  
  
  /**
   * Association whose metamodel name and interface simple name are both "InfoObjectLink".
   */
  public com.sap.ip.bi.olap.InfoObjectLink getInfoObjectLink() {
    return (com.sap.ip.bi.olap.InfoObjectLink)refAssociation("InfoObjectLink");
  }
  
  
  /**
   * Looked up as "BasicCube_Aggregate"; its Aggregate end is the same metaclass returned by
   * getAggregate().
   */
  public com.sap.ip.bi.olap.BasicCubeAggregate getBasicCubeAggregate() {
    return (com.sap.ip.bi.olap.BasicCubeAggregate)refAssociation("BasicCube_Aggregate");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure getInfoProviderKeyFigurePropertiesKeyFigure() {
    return (com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure)refAssociation("InfoProviderKeyFigurePropertiesKeyFigure");
  }
  
  
  public com.sap.ip.bi.olap.DataStoreKeyInfoObjects getDataStoreKeyInfoObjects() {
    return (com.sap.ip.bi.olap.DataStoreKeyInfoObjects)refAssociation("DataStoreKeyInfoObjects");
  }
  
  
  /**
   * Contains a space, "BI Dimension_InfoObject", and is registered under that exact string.
   */
  public com.sap.ip.bi.olap.BiDimensionInfoObject getBiDimensionInfoObject() {
    return (com.sap.ip.bi.olap.BiDimensionInfoObject)refAssociation("BI Dimension_InfoObject");
  }
  
  
  public com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider getInfoObjectMappingInfoObjectOfInfoProvider() {
    return (com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider)refAssociation("InfoObjectMappingInfoObjectOfInfoProvider");
  }
  
  
  public com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider getInfoObjectOfInfoProviderInfoProvider() {
    return (com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider)refAssociation("InfoObjectOfInfoProviderInfoProvider");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderCharacteristicProperties getInfoProviderCharacteristicProperties() {
    return (com.sap.ip.bi.olap.InfoProviderCharacteristicProperties)refAssociation("InfoProviderCharacteristicProperties");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderKeyFigureProperties getInfoProviderKeyFigureProperties() {
    return (com.sap.ip.bi.olap.InfoProviderKeyFigureProperties)refAssociation("InfoProviderKeyFigureProperties");
  }
  
  
  public com.sap.ip.bi.olap.InfoProviderProperties getInfoProviderProperties() {
    return (com.sap.ip.bi.olap.InfoProviderProperties)refAssociation("InfoProviderProperties");
  }
  
  
  /**
   * Looked up under "RemoteProviderInfoSourceOld", exactly as registered; the name has to stay
   * aligned with its entry in ___RefAssociations.
   */
  public com.sap.ip.bi.olap.RemoteProviderInfoSourceOld getRemoteProviderInfoSourceOld() {
    return (com.sap.ip.bi.olap.RemoteProviderInfoSourceOld)refAssociation("RemoteProviderInfoSourceOld");
  }
  
  
  /**
   * Last association getter; its name, like the others, is paired with a decoded "bi.olap."
   * qualified name in initialize().
   */
  public com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider getSuperInfoProviderOfInfoProvider() {
    return (com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider)refAssociation("SuperInfoProviderOfInfoProvider");
  }
  
  
  
  /**
   * Assigns the inherited identity fields: both qualified-name arrays hold the two segments "bi"
   * and "olap", the immediate enclosing package is the single segment "bi", and the meta-object id
   * is a fixed string. Each call replaces the arrays with new ones, so instances never share them.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    mmrQualifiedName = new String[] {"bi","olap"};
    ___qualifiedNameOfType = new String[] {"bi","olap"};
    ___mofIdMetaObject = "B29624ED97EBE5D457476CD381B95EAB";
    ___qualifiedNameImmediatePackage = new String[] {"bi"};
  }
  
  
  /**
   * Reports true unconditionally to the inherited machinery that asks this question; nothing in
   * this class varies it.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }
  
  
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    
  }
  
  /**
   * Resolves an enumeration literal by enumeration name. The name is compared against each
   * supported enumeration in turn, and the first match delegates to that enum type's forName with
   * the literal. A null enumName throws NullPointerException at the first compareTo, and a name
   * matching none of the branches leaves o null, so the method returns null rather than throwing.
   */
  public RefEnum refGetEnum(String enumName, String name) {
    Object o = null;
    
    // compareTo returning 0 means an exact, case-sensitive match, so "remoteprovtype" falls
    // through every branch; for example ("InfoCubeType", x) skips the first two tests and returns
    // InfoCubeTypeEnum.forName(x).
    if (enumName.compareTo("RemoteProvType") == 0)
      o = RemoteProvTypeEnum.forName(name);
    
    else if (enumName.compareTo("TableDataCategory") == 0)
      o = TableDataCategoryEnum.forName(name);
    
    else if (enumName.compareTo("InfoCubeType") == 0)
      o = InfoCubeTypeEnum.forName(name);
    
    else if (enumName.compareTo("PersistenceModeKind") == 0)
      o = PersistenceModeKindEnum.forName(name);
    
    else if (enumName.compareTo("CacheModeKind") == 0)
      o = CacheModeKindEnum.forName(name);
    
    else if (enumName.compareTo("DataStoreType") == 0)
      o = DataStoreTypeEnum.forName(name);
    
    else if (enumName.compareTo("ReadModeKind") == 0)
      o = ReadModeKindEnum.forName(name);
    
    else if (enumName.compareTo("TableSizeCategory") == 0)
      o = TableSizeCategoryEnum.forName(name);
    
    else if (enumName.compareTo("CacheDelayKind") == 0)
      o = CacheDelayKindEnum.forName(name);
    
    // A cast of null yields null, which is how the no-match case reaches the caller; a non-null
    // forName result is cast to RefEnum and throws ClassCastException if it is not one.
    return (RefEnum)o;
  }
  
  
  
  /**
   * Builds the name tables that refClass and refAssociation read. Each list is created and filled
   * only while it is still null, so repeated calls leave an existing list untouched and never add
   * duplicate entries; the flip side is that a list set by other code before this runs is not
   * extended with the entries below.
   */
  protected void initialize() {
    // Left empty: this package registers no nested packages.
    if (___RefPackages == null)
      ___RefPackages = new java.util.ArrayList<>();
    
    // Entry arguments: the owning package, the short name that the getters pass to refClass, the
    // qualified name decoded from "bi." + "olap." + short name, the fully qualified interface name
    // as a string, and null as the last argument.
    if (___RefClasses == null) {
      ___RefClasses = new java.util.ArrayList<RefClassAndName>();
      
      // Short name and qualified-name suffix must agree, e.g. "Aggregate" with
      // "bi.olap.Aggregate"; the interface string is what the matching getter casts to, here
      // AggregateClass.
      ___RefClasses.add(new RefClassAndName(this, "Aggregate", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.Aggregate"), "com.sap.ip.bi.olap.AggregateClass", null));
      ___RefClasses.add(new RefClassAndName(this, "ReportAgentSetting", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.ReportAgentSetting"), "com.sap.ip.bi.olap.ReportAgentSettingClass", null));
      ___RefClasses.add(new RefClassAndName(this, "ReportAgentPackage", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.ReportAgentPackage"), "com.sap.ip.bi.olap.ReportAgentPackageClass", null));
      ___RefClasses.add(new RefClassAndName(this, "ReportReportCube", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.ReportReportCube"), "com.sap.ip.bi.olap.ReportReportCubeClass", null));
      ___RefClasses.add(new RefClassAndName(this, "ReportReportQuery", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.ReportReportQuery"), "com.sap.ip.bi.olap.ReportReportQueryClass", null));
      ___RefClasses.add(new RefClassAndName(this, "DataStore", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DataStore"), "com.sap.ip.bi.olap.DataStoreClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvPropQuery", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvPropQuery"), "com.sap.ip.bi.olap.InfoProvPropQueryClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoObjectOfInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectOfInfoProvider"), "com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass", null));
      // Registered as "DBIndex" with interface string "com.sap.ip.bi.olap.DbindexClass", showing
      // that the short name follows the metamodel spelling and the interface string follows the
      // Java one.
      ___RefClasses.add(new RefClassAndName(this, "DBIndex", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DBIndex"), "com.sap.ip.bi.olap.DbindexClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvProperties"), "com.sap.ip.bi.olap.InfoProvPropertiesClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvPropRequest", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvPropRequest"), "com.sap.ip.bi.olap.InfoProvPropRequestClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvPropDataLoad", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvPropDataLoad"), "com.sap.ip.bi.olap.InfoProvPropDataLoadClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvKeyFigureProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvKeyFigureProperties"), "com.sap.ip.bi.olap.InfoProvKeyFigurePropertiesClass", null));
      ___RefClasses.add(new RefClassAndName(this, "BaseInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.BaseInfoProvider"), "com.sap.ip.bi.olap.BaseInfoProviderClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvCharacteristicProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvCharacteristicProperties"), "com.sap.ip.bi.olap.InfoProvCharacteristicPropertiesClass", null));
      ___RefClasses.add(new RefClassAndName(this, "RemoteProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.RemoteProvider"), "com.sap.ip.bi.olap.RemoteProviderClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoCube", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoCube"), "com.sap.ip.bi.olap.InfoCubeClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvPropBWStat", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvPropBWStat"), "com.sap.ip.bi.olap.InfoProvPropBwstatClass", null));
      ___RefClasses.add(new RefClassAndName(this, "MultiProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.MultiProvider"), "com.sap.ip.bi.olap.MultiProviderClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoObjectMapping", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectMapping"), "com.sap.ip.bi.olap.InfoObjectMappingClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvPropDBPerformance", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvPropDBPerformance"), "com.sap.ip.bi.olap.InfoProvPropDbperformanceClass", null));
      ___RefClasses.add(new RefClassAndName(this, "Dimension", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.Dimension"), "com.sap.ip.bi.olap.DimensionClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoCubeSchema", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoCubeSchema"), "com.sap.ip.bi.olap.InfoCubeSchemaClass", null));
      ___RefClasses.add(new RefClassAndName(this, "InfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvider"), "com.sap.ip.bi.olap.InfoProviderClass", null));
      ___RefClasses.add(new RefClassAndName(this, "MultiDimensionalInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.MultiDimensionalInfoProvider"), "com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass", null));
      ___RefClasses.add(new RefClassAndName(this, "HybridProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.HybridProvider"), "com.sap.ip.bi.olap.HybridProviderClass", null));
      
    }
    
    // Same filling pattern as the class list, with the short names that the association getters
    // pass to refAssociation.
    if (___RefAssociations == null) {
      ___RefAssociations = new java.util.ArrayList<RefAssociationAndName>();
      
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoCube_TimeCharacteristic", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoCube_TimeCharacteristic"), "com.sap.ip.bi.olap.InfoCubeTimeCharacteristic", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoObjectMapping_MapInfoObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectMapping_MapInfoObject"), "com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "DataStore_InfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DataStore_InfoObjects"), "com.sap.ip.bi.olap.DataStoreInfoObjects", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "MultiProvider_InfoObjectMapping", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.MultiProvider_InfoObjectMapping"), "com.sap.ip.bi.olap.MultiProviderInfoObjectMapping", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProvider_InfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProvider_InfoObjects"), "com.sap.ip.bi.olap.InfoProviderInfoObjects", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderNavigationalAttributes", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderNavigationalAttributes"), "com.sap.ip.bi.olap.InfoProviderNavigationalAttributes", null));
      // Names containing spaces are passed unchanged both as the short name and inside the string
      // handed to decodeMmrQualifiedName.
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoCube_BI Dimensions", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoCube_BI Dimensions"), "com.sap.ip.bi.olap.InfoCubeBiDimensions", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "DB Index_InfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DB Index_InfoObjects"), "com.sap.ip.bi.olap.DbIndexInfoObjects", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "MultiDimensionalInfoProviderInfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.MultiDimensionalInfoProviderInfoObjects"), "com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoCube_CharacteristicProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoCube_CharacteristicProperties"), "com.sap.ip.bi.olap.InfoCubeCharacteristicProperties", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderCharacteristicPropertiesCharacteristic", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderCharacteristicPropertiesCharacteristic"), "com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoObjectMapping_InvolvedInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectMapping_InvolvedInfoProvider"), "com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "MultiProvider_InvolvedInfoProviders", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.MultiProvider_InvolvedInfoProviders"), "com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "DataStore_UOMCharacteristic", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DataStore_UOMCharacteristic"), "com.sap.ip.bi.olap.DataStoreUomcharacteristic", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoObjectLink", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectLink"), "com.sap.ip.bi.olap.InfoObjectLink", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "BasicCube_Aggregate", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.BasicCube_Aggregate"), "com.sap.ip.bi.olap.BasicCubeAggregate", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderKeyFigurePropertiesKeyFigure", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderKeyFigurePropertiesKeyFigure"), "com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "DataStoreKeyInfoObjects", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.DataStoreKeyInfoObjects"), "com.sap.ip.bi.olap.DataStoreKeyInfoObjects", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "BI Dimension_InfoObject", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.BI Dimension_InfoObject"), "com.sap.ip.bi.olap.BiDimensionInfoObject", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoObjectMappingInfoObjectOfInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectMappingInfoObjectOfInfoProvider"), "com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoObjectOfInfoProviderInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoObjectOfInfoProviderInfoProvider"), "com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderCharacteristicProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderCharacteristicProperties"), "com.sap.ip.bi.olap.InfoProviderCharacteristicProperties", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderKeyFigureProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderKeyFigureProperties"), "com.sap.ip.bi.olap.InfoProviderKeyFigureProperties", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "InfoProviderProperties", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.InfoProviderProperties"), "com.sap.ip.bi.olap.InfoProviderProperties", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "RemoteProviderInfoSourceOld", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.RemoteProviderInfoSourceOld"), "com.sap.ip.bi.olap.RemoteProviderInfoSourceOld", null));
      ___RefAssociations.add(new RefAssociationAndName(this, "SuperInfoProviderOfInfoProvider", Utilities.getUtilities().decodeMmrQualifiedName("bi.olap.SuperInfoProviderOfInfoProvider"), "com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider", null));
      
    }
  }
  
  
  /**
   * Reports the field names to be treated as transient by adding them to the supplied set. Adding
   * to a Set makes a duplicate name harmless, and the raw Set parameter is why the unchecked
   * warning is suppressed.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected void ___getFieldsTransient(java.util.Set transientFields) {
    // The base class adds its own names first, so the subclass only extends the set and never
    // drops entries the superclass needs.
    super.___getFieldsTransient(transientFields);
    // The names below are camel-case forms of the metaclass, enumeration and association names, so
    // they differ from the registered short names, e.g. "dbindex" against "DBIndex".
    transientFields.add("aggregate");
    transientFields.add("com.urep.jcr.transient=true");
    
    transientFields.add("reportAgentSetting");
    
    transientFields.add("reportAgentPackage");
    
    transientFields.add("reportReportCube");
    
    transientFields.add("reportReportQuery");
    
    transientFields.add("dataStore");
    
    transientFields.add("infoProvPropQuery");
    
    transientFields.add("infoObjectOfInfoProvider");
    
    transientFields.add("dbindex");
    
    transientFields.add("infoProvProperties");
    
    transientFields.add("infoProvPropRequest");
    
    transientFields.add("infoProvPropDataLoad");
    
    transientFields.add("infoProvKeyFigureProperties");
    
    transientFields.add("baseInfoProvider");
    
    transientFields.add("infoProvCharacteristicProperties");
    
    transientFields.add("remoteProvider");
    
    transientFields.add("infoCube");
    
    transientFields.add("infoProvPropBwstat");
    
    transientFields.add("multiProvider");
    
    transientFields.add("infoObjectMapping");
    
    transientFields.add("infoProvPropDbperformance");
    
    // This group holds enumeration names, the same ones refGetEnum dispatches on, in lower camel
    // case, rather than class or association names.
    transientFields.add("remoteProvType");
    
    transientFields.add("tableDataCategory");
    
    transientFields.add("infoCubeType");
    
    transientFields.add("persistenceModeKind");
    
    transientFields.add("cacheModeKind");
    
    transientFields.add("dataStoreType");
    
    transientFields.add("readModeKind");
    
    transientFields.add("tableSizeCategory");
    
    transientFields.add("dimension");
    
    transientFields.add("infoCubeSchema");
    
    transientFields.add("cacheDelayKind");
    
    transientFields.add("infoProvider");
    
    transientFields.add("multiDimensionalInfoProvider");
    
    transientFields.add("hybridProvider");
    
    // From here on the names are those of the associations, matching the getter names without the
    // "get" prefix.
    transientFields.add("infoCubeTimeCharacteristic");
    
    transientFields.add("infoObjectMappingMapInfoObject");
    
    transientFields.add("dataStoreInfoObjects");
    
    transientFields.add("multiProviderInfoObjectMapping");
    
    transientFields.add("infoProviderInfoObjects");
    
    transientFields.add("infoProviderNavigationalAttributes");
    
    transientFields.add("infoCubeBiDimensions");
    
    transientFields.add("dbIndexInfoObjects");
    
    transientFields.add("multiDimensionalInfoProviderInfoObjects");
    
    transientFields.add("infoCubeCharacteristicProperties");
    
    transientFields.add("infoProviderCharacteristicPropertiesCharacteristic");
    
    transientFields.add("infoObjectMappingInvolvedInfoProvider");
    
    transientFields.add("multiProviderInvolvedInfoProviders");
    
    transientFields.add("dataStoreUomcharacteristic");
    
    transientFields.add("infoObjectLink");
    
    transientFields.add("basicCubeAggregate");
    
    transientFields.add("infoProviderKeyFigurePropertiesKeyFigure");
    
    transientFields.add("dataStoreKeyInfoObjects");
    
    transientFields.add("biDimensionInfoObject");
    
    transientFields.add("infoObjectMappingInfoObjectOfInfoProvider");
    
    transientFields.add("infoObjectOfInfoProviderInfoProvider");
    
    transientFields.add("infoProviderCharacteristicProperties");
    
    transientFields.add("infoProviderKeyFigureProperties");
    
    transientFields.add("infoProviderProperties");
    
    transientFields.add("remoteProviderInfoSourceOld");
    
    transientFields.add("superInfoProviderOfInfoProvider");
    
  }
  /**
   * Builds the copy through the repository constructor, so the new instance gets its identity
   * fields from ___init and is attached to the same repository as this one.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new OlapPackage(get___Repository());
    // The MMR id is carried over explicitly before the state copy, so the clone reports the same
    // id as the original.
    mmri.setMmrId(this.getMmrId());
    // Copies the remaining state from this instance into the new one; the returned object is a
    // separate instance, not this.
    mmri.___copy(this);
    return mmri;
  }
  
  
}
