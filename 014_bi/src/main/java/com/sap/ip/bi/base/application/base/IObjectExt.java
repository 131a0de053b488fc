package com.sap.ip.bi.base.application.base;

/**
 * Extended application object
 */
public interface IObjectExt extends IObject {

    /**
	 * Returns the object's id. Should be unique within one instance of subclass
	 * @return
	 */
    int getId();
	
}
