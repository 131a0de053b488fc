/*
 * Holds, for one object's mofId, two lists of Association entries: those where the object is the
 * first end and those where it is the second, plus a last-changed time and user. The record can be
 * turned into bytes in two ways: Java serialization through encodeAssocSer and decodeAssocSer, or
 * a small XML document written by encodeAssocXML and read back by decodeAssocXML through the
 * nested SAX handler. merge forms the union with another record for the same mofId. Cache stores
 * these records under their mofId next to repository objects.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An instance of this class contains all the associations of an 
 * object AND the mofids of the associations which are BACKWARD of the object.
 * backward means, this object is the SECOND object within the association.
 * 
 * forward means, this object is the FIRST object within the association.
 */
public class AssociationsOfObject implements Serializable { 
	
	/**
	 * Kept fixed so that bytes written by encodeAssocSer stay readable by decodeAssocSer after
	 * this class is recompiled; changing it makes stored data fail with an IOException, which
	 * decodeAssocSer logs and turns into null.
	 */
	static final long serialVersionUID = 5303595256220442458L;
	
	/**
	 * Static and transient, so it is never part of the serialized form.
	 */
	protected final static transient Location location = Utilities.getUtilities().getLocation(AssociationsOfObject.class);

	/**
	 * These short names are the element and attribute names of the XML form, and MySAXHandler
	 * matches on the same constants; renaming one changes both writer and reader but leaves
	 * documents already stored unreadable.
	 */
	private static final String NODE1 = "n1"; // xml element for the object
	private static final String NODE2 = "n2"; // xml element for the associated objects of this element
	private static final String MOFID = "mofid"; // the mofid
	public static final String LASTCHANGEDAT = "lca";
	public static final String LASTCHANGEDBY = "lcb";
	private static final String FORWARD = "f"; // forward element
	private static final String BACKWARD = "b"; // backward element
	private static final String ASSOCIATION = "asc"; // attribute holding the association id
	
	/**
	 * Both lists are created in the constructor; merge, clear, encodeAssocXML and toString
	 * dereference them, so the setters must not pass null.
	 */
	private AssociationList mofIdsForward = null; // for all associations where this element is first part of the association 
	private AssociationList mofIdsBackward = null; // for all associations where this element is second part of the association

	// the mofid of the object for which all 
	// those associations are collected
	private String mofId;
	private String lastChangedAt;
	private String lastChangedBy;
	
	public AssociationsOfObject(String mofId) {
		super();
		this.mofId = mofId;
		mofIdsForward = new AssociationList();
		mofIdsBackward = new AssociationList();
		// A new record is stamped with the current time and an empty user; the SAX handler
		// overwrites these only when the lca and lcb attributes are present.
		lastChangedAt = Utilities.getUtilities().getTimeSAPInternalFormat();
		lastChangedBy = "";
	}
	
	/* 
	 * adds the Association(s) of the given parameter 
	 * which are not yet contained in this object
	 * (UNION of associations)
	 */
	public synchronized void merge(AssociationsOfObject aoo) {
		// nothing to do if this ao and in ao are indeed the same ao
		if (aoo == this) return;
		// only do this, if we have the same mofid
		if (aoo.getMofId().compareTo(mofId) == 0) {
			// do for all the forward associations
			Iterator i = aoo.getMofIdsForward().iterator();
			// Entries count as equal when getMofId2 and getAssociationId match; the first mofId is
			// not compared. Each incoming entry is checked by a linear scan, so merging n into m
			// entries costs up to n times m comparisons. When the two mofIds differ the call does
			// nothing, and a null mofId on either side throws.
			while (i.hasNext()) {
				Association ai = (Association)i.next();
				boolean found = false;
				Iterator j = mofIdsForward.iterator();
				while (j.hasNext() && !found) {
					Association aj = (Association)j.next();
					// if both elements have the same mofid and the same 
					// assoc id, then these elements are equal
					if (ai.getMofId2().equals(aj.getMofId2()) && ai.getAssociationId().equals(aj.getAssociationId())) {
						found = true;
					}
				}
				if (!found) {
					// the corresponding element is not already contained in own this forward list
					// so add it
					mofIdsForward.add(ai);
				}
			}
			// do for all the backward associations
			i = aoo.getMofIdsBackward().iterator();
			// Backward entries are matched the same way, against this record's backward list only.
			while (i.hasNext()) {
				Association ai = (Association)i.next();
				boolean found = false;
				Iterator j = mofIdsBackward.iterator();
				while (j.hasNext() && !found) {
					Association aj = (Association)j.next();
					// if both elements have the same mofid and the same 
					// assoc id, then these elements are equal
					if (ai.getMofId2().equals(aj.getMofId2()) && ai.getAssociationId().equals(aj.getAssociationId())) {
						found = true;
					}
				}
				
				if (!found) {
					mofIdsBackward.add(ai);
				}
			}
		}
	}

