package com.sap.ip.bi.base.application.service.rfcproxy;

/**
 * A single row of a table. It becomes invalid once destroy is called; check isValid before use.
 */
public interface IRfcTableRow extends IRfcStructure {
	public IRfcTable getTable ();
	public int       getRow   ();
	
	/** 
	 * Frees this row object and it's internals objects. </br>
	 * After the call of this method, this object is invalid! 
	 */
	public void      destroy  ();
        
        /**
         * @return false, if {@link #destroy()} was called before; true, otherwise.
         */
        public boolean   isValid();
}
