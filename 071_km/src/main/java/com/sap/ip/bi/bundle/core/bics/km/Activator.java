/*
 * Identifies the bundle by a fixed key and builds its properties at run time from a registrator it
 * registers with itself; main prints version details.
 */
package com.sap.ip.bi.bundle.core.bics.km;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {
	 private static final String KEY = "com.sap.ip.bi.bundle.core.bics.km"; 
	
	
	@Override
	public String getKey() {
		return KEY;
	}
	/** MAIN Method **/
	public static void main (String[] args) {
		Activator activator =  new Activator ();
		ActivatorBase.printVersion(activator, args);
	}
	/**
	 * The Property is generated on the fly.
	 */
	@Override
	protected Properties readGeneratedProperties () {
		Registrator registrator = new Registrator (this);
		// The registrator returned from registration, not the local one, is initialized and then
		// queried, so initialize always runs before getProperties.
		IRegistratorBase iregistratorBase = this.registerOwnRegistrator (registrator);
		iregistratorBase.initialize ();
		return iregistratorBase.getProperties ();
	}




}
