package com.sap.ip.mi.dst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  A class for finding out the CE add-ons whether the configuration in 
 *  system and SUS are matched the driver's requirement.
 * 	<p>
 *  To find your desired add-on, you need to call findMatchedDrivers method.
 */


public class DriverSelection 
{	
	
	/** Platform system configuration .*/
	private static DeployPlatformForm platform;
	
	/** Path of the dsf_catalog folder. */
	private static  String dsfCatalog = ""; 
	
	/** The match search result. */
	private static SearchResult sr = new SearchResult();
	
	/** Peripherals properties. */
	private static Properties peripherals = new Properties(); 
		
	/** Errors StringBuffer. */
	private static StringBuffer err = new StringBuffer();
    
	/** The resources bundle. */
	private static ResourceBundle resources; 

	
	/**
	 * Maps a lower-case peripheral type to the two-letter code in catalog file names: "printer"
	 * selects files starting with "pipr" and ending in ".dsf".
	 */
	static
	{
		peripherals.put("printer", "pr");
		peripherals.put("scanner", "sc");
		peripherals.put("smartcard", "sm");
		peripherals.put("rfid", "rf");
		peripherals.put("msr", "ms");
	
		// The dsf_catalog path is derived from where this class file was loaded.
		URL classUrl = new DriverSelection().getClass().getResource("DriverSelection.class");	
		
		dsfCatalog = classUrl.getFile();
		// Inside a web application the path is cut just after "WEB-INF/", 7 characters plus the
		// separator, hence index+8: ".../app/WEB-INF/classes/..." gives ".../app/WEB-INF/".
		int index = dsfCatalog.indexOf("WEB-INF");
		if (index == -1)
		{
			// Otherwise the path up to "bin" is kept without its first character and "me/WEB-INF/"
			// is appended: "/C:/proj/bin/com/..." gives "C:/proj/me/WEB-INF/", using the platform
			// separator.
			index = dsfCatalog.indexOf("bin");
			dsfCatalog = dsfCatalog.substring(1, index);
			dsfCatalog += "me" + File.separator + "WEB-INF" + File.separator; 
		}
		else 
			dsfCatalog = dsfCatalog.substring(0, index+8);
		
		// URL paths are percent-encoded, e.g. "%20" becomes a space; this decoder also turns "+"
		// into a space.
		dsfCatalog = URLDecoder.decode(dsfCatalog);
		dsfCatalog += "dsf_catalog";
		
		// A class loaded from a jar yields a "file:/..." path; the six characters "file:/" are
		// dropped.
		if (dsfCatalog.startsWith("file:"))
			dsfCatalog = dsfCatalog.substring(6);
	}
	
	/**
	 * Checks whether the application archive contains a
	 * DriverRequirementDocument.xml, directly or inside a .wda of an .ear.
	 * 
	 * @param appUrl the local path or http URL of the application archive
	 * @param res the resources bundle
	 * @param error the buffer the errors are appended to
	 * 
	 * @return true if the document was found
	 */
	public static boolean hasDriverReqDoc(String appUrl, ResourceBundle res, StringBuffer error)
	{
		boolean fRet = false;
		// formatMessage reads the static resources, so it must be set before any error is
		// formatted.
		resources = res;
		// err is shared by all calls; clearing it makes error receive only this call's messages.
		err.setLength(0);
		try
		{
			JarInputStream jis;
			// Only the "http:" prefix selects a URL; every other string is opened as a local file
			// path.
			if(!appUrl.startsWith("http:"))
			{
				jis = new JarInputStream(new FileInputStream(appUrl));
			} else
			{
				URL url = new URL(appUrl);
				jis = new JarInputStream(url.openStream());
			}
			ZipEntry nextEntry;
			while((nextEntry = jis.getNextEntry()) != null)
			{
				// Matched by suffix, so the document may sit at any depth in the archive.
				if (nextEntry.getName().endsWith("DriverRequirementDocument.xml"))
				{
					fRet = true;
					jis.closeEntry();
					break;
				} else if ((appUrl.endsWith(".ear") && nextEntry.getName().endsWith(".wda")))
				{
					// Inside an .ear only the first .wda entry is searched, read in place as a
					// nested archive; the outer loop stops after it whether or not the document
					// was found.
					JarInputStream  jisWda;
					jisWda = new JarInputStream(jis);
					ZipEntry wdaEntry;
					while((wdaEntry = jisWda.getNextEntry()) != null)
					{
						if (wdaEntry.getName().endsWith("DriverRequirementDocument.xml"))
						{
							fRet = true;
							jisWda.closeEntry();
							break;
						}
						jisWda.closeEntry();
					}					
					
					jis.closeEntry();
					jisWda.close();
					//two level end break
					break;
				}
				jis.closeEntry();				
			}
			jis.close();			
		}
		catch (FileNotFoundException e)
		{
			setError(formatMessage("dst.filenotfound", appUrl));
		}		
		catch (UnknownHostException e)
		{
			setError(formatMessage("dst.hostunknown", e.getMessage(), appUrl));
		}
		catch (IOException e)
		{
			setError(formatMessage("dst.filereaderror", appUrl));
		} 		
		error.append(err.toString());
		return fRet;
	}
	
