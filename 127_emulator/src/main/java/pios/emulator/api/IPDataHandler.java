/*
 * Contract between a peripheral and PProject: loadDataSet receives the whole parsed project
 * document, and getDataSet may return null, which PProject skips.
 */
package pios.emulator.api;

import org.w3c.dom.Document;

import pios.emulator.PPeripheralException;

/**
 * Handles the project data of a peripheral.
 */
public interface IPDataHandler
{
	public void setActiveData(IPData data);

	public IPData getActiveData();

	public IPDataSet getDataSet();

	public void loadDataSet(Document xmlDoc) throws PPeripheralException;
}
