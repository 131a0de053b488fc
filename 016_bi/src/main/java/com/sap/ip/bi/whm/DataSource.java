/*
 * Core model object that describes a data source through three enumeration-typed properties, five
 * boolean flags and a sourceSystem association. Each property pairs a get or is accessor with a
 * setter, while the association exposes only a Collection getter and no setter.
 * DataSourceClass.createDataSource accepts the eight property values in the same order they are
 * declared here.
 */
package com.sap.ip.bi.whm;

public interface DataSource extends com.sap.ip.bi.core.Object {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","DataSource"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.DataSource";
	
	//property type
	public abstract DataSourceType getType();
	public abstract void setType(DataSourceType type);
	
	//property directAccess
	public abstract DirectAccessType getDirectAccess();
	public abstract void setDirectAccess(DirectAccessType directAccess);
	
	//property extractionType
	public abstract ExtractionMethodType getExtractionType();
	public abstract void setExtractionType(ExtractionMethodType extractionType);
	
	//property reconciliation
	public abstract boolean isReconciliation();
	public abstract void setReconciliation(boolean reconciliation);
	
	//property onlyCharacterFieldsInPsa
	public abstract boolean isOnlyCharacterFieldsInPsa();
	public abstract void setOnlyCharacterFieldsInPsa(boolean onlyCharacterFieldsInPsa);
	
	//property stockUpdate
	public abstract boolean isStockUpdate();
	public abstract void setStockUpdate(boolean stockUpdate);
	
	//property dataLanguageDependent
	public abstract boolean isDataLanguageDependent();
	public abstract void setDataLanguageDependent(boolean dataLanguageDependent);
	
	//property dataTimeDependent
	public abstract boolean isDataTimeDependent();
	public abstract void setDataTimeDependent(boolean dataTimeDependent);
	
	//association sourceSystem
	public abstract java.util.Collection getSourceSystem();
}
