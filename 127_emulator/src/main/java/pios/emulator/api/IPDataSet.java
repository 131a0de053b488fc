/*
 * Keeps a Vector of entries and a Swing list model in step. add and clear change both, so a JList
 * built on getListModel shows the same entries in the same order.
 */
package pios.emulator.api;

import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * The data entries of one peripheral in a project. The list model shown in the peripheral's data
 * list follows the set.
 */
public abstract class IPDataSet
{
	protected String peripheralName = null;
	protected Vector dataSet = new Vector();
	private DefaultListModel listModel = new DefaultListModel();

	public IPDataSet(String peripheralName)
	{
		this.peripheralName = peripheralName;
	}

	public void add(IPData data)
	{
		dataSet.add(data);
		listModel.addElement(data);
	}

	public void clear()
	{
		dataSet.clear();
		listModel.clear();
	}

	public Vector getDataList()
	{
		// This is the live Vector: adding to it directly bypasses the list model, and the shown
		// list will not contain that entry.
		return dataSet;
	}

	public DefaultListModel getListModel()
	{
		return listModel;
	}

	public abstract IPData createNewData(String dataName);

	/**
	 * Returns the data set as the peripheral's XML element.
	 */
	public abstract String save();
}