	/**
	 * Parses the DriverRequirementDocument.xml of the application and
	 * matches each required peripheral against the device drivers in the
	 * dsf catalog.
	 * <p>
	 * The error buffer stores all errors which generated in this class.
	 * <p>  
	 * <pre>
	 * Note: This method generates the SearchResult containing the drivers
	 * that have been matched and unmatched (information) to use.
	 * 	  
	 * @param appUrl the local path or http URL of the .sda or .ear file
	 * @param dpf the deploy platform form
	 * @param res the resources bundle
	 * @param error the errors String builder
	 * 
	 * @return the search result
	 * </pre>
	 */
	public static SearchResult findMatchedDrivers(String appUrl, DeployPlatformForm dpf, ResourceBundle res, StringBuffer error)
	{
		// The parse below calls searchDrivers through DrdHandler, which reads platform and
		// resources, so both must be set first.
		platform = dpf;
		resources = res;
		
		// The same SearchResult instance is returned on every call; clearing it here empties any
		// result a caller still holds.
		sr.dispose();
		err.setLength(0);
		
		try
		{
			DefaultHandler handler = new DrdHandler();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			
			JarInputStream jis;
			
			if(!appUrl.startsWith("http:"))
			{
				jis = new JarInputStream(new FileInputStream(appUrl));
			} else
			{
				URL url = new URL(appUrl);
				jis = new JarInputStream(url.openStream());
			}
			ZipEntry nextEntry;
			while((nextEntry = jis.getNextEntry()) != null)
			{
				if (nextEntry.getName().endsWith("DriverRequirementDocument.xml"))
				{
					// searchDrivers runs from DrdHandler.endElement during this parse and fills
					// sr, once per peripheral element. The parser closes the stream it reads, so it
					// gets one whose close leaves the archive open for closeEntry.
					saxParser.parse(new FilterInputStream(jis) { public void close() {} }, handler);
					jis.closeEntry();
					break;
				}
				else if ((appUrl.endsWith(".ear") && nextEntry.getName().endsWith(".wda")))
				{
					JarInputStream  jisWda;
					jisWda = new JarInputStream(jis);
					ZipEntry wdaEntry;
					while((wdaEntry = jisWda.getNextEntry()) != null)
					{
						if (wdaEntry.getName().endsWith("DriverRequirementDocument.xml"))
						{
							saxParser.parse(new FilterInputStream(jisWda) { public void close() {} }, handler);
							jisWda.closeEntry();
							break;
						}
						jisWda.closeEntry();
					}					
					
					jis.closeEntry();
					jisWda.close();
					//two level end break
					break;
				}
				jis.closeEntry();
				
			}
			jis.close();			
		}
		catch (FileNotFoundException e)
		{
			setError(e);
		}
		catch (IOException e)
		{
			setError(e);
		} 
		catch (ParserConfigurationException e)
		{
			setError(e);
		}
		catch (SAXException e)
		{
			setError(e);
		}
		
		// The result holds whatever was collected before any failure.
		error.append(err.toString());
		return sr;
	}
	
	
	
