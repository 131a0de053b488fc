/*
 * Holds one partition's instance XML, association XML and Properties in insertion-ordered maps
 * keyed by mofId, and writes them as one XML document or reads such a document back. write emits a
 * partition element carrying the partition mofId, then one i, a and p element per entry. Each
 * element wraps its content in a CDATA section whose inner CDATA markers are first swapped for
 * internal marker strings. read parses with MySAXHandler, which swaps the markers back and stores
 * entries through the same setters other callers use. setInstance, setAssociation, setProperties
 * and deleteInstance set the changed flag, and read clears it after parsing.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Partition which stores the instances as XMI.
 */
public class PartitionXML implements IPartition {
	
	/**
	 * write and MySAXHandler share these names, and the handler matches elements by them exactly,
	 * so changing one makes documents written earlier unreadable.
	 */
	public static final String TAG_PARTITION = "partition";
	public static final String TAG_INSTANCE = "i";
	public static final String TAG_ASSOCIATION = "a";
	public static final String TAG_PROPERTIES = "p";
	public static final String ATTRIBUTE_MOFID = "mofId";


	// CDATA markers inside the content are replaced by internal markers while writing
	private static final String CDATA_START = "<![CDATA[";
	private static final String CDATA_END = "]]>";
	/**
	 * The _EXT forms are the markers with [ and ] escaped, so they work as regex patterns in
	 * replaceCdata. Because a backslash in a replacement string makes the next character literal,
	 * they also produce the plain markers in replaceCdataInternal.
	 */
	private static final String CDATA_START_EXT = "<!\\[CDATA\\[";
	private static final String CDATA_END_EXT = "\\]\\]>";
	/**
	 * Content that already contains these strings comes back with real CDATA markers in their
	 * place after a write and read.
	 */
	private static final String CDATA_START_INT = "___CDATA_START___";
	private static final String CDATA_END_INT = "___CDATA_END___";



	private String mofIdPartition;		 // identification of the partition in the map of partitions
	/**
	 * Maps mofId to instance XML bytes; the LinkedHashMap keeps write output in insertion order.
	 */
	private Map instances = new LinkedHashMap();
	/**
	 * Maps mofId to association XML bytes, which are decoded only on demand by getAssociation.
	 */
	private Map associations = new LinkedHashMap();
	/**
	 * Maps mofId to Properties; values are never null because setProperties rejects null.
	 */
	private Map properties = new LinkedHashMap();
	/**
	 * Maps a language key to a map of texts, merged by setTextsTranslation; write does not output
	 * it.
	 */
	private Map textsTranslation = new HashMap();  // texts per language
	/**
	 * True after any stored or deleted entry, until read finishes.
	 */
	private boolean changed = false;



	public PartitionXML(String mofId) {
		this.mofIdPartition = mofId;
	}
	


	/**
	 * Failures are logged and swallowed, so a caller sees at most a truncated document. Closing
	 * the PrintStream also closes os, so the caller's stream cannot be used afterwards.
	 */
	public void write(IConnection con, OutputStream os) {
		final String method = "write(IConnection con, OutputStream os)";
		try {
			BufferedOutputStream bos = new BufferedOutputStream(os);
			PrintStream stream = new PrintStream(bos, true, "utf-8");
			stream.print("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			stream.print(Utilities.SystemLineSeparator);
			
			stream.print('<');
			stream.print(TAG_PARTITION);
			stream.print(' ');
			stream.print(ATTRIBUTE_MOFID);
			stream.print("=\""); 
			stream.print(getMofIdPartition());
			stream.print("\">");
			stream.print(Utilities.SystemLineSeparator);

			// write instances
			Iterator iterator = getInstances().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				stream.print('<');
				stream.print(TAG_INSTANCE);
				stream.print(' ');
				stream.print(ATTRIBUTE_MOFID);
				stream.print("=\""); 
				stream.print(mofId);
				stream.print("\">");
				// replaceCdata keeps a nested "]]>" in the content from ending the outer CDATA
				// section early.
				stream.print(CDATA_START +  replaceCdata(new String(getInstanceXML(mofId))) + CDATA_END);
				stream.print("</");
				stream.print(TAG_INSTANCE);
				stream.print('>');
				stream.print(Utilities.SystemLineSeparator);
			}
			
			// write associations
			iterator = getAssociations().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				stream.print('<');
				stream.print(TAG_ASSOCIATION);
				stream.print(' ');
				stream.print(ATTRIBUTE_MOFID);
				stream.print("=\""); 
				stream.print(mofId);
				stream.print("\">");
				// The association is decoded and re-encoded rather than copied, so the output is
				// whatever encodeAssocXML produces for the decoded object.
				IAssociationsOfObject aoo = getAssociation(con, mofId);
				stream.print(CDATA_START + replaceCdata(aoo.encodeAssocXML(con)) + CDATA_END);
				stream.print("</");
				stream.print(TAG_ASSOCIATION);
				stream.print('>');
				stream.print(Utilities.SystemLineSeparator);
			}
			
			// write property files
			iterator = getProperties().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				stream.print('<');
				stream.print(TAG_PROPERTIES);
				stream.print(' ');
				stream.print(ATTRIBUTE_MOFID);
				stream.print("=\""); 
				stream.print(mofId);
				stream.print("\">");
				
				// Properties.store puts a comment line with the partition mofId and a timestamp
				// line before the entries. A store failure is logged and leaves an empty p
				// element, which read skips because it has no content.
				Properties p = getProperties(mofId);
				if (p != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					try {
						p.store(baos, getMofIdPartition());
						baos.close();
						stream.print(CDATA_START + replaceCdata(baos.toString()) + CDATA_END);
					} catch (Exception t) { 
						Repository.writeThrowableToCategoryStatic(method, t); 
					}
				}
				stream.print("</");
				stream.print(TAG_PROPERTIES);
				stream.print('>');
				stream.print(Utilities.SystemLineSeparator);
			}

