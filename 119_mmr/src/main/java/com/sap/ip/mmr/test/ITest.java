package com.sap.ip.mmr.test;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.ResourceException;

/** 
 * Interface for TestDriver tests.
 * 
 */
public interface ITest {

	/**
	 * Runs the test before a restart of the server has been done and the pooled connections are removed from memory.
	 * 
	 * @param testDriver 
	 * @param connection
	 * @param connection2 
	 * @throws ResourceException 
	 * @throws BaseException 
	 * @throws BaseRuntimeException 
	 */
	public abstract void runTest1st(ITestDriver testDriver, IConnection connection,
			IConnection connection2) throws ResourceException, BaseException, BaseRuntimeException;

	/**
	 *  Runs the test again after a restart of the server has been done and the pooled connections are removed from memory.
	 * 
	 * @param testDriver 
	 * @param connection
	 * @param connection2 
	 * @throws ResourceException 
	 * @throws BaseException 
	 * @throws BaseRuntimeException 
	 */
	public abstract void runTest2nd(ITestDriver testDriver, IConnection connection,
			IConnection connection2) throws ResourceException, BaseException, BaseRuntimeException;

}
