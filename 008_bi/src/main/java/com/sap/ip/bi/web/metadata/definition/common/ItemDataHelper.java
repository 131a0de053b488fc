/*
 * Static helpers that read item resources relative to a given class and convert them to strings,
 * parameter lists, numbered sets or image bytes. A missing class or resource, or a read error,
 * gives a null string, an empty list, an empty set or an empty array instead of an exception. Item
 * uses these helpers for all of its lazy loading.
 */
package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.util.OrderedUniqueStringStorage;
import com.sap.ip.bi.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

final class ItemDataHelper
{
	/**
	 * Reads "<itemName><suffix>.xml" and converts it to a parameter list. Missing data gives a new
	 * empty list, so the result is never null.
	 */
	static IParameterList loadItemData(String itemName, String dataXmlSuffix, Class<?> itemDataClass)
	{
		IParameterList itemData = null;
		String fileName = itemName + dataXmlSuffix + ".xml";
		String itemDataXml = loadDataXml(fileName, itemDataClass);
		if (itemDataXml != null)
		{
			itemData = ParameterConverter.createFromXmlString(itemDataXml);
		}
		else
		{
			itemData = ParameterFactory.createParameterList();
		}
		return itemData;
	}

	static OrderedUniqueStringStorage loadNumberedItemDatas(String itemName, String dataXmlSuffix, Class<?> itemDataClass)
	{
		OrderedUniqueStringStorage itemData = new OrderedUniqueStringStorage();
		if (itemDataClass != null)
		{
			// Probes only the indexes 0 to 9 and skips gaps. If files .0 and .2 exist, the result
			// holds the keys "0" and "2".
			for (int i = 0; i < 10; i++)
			{
				String fileName = itemName + dataXmlSuffix + "." + i + ".xml";
				String itemDataXml = loadDataXml(fileName, itemDataClass);
				if (itemDataXml != null)
				{
					String key = String.valueOf(i);
					itemData.addElement(key, itemDataXml);
				}
			}
		}
		return itemData;
	}

	public static String loadDataXml(String fileName, Class<?> clazz)
	{
		String stringContent = null;
		if (clazz != null)
		{
			InputStream fileContentStream = null;
			try
			{
				// Class.getResourceAsStream resolves a relative name against the class's package,
				// so the files sit next to the storage class.
				fileContentStream = clazz.getResourceAsStream(fileName);
			}
			catch (Exception e)
			{
				// ignore if resource isn't existing or cannot be read
			}
			if (fileContentStream != null)
			{
				try
				{
					byte[] content = StreamUtils.readInputStream(fileContentStream);
					// The content is decoded as UTF-8. A read failure leaves the result null, the
					// same as a missing file.
					stringContent = new String(content, "UTF-8");
				}
				catch (IOException e)
				{
					// unreadable resource is treated as missing
				}
			}
		}
		return stringContent;
	}

	private ItemDataHelper()
	{
	}

	public static byte[] loadImage(String itemName, String imageNameSuffix, Class<?> clazz)
	{
		// Starts as an empty array, so every failure path returns a non-null result.
		byte[] content = new byte[0];
		if (clazz != null)
		{
			InputStream fileContentStream = null;
			String fileName = itemName + "." + imageNameSuffix + ".gif";
			try
			{
				fileContentStream = clazz.getResourceAsStream(fileName);
			}
			catch (Exception e)
			{
				// ignore if resource isn't existing or cannot be read
			}
			if (fileContentStream != null)
			{
				try
				{
					content = StreamUtils.readInputStream(fileContentStream);
				}
				catch (IOException e)
				{
					// unreadable image is treated as missing
				}
			}
		}
		return content;
	}
}