			stream.print("</");
			stream.print(TAG_PARTITION);
			stream.print('>');
			stream.print(Utilities.SystemLineSeparator);
			// Closing the PrintStream also closes bos and os; the two closes that follow repeat
			// it.
			stream.close();
			
			bos.close();
			os.close();			
		} catch (Exception t) { 
			Repository.writeThrowableToCategoryStatic(method, t); 
		}
	}
	
	/**
	 * Collects the document in memory. Decoding as UTF-8 matches the PrintStream's encoding, so
	 * non-ASCII content survives.
	 */
	public String write(IConnection con) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		write(con, baos);
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}
	

	
	public void read(IConnection connection, String xmlString) {
		// UTF-8 matches the encoding that write declares in the header.
		ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
		read(connection, bais);
	}
	
	/**
	 * Entries are merged into the current maps by mofId and nothing is cleared first, so entries
	 * absent from the stream stay. A null stream is ignored. Every stored entry marks the
	 * partition changed, so changed is reset only after a successful parse. On failure the error
	 * is logged, entries read so far remain, and changed is left as the setters made it.
	 */
	public void read(IConnection connection, InputStream is) {
		final String method = "read(IConnection connection, InputStream is)";
		if (is == null) {
			return;
		}
		
		try {
			MySAXHandler mySAXHandler = new MySAXHandler(this);
			SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser(RepositoryServer.getRepositoryServer(), connection);
			saxParser.parse(is, mySAXHandler);
			is.close();
			setChanged(false);
		} catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
	}

	
	
	@Override
	public String getMofIdPartition() { return mofIdPartition; }
	
	
	protected Map getAssociations() { return associations; }
	protected Map getInstances() { return instances; }
	protected Map getProperties() { return properties; }
	
	@Override
	public void setProperties(String mofId, Properties p) {
		if (mofId != null && p != null) {
			getProperties().put(mofId, p);
			setChanged(true);
		}
	}
	/**
	 * Only xml is checked, so a null mofId is stored as a key; a null xml is ignored.
	 */
	@Override
	public void setAssociation(String mofId, byte[] xml) { 
		if (xml != null) {
			getAssociations().put(mofId, xml); 
			setChanged(true);
		}
	}


	@Override
	public Set getMofIds() {
		return getInstances().keySet();
	}

	@Override
	public boolean containsInstance(String mofId) {
		return getInstances().containsKey(mofId);
	}
	
	@Override
	public void deleteInstance(String mofId) {
		getInstances().remove(mofId);
		getAssociations().remove(mofId);
		getProperties().remove(mofId);
		// remove text bundle entries		
		textsTranslation.remove(mofId);
		setChanged(true);
	}
	
	
	@Override
	public byte[] getAssociationXMI(String mofId) { 
		return (byte[]) getAssociations().get(mofId);
	}
	
	@Override
	public IAssociationsOfObject getAssociation(IConnection con, String mofId) {
		IAssociationsOfObject aoo = null;
		byte[] xml = (byte[]) getAssociations().get(mofId);
		if (xml != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(xml);
			aoo = AssociationsOfObject.decodeAssocXML(con, bais);
		}
		return aoo;
	}
	
	@Override
	public Properties getProperties(String mofId) {
		if (mofId != null) {
			return (Properties) getProperties().get(mofId);
		}
		return null;
	}
	
	
	
	

	/**
	 * Gathers the text of each i, a or p element and hands it to the partition. cdata is reset
	 * only when one of those three elements starts, and mofId comes from the most recently started
	 * element.
	 */
	protected static class  MySAXHandler extends DefaultHandler {
		private PartitionXML partition = null;
		private String mofId;
		private StringBuffer cdata = new StringBuffer();
		
		public MySAXHandler(PartitionXML partition) {
			this.partition = partition;
		}
		
		@Override
		public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
			// Every element start overwrites mofId, with null if the element has no mofId
			// attribute.
			mofId = attrs.getValue(ATTRIBUTE_MOFID);
			if (sName.equals(TAG_INSTANCE)) { cdata.setLength(0); }
			else if (sName.equals(TAG_ASSOCIATION)) { cdata.setLength(0); }
			else if (sName.equals(TAG_PROPERTIES)) { cdata.setLength(0); }
			else if (sName.equals(TAG_PARTITION)) { partition.setMofIdPartition(mofId); }
		}
		@Override
		public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
			final String method = "endElement(...)";			
			// Empty content is skipped, so an element with no text leaves any existing entry
			// untouched.
			if (sName.equals(TAG_INSTANCE)) { 
				if (cdata.length() > 0) {
					correctText(cdata);
					partition.setInstance(mofId, partition.replaceCdataInternal(cdata.toString()).getBytes(), null);
				}
			}
			else if (sName.equals(TAG_ASSOCIATION)) { 
				if (cdata.length() > 0) {
					correctText(cdata);
					partition.setAssociation(mofId, partition.replaceCdataInternal(cdata.toString()).getBytes());
				}
			}
			else if (sName.equals(TAG_PROPERTIES)) { 
				if (cdata.length() > 0) {
			 		// A load failure is logged, and the partially loaded Properties are still
			 		// stored.
			 		Properties p = new Properties();
					ByteArrayInputStream bais = new ByteArrayInputStream(partition.replaceCdataInternal(cdata.toString()).getBytes());
					try {
						p.load(bais);
					} catch (IOException e) {
						Repository.writeThrowableToCategoryStatic(method, e);
					}
					partition.setProperties(mofId, p);
				}
			}
		}
		/**
		 * Example: "\r\n  <x/>" becomes "<x/>"; text with no '<', or text that already starts with
		 * one, is left as is. Properties content is not passed here because it need not start with
		 * '<'.
		 */
		private void correctText(StringBuffer sb) {
			// deleting all chars before the first < (e.g. extra whitespace, carriage returns)
			int idx = sb.indexOf("<");
			if (idx > 0) {
				sb.delete(0, idx);
			}
		}
		@Override
		public void characters(char[] buf, int offset, int len) throws SAXException {
			if (len > 0) {
				cdata.append(buf, offset, len);
			}
		}
	
	}

	public boolean isChanged() {
		return changed;
	}



	public void setChanged(boolean changed) {
		this.changed = changed;  
	}
	
	

	/**
	 * Example: "a]]>b" becomes "a___CDATA_END___b".
	 */
	private String replaceCdata(String data) {
		return data.replaceAll(CDATA_START_EXT, CDATA_START_INT).replaceAll(CDATA_END_EXT, CDATA_END_INT); 
	}
	
	/**
	 * Reverses replaceCdata for data read back; for example, "a___CDATA_END___b" becomes "a]]>b".
	 */
	private String replaceCdataInternal(String data) {
		return data.replaceAll(CDATA_START_INT, CDATA_START_EXT).replaceAll(CDATA_END_INT, CDATA_END_EXT); 
	}


     

	@Override
	public Map getTextsTranslation() {
		return textsTranslation;
	}



	/**
	 * Merges the given texts per language into the cached texts.
	 */
	@Override
	public void setTextsTranslation(Map map) {
		// Null or empty input does nothing. For a language not yet cached, the given inner map
		// itself is stored, so a later merge for that language writes into the caller's map.
		// Example: cached {en:{k1:v1}} merged with {en:{k2:v2}, de:{k3:v3}} gives en {k1:v1,
		// k2:v2} and de {k3:v3}; on equal keys the new value wins.
		if (map != null && map.size() > 0) {
			Iterator iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String langu = (String) iterator.next();
				Map mapTexts = (Map) map.get(langu);
				if (!textsTranslation.containsKey(langu)) {
					textsTranslation.put(langu, mapTexts);
				}
				else {
					Map existingTexts = (Map) textsTranslation.get(langu); 
					// write the text(s) into the cache 
					existingTexts.putAll(mapTexts);
				}
			}
		}
	}





	@Override
	public void setMofIdPartition(String mofIdPartition) {
		// MySAXHandler also calls this when it reads the partition element.
		this.mofIdPartition = mofIdPartition;
	}





	@Override
	public byte[] getInstanceSer(String mofId) {
		return null;
	}





	@Override
	public byte[] getInstanceXML(String mofId) {
		return (byte[]) getInstances().get(mofId);
	}





	@Override
	public void setInstance(String mofId, byte[] xml, byte[] ser) {
		if (xml != null) {
			getInstances().put(mofId, xml);
			setChanged(true);
		}
		// serialized data is not kept, the information is in the xml
	}
	
	
	
	
}
