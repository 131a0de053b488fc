package com.sap.ip.mi.dst;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 	Class that handles the SAX2 Events for Device Selection Tool
 */
public class DrdHandler extends DefaultHandler 
{
	/** The peripheral. */
	private Peripheral oPeripheral = new Peripheral();

	
	/**
	 * Invoked by parser at the begin of processing an Element.
	 * <p>
	 * The instance of class Peripheral will be set to one of the 
	 * matched peripheral type in DrD.xml
	 * <p>
	 * A PeriProp object will be set to one of matched peripheral 
	 * property in DrD.xml
	 * <p>
	 * A PeriProp's Option will be set to one of matched peripheral 
	 * property's option in DrD.xml
	 * <p> 
	 * If there's more than one matched element, the last processed
	 * element in DrD.xml will be stored.
	 */
	public void startElement (String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException
	{
		// One Peripheral instance collects the type and props of the current peripheral element;
		// endElement clears it for the next one.
		if(qName.equals("peripheral"))
		{
			if(attrs != null)
			{
				oPeripheral.setType(attrs.getValue("type"));
			}
			
		}
		else if(qName.equals("prop")|| qName.equals("option"))
		{
			if(attrs != null)
			{
				String name = attrs.getValue("name");
				String value = attrs.getValue("required");
				
				// A prop or option with an empty name or an empty required value is skipped.
				if (name.length() > 0 && value.length() > 0)
				{
					// An option is attached to the most recently added prop, so option elements
					// must follow their prop element.
					if (qName.equals("prop"))
						oPeripheral.addProp(name, value);
					else if (qName.equals("option"))
						oPeripheral.addOption(name, value);
				}
			}
		}
	}
	
	

	/**
	 * Invoked by parser at the end of processing an Element.
	 * <p>
	 * At the end of a peripheral element the matching drivers are searched
	 * and the collected peripheral data is cleared.
	 */
	public void endElement (String namespaceURI, String sName, String qName) throws SAXException
	{
		if(qName.equals("peripheral"))
		{
			// Search before dispose: searchDrivers reads the live props list that dispose clears.
			DriverSelection.searchDrivers(oPeripheral);
			oPeripheral.dispose();
		}
	}
}
