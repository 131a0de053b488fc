/*
 * Parses the file once in the constructor and keeps the DOM. Each getPeripheral call searches the
 * DOM again and wraps the element it finds in a new PeripheralRequirements, which copies that
 * element's attributes.
 */
package pios.emulator.req;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pios.emulator.PEmulatorException;

/**
 * A driver requirements document: an XML file whose root holds one element per peripheral, named
 * after the peripheral (e.g. &lt;Printer&gt;); that element's attributes are the requirements.
 */
public class DriverRequirementsDocument
{
	private Document doc;

	public DriverRequirementsDocument(File file) throws PEmulatorException
	{
		try
		{
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		catch (Exception e)
		{
			throw new PEmulatorException("Unable to read the driver requirements document "+file, e);
		}
	}

	/**
	 * Returns the requirements of the named peripheral, or null if the document has none.
	 */
	public PeripheralRequirements getPeripheral(String name)
	{
		// getElementsByTagName searches every level below the root in document order, not only its
		// children. Only the first match counts, so of two Printer elements the second is ignored.
		NodeList nodes = doc.getDocumentElement().getElementsByTagName(name);
		if (nodes.getLength()==0) return null;
		return new PeripheralRequirements((Element)nodes.item(0));
	}
}
