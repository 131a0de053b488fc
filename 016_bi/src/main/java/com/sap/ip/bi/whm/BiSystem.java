/*
 * ERP system subtype that adds six settable properties: five boolean flags with is/set accessor
 * pairs and a type drawn from the BiSystemType enumeration. BiSystemClass.createBiSystem accepts
 * the same six values in this order, after the base attributes.
 */
package com.sap.ip.bi.whm;

public interface BiSystem extends ErpSystem {
	static final String[] QUALIFIED_NAME_MOF = new String[]{"bi","whm","BiSystem"};	
	static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.BiSystem";
	
	//property ctoChangeable
	public abstract boolean isCtoChangeable();
	public abstract void setCtoChangeable(boolean ctoChangeable);
	
	//property apSystem
	public abstract boolean isApSystem();
	public abstract void setApSystem(boolean apSystem);
	
	//property defaultCtoActive
	public abstract boolean isDefaultCtoActive();
	public abstract void setDefaultCtoActive(boolean defaultCtoActive);
	
	//property contentSystem
	public abstract boolean isContentSystem();
	public abstract void setContentSystem(boolean contentSystem);
	
	//property type
	public abstract BiSystemType getType();
	public abstract void setType(BiSystemType type);
	
	//property appendsAllowed
	public abstract boolean isAppendsAllowed();
	public abstract void setAppendsAllowed(boolean appendsAllowed);
}
