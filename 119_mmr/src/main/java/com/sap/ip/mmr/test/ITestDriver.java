package com.sap.ip.mmr.test;

/** 
 * Interface for TestDriver.
 * 
 */
public interface ITestDriver {

	/**
	 * Asserts true a test should be, else write error message.
	 * 
	 * @param test  
	 * @param flag
	 */
	public abstract void assertTrue(String test, boolean flag);

	/**
	 * writes the given message and ends the test by calling of fail() function
	 * 
	 * @param message 
	 */
	public abstract void fail(String message);

	/**
	 * writes the given string to the trace file
	 * 
	 * @param message 
	 */
	public abstract void write(String message);

	/**
	 * writes the given message of a throwable to the trace file
	 * 
	 * @param t throwable 
	 */
	public abstract void writeThrowable(Throwable t);

}
