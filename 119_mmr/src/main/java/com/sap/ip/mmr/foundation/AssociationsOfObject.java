/*
 * Holds the associations recorded for one repository object, identified by its mofId, in a forward
 * list and a backward list of Association entries. Each entry names the other end (mofId2) and the
 * association id. A container moves in two forms: Java serialization through encodeAssocSer and
 * decodeAssocSer, and a compact XML form written by encodeAssocXML and read back by decodeAssocXML
 * through the nested SAX handler. merge folds in another container with the same mofId without
 * duplicating entries. Change metadata and a state flag travel with the container but play no part
 * in equality.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.StateEnum;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** 
 * Unique container which contains all Associations, directed and not directed associations,
 * of an MMR Object.
 */
public class AssociationsOfObject implements IAssociationsOfObject, Serializable {
	
	
	static final long serialVersionUID = 5303595256220442458L;

	protected static final transient Location location = Utilities.getUtilities().getLocation(AssociationsOfObject.class);

	/** MofId ASSOCIATION MofId */
	private IAssociationList mofIdsForward = null;
	/**
	 * The XML decoder gives entries in both lists this object's mofId as their first end, so an
	 * entry's direction comes only from the list that holds it.
	 */
	private IAssociationList mofIdsBackward = null;
	private String mofId;
	/**
	 * Transient, so it is excluded from serialization, and a decoded instance has it null until
	 * setWorkspaceName is called.
	 */
	private transient String workspaceName;
	private String lastChangedAt;
	private String lastChangedBy;
	/**
	 * XML decoding does not carry state, so instances rebuilt from XML start as STATE_NEW.
	 */
	private StateEnum state = StateEnum.STATE_NEW; // new AssociationsOfObject

	// XML Tags
	private static final String NODE1 = "n1";
	private static final String NODE2 = "n2";
	private static final String MOFID = "mofid";
	private static final String DESCRIPTION = "desc";
	public static final String LASTCHANGEDAT = "lca";
	public static final String LASTCHANGEDBY = "lcb";
	private static final String FORWARD = "f";
	private static final String BACKWARD = "b";
	private static final String ASSOCIATION = "asc";
	
	/**
	 * Leaves mofId and both lists null. Only the String constructor creates the lists, and methods
	 * such as clear and encodeAssocXML dereference them.
	 */
	public AssociationsOfObject() {
		
	}

	public AssociationsOfObject(String mofId) {
		super();
		this.mofId = mofId;
		mofIdsForward = new AssociationList();
		mofIdsBackward = new AssociationList();
		// Stamped with the current time when the container is created, while lastChangedBy starts
		// empty. The XML decoder overwrites either value when its attribute is present.
		lastChangedAt = Utilities.getUtilities().getTimeSAPInternalFormat();
		lastChangedBy = "";
	}

