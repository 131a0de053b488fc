/*
 * Query setting that records how nearline storage is used. The value is either set directly as an
 * enum or derived from a string flag, and visitors are sent to the overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;

public class SzNearlineStorage extends QueryModelObject implements ISzQuerySettings {

	public enum NearlineStorageEnum{
		Default,Deactivated,Activated,UseProviderSettings
	}
	@NoContent
	public final static SzNearlineStorage DEFAULT = new SzNearlineStorage();

	private NearlineStorageEnum usage = NearlineStorageEnum.Default;

	public SzNearlineStorage(){}
	
	/**
	 * Maps the flag: an empty string gives UseProviderSettings, "1" gives Activated and "0" gives
	 * Deactivated. Any other text leaves Default. A null argument throws NullPointerException at
	 * the first equals call.
	 */
	public SzNearlineStorage(String usageString) {
		if(usageString.equals("")){
			this.usage = NearlineStorageEnum.UseProviderSettings;
		}else if(usageString.equals("1")){
			this.usage = NearlineStorageEnum.Activated;
		}else if(usageString.equals("0")){
			this.usage = NearlineStorageEnum.Deactivated;
		}
	}

	public void setUsage(NearlineStorageEnum usage){
		this.usage = usage;
	}

	public NearlineStorageEnum getUsage(){
		return this.usage;
	}
		

	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}

}
