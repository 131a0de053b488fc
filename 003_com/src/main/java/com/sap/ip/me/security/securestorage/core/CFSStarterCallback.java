package com.sap.ip.me.security.securestorage.core;

/** 
 * This can be implemented by any starter implementation which can call
 * com.sap.ip.me.security.securestorage.SecureStorageFactory to replace legacy
 * persitence by CFS. 
 * */
public interface CFSStarterCallback {
	/**
	 * Replace all isns persistency by Secure Storage.
	 * */
	public void doDatabaseInit();
}
