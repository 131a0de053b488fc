/*
 * Package proxy that hands out one reflective proxy per metamodel type and association of the
 * "bi","olap" package. Class proxies build and list instances, and association proxies add, remove
 * and query links between instances. Unlike the type proxies, whose MOF name has three parts, this
 * package's MOF name has only the package path.
 */
package com.sap.ip.bi.olap;

public interface OlapPackage
  extends javax.jmi.reflect.RefPackage
{
  /**
   * The package-qualified name.
   */
  public static final String[] QUALIFIED_NAME_MOF = 
    { "bi","olap" };

  /**
   * The Java class name.
   */
  public static final String QUALIFIED_NAME_JAVA = 
    "com.sap.ip.bi.olap.OlapPackage";

  com.sap.ip.bi.olap.AggregateClass getAggregate();
  com.sap.ip.bi.olap.ReportAgentSettingClass getReportAgentSetting();
  com.sap.ip.bi.olap.ReportAgentPackageClass getReportAgentPackage();
  com.sap.ip.bi.olap.ReportReportCubeClass getReportReportCube();
  com.sap.ip.bi.olap.ReportReportQueryClass getReportReportQuery();
  com.sap.ip.bi.olap.DataStoreClass getDataStore();
  com.sap.ip.bi.olap.InfoProvPropQueryClass getInfoProvPropQuery();
  com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass getInfoObjectOfInfoProvider();
  com.sap.ip.bi.olap.DbindexClass getDbindex();
  /**
   * The proxy's createInfoProvProperties takes the five parts bwstatistics, request,
   * dbperformance, query and dataLoad, or none for an empty object; the request part is made
   * through the getInfoProvPropRequest proxy.
   */
  com.sap.ip.bi.olap.InfoProvPropertiesClass getInfoProvProperties();
  /**
   * createInfoProvPropRequest here takes four Boolean wrapper flags in the order qualityStateOk,
   * rollupData, compressData, noCompressOfAggregates.
   */
  com.sap.ip.bi.olap.InfoProvPropRequestClass getInfoProvPropRequest();
  com.sap.ip.bi.olap.InfoProvPropDataLoadClass getInfoProvPropDataLoad();
  com.sap.ip.bi.olap.InfoProvKeyFigurePropertiesClass getInfoProvKeyFigureProperties();
  com.sap.ip.bi.olap.BaseInfoProviderClass getBaseInfoProvider();
  com.sap.ip.bi.olap.InfoProvCharacteristicPropertiesClass getInfoProvCharacteristicProperties();
  com.sap.ip.bi.olap.RemoteProviderClass getRemoteProvider();
  com.sap.ip.bi.olap.InfoCubeClass getInfoCube();
  com.sap.ip.bi.olap.InfoProvPropBwstatClass getInfoProvPropBwstat();
  /**
   * The full createMultiProvider form takes twenty-two positional arguments with many adjacent
   * Strings and booleans, so swapping two of them still compiles; keep the order exactly as the
   * signature lists it.
   */
  com.sap.ip.bi.olap.MultiProviderClass getMultiProvider();
  com.sap.ip.bi.olap.InfoObjectMappingClass getInfoObjectMapping();
  com.sap.ip.bi.olap.InfoProvPropDbperformanceClass getInfoProvPropDbperformance();
  com.sap.ip.bi.olap.DimensionClass getDimension();
  com.sap.ip.bi.olap.InfoCubeSchemaClass getInfoCubeSchema();
  /**
   * InfoProviderClass declares no typed create method, so its instances can only be made through
   * the generic RefClass methods.
   */
  com.sap.ip.bi.olap.InfoProviderClass getInfoProvider();
  com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass getMultiDimensionalInfoProvider();
  com.sap.ip.bi.olap.HybridProviderClass getHybridProvider();
  com.sap.ip.bi.olap.InfoCubeTimeCharacteristic getInfoCubeTimeCharacteristic();
  com.sap.ip.bi.olap.InfoObjectMappingMapInfoObject getInfoObjectMappingMapInfoObject();
  com.sap.ip.bi.olap.DataStoreInfoObjects getDataStoreInfoObjects();
  /**
   * Per mapping, getMultiProvider returns a single MultiProvider, while per MultiProvider,
   * getInfoObjectMapping returns a Collection.
   */
  com.sap.ip.bi.olap.MultiProviderInfoObjectMapping getMultiProviderInfoObjectMapping();
  com.sap.ip.bi.olap.InfoProviderInfoObjects getInfoProviderInfoObjects();
  com.sap.ip.bi.olap.InfoProviderNavigationalAttributes getInfoProviderNavigationalAttributes();
  com.sap.ip.bi.olap.InfoCubeBiDimensions getInfoCubeBiDimensions();
  com.sap.ip.bi.olap.DbIndexInfoObjects getDbIndexInfoObjects();
  /**
   * A separate association from the one at getInfoProviderInfoObjects, typed on
   * MultiDimensionalInfoProvider rather than BaseInfoProvider.
   */
  com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects getMultiDimensionalInfoProviderInfoObjects();
  com.sap.ip.bi.olap.InfoCubeCharacteristicProperties getInfoCubeCharacteristicProperties();
  /**
   * From a Characteristic it returns one properties object; from a properties object, a Collection
   * of Characteristics.
   */
  com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic getInfoProviderCharacteristicPropertiesCharacteristic();
  com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider getInfoObjectMappingInvolvedInfoProvider();
  /**
   * add and remove take the BaseInfoProvider first and the MultiProvider second.
   */
  com.sap.ip.bi.olap.MultiProviderInvolvedInfoProviders getMultiProviderInvolvedInfoProviders();
  com.sap.ip.bi.olap.DataStoreUomcharacteristic getDataStoreUomcharacteristic();
  com.sap.ip.bi.olap.InfoObjectLink getInfoObjectLink();
  com.sap.ip.bi.olap.BasicCubeAggregate getBasicCubeAggregate();
  com.sap.ip.bi.olap.InfoProviderKeyFigurePropertiesKeyFigure getInfoProviderKeyFigurePropertiesKeyFigure();
  com.sap.ip.bi.olap.DataStoreKeyInfoObjects getDataStoreKeyInfoObjects();
  com.sap.ip.bi.olap.BiDimensionInfoObject getBiDimensionInfoObject();
  com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider getInfoObjectMappingInfoObjectOfInfoProvider();
  com.sap.ip.bi.olap.InfoObjectOfInfoProviderInfoProvider getInfoObjectOfInfoProviderInfoProvider();
  com.sap.ip.bi.olap.InfoProviderCharacteristicProperties getInfoProviderCharacteristicProperties();
  com.sap.ip.bi.olap.InfoProviderKeyFigureProperties getInfoProviderKeyFigureProperties();
  /**
   * Both lookups return single objects, one properties object per InfoProvider.
   */
  com.sap.ip.bi.olap.InfoProviderProperties getInfoProviderProperties();
  com.sap.ip.bi.olap.RemoteProviderInfoSourceOld getRemoteProviderInfoSourceOld();
  com.sap.ip.bi.olap.SuperInfoProviderOfInfoProvider getSuperInfoProviderOfInfoProvider();
}
