package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

/**
 * Characteristic member for the query view; the constructors only pass their arguments to the
 * superclass.
 */
public class BAEQvCharacteristicMember extends BAECharacteristicMember 
		implements IProviderQvCharacteristicMember {

	/**
	 * Create new member object for given characteristic with given key and text.
	 * @param characteristic Characteristic.
	 * @param key Member key.
	 * @param text Member text.
	 */
	public BAEQvCharacteristicMember(BAECharacteristic characteristic,
			String key, String text) {
		super(characteristic, key, text);
	}

	/**
	 * Create new member object for given characteristic with given sql resultset
	 * @param baeSQLResultSet ResultSet.
	 * @param characteristic Characteristic.
	 */
	public BAEQvCharacteristicMember(IBAESqlResultSet baeSQLResultSet, BAECharacteristic characteristic) {
		super(baeSQLResultSet, characteristic);
	}

	/**
	 * Create new member object for given characteristic with given key and text.
	 * @param characteristic Characteristic.
	 * @param key Member key.
	 * @param displayKey Member display key.
	 * @param text Member text.
	 */
	public BAEQvCharacteristicMember(BAECharacteristic characteristic, String key, String displayKey,
			String text) {
		super(characteristic, key, displayKey, text);
	}

	/**
	 * Any IProviderQvCharacteristicMember with the same name is equal, whatever its class or
	 * characteristic. Only other objects fall back to the superclass comparison.
	 */
	public boolean equals(Object obj) {
	    if (obj instanceof IProviderQvCharacteristicMember)
	    {
	    	IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember)obj;
	      return member.getName().equals(getName());
	    }
	    return super.equals(obj);
	  }
	
	public int hashCode(){
		
		return super.hashCode();
	}
}