	/**
	 * Searches the dsf catalog for drivers of the peripheral's type and
	 * stores the matched and unmatched drivers in the search result.
	 * 
	 * @param oPeripheral Peripheral object
	 */
	public static void searchDrivers(Peripheral oPeripheral)
	{
		// Uses the static platform and resources set by findMatchedDrivers.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;		
		try
		{
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			setError(e);
			return;
		}
		
		String fullType = oPeripheral.getType();
		// A type missing from the map gives null, so the file prefix becomes "pinull".
		String shortType = peripherals.getProperty(fullType.toLowerCase()); 
		// Attribute names are localized from a bundle named after the type: "Printer" loads
		// com.sap.ip.mi.dst.printer.
		ResourceBundle periResource = ResourceBundle.getBundle("com.sap.ip.mi.dst." + fullType.toLowerCase(),Locale.US);
		File catalog = new File(dsfCatalog);

		class DsfFilter implements FilenameFilter 
		{
		    // The Filter class

			private String prefix;

			public DsfFilter(String prefix)
			{
				this.prefix = prefix;
			}

		    public boolean accept(File dir, String name) 
		    {
		      return (name.startsWith(prefix) && name.endsWith(".dsf"));
		    }
		}
		
		String[] fileNames = catalog.list(new DsfFilter("pi" + shortType));
		// File.list returns null when the catalog directory is missing or unreadable; both are
		// reported as no dsf file found.
		if (fileNames == null || fileNames.length == 0)
		{
		    setError(formatMessage("dst.dsfnotfound", ResourceMap.getResFromUpper(resources, fullType)));
		    return;
		}
		
		Document document;
			
		/* 
		 * Check all properties in DRd file
		 */
		NodeList platforms, list, transports;
		NodeList options;
		Element pn, requires, optNode;
		boolean fPropFound = true;
		ArrayList addons = new ArrayList(); 
		ArrayList unmatched = new ArrayList(); 
		String osAttr,	cpuAttr, vmAttr, 
			   statusAttr, versionAttr,
			   nameAttr, valueAttr, ruleAttr,requiredAttr,
			   optName, optValue;
		
		ArrayList props = oPeripheral.getProps();
		PeriProp oPeriProp = null;
		DriverInfo di = null;
		// Platform values are trimmed, dsf attributes are not; all comparisons ignore case.
		String sOs = platform.getOs().trim();
		String sCpu = platform.getCpu().trim();
		String sVm = platform.getVm().trim();
		String[] sTransport = platform.getTransport();
		
		for (int i = 0; i < fileNames.length; i++)
		{
			File dsfFile = new File(catalog.getPath(), fileNames[i]);
			document = null;
			try
			{
				document = builder.parse(dsfFile);
			}
			catch (SAXException e)
			{
				setError(e);
				continue;
			}
			catch (IOException e)
			{
				setError(e);
				continue;
			}
			// Mismatches of a file are held in unmatched and flushed at the start of the next file
			// and after the loop, so the continue after the transport check still records them.
			addons.clear();
			if (unmatched.size() > 0)
			{
				sr.unmatched.addAll(unmatched);
				unmatched.clear();
			}
			// getTextNode requires each of these elements to exist with a child node.
			String sComment = getTextNode(document, "en_US");
			String sVendor = getTextNode(document, "vendor");
			String sModel = getTextNode(document, "model");
			
				
			// Check pre-requirements of MCD
			platforms = document.getElementsByTagName("platform");
			// Each platform element yields one DriverInfo; it becomes a candidate only if os, cpu
			// and vm all equal the deploy platform's values.
			for (int j = 0; j < platforms.getLength(); j++)
			{
				pn = (Element) platforms.item(j);
				osAttr = pn.getAttribute("os");
				cpuAttr = pn.getAttribute("cpu");
				vmAttr = pn.getAttribute("vm");

				statusAttr = pn.getAttribute("status");
				nameAttr = pn.getAttribute("mcd_name");
				versionAttr = pn.getAttribute("version");
				
				// The status is looked up as "dst." plus the attribute, unchanged in case.
				statusAttr = ResourceMap.getResFromLower(resources, statusAttr);
				
				di = new DriverInfo( 
						 ResourceMap.getResFromUpper(resources, fullType),
						 nameAttr,
						 versionAttr,
						 sVendor,
						 sModel,
						 statusAttr,
						 sComment);
				
				if (sOs.equalsIgnoreCase(osAttr)&&
					sCpu.equalsIgnoreCase(cpuAttr)&&
					sVm.equalsIgnoreCase(vmAttr))
				{
					addons.add(di);
				}
				else
				{
					// At least one of the three differs here, so key is always set; only the first
					// mismatch, in order os, cpu, vm, is reported.
					String key = null, param1 = null, param2 = null;

					if (!sOs.equalsIgnoreCase(osAttr))
					{
						key = "dst.osunmatched";
						// ResourceMap parses these codes as integers, so they must be numeric.
						param1 = ResourceMap.getOs(resources, sOs);
						param2 = ResourceMap.getOs(resources, osAttr);
					}
					else if (!sCpu.equalsIgnoreCase(cpuAttr))
					{
						key = "dst.cpuunmatched";
						param1 = ResourceMap.getCpu(resources, sCpu);
						param2 = ResourceMap.getCpu(resources, cpuAttr);
					}						
					else if (!sVm.equalsIgnoreCase(vmAttr))
					{
						key = "dst.vmunmatched";
						param1 = ResourceMap.getVm(resources, sVm);
						param2 = ResourceMap.getVm(resources, vmAttr);
					}						

					unmatched.add(
							new UnmatchedInfo(di, fileNames[i], //platform info
									formatMessage(key, param1, param2))
					);
				}
			}
				
			// Transport and property checks run only for files with at least one matching
			// platform; a failure marks all candidates of the file unmatched.
			if (addons.size() != 0)
			{
				transports = document.getElementsByTagName("transports");
				// Every dsf file with a matching platform needs a transports element.
				requires = (Element) transports.item(0);
				boolean fFound = false;
				if (requires.getAttribute("transportRequired").equalsIgnoreCase("true"))
				{
					list = document.getElementsByTagName("transport");
					boolean fTransport = false;
					
					Node child = null;
					// One platform transport equal to any text child of any transport element
					// suffices; the text is compared without trimming.
					for (int j = 0; j < sTransport.length; j++)
					{
						fFound = false;
						for (int k = 0; k < list.getLength(); k++)
						{
							// Each transport element must have at least one child node.
							child = list.item(k).getChildNodes().item(0);
							do
							{
								if (child.getNodeType() == Node.TEXT_NODE &&
									sTransport[j].equalsIgnoreCase(((Text) child).getData()))
								{
									fFound = true;
									break;
								}
								child = child.getNextSibling();
							} while (child != null);
							if (fFound)
								break;
						}
						
						if (fFound)
						{
							fTransport = true;
							break;
						}
					}

					// With no match, or an empty transport list, all candidates are unmatched and
					// the property checks are skipped.
					if (!fTransport)
					{
						StringBuffer sbTran = new StringBuffer();
						for (int j = 0; j < sTransport.length; j++)
						{
							if (sbTran.toString().length() > 0)
								sbTran.append(", ");
							sbTran.append(ResourceMap.getResFromUpper(resources, sTransport[j]));
						}
						
						String msg = formatMessage("dst.transportunmatched", sbTran.toString());
						for (int n = 0; n < addons.size(); n++)
						{
							unmatched.add(
									new UnmatchedInfo((DriverInfo)addons.get(n), fileNames[i], msg)
							);
						}
						continue;
					}
				}
				
				list = document.getElementsByTagName("prop");
				boolean fAllPropFound = true;
				
				for (int j = 0; j < props.size(); j++)
				{
					oPeriProp = (PeriProp)props.get(j);
					// Props whose required value is "no" are optional and not checked.
					if (oPeriProp.getValue().equalsIgnoreCase("no"))
						continue;
					
					fFound = false;
					fPropFound = false;
					String sKey = null;
					for (int k = 0; k < list.getLength(); k++)
					{
						Element n = (Element) list.item(k);
						nameAttr = n.getAttribute("name");
						valueAttr = n.getAttribute("value");
						ruleAttr = n.getAttribute("rule");
						requiredAttr = n.getAttribute("required");
						Properties  oOptions = oPeriProp.getOptions(); 

						// A dsf prop with this name counts if its value is "true" or the
						// peripheral lists options for it.
						if (oPeriProp.getName().equalsIgnoreCase(nameAttr) 
							&& (valueAttr.equalsIgnoreCase("true") || !oOptions.isEmpty()) 
							)
						{
							fPropFound = true;
							
							// No options to check, or the dsf marks the prop not required:
							// satisfied, and the search stops.
							if (oOptions.isEmpty() || requiredAttr.equalsIgnoreCase("false"))
							{
								fFound = true;
								break;
							}
							
							// Otherwise later prop elements with the same name are still examined,
							// and unless one ends the search as above, the outcome of the last one
							// checked stands.
							Enumeration e = oOptions.keys();
							while (e.hasMoreElements())
							{
								// optional options, no need to do check
								sKey = e.nextElement().toString();
								fFound = false;
								if (oOptions.getProperty(sKey).equalsIgnoreCase("no"))
								{
									fFound = true;
									continue;
								}

								options = n.getElementsByTagName("option");
								for (int l = 0; l < options.getLength(); l++)
								{
									optNode = (Element) options.item(l);
									optName = optNode.getAttribute("name");
									optValue = optNode.getAttribute("value");
									  
									if (sKey.equalsIgnoreCase(optName) && 
										optValue.equalsIgnoreCase("true"))
									{
										fFound = true;
										break;
									}
								}

								// Rule "all" stops at the first missing option, "any" at the first
								// found one; with another rule, or without a break, the outcome is
								// that of the last option enumerated, in the hash order of
								// Properties.
								if ((!fFound && ruleAttr.equalsIgnoreCase("all")) ||
									( fFound && ruleAttr.equalsIgnoreCase("any")))
									break;
							}
						}
					}
						
					if (fFound && fPropFound)
					{
						continue;
					}
					
					String msg = null;
					if (!fPropFound)
					{
						msg = formatMessage("dst.propunmatched", 
											ResourceMap.getAttribute(periResource, oPeriProp.getName()));
					}
					else if (!fFound)
					{
						fPropFound = false;
						// sKey names the last option examined.
						msg = formatMessage("dst.optionunmatched", 
											ResourceMap.getAttribute(periResource, sKey),
											ResourceMap.getAttribute(periResource, oPeriProp.getName()));
					}
					
					// Each failed prop adds one entry per candidate, so a driver can be listed
					// several times.
					for (int n = 0; n < addons.size(); n++)
					{
						unmatched.add(
								new UnmatchedInfo((DriverInfo)addons.get(n) , fileNames[i], msg)
						);
					}
					fAllPropFound = false;
				}
				
				// Candidates are matched only if every required prop passed.
				if (fAllPropFound)
					sr.matched.addAll(addons);
			}
		}
			
		if (unmatched.size() > 0)
		{
			sr.unmatched.addAll(unmatched);
			unmatched.clear();
		}
	}
		

	
	/**
	 * Appends the exception message to the error buffer.
	 * 
	 * @param ex the exception
	 */
	public static void setError(Throwable ex)
	{
		// A null exception message is appended as "null"; entries are separated by CRLF.
		err.append(ex.getLocalizedMessage()).append("\r\n");
	}
	
	
	/**
	 * Appends a message to the error buffer.
	 * 
	 * @param msg the message send to the error builder 
	 */
	public static void setError(String msg)
	{
		err.append(msg).append("\r\n");
	}
	
	
	/**
	 * Format message using MessageFormat API.
	 * 
	 * @param key the resource key of the message pattern
	 * @param param1 the message parameter
	 * 
	 * @return the formatted message
	 */
	public static String formatMessage(String key, String param1)
	{
		// resources must be set, and a missing key throws MissingResourceException; single quotes
		// in a pattern act as quote characters for MessageFormat.
		String pattern = resources.getString(key);
		Object[] msgArgs = new Object[1];
		msgArgs[0] = param1;
		
		MessageFormat msgFmt = new MessageFormat(pattern);
		return msgFmt.format(msgArgs);
	}
	
	
	/**
	 * Format message using MessageFormat API.
	 * 
	 * @param key the resource key of the message pattern
	 * @param param1 the message parameter1
	 * @param param2 the message parameter2
	 * 
	 * @return the formatted message
	 */
	public static String formatMessage(String key, String param1, String param2)
	{
		String pattern = resources.getString(key);
		Object[] msgArgs = new Object[2];
		msgArgs[0] = param1;
		msgArgs[1] = param2;
		
		MessageFormat msgFmt = new MessageFormat(pattern);
		return msgFmt.format(msgArgs);
	}
	
	
	/**
	 * Gets the first text child of the first element with the given name.
	 * 
	 * @param document the Document
	 * @param elementName the element name
	 * 
	 * @return TextNode value
	 */
	public static String getTextNode(Document document, String elementName)
	{
		NodeList elementList = document.getElementsByTagName(elementName);
		String sText = null;
		// Only the first element with this name is read; it must exist and have a child node.
		// Returns null if none of its children is a text node.
		Node child = elementList.item(0).getChildNodes().item(0);
		do
		{
			if (child.getNodeType() == Node.TEXT_NODE)
			{
				sText = ((Text) child).getData();
				break;
			}
			child = child.getNextSibling();
		} while (child != null);
		return sText;
	}
}
