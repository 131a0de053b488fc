/*
 * Counts how often one key was set, read, removed and cleaned up. The set count starts at 1
 * because an entry is created on the key's first set.
 */
package com.sap.ip.bi.base.application.statistics;

public class GenericStatisticEntry 
{
	private int countSet = 1;
	private int countGet = 0;
	private int countRemove = 0;
	private int countCleanUp = 0;
	
	public int getCountSet() {
		return this.countSet;
	}

	public int getCountGet() {
		return this.countGet;
	}
	
	public int getCountRemove() {
		return this.countRemove;
	}
	
	public int getCleanUp() {
		return this.countCleanUp;
	}

	public void notifySet() {
		this.countSet++;
	}

	public void notifyGet() {
		this.countGet++;
	}
	
	public void notifyRemove() {
		this.countRemove++;
	}
	
	public void notifyCleanUp() {
		this.countCleanUp++;
	}

	public int getSize() {
		return 0;
	}
}
