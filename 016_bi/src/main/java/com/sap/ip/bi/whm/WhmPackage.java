package com.sap.ip.bi.whm;

/** 
 * The Business Warehouse Management package,
 * giving access to its class proxies and associations.
 */
public interface WhmPackage
   extends javax.jmi.reflect.RefPackage {
   /** 
   * getInfoArea provides access to the info area class proxy. 
   */
   public InfoAreaClass getInfoArea();
   
   /** 
   * getApplication provides access to the application class proxy. 
   */
   public ApplicationClass getApplication();
   
   /** 
   * getFormula provides access to the formula class proxy. 
   */
   public FormulaClass getFormula();
   
   /** 
   * getInfoSource provides access to the info source class proxy. 
   */
   public InfoSourceClass getInfoSource();
   
   /** 
   * getDataSource provides access to the data source class proxy. 
   */
   public DataSourceClass getDataSource();
   
   /** 
   * getInfoPackage provides access to the info package class proxy. 
   */
   public InfoPackageClass getInfoPackage();
   
   /** 
   * getInfoPackageGroup provides access to the info package group class proxy. 
   */
   public InfoPackageGroupClass getInfoPackageGroup();
   
   /** 
   * getEvent provides access to the event class proxy. 
   */
   public EventClass getEvent();
   
   /** 
   * getProcessChainVariant provides access to the process chain variant class proxy. 
   */
   public ProcessChainVariantClass getProcessChainVariant();
   
   /** 
   * getProcessChainStarter provides access to the process chain starter class proxy. 
   */
   public ProcessChainStarterClass getProcessChainStarter();
   
   /** 
   * getProcessChain provides access to the process chain class proxy. 
   */
   public ProcessChainClass getProcessChain();
   
   /** 
   * getInfoSpoke provides access to the info spoke class proxy. 
   */
   public InfoSpokeClass getInfoSpoke();
   
   /** 
   * getOpenHubDestination provides access to the open hub destination class proxy. 
   */
   public OpenHubDestinationClass getOpenHubDestination();
   
   /** 
   * getExtractStructure provides access to the extract structure class proxy. 
   */
   public ExtractStructureClass getExtractStructure();
   
   /** 
   * getReplication provides access to the replication class proxy. 
   */
   public ReplicationClass getReplication();
   
   /** 
   * getDataTransferProcess provides access to the data transfer process class proxy. 
   */
   public DataTransferProcessClass getDataTransferProcess();
   
   /** 
   * getExtractor provides access to the extractor class proxy. 
   */
   public ExtractorClass getExtractor();
   
   /** 
   * getCommunicationStructure provides access to the communication structure class proxy. 
   */
   public CommunicationStructureClass getCommunicationStructure();
   
   /** 
   * getDataSourceSegment provides access to the data source segment class proxy. 
   */
   public DataSourceSegmentClass getDataSourceSegment();
   
   /** 
   * getPersistantStagingArea provides access to the persistant staging area class proxy. 
   */
   public PersistantStagingAreaClass getPersistantStagingArea();
   
   /** 
   * getDataSourceField provides access to the data source field class proxy. 
   */
   public DataSourceFieldClass getDataSourceField();
   
   /** 
   * getDataArchivingProcess provides access to the data archiving process class proxy. 
   */
   public DataArchivingProcessClass getDataArchivingProcess();
   
   /** 
   * getInfoSourceOld provides access to the info source old class proxy. 
   */
   public InfoSourceOldClass getInfoSourceOld();
   
   /** 
   * getWebServiceSystem provides access to the web service system class proxy. 
   */
   public WebServiceSystemClass getWebServiceSystem();
   
   /** 
   * getDwbhierarchy provides access to the dwbhierarchy class proxy. 
   */
   public DwbhierarchyClass getDwbhierarchy();
   
   /** 
   * getErpSystem provides access to the erp system class proxy. 
   */
   public ErpSystemClass getErpSystem();
   
   /** 
   * getBapiSystem provides access to the bapi system class proxy. 
   */
   public BapiSystemClass getBapiSystem();
   
   /** 
   * getFileSystem provides access to the file system class proxy. 
   */
   public FileSystemClass getFileSystem();
   
   /** 
   * getMyselfSystem provides access to the myself system class proxy. 
   */
   public MyselfSystemClass getMyselfSystem();
   
   /** 
   * getBiSystem provides access to the bi system class proxy. 
   */
   public BiSystemClass getBiSystem();
   
   /** 
   * getDataBaseConnectSystem provides access to the data base connect system class proxy. 
   */
   public DataBaseConnectSystemClass getDataBaseConnectSystem();
   
   /** 
   * getUdconnectSystem provides access to the udconnect system class proxy. 
   */
   public UdconnectSystemClass getUdconnectSystem();
   
   /** 
   * getDataSourceSourceSystem provides access to the data source source system proxy. 
   */
   public DataSourceSourceSystem getDataSourceSourceSystem();
   
   /** 
   * getInfoSourceTransferRules provides access to the info source transfer rules proxy. 
   */
   public InfoSourceTransferRules getInfoSourceTransferRules();
   
   /** 
   * getInfoSourceDataSource provides access to the info source data source proxy. 
   */
   public InfoSourceDataSource getInfoSourceDataSource();
   
   /** 
   * getReplicationSourceSystem provides access to the replication source system proxy. 
   */
   public ReplicationSourceSystem getReplicationSourceSystem();
   
   /** 
   * getReplicationDataSource provides access to the replication data source proxy. 
   */
   public ReplicationDataSource getReplicationDataSource();
   
   /** 
   * getDataTransferProcessTransformation provides access to the data transfer process transformation proxy. 
   */
   public DataTransferProcessTransformation getDataTransferProcessTransformation();
   
   /** 
   * getDataSourceSegmentPersistantStagingArea provides access to the data source segment persistant staging area proxy. 
   */
   public DataSourceSegmentPersistantStagingArea getDataSourceSegmentPersistantStagingArea();
   
   /** 
   * getUnitField provides access to the unit field proxy. 
   */
   public UnitField getUnitField();
   
   /** 
   * getDataSourceFieldTemplateInfoObject provides access to the data source field template info object proxy. 
   */
   public DataSourceFieldTemplateInfoObject getDataSourceFieldTemplateInfoObject();
   
   /** 
   * getDeployedSoftwareSystemErpSystem provides access to the deployed software system erp system proxy. 
   */
   public DeployedSoftwareSystemErpSystem getDeployedSoftwareSystemErpSystem();
   /**
    * The package path has only the bi and whm segments. Each element path in this package extends
    * it by one name, for example bi, whm, Replication. The getters return two kinds of proxy. The
    * Class factories create elements. Association proxies such as UnitField and
    * ReplicationDataSource link existing elements and create none themselves.
    */
   public static final String[]QUALIFIED_NAME_MOF={"bi","whm"};
   public static final String QUALIFIED_NAME_JAVA="com.sap.ip.bi.whm.WhmPackage";
}
