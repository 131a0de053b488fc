/*
 * Describes a hierarchy whose name, version or due date may be supplied by query variables. The
 * flag columns of its metadata decide which parts are variable. Accessors for fixed values throw
 * UnsupportedOperationException when the value is variable, and the reverse holds for
 * getVersionVariable.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtVariableHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtCharacteristicMemberVariable;

public class ProviderDtVariableHierarchy extends ProviderDtHierarchyBase implements IProviderDtVariableHierarchy{
	
	public ProviderDtVariableHierarchy(ProviderDtCharacteristic characteristic, IRfcStructure metaData) {
		super(characteristic, metaData);
	}

	@Override
	public String getName(){
		if(this.isNameVariable()){
			// A variable name has no fixed value, so it must not be read.
			throw new UnsupportedOperationException();
		}
		return this.metaData.getString("HIENM");
	}

	public boolean isNameVariable(){
		// Flag values above 1 mark the name as variable; 0 or 1 mean a fixed name.
		return this.metaData.getInt("HIENMFLAG") > 1;
	}

	public boolean isVariableHierarchy() {
		return true;
	}

	public ProviderDtVariableHierarchy getVariableHierarchy() {
		return this;
	}
	
	public ProviderDtHierarchy getFixHierarchy() {
		// A variable hierarchy never has a fixed counterpart here.
		return null;
	}

	@Override
	public boolean isVersionVariable() {
		return this.metaData.getInt("VERSIONFLAG") > 1;
	}
	
	@Override
	public String getVersion(){
		if(this.isVersionVariable()){
			throw new UnsupportedOperationException();
		}
		return super.getVersion();
	}
	
	@Override
	public ProviderDtCharacteristicMemberVariable getVersionVariable(){
		if(!this.isVersionVariable()){
			throw new UnsupportedOperationException();
		}
		// The VERSION column holds a variable name when the version is variable; that variable is
		// looked up in the characteristic's query and cast to a member variable.
		String variableName = this.metaData.getString("VERSION");
		return (ProviderDtCharacteristicMemberVariable)this.characteristic.getQuery().getVariable(variableName);
	}

	@Override
	public boolean isDueDateVariable() {
		return this.metaData.getInt("DATETOFLAG") > 1;
	}
	
	@Override
	public String toString(){
		// Variable-named hierarchies get a generic label, because getName would throw.
		if(this.isNameVariable()){
			return "Variable Hierarchy";
		}
		
		return super.toString();
	}
}
