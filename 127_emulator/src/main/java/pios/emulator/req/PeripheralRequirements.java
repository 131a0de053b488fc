/*
 * When built, copies every attribute of the element into a Properties table, name to value. The
 * table is not tied to the DOM afterwards, and an element without attributes gives an empty table.
 */
package pios.emulator.req;

import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * The requirements of one peripheral in a driver requirements document.
 */
public class PeripheralRequirements
{
	private Properties attributes = new Properties();

	PeripheralRequirements(Element element)
	{
		NamedNodeMap map = element.getAttributes();
		for (int i=0; i<map.getLength(); i++)
		{
			attributes.setProperty(map.item(i).getNodeName(), map.item(i).getNodeValue());
		}
	}

	public Properties getAttributes()
	{
		return attributes;
	}
}
