/*
 * Collects PRfidData objects for the RFID peripheral, serializes them in list order inside one
 * element named after the peripheral, and runs tag-ID checks across all of them. The casts assume
 * every entry is a PRfidData.
 */
package pios.emulator.rfid;

import java.util.Enumeration;

import pios.emulator.api.IPData;
import pios.emulator.api.IPDataSet;

public class PRfidDataSet extends IPDataSet
{
	public PRfidDataSet(String name)
    {
        super(name);
    }

	//---------------------------------------------------------
	public IPData createNewData(String dataName)
	//---------------------------------------------------------
	{
		PRfidData data = new PRfidData(dataName);
		add(data);
		
		return data;
	}
	//---------------------------------------------------------
	public String save()
	//---------------------------------------------------------
	{
		String dsName = "<" + peripheralName + ">";
		
		for (int i = 0; i < dataSet.size(); i++)
		{
			IPData aData = (IPData)dataSet.get(i);
			if (aData != null)
			{
				String ans = aData.save();
				ans = dsName + ans;
				// Appends in list order: with data A and B the result grows to the opening tag,
				// then A's XML, then B's.
				dsName = ans;
			}
		}
		
		dsName = dsName + "</" + peripheralName + ">";
		
		return dsName;
	}

	//---------------------------------------------------------
	public boolean isNewIdUnique(byte[] newID)
	//---------------------------------------------------------
	{
		Enumeration itemList = dataSet.elements();
		while (itemList.hasMoreElements())
		{
			PRfidData data = (PRfidData)itemList.nextElement();
			if (! data.isNewIdUnique(newID))
			{
				return false;
			}
		}
		return true;
	}

	//---------------------------------------------------------
	public void keepUniqueInRange(TagInfo newTag)
	//---------------------------------------------------------
	{
		Enumeration itemList = dataSet.elements();
		while (itemList.hasMoreElements())
		{
			PRfidData data = (PRfidData)itemList.nextElement();
			// Other tags sharing the ID are cleared first in every data, and newTag is set in
			// range afterwards, so it ends as the only one in range.
			data.keepUniqueInRange(newTag);
		}

		newTag.setInRagne(true);
	}

	public PRfidData locateData(TagInfo tag)
	{
		Enumeration itemList = dataSet.elements();
		while (itemList.hasMoreElements())
		{
			PRfidData data = (PRfidData)itemList.nextElement();
			if (data.has(tag))
			{
				return data;
			}
		}

		// Null when no data in the set contains the tag.
		return null;
	}
}
