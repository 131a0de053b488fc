/*
 * Exposes the bi.whm metamodel package of an MMR repository as a reflective package. Each typed
 * getter looks up a class proxy or an association proxy by its registered name through the
 * inherited refClass or refAssociation, then casts it to the matching interface. initialize lazily
 * fills the inherited lists that map those names to qualified names and interface names, so every
 * name string a getter passes must match one registered there. ___init stamps the package's
 * identity metadata at construction, refGetEnum turns an enum type name and a literal name into an
 * enum value, and ___clone rebuilds a copy on the same repository.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.whm.BiSystemTypeEnum;
import com.sap.ip.bi.whm.DataSourceFieldSelectionTypeEnum;
import com.sap.ip.bi.whm.DataSourceTypeEnum;
import com.sap.ip.bi.whm.DataTransferProcessTypeEnum;
import com.sap.ip.bi.whm.DirectAccessTypeEnum;
import com.sap.ip.bi.whm.ExtractionMethodTypeEnum;
import com.sap.ip.bi.whm.ExtractionModeTypeEnum;
import com.sap.ip.bi.whm.ValueHelpTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.jmi.reflect.RefEnum;

/**
 * Package implementation of the bi.whm metamodel package.
 */
public class WhmPackage
	extends RefPackage
	implements Serializable, IMMRInstance, com.sap.ip.bi.whm.WhmPackage {
	/**
	 * Fixed serialization version; under Java serialization, changing it makes instances
	 * serialized before the change unreadable.
	 */
	static final long serialVersionUID = -1363119862L;

	
	/**
	 * Builds the package without a repository. ___init runs after super(), so the values it
	 * assigns are the ones the object holds once construction ends.
	 */
	public WhmPackage() {
		super();
		___init();
	}
	
	/**
	 * Binds the package to the given repository. ___clone uses this form so the copy sits in the
	 * same repository as the original.
	 */
	public WhmPackage(IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * Access method for the infoArea property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoArea
	 */
	public com.sap.ip.bi.whm.InfoAreaClass getInfoArea() {
		// Looks up the class proxy registered under the key InfoArea in initialize and casts it to
		// the interface recorded for that entry. The key must match the registered name exactly,
		// including case, for the lookup to reach the InfoArea entry.
		return (com.sap.ip.bi.whm.InfoAreaClass)refClass("InfoArea");
	}
	
	/**
	 * Access method for the application property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getApplication
	 */
	public com.sap.ip.bi.whm.ApplicationClass getApplication() {
		return (com.sap.ip.bi.whm.ApplicationClass)refClass("Application");
	}
	
	/**
	 * Access method for the formula property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getFormula
	 */
	public com.sap.ip.bi.whm.FormulaClass getFormula() {
		return (com.sap.ip.bi.whm.FormulaClass)refClass("Formula");
	}
	
	/**
	 * Access method for the infoSource property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoSource
	 */
	public com.sap.ip.bi.whm.InfoSourceClass getInfoSource() {
		return (com.sap.ip.bi.whm.InfoSourceClass)refClass("InfoSource");
	}
	
	/**
	 * Access method for the dataSource property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSource
	 */
	public com.sap.ip.bi.whm.DataSourceClass getDataSource() {
		return (com.sap.ip.bi.whm.DataSourceClass)refClass("DataSource");
	}
	
	/**
	 * Access method for the infoPackage property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoPackage
	 */
	public com.sap.ip.bi.whm.InfoPackageClass getInfoPackage() {
		return (com.sap.ip.bi.whm.InfoPackageClass)refClass("InfoPackage");
	}
	
	/**
	 * Access method for the infoPackageGroup property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoPackageGroup
	 */
	public com.sap.ip.bi.whm.InfoPackageGroupClass getInfoPackageGroup() {
		return (com.sap.ip.bi.whm.InfoPackageGroupClass)refClass("InfoPackageGroup");
	}
	
	/**
	 * Access method for the event property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getEvent
	 */
	public com.sap.ip.bi.whm.EventClass getEvent() {
		return (com.sap.ip.bi.whm.EventClass)refClass("Event");
	}
	
	/**
	 * Access method for the processChainVariant property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getProcessChainVariant
	 */
	public com.sap.ip.bi.whm.ProcessChainVariantClass getProcessChainVariant() {
		return (com.sap.ip.bi.whm.ProcessChainVariantClass)refClass("ProcessChainVariant");
	}
	
	/**
	 * Access method for the processChainStarter property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getProcessChainStarter
	 */
	public com.sap.ip.bi.whm.ProcessChainStarterClass getProcessChainStarter() {
		return (com.sap.ip.bi.whm.ProcessChainStarterClass)refClass("ProcessChainStarter");
	}
	
	/**
	 * Access method for the processChain property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getProcessChain
	 */
	public com.sap.ip.bi.whm.ProcessChainClass getProcessChain() {
		return (com.sap.ip.bi.whm.ProcessChainClass)refClass("ProcessChain");
	}
	
	/**
	 * Access method for the infoSpoke property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoSpoke
	 */
	public com.sap.ip.bi.whm.InfoSpokeClass getInfoSpoke() {
		return (com.sap.ip.bi.whm.InfoSpokeClass)refClass("InfoSpoke");
	}
	
	/**
	 * Access method for the openHubDestination property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getOpenHubDestination
	 */
	public com.sap.ip.bi.whm.OpenHubDestinationClass getOpenHubDestination() {
		return (com.sap.ip.bi.whm.OpenHubDestinationClass)refClass("OpenHubDestination");
	}
	
	/**
	 * Access method for the extractStructure property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getExtractStructure
	 */
	public com.sap.ip.bi.whm.ExtractStructureClass getExtractStructure() {
		return (com.sap.ip.bi.whm.ExtractStructureClass)refClass("ExtractStructure");
	}
	
	/**
	 * Access method for the replication property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getReplication
	 */
	public com.sap.ip.bi.whm.ReplicationClass getReplication() {
		return (com.sap.ip.bi.whm.ReplicationClass)refClass("Replication");
	}
	
	/**
	 * Access method for the dataTransferProcess property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataTransferProcess
	 */
	public com.sap.ip.bi.whm.DataTransferProcessClass getDataTransferProcess() {
		return (com.sap.ip.bi.whm.DataTransferProcessClass)refClass("DataTransferProcess");
	}
	
	/**
	 * Access method for the extractor property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getExtractor
	 */
	public com.sap.ip.bi.whm.ExtractorClass getExtractor() {
		return (com.sap.ip.bi.whm.ExtractorClass)refClass("Extractor");
	}
	
	/**
	 * Access method for the communicationStructure property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getCommunicationStructure
	 */
	public com.sap.ip.bi.whm.CommunicationStructureClass getCommunicationStructure() {
		return (com.sap.ip.bi.whm.CommunicationStructureClass)refClass("CommunicationStructure");
	}
	
	/**
	 * Access method for the dataSourceSegment property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSourceSegment
	 */
	public com.sap.ip.bi.whm.DataSourceSegmentClass getDataSourceSegment() {
		return (com.sap.ip.bi.whm.DataSourceSegmentClass)refClass("DataSourceSegment");
	}
	
	/**
	 * Access method for the persistantStagingArea property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getPersistantStagingArea
	 */
	public com.sap.ip.bi.whm.PersistantStagingAreaClass getPersistantStagingArea() {
		return (com.sap.ip.bi.whm.PersistantStagingAreaClass)refClass("PersistantStagingArea");
	}
	
	/**
	 * Access method for the dataSourceField property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSourceField
	 */
	public com.sap.ip.bi.whm.DataSourceFieldClass getDataSourceField() {
		return (com.sap.ip.bi.whm.DataSourceFieldClass)refClass("DataSourceField");
	}
	
	/**
	 * Access method for the dataArchivingProcess property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataArchivingProcess
	 */
	public com.sap.ip.bi.whm.DataArchivingProcessClass getDataArchivingProcess() {
		return (com.sap.ip.bi.whm.DataArchivingProcessClass)refClass("DataArchivingProcess");
	}
	
	/**
	 * Access method for the infoSourceOld property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoSourceOld
	 */
	public com.sap.ip.bi.whm.InfoSourceOldClass getInfoSourceOld() {
		return (com.sap.ip.bi.whm.InfoSourceOldClass)refClass("InfoSourceOld");
	}
	
	/**
	 * Access method for the webServiceSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getWebServiceSystem
	 */
	public com.sap.ip.bi.whm.WebServiceSystemClass getWebServiceSystem() {
		return (com.sap.ip.bi.whm.WebServiceSystemClass)refClass("WebServiceSystem");
	}
	
	/**
	 * Access method for the dwbhierarchy property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDwbhierarchy
	 */
	public com.sap.ip.bi.whm.DwbhierarchyClass getDwbhierarchy() {
		// The lookup key is DWBHierarchy, spelled as registered in initialize, not Dwbhierarchy as
		// in the getter and interface names. Renaming the key to match the method would no longer
		// match the registered entry.
		return (com.sap.ip.bi.whm.DwbhierarchyClass)refClass("DWBHierarchy");
	}
	
	/**
	 * Access method for the erpSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getErpSystem
	 */
	public com.sap.ip.bi.whm.ErpSystemClass getErpSystem() {
		return (com.sap.ip.bi.whm.ErpSystemClass)refClass("ErpSystem");
	}
	
	/**
	 * Access method for the bapiSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getBapiSystem
	 */
	public com.sap.ip.bi.whm.BapiSystemClass getBapiSystem() {
		return (com.sap.ip.bi.whm.BapiSystemClass)refClass("BapiSystem");
	}
	
	/**
	 * Access method for the fileSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getFileSystem
	 */
	public com.sap.ip.bi.whm.FileSystemClass getFileSystem() {
		return (com.sap.ip.bi.whm.FileSystemClass)refClass("FileSystem");
	}
	
	/**
	 * Access method for the myselfSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getMyselfSystem
	 */
	public com.sap.ip.bi.whm.MyselfSystemClass getMyselfSystem() {
		return (com.sap.ip.bi.whm.MyselfSystemClass)refClass("MyselfSystem");
	}
	
	/**
	 * Access method for the biSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getBiSystem
	 */
	public com.sap.ip.bi.whm.BiSystemClass getBiSystem() {
		return (com.sap.ip.bi.whm.BiSystemClass)refClass("BiSystem");
	}
	
	/**
	 * Access method for the dataBaseConnectSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataBaseConnectSystem
	 */
	public com.sap.ip.bi.whm.DataBaseConnectSystemClass getDataBaseConnectSystem() {
		return (com.sap.ip.bi.whm.DataBaseConnectSystemClass)refClass("DataBaseConnectSystem");
	}
	
	/**
	 * Access method for the udconnectSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getUdconnectSystem
	 */
	public com.sap.ip.bi.whm.UdconnectSystemClass getUdconnectSystem() {
		// As with DWBHierarchy, the key UDConnectSystem keeps the casing used in initialize, while
		// the method and interface spell it Udconnect.
		return (com.sap.ip.bi.whm.UdconnectSystemClass)refClass("UDConnectSystem");
	}
	
	/**
	 * Access method for the dataSourceSourceSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSourceSourceSystem
	 */
	public com.sap.ip.bi.whm.DataSourceSourceSystem getDataSourceSourceSystem() {
		// Associations are held in a list separate from the class proxies, so this getter goes
		// through refAssociation. The key DataSourceSourceSystem must match its
		// RefAssociationAndName entry in initialize.
		return (com.sap.ip.bi.whm.DataSourceSourceSystem)refAssociation("DataSourceSourceSystem");
	}
	
	/**
	 * Access method for the infoSourceTransferRules property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoSourceTransferRules
	 */
	public com.sap.ip.bi.whm.InfoSourceTransferRules getInfoSourceTransferRules() {
		return (com.sap.ip.bi.whm.InfoSourceTransferRules)refAssociation("InfoSourceTransferRules");
	}
	
	/**
	 * Access method for the infoSourceDataSource property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getInfoSourceDataSource
	 */
	public com.sap.ip.bi.whm.InfoSourceDataSource getInfoSourceDataSource() {
		return (com.sap.ip.bi.whm.InfoSourceDataSource)refAssociation("InfoSourceDataSource");
	}
	
	/**
	 * Access method for the replicationSourceSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getReplicationSourceSystem
	 */
	public com.sap.ip.bi.whm.ReplicationSourceSystem getReplicationSourceSystem() {
		return (com.sap.ip.bi.whm.ReplicationSourceSystem)refAssociation("ReplicationSourceSystem");
	}
	
	/**
	 * Access method for the replicationDataSource property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getReplicationDataSource
	 */
	public com.sap.ip.bi.whm.ReplicationDataSource getReplicationDataSource() {
		return (com.sap.ip.bi.whm.ReplicationDataSource)refAssociation("ReplicationDataSource");
	}
	
	/**
	 * Access method for the dataTransferProcessTransformation property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataTransferProcessTransformation
	 */
	public com.sap.ip.bi.whm.DataTransferProcessTransformation getDataTransferProcessTransformation() {
		return (com.sap.ip.bi.whm.DataTransferProcessTransformation)refAssociation("DataTransferProcessTransformation");
	}
	
	/**
	 * Access method for the dataSourceSegmentPersistantStagingArea property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSourceSegmentPersistantStagingArea
	 */
	public com.sap.ip.bi.whm.DataSourceSegmentPersistantStagingArea getDataSourceSegmentPersistantStagingArea() {
		return (com.sap.ip.bi.whm.DataSourceSegmentPersistantStagingArea)refAssociation("DataSourceSegmentPersistantStagingArea");
	}
	
	/**
	 * Access method for the unitField property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getUnitField
	 */
	public com.sap.ip.bi.whm.UnitField getUnitField() {
		return (com.sap.ip.bi.whm.UnitField)refAssociation("UnitField");
	}
	
	/**
	 * Access method for the dataSourceFieldTemplateInfoObject property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDataSourceFieldTemplateInfoObject
	 */
	public com.sap.ip.bi.whm.DataSourceFieldTemplateInfoObject getDataSourceFieldTemplateInfoObject() {
		return (com.sap.ip.bi.whm.DataSourceFieldTemplateInfoObject)refAssociation("DataSourceFieldTemplateInfoObject");
	}
	
	/**
	 * Access method for the deployedSoftwareSystemErpSystem property.
	 * @see com.sap.ip.bi.whm.WhmPackage#getDeployedSoftwareSystemErpSystem
	 */
	public com.sap.ip.bi.whm.DeployedSoftwareSystemErpSystem getDeployedSoftwareSystemErpSystem() {
		// Last of the ten association getters. Each association named by these getters also
		// appears in ___getFieldsTransient under its lower-camel property name.
		return (com.sap.ip.bi.whm.DeployedSoftwareSystemErpSystem)refAssociation("DeployedSoftwareSystemErpSystem");
	}
	
	/**
	 * Assigns the metadata that identifies this object as the bi.whm package: the qualified name
	 * parts, the qualified name of its type, the MOF id of its meta object and the enclosing
	 * package. Both constructors call it, so every instance carries the same values.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		// Name parts are held as arrays with one element per segment, so bi.whm is stored as the
		// two elements bi and whm rather than as a dotted string.
		this.mmrQualifiedName = new String[] {"bi","whm"};
		this.___qualifiedNameOfType = new String[] {"bi","whm"};
		// The meta-object id is a fixed constant. set___MofIdMetaObject ignores its argument, so
		// this is the only assignment of this field in the class.
		this.___mofIdMetaObject = "FE6752C21C2FAA08AF95BA475C1DF0AD";
		// The immediate package is bi, the first segment of the qualified name and one level above
		// this package.
		this.___qualifiedNameImmediatePackage = new String[] {"bi"};
		}
	
	

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone() 
	{
		// The copy is built on the same repository as this package. Its constructor also runs
		// ___init, so the metadata fields are set before any state is copied into it.
		IMMRInstance mmri = new WhmPackage(this.get___Repository());
		// The copy takes the same MMR id as this instance, so both instances report the same id.
		mmri.setMmrId(getMmrId());
		// Copies state from this instance into the new one; which fields are copied is decided by
		// the inherited ___copy.
		mmri.___copy(this);
		
		return mmri;
	}

	/**
	 * Returns a constant true; no state of the package affects the answer.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}


	/**
	 * Ignores the given id and keeps the value assigned in ___init, so this setter never changes
	 * the package's meta-object id after construction.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return;
	}
	
	/**
	 * Maps an enum type name to its enum class and resolves the literal through that class's
	 * forName. A match needs compareTo to return zero, which is exact, case-sensitive equality.
	 * For example, DataSourceType selects DataSourceTypeEnum, but dataSourceType matches no
	 * branch. An unrecognised enumName leaves o null, so the method returns null rather than
	 * throwing. A null enumName throws NullPointerException at the first comparison.
	 */
	public RefEnum refGetEnum(String enumName, String name)
	{
		Object o = null;

		if (enumName.compareTo("DataSourceType")==0)
		{
			o = DataSourceTypeEnum.forName(name);
		}
		else if (enumName.compareTo("ValueHelpType")==0)
		{
			o = ValueHelpTypeEnum.forName(name);
		}
		else if (enumName.compareTo("DataTransferProcessType")==0)
		{
			o = DataTransferProcessTypeEnum.forName(name);
		}
		else if (enumName.compareTo("DirectAccessType")==0)
		{
			o = DirectAccessTypeEnum.forName(name);
		}
		else if (enumName.compareTo("ExtractionMethodType")==0)
		{
			o = ExtractionMethodTypeEnum.forName(name);
		}
		else if (enumName.compareTo("ExtractionModeType")==0)
		{
			o = ExtractionModeTypeEnum.forName(name);
		}
		else if (enumName.compareTo("DataSourceFieldSelectionType")==0)
		{
			o = DataSourceFieldSelectionTypeEnum.forName(name);
		}
		else if (enumName.compareTo("BiSystemType")==0)
		{
			o = BiSystemTypeEnum.forName(name);
		}
		
		// Casting null yields null. A non-null result from any branch is cast to RefEnum, so each
		// enum class listed must implement RefEnum for the cast to succeed.
		return (RefEnum)o;
	}

	/**
	 * Lazily builds the lists that refClass and refAssociation consult. Each list is created and
	 * filled only while it is still null, so a repeated call neither replaces nor duplicates
	 * entries.
	 */
	protected void initialize()
	{
		// The package list is created but left empty, so this package registers no sub-packages.
		if (___RefPackages == null) {
			___RefPackages = new ArrayList<>();
		}
		
		if (___RefClasses == null) 
		{
			___RefClasses = new ArrayList<>();
			// Each of the 32 class entries pairs the lookup name used by a getter with the
			// qualified name decoded from bi.whm plus that name, and with the fully qualified
			// interface the getter casts to. Every entry passes null as its last argument.
			___RefClasses.add(new RefClassAndName (this,"InfoArea",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoArea"), "com.sap.ip.bi.whm.InfoAreaClass",null));
			___RefClasses.add(new RefClassAndName (this,"Application",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.Application"), "com.sap.ip.bi.whm.ApplicationClass",null));
			___RefClasses.add(new RefClassAndName (this,"Formula",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.Formula"), "com.sap.ip.bi.whm.FormulaClass",null));
			___RefClasses.add(new RefClassAndName (this,"InfoSource",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoSource"), "com.sap.ip.bi.whm.InfoSourceClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataSource",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSource"), "com.sap.ip.bi.whm.DataSourceClass",null));
			___RefClasses.add(new RefClassAndName (this,"InfoPackage",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoPackage"), "com.sap.ip.bi.whm.InfoPackageClass",null));
			___RefClasses.add(new RefClassAndName (this,"InfoPackageGroup",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoPackageGroup"), "com.sap.ip.bi.whm.InfoPackageGroupClass",null));
			___RefClasses.add(new RefClassAndName (this,"Event",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.Event"), "com.sap.ip.bi.whm.EventClass",null));
			___RefClasses.add(new RefClassAndName (this,"ProcessChainVariant",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ProcessChainVariant"), "com.sap.ip.bi.whm.ProcessChainVariantClass",null));
			___RefClasses.add(new RefClassAndName (this,"ProcessChainStarter",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ProcessChainStarter"), "com.sap.ip.bi.whm.ProcessChainStarterClass",null));
			___RefClasses.add(new RefClassAndName (this,"ProcessChain",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ProcessChain"), "com.sap.ip.bi.whm.ProcessChainClass",null));
			___RefClasses.add(new RefClassAndName (this,"InfoSpoke",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoSpoke"), "com.sap.ip.bi.whm.InfoSpokeClass",null));
			___RefClasses.add(new RefClassAndName (this,"OpenHubDestination",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.OpenHubDestination"), "com.sap.ip.bi.whm.OpenHubDestinationClass",null));
			___RefClasses.add(new RefClassAndName (this,"ExtractStructure",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ExtractStructure"), "com.sap.ip.bi.whm.ExtractStructureClass",null));
			___RefClasses.add(new RefClassAndName (this,"Replication",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.Replication"), "com.sap.ip.bi.whm.ReplicationClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataTransferProcess",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataTransferProcess"), "com.sap.ip.bi.whm.DataTransferProcessClass",null));
			___RefClasses.add(new RefClassAndName (this,"Extractor",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.Extractor"), "com.sap.ip.bi.whm.ExtractorClass",null));
			___RefClasses.add(new RefClassAndName (this,"CommunicationStructure",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.CommunicationStructure"), "com.sap.ip.bi.whm.CommunicationStructureClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataSourceSegment",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSourceSegment"), "com.sap.ip.bi.whm.DataSourceSegmentClass",null));
			___RefClasses.add(new RefClassAndName (this,"PersistantStagingArea",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.PersistantStagingArea"), "com.sap.ip.bi.whm.PersistantStagingAreaClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataSourceField",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSourceField"), "com.sap.ip.bi.whm.DataSourceFieldClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataArchivingProcess",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataArchivingProcess"), "com.sap.ip.bi.whm.DataArchivingProcessClass",null));
			___RefClasses.add(new RefClassAndName (this,"InfoSourceOld",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoSourceOld"), "com.sap.ip.bi.whm.InfoSourceOldClass",null));
			___RefClasses.add(new RefClassAndName (this,"WebServiceSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.WebServiceSystem"), "com.sap.ip.bi.whm.WebServiceSystemClass",null));
			// Registered as DWBHierarchy, the key getDwbhierarchy passes, while the interface name
			// is spelled Dwbhierarchy.
			___RefClasses.add(new RefClassAndName (this,"DWBHierarchy",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DWBHierarchy"), "com.sap.ip.bi.whm.DwbhierarchyClass",null));
			___RefClasses.add(new RefClassAndName (this,"ErpSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ErpSystem"), "com.sap.ip.bi.whm.ErpSystemClass",null));
			___RefClasses.add(new RefClassAndName (this,"BapiSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.BapiSystem"), "com.sap.ip.bi.whm.BapiSystemClass",null));
			___RefClasses.add(new RefClassAndName (this,"FileSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.FileSystem"), "com.sap.ip.bi.whm.FileSystemClass",null));
			___RefClasses.add(new RefClassAndName (this,"MyselfSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.MyselfSystem"), "com.sap.ip.bi.whm.MyselfSystemClass",null));
			___RefClasses.add(new RefClassAndName (this,"BiSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.BiSystem"), "com.sap.ip.bi.whm.BiSystemClass",null));
			___RefClasses.add(new RefClassAndName (this,"DataBaseConnectSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataBaseConnectSystem"), "com.sap.ip.bi.whm.DataBaseConnectSystemClass",null));
			// Registered as UDConnectSystem, the key getUdconnectSystem passes, while the
			// interface is spelled UdconnectSystemClass.
			___RefClasses.add(new RefClassAndName (this,"UDConnectSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.UDConnectSystem"), "com.sap.ip.bi.whm.UdconnectSystemClass",null));
		}
		
		if (___RefAssociations == null) 
		{
			___RefAssociations = new ArrayList<>();
			// Ten association entries, one per association getter. Each uses the same string as
			// its lookup key, as the suffix of its qualified name and as the simple name of its
			// interface.
			___RefAssociations.add(new RefAssociationAndName(this,"DataSourceSourceSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSourceSourceSystem"), "com.sap.ip.bi.whm.DataSourceSourceSystem",null));
			___RefAssociations.add(new RefAssociationAndName(this,"InfoSourceTransferRules",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoSourceTransferRules"), "com.sap.ip.bi.whm.InfoSourceTransferRules",null));
			___RefAssociations.add(new RefAssociationAndName(this,"InfoSourceDataSource",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.InfoSourceDataSource"), "com.sap.ip.bi.whm.InfoSourceDataSource",null));
			___RefAssociations.add(new RefAssociationAndName(this,"ReplicationSourceSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ReplicationSourceSystem"), "com.sap.ip.bi.whm.ReplicationSourceSystem",null));
			___RefAssociations.add(new RefAssociationAndName(this,"ReplicationDataSource",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.ReplicationDataSource"), "com.sap.ip.bi.whm.ReplicationDataSource",null));
			___RefAssociations.add(new RefAssociationAndName(this,"DataTransferProcessTransformation",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataTransferProcessTransformation"), "com.sap.ip.bi.whm.DataTransferProcessTransformation",null));
			___RefAssociations.add(new RefAssociationAndName(this,"DataSourceSegmentPersistantStagingArea",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSourceSegmentPersistantStagingArea"), "com.sap.ip.bi.whm.DataSourceSegmentPersistantStagingArea",null));
			___RefAssociations.add(new RefAssociationAndName(this,"UnitField",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.UnitField"), "com.sap.ip.bi.whm.UnitField",null));
			___RefAssociations.add(new RefAssociationAndName(this,"DataSourceFieldTemplateInfoObject",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DataSourceFieldTemplateInfoObject"), "com.sap.ip.bi.whm.DataSourceFieldTemplateInfoObject",null));
			___RefAssociations.add(new RefAssociationAndName(this,"DeployedSoftwareSystemErpSystem",Utilities.getUtilities().decodeMmrQualifiedName("bi.whm.DeployedSoftwareSystemErpSystem"), "com.sap.ip.bi.whm.DeployedSoftwareSystemErpSystem",null));
		}
	}	

	/**
	 * Extends the superclass's set of transient names with this package's own names, all in lower
	 * camel case: the 32 class property names, the 10 association property names and the 8 enum
	 * type names that refGetEnum resolves. The superclass's names are added first. tf is a Set, so
	 * a name that is already present is not stored twice.
	 */
	@Override
	protected void ___getFieldsTransient(Set tf) {
		super.___getFieldsTransient(tf);
		tf.add(("infoArea"));
		// This entry is a key=value string rather than a property name; it is added to the same
		// set as the names around it.
		tf.add(("com.urep.jcr.transient=true"));
		tf.add(("application"));
		// Enum-type names such as dataSourceType are interleaved with the class names. A set does
		// not depend on insertion order, so a new name can be added anywhere in this list.
		tf.add(("dataSourceType"));
		tf.add(("formula"));
		tf.add(("infoSource"));
		tf.add(("dataSource"));
		tf.add(("infoPackage"));
		tf.add(("infoPackageGroup"));
		tf.add(("event"));
		tf.add(("processChainVariant"));
		tf.add(("processChainStarter"));
		tf.add(("processChain"));
		tf.add(("infoSpoke"));
		tf.add(("openHubDestination"));
		tf.add(("valueHelpType"));
		tf.add(("extractStructure"));
		tf.add(("replication"));
		tf.add(("dataTransferProcess"));
		tf.add(("dataTransferProcessType"));
		tf.add(("extractor"));
		tf.add(("directAccessType"));
		tf.add(("extractionMethodType"));
		tf.add(("communicationStructure"));
		tf.add(("dataSourceSegment"));
		tf.add(("persistantStagingArea"));
		tf.add(("dataSourceField"));
		tf.add(("dataArchivingProcess"));
		tf.add(("infoSourceOld"));
		tf.add(("extractionModeType"));
		tf.add(("webServiceSystem"));
		tf.add(("dwbhierarchy"));
		tf.add(("dataSourceFieldSelectionType"));
		tf.add(("erpSystem"));
		tf.add(("bapiSystem"));
		tf.add(("fileSystem"));
		tf.add(("myselfSystem"));
		tf.add(("biSystem"));
		tf.add(("dataBaseConnectSystem"));
		tf.add(("udconnectSystem"));
		tf.add(("biSystemType"));
		// From here to the end, the names are the lower-camel forms of the ten association
		// getters, ending with deployedSoftwareSystemErpSystem.
		tf.add(("dataSourceSourceSystem"));
		tf.add(("infoSourceTransferRules"));
		tf.add(("infoSourceDataSource"));
		tf.add(("replicationSourceSystem"));
		tf.add(("replicationDataSource"));
		tf.add(("dataTransferProcessTransformation"));
		tf.add(("dataSourceSegmentPersistantStagingArea"));
		tf.add(("unitField"));
		tf.add(("dataSourceFieldTemplateInfoObject"));
		tf.add(("deployedSoftwareSystemErpSystem"));
	}
}
