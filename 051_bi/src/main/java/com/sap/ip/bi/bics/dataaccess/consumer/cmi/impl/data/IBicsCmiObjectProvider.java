/*
 * Declares a lookup that returns the CMI wrapper for an object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

public interface IBicsCmiObjectProvider {
	
    BicsCMIBaseClass getCmiObject( Object bicsObject );
    
}