	/**
	 * Gets the mofids of all associations where this object's 
	 * mofid is second within the association.
	 * @return the mofids of the associated objects  
	 */
	public AssociationList getMofIdsBackward() {
		// Returns the field itself, so changes made by the caller alter this record.
		return mofIdsBackward;
	}

	/**
	 * Gets the mofids of all associations where this object's 
	 * mofid is first within the association.
	 * @return the mofids of the associated objects 
	 */
	public AssociationList getMofIdsForward() {
		return mofIdsForward;
	}

	public void setMofIdsBackward(AssociationList mofIdsBackward) {
		this.mofIdsBackward = mofIdsBackward;
	}

	public void setMofIdsForward(AssociationList mofIdsForward) {
		this.mofIdsForward = mofIdsForward;
	}

	public String getMofId() {
		return mofId;
	}
	
	/**
	 * Empties both lists but keeps the mofId and the last-changed fields.
	 */
	public void clear() {
		mofIdsForward.clear();
		mofIdsBackward.clear();
	}
	
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append("AssociationsOfObject: ");
		b.append(mofId);
		b.append(", F ");
		b.append(mofIdsForward);
		b.append(", B ");
		b.append(mofIdsBackward);
		return b.toString();
	}
	
	// ------------------------------------------------------------------------	
	public byte[] encodeAssocSer(IConnection connection) {
		// On an IOException the error is logged and the bytes written so far are returned,
		// possibly an empty array.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream os = null;
		try {
			os = new ObjectOutputStream(baos);
			os.writeObject(this);
		} catch (IOException e) {
			Repository.category.errorT(location, e.toString());
		} finally {
			try {
				baos.close();
			} catch (IOException e) {
				Repository.category.errorT(location, e.toString());
			}
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				Repository.category.errorT(location, e.toString());
			}
		}
		// toByteArray runs after the finally block, so it sees everything flushed when os is
		// closed; closing the ByteArrayOutputStream has no effect on its content.
		return baos.toByteArray();
	}

	
	/**
	 * Builds the document by hand: one n1 root with mofid, lca and lcb attributes, then an f
	 * section and a b section, each with one self-closing n2 per Association carrying its second
	 * mofId and association id. For mofId 12 and one forward entry (34, A), the root gets mofid
	 * 12, f holds one n2 with mofid 34 and asc A, and b is empty. A null value is written as the
	 * text null, because escapeXml passes null through and StringBuffer appends it as that word.
	 */
	public String encodeAssocXML(IConnection connection) {
		StringBuffer b = new StringBuffer(2048);
		b.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		// <n1 mofid="123456">
		b.append('<');
		b.append(NODE1);
		b.append(' '); 
		b.append(MOFID);
		b.append("=\"");
		b.append(escapeXml(mofId));
		b.append("\"");
		b.append(' '); 
		b.append(LASTCHANGEDAT);
		b.append("=\"");
		b.append(escapeXml(lastChangedAt));
		b.append("\"");
		b.append(' '); 
		b.append(LASTCHANGEDBY);
		b.append("=\"");
		b.append(escapeXml(lastChangedBy));
		b.append("\"");
		b.append(">\n");
		//      <f>
		b.append("\t<");
		b.append(FORWARD);
		b.append(">\n");
		//              <n2 mofid="qwer" asc="qwert" />
		Iterator iter = mofIdsForward.iterator();
		while (iter.hasNext()) {
			Association a = (Association)iter.next(); 
			b.append("\t\t<");
			b.append(NODE2);
			b.append(' '); 
			b.append(MOFID);
			b.append("=\"");
			b.append(escapeXml(a.getMofId2()));
			b.append("\"");
			b.append(' '); 
			b.append(ASSOCIATION);
			b.append("=\"");
			b.append(escapeXml(a.getAssociationId()));
			b.append("\"");
			b.append(" />\n");
		}
		//      </f>
		b.append("\t</");
		b.append(FORWARD);
		b.append(">\n");
		//      <b>
		b.append("\t<");
		b.append(BACKWARD);
		b.append(">\n");
		//              <n2 mofid="qwer" asc="qwert" />
		iter = mofIdsBackward.iterator();
		while (iter.hasNext()) {
			Association a = (Association)iter.next(); 
			b.append("\t\t<");
			b.append(NODE2);
			b.append(' '); 
			b.append(MOFID);
			b.append("=\"");
			b.append(escapeXml(a.getMofId2()));
			b.append("\"");
			b.append(' '); 
			b.append(ASSOCIATION);
			b.append("=\"");
			b.append(escapeXml(a.getAssociationId()));
			b.append("\"");
			b.append(" />\n");
		}
		//      </b>
		b.append("\t</");
		b.append(BACKWARD);
		b.append(">\n");
		b.append("</");
		b.append(NODE1);
		b.append('>');
		return b.toString();
	}

	
	/**
	 * Returns null for null or empty data, for any parse failure, or when the document has no n1
	 * element. The handler builds the record as elements arrive, so n1 must come before its f, b
	 * and n2 children.
	 */
	public static AssociationsOfObject decodeAssocXML(IConnection connection, byte [] data) {
		AssociationsOfObject aoo = null;
		if (data != null && data.length > 0) {
			try {
				MySAXHandler mySAXHandler = new MySAXHandler();
				SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser(RepositoryServer.getRepositoryServer(), connection);
				// the association document never carries a DTD, so refuse DTDs and external entities
				XMLReader reader = saxParser.getXMLReader();
				// Each feature is set on its own, so a parser that rejects one name still gets the
				// others.
				trySetFeature(reader, "http://apache.org/xml/features/disallow-doctype-decl", true);
				trySetFeature(reader, "http://xml.org/sax/features/external-general-entities", false);
				trySetFeature(reader, "http://xml.org/sax/features/external-parameter-entities", false);
				// getSAXParser returns null on configuration errors; the resulting
				// NullPointerException, like a rejected DOCTYPE or malformed input, is caught
				// below, logged and turned into a null result.
				saxParser.parse(new ByteArrayInputStream(data), mySAXHandler);
				aoo = mySAXHandler.getAssociationsOfObject();
			} catch (Exception e) {
				Repository.category.errorT(location, e.toString());
				aoo = null;
			}
		}
		return aoo;
	}

	/**
	 * Replaces the four characters that could end an attribute value or start markup. Apostrophes
	 * are left as they are, which is enough because every attribute is written in double quotes.
	 * For a&"b the result is a&amp;&quot;b.
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer r = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': r.append("&amp;"); break;
			case '<': r.append("&lt;"); break;
			case '>': r.append("&gt;"); break;
			case '"': r.append("&quot;"); break;
			default: r.append(c);
			}
		}
		return r.toString();
	}

	/**
	 * Unknown or unsupported feature names raise SAXNotRecognizedException or
	 * SAXNotSupportedException, both subclasses of SAXException.
	 */
	private static void trySetFeature(XMLReader reader, String name, boolean value) {
		try {
			reader.setFeature(name, value);
		} catch (SAXException e) {
			// the parser does not know this feature
		}
	}
	
	public static AssociationsOfObject decodeAssocSer(IConnection connection, byte [] data) {
		AssociationsOfObject aoo = null;
		// Null data makes the ByteArrayInputStream constructor throw a NullPointerException that
		// is not caught here, unlike in decodeAssocXML.
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			// Read errors and unknown classes are logged and yield null; a stream holding some
			// other type throws ClassCastException to the caller.
			aoo = (AssociationsOfObject)ois.readObject();
			ois.close();
			bais.close();
		} catch (IOException e) {
			Repository.category.errorT(location, e.toString());
		} catch (ClassNotFoundException e) {
			Repository.category.errorT(location, e.toString());
		}
		return aoo;
	}
	
	
	public String getLastChangedAt() {
		return lastChangedAt;
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedAt(String value) {
		lastChangedAt = value;
	}

	public void setLastChangedBy(String value) {
		lastChangedBy = value;
	}


	
	/**
	 * One handler per parse: aoo is created on n1, and dirIsForward switches on f and b, so each
	 * n2 goes into whichever list was opened last. Because it starts as forward, an n2 before any
	 * f or b lands in the forward list.
	 */
	protected static class MySAXHandler extends DefaultHandler {
		
		AssociationsOfObject aoo = null;
		boolean dirIsForward = true;

		//called outside
		public AssociationsOfObject getAssociationsOfObject() {
			return aoo;
		}

		// called by parser
		public void startElement(String namespaceURI, String sName,String qName, Attributes attrs) throws SAXException {
			// Matches on the local name, which the parser fills because ClassLoaderFactory makes
			// the factory namespace aware.
			if (sName.compareTo(NODE2)==0) {
				// n2 Element 
				String mofId =  attrs.getValue(MOFID);
				String assocId =  attrs.getValue(ASSOCIATION);
				// An n2 before any n1 finds aoo null and throws a NullPointerException, which
				// decodeAssocXML catches and turns into null.
				Association a = new Association(aoo.getMofId(), mofId,assocId);
				if (dirIsForward) {
					aoo.getMofIdsForward().add(a);	
				} else {
					aoo.getMofIdsBackward().add(a);
				} 
			} else if (sName.compareTo(FORWARD)==0) {
				// this is the forward list
				dirIsForward = true;
			} else if (sName.compareTo(BACKWARD)==0) {
				// this is the backward list
				dirIsForward = false;
			} else if (sName.compareTo(NODE1)==0) {
				// n1 element
				String mofId =  attrs.getValue(MOFID);
				// A second n1 would replace the record built so far.
				aoo = new AssociationsOfObject(mofId);
				String lca = attrs.getValue(LASTCHANGEDAT);
				if (lca != null) {
					aoo.setLastChangedAt(lca);
				}
				String lcb = attrs.getValue(LASTCHANGEDBY);
				if (lcb != null) {
					aoo.setLastChangedBy(lcb);
				}
			} 
		}

	}
}
