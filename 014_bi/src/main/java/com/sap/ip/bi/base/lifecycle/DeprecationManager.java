package com.sap.ip.bi.base.lifecycle;

/**
 * Guards deprecated functionality.<br>
 * Each check throws an UnsupportedOperationException when its level is
 * at or below the enforce level.
 */
public class DeprecationManager {
	
	private final static int MAX = 6;
	/**
	 * At 0 nothing is enforced; raising it to N makes every check with level N or lower throw.
	 */
	private static int ENFORCE_LEVEL = 0;
	
	public static final void checkObjectFactoryUsage() {check(1);}
	
	public static final void checkSessionAnchorUsage() {check(15);}
	
	public static final void checkTuplesIterator() {check(20);}
	
	public static final void checkElementsIterator() {check(30);}
	
	public static final void checkRetrievePermaObject() {check(40);}	
	
	public static final void checkDataCellsIterator() {check(50);}	
	
	public static final void checkRfcProxyFactory() {check(6);}	
		
	// ------------------------------------------------- Framework implementations
	
	private static final void check(int level) {
		// E.g. an enforce level of 6 blocks checkObjectFactoryUsage (1) and checkRfcProxyFactory
		// (6) only.
		if (level <= ENFORCE_LEVEL) {
			throw new UnsupportedOperationException();
		}
	}
}