	public void merge(IAssociationsOfObject aoo) {
		if (aoo == this) {
			// same object
			return;
		}

		// A container with a different mofId is ignored without notice. Entries count as
		// duplicates when both mofId2 and associationId match, and descriptions are not compared.
		// The inner loop scans the growing target list, so duplicates inside aoo are added only
		// once. Example: this forward list holds (B, a1) and aoo's holds (B, a1), (C, a1), (C,
		// a1); a single (C, a1) is appended. Appended entries are aoo's own Association objects.
		if (aoo.getMofId().compareTo(mofId) == 0) {
			// Merge only if the objects have the same mofId
			// Remove Duplicates
			// Merge forward
			Association ai,aj;
			for (Iterator i = aoo.getMofIdsForward().iterator(); i.hasNext();) {
				ai = (Association)i.next();
				boolean found = false;
				for (Iterator j = mofIdsForward.iterator(); j.hasNext() && !found; ) {
					aj = (Association)j.next();
					if (ai.getMofId2().equals(aj.getMofId2()) && ai.getAssociationId().equals(aj.getAssociationId())) {
						found = true;
					}
				}

				if (!found) {
					mofIdsForward.add(ai);
				}
			}
			// Merge backward
			for (Iterator i = aoo.getMofIdsBackward().iterator(); i.hasNext();) {
				// Backward entries follow the same rule independently of the forward list, so one
				// pair may appear in both directions.
				ai = (Association)i.next();
				boolean found = false;
				for (Iterator j = mofIdsBackward.iterator(); j.hasNext() && !found; ) {
					aj = (Association)j.next();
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
	 * Returns the live list, so anything a caller adds or removes changes this container directly.
	 */
	public IAssociationList getMofIdsBackward() {
		return mofIdsBackward;
	}


	public IAssociationList getMofIdsForward() {
		return mofIdsForward;
	}

	
	/**
	 * Sets the mofIdsBackward;
	 * @param mofIdsBackward - backward associations
	 */
	public void setMofIdsBackward(IAssociationList mofIdsBackward) {
		this.mofIdsBackward = mofIdsBackward;
	}

	
	/**
	 * Sets the mofIdsForward;
	 * @param mofIdsForward - forward associations
	 */
	public void setMofIdsForward(IAssociationList mofIdsForward) {
		this.mofIdsForward = mofIdsForward;
	}



	public String getMofId() {
		return mofId;
	}

	public void clear() {
		mofIdsForward.clear();
		mofIdsBackward.clear();
	}

	
	public String toString(){
		StringBuffer b = new StringBuffer();
		b.append("AssociationsOfObject: ");
		b.append(mofId);
		 b.append(", F ");
		b.append(mofIdsForward);
		 b.append(", B ");
		b.append(mofIdsBackward);
		return b.toString();
	}
	


	/**
	 * encodes the AssociationOfObject to a byte array by using serialization
	 * 
	 * @param connection
	 * @return encoded AssociationOfObject
	 */
	public byte[] encodeAssocSer(IConnection connection){
		// Writes this object with standard Java serialization, which covers both lists and the
		// change metadata but not workspaceName. The connection argument is not used.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream os = null;

		try {
			os = new ObjectOutputStream(baos);
			os.writeObject(this);
		} catch (IOException e) {
			Repository.category.errorT(location, e.toString());
		} finally {
			// Closing os flushes its buffered data into baos. Closing a ByteArrayOutputStream has
			// no effect, so closing it first loses nothing, and toByteArray still sees every byte
			// written. If writing fails, the error is only logged and the bytes written so far are
			// returned.
			try {
				baos.close();
			} catch (IOException e) {
				Repository.category.errorT(location, e.toString());
			}
			try {
				if(os!=null){
					os.close();
				}
			} catch (IOException e) {
				Repository.category.errorT(location, e.toString());
			}

		}

		return baos.toByteArray();

	}

	/**
	 * encodes the AssociationOfObject into XML
	 * @param connection
	 * @return encoded AssociationOfObject
	 */
	public String encodeAssocXML(IConnection connection){
		// Produces <n1 mofid lca lcb><f><n2 mofid asc [desc] />...</f><b>...</b></n1>, passing
		// every attribute value through encodeXML. Empty lists still produce empty f and b
		// elements.
		StringBuffer b = new StringBuffer(2048);
		
		b.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		
		// Node 1
		b.append('<');
		b.append(NODE1);
		b.append(' ');
		b.append(MOFID);
		b.append("=\"");
		b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(mofId));
		b.append("\"");
		b.append(' ');
		b.append(LASTCHANGEDAT);
		b.append("=\"");
		b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(lastChangedAt));
		b.append("\"");
		b.append(' ');
		b.append(LASTCHANGEDBY);
		b.append("=\"");
		b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(lastChangedBy));
		b.append("\"");
		b.append(">");

		// Node 1 Forward
		b.append("<");
		b.append(FORWARD);
		b.append(">");
		for (Iterator iter = mofIdsForward.iterator(); iter.hasNext();) {
			Association a = (Association) iter.next();

			// Node 2 Forward
			b.append("<");
			b.append(NODE2);
			b.append(' ');
			b.append(MOFID);
			b.append("=\"");
			b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getMofId2()));
			b.append("\"");
			b.append(' ');
			b.append(ASSOCIATION);
			b.append("=\"");
			b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getAssociationId()));
			b.append("\"");
			// The desc attribute is written only when a connection is given, its spec's properties
			// contain "associationsWithDescriptions", and the entry has a non-null description.
			// The backward loop below applies the same rule.
			boolean writeDescription = false;
			if( connection != null ) {
				if( connection.getConnectionSpec().getProperties().contains("associationsWithDescriptions") ) {
					writeDescription = true;
				}
			}
			if(a.getMofId2Description() != null && writeDescription) {
				b.append(' ');
				b.append(DESCRIPTION);
				b.append("=\"");
				b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getMofId2Description()));
				b.append("\"");
			}
			b.append(" />");	
		}
		b.append("</");
		b.append(FORWARD);
		b.append('>');
		// Node 1 Backward
		b.append("<");
		b.append(BACKWARD);
		b.append(">");
		for (Iterator iter = mofIdsBackward.iterator(); iter.hasNext();) {
			Association a = (Association) iter.next();

			// Node 2 Backward
			b.append("<");
			b.append(NODE2);
			b.append(' ');
			b.append(MOFID);
			b.append("=\"");
			b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getMofId2()));
			b.append("\"");
			b.append(' ');
			b.append(ASSOCIATION);
			b.append("=\"");
			b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getAssociationId()));
			b.append("\"");
			boolean writeDescription = false;
			if( connection != null ) {
				if( connection.getConnectionSpec().getProperties().contains("associationsWithDescriptions") ) {
					writeDescription = true;
				}
			}
			if(a.getMofId2Description() != null && writeDescription) {
				b.append(' ');
				b.append(DESCRIPTION);
				b.append("=\"");
				b.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(a.getMofId2Description()));
				b.append("\"");
			}
			b.append(" />");


		}
		b.append("</");
		b.append(BACKWARD);
		b.append('>');

		// Node 1 end
		b.append("</");
		b.append(NODE1);
		b.append('>');

		return b.toString();
	}

	/**
	 * decodes the AssociationsOfObject from a String containing the XML representation
	 * @param connection
	 * @param  xmlString
	 * @return decoded AssociationOfObject
	 */
	public static AssociationsOfObject decodeAssocXML(IConnection connection, String xmlString){
		final String method = "decodeAssocXML(IConnection connection, String xmlString)";
		// Null input, or input of five characters or fewer, returns null without parsing. The
		// string is converted to UTF-8 bytes to match the encoding named in the XML declaration.
		// Any exception is reported through the connection's repository, and null is returned.
		if(xmlString == null || xmlString.length() <= 5){
			return null;
		}

		AssociationsOfObject aoo = null;
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			OutputStreamWriter osw = new OutputStreamWriter(baos,"utf-8");
			osw.write(xmlString);
			osw.flush();
			osw.close();
			
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			
			aoo = AssociationsOfObject.decodeAssocXML(connection, bais);
			
		}catch(Exception t){
			connection.getRepository().writeThrowableToCategory(method, t);
		}
		
		return aoo;
	}
	
	
	public static AssociationsOfObject decodeAssocXML(IConnection connection, InputStream is){
		
		AssociationsOfObject aoo = null;
		if(is == null){
			return aoo;
		}
		
		try
		{
			DefaultHandler mySAXHandler = new MySAXHandler();
			// The parser comes from ClassLoaderFactory for the running repository server and this
			// connection, and MySAXHandler builds the result as elements arrive.
			SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser(RepositoryServer.getRepositoryServer(), connection);
			saxParser.parse(is, mySAXHandler);
			
			// The stream is closed only after a successful parse. On an exception it is left open,
			// the error is logged and null is returned, and a document without an n1 element also
			// yields null.
			is.close();
			
			aoo = ((MySAXHandler)mySAXHandler).getAssociationsOfObject();
		
		}catch (Exception e) {
			Repository.category.errorT(location, e.toString());
			return null;
		}


		return aoo;
	}

	/**
	 * decodes the AssociationsOfObject from an input stream containing the serialized representation
	 * @param connection
	 * @param is
	 * @return decoded AssociationOfObject
	 */
	public static AssociationsOfObject decodeAssocSer(IConnection connection, InputStream is){
		// Reads one object with Java serialization. The overriding resolveClass rejects any class
		// name that isSerializedAssocClass refuses by throwing InvalidClassException, which is
		// logged like other IOExceptions and gives null. Streams are closed only when reading
		// succeeds.
		AssociationsOfObject aoo = null;

		try{
			ObjectInputStream ois =  new ObjectInputStream(is) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isSerializedAssocClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class in serialized AssociationsOfObject");
					}
					return super.resolveClass(desc);
				}
			};
			aoo = (AssociationsOfObject) ois.readObject();
			ois.close();
			is.close();
		} catch (IOException e) {
			Repository.category.errorT(location, e.toString());
		} catch (ClassNotFoundException e) {
			Repository.category.errorT(location, e.toString());
		}

		return aoo;
	}

	private static boolean isSerializedAssocClass(String name) {
		// Accepts names that start with com.sap.ip.mmr., java.lang. or java.util.. Leading '['
		// characters mark an array descriptor. For an object array such as "[[Ljava.util.Vector;",
		// the brackets, the 'L' and the ';' are stripped, and "java.util.Vector" is checked. Any
		// other array form, such as the primitive array "[I", is accepted outright.
		int i = 0;
		while (i < name.length() && name.charAt(i) == '[') {
			i++;
		}
		if (i > 0) {
			if (i < name.length() && name.charAt(i) == 'L' && name.endsWith(";")) {
				name = name.substring(i + 1, name.length() - 1);
			} else {
				return true;
			}
		}
		return name.startsWith("com.sap.ip.mmr.") || name.startsWith("java.lang.") || name.startsWith("java.util.");
	}

	
	/**
	 * Helper class, extracts from the XML representation of an AssociationsOfObject t
	 * he single directed or undirected associations
	 */
	protected static class MySAXHandler extends DefaultHandler{

		/**
		 * Stays null until an n1 element arrives, so an n2 element before it would dereference
		 * null. dirIsForward starts true, so n2 entries that come before any f or b element go to
		 * the forward list.
		 */
		AssociationsOfObject aoo = null;
		boolean dirIsForward = true;
		public MySAXHandler(){
			
		}

		public AssociationsOfObject getAssociationsOfObject(){
			return aoo;
		}

		public void startElement(String namespaceURI, String sName, // simple name
				String qName, // qualified name
				Attributes attrs) throws SAXException
			{
			

			if(sName.compareTo(NODE2)==0){
				String mofId = attrs.getValue(MOFID);
				String assocId = attrs.getValue(ASSOCIATION);
				// The first end is the enclosing n1's mofId and the n2 mofid attribute becomes the
				// other end. An empty desc attribute is treated as absent.
				Association a = new Association(aoo.getMofId(),mofId,assocId);

				String mofIdDescription = attrs.getValue(DESCRIPTION);
				if(mofIdDescription != null && mofIdDescription.length() > 0) {
					a.setMofId2Description(mofIdDescription);
				}
				if(dirIsForward){
					aoo.getMofIdsForward().add(a);
				}else{
					aoo.getMofIdsBackward().add(a);
				}
				
				

			}else if(sName.compareTo(FORWARD)==0){
				dirIsForward = true;

			}else if(sName.compareTo(BACKWARD)==0){
				dirIsForward = false;

			}else if(sName.compareTo(NODE1)==0){
				// Each n1 element starts a fresh container and replaces any earlier one. Missing
				// lca or lcb attributes keep the constructor's timestamp and empty user.
				String mofId = attrs.getValue(MOFID);
				aoo = new AssociationsOfObject(mofId);
				String lca = attrs.getValue(LASTCHANGEDAT);
				if(lca!=null){
					aoo.setLastChangedAt(lca);
				}
				String lcb = attrs.getValue(LASTCHANGEDBY);
				if(lcb!=null){
					aoo.setLastChangedBy(lcb);
				}
			}

		} // start element

	} // MySAXHandler

	public String getLastChangedAt() {
		return lastChangedAt;
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedAt(String string) {
		this.lastChangedAt = string;
	}

	public void setLastChangedBy(String string) {
		this.lastChangedBy = string;
	}

	public void setMofId(String value) {
		mofId = value;
	}

	public StateEnum getState() {
		return state;
	}

	public void setState(StateEnum newState){
		state = newState;
	}
		  

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other) {
		// Two containers are equal when mofId and both lists are equal, ignoring change metadata,
		// state and workspaceName. For AssociationList, a Vector, list equality compares elements
		// in order. Any other type, or null, goes to Object.equals and yields false.
		if(other instanceof AssociationsOfObject){
			boolean equals = false;
			AssociationsOfObject aoo = (AssociationsOfObject)other;
			if(getMofId().equals(aoo.getMofId())){
				if(getMofIdsForward().equals(aoo.getMofIdsForward())){
					if(getMofIdsBackward().equals(aoo.getMofIdsBackward())){
						equals = true;
					}
				}
			}
			return equals;
		}else{
			return super.equals(other);
		}
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
		// Hashes on mofId alone, which agrees with equals because equal containers share a mofId.
		// A null mofId falls back to the identity hash.
		if(getMofId()!=null){
			return getMofId().hashCode();
		}else{
			return super.hashCode();
		}
    }

	public String getWorkspaceName() {
		return workspaceName;
	}

	public void setWorkspaceName(String name) {
		this.workspaceName = name;
	}
}
