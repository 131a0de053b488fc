/*
 * Keeps a partition's instance XML, serialized instances, association XML and Properties in one
 * PartitionZIPData object, and moves it between memory and bytes in three ways. write puts the
 * whole object, Java-serialized, into a single DATA entry of a ZIP. getDataGZIP and setDataGZIP
 * use the same serialized form wrapped in GZIP. writeZipSingleFiles stores each item as its own
 * ZIP entry, and read accepts either layout. Deserialization goes through decodeObjectSer, which
 * accepts only the class names in ALLOWED_CLASSES, and a failed decode keeps the current data.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Partition which stores the instances as ZIP all in one file.
 */
public class PartitionZIP implements IPartition {


	/**
	 * Constant name for the data in a PartitionZIP. 
	 */
	public static final String PATH_PARTITIONZIP_DATA = "DATA";
	
	
	
	
	/**
	 * The data which is written to and read from the ZIP stream.
	 */
	public static class PartitionZIPData implements Serializable {
		/**
		 * Changing this value makes DATA entries and GZIP data written before fail with
		 * InvalidClassException. decodeObjectSer turns that into null, so data stays unchanged.
		 */
		public static final long serialVersionUID = 3090303456608418267L;
		/**
		 * Maps mofId to instance XML bytes; its key set is what getMofIds and containsInstance
		 * report.
		 */
		public Map instancesXML = new HashMap();
		/**
		 * Maps mofId to serialized instance bytes; only setInstance with a non-null ser fills it.
		 */
		public Map instances = new HashMap();
		/**
		 * Maps mofId to association XML bytes, decoded on demand by getAssociation.
		 */
		public Map associationsXML = new HashMap();
		/**
		 * Maps mofId to Properties; setProperties never stores null.
		 */
		public Map properties = new HashMap();
	}
	
	
	/**
	 * Classes which may occur in the serialized partition data.
	 */
	private static final Set ALLOWED_CLASSES = new HashSet(Arrays.asList(new String[] {
			PartitionZIPData.class.getName(),
			HashMap.class.getName(),
			Hashtable.class.getName(),
			Properties.class.getName(),
			String.class.getName(),
			byte[].class.getName()
	}));
	
	private String mofIdPartition;				// identification of the partition in the map of partitions
	/**
	 * Replaced as a whole by read and setDataGZIP. When decoding fails it is kept.
	 */
	private PartitionZIPData data = new PartitionZIPData();
	/**
	 * Lives outside PartitionZIPData, so it is never written or read with the partition.
	 */
	private Map textsTranslation = new HashMap();  // texts per language
	/**
	 * Set by every storing setter and deleteInstance; cleared when read finishes.
	 */
	private boolean changed = false;



	public PartitionZIP(String mofId) {
		this.mofIdPartition = mofId;
	}
	
	/**
	 * Copies the map entries, but the byte arrays and Properties objects are shared rather than
	 * duplicated. Serialized instances stay empty because the XML partition keeps none, and texts
	 * and the changed flag are not taken over.
	 */
	public PartitionZIP(PartitionXML p) {
		this.mofIdPartition = p.getMofIdPartition();
		data.instancesXML.putAll(p.getInstances());
		data.associationsXML.putAll(p.getAssociations());
		data.properties.putAll(p.getProperties());
	}



	/**
	 * Errors are logged, not thrown. Closing zos also closes bos and os, so the caller's stream is
	 * finished afterwards.
	 */
	public void write(IConnection con, OutputStream os) {
		final String method = "write(IConnection con, OutputStream os)";
		try {
			BufferedOutputStream bos = new BufferedOutputStream(os);
			ZipOutputStream zos = new ZipOutputStream(bos);
			zos.setLevel(9);   // most compression
			ZipEntry ze = new ZipEntry(PATH_PARTITIONZIP_DATA);
			zos.putNextEntry(ze);
			// encode flushes but does not close, so closeEntry can still finish the entry.
			encode(zos, data);
			zos.closeEntry();
			zos.close();
			bos.close();
			os.close();			
		} catch (Exception t) { 
			Repository.writeThrowableToCategoryStatic(method, t); 
		}
	}

	/**
	 * Writes each instance, association and property file of the partition as a 
	 * separate ZIP entry. The serialized instance is only written if present.
	 */
	public void writeZipSingleFiles(OutputStream os) {
		final String method = "write(OutputStream os)";
		try {
			BufferedOutputStream bos = new BufferedOutputStream(os);
			ZipOutputStream zos = new ZipOutputStream(bos);
			zos.setLevel(9);   // most compression
			// write instances
			Iterator iterator = getInstancesXML().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				// read later recovers mofId and kind from each entry name by its last '_' and last
				// '.'.
				String path = PersistenceFS.getPathRelative(mofId, 1);
				ZipEntry ze = new ZipEntry(path);
				zos.putNextEntry(ze);
				zos.write((byte[]) getInstancesXML().get(mofId));
				zos.closeEntry();
				// This local data shadows the field; it holds the serialized bytes of this
				// instance, or null when none were set.
				byte[] data = (byte[]) getInstances().get(mofId);
				if (data != null) {
					// read treats any _I entry whose suffix is not ".xml" as serialized, so this
					// name brings the bytes back as the ser form.
					path = path.replaceAll(".xml", ".ser");
					ze = new ZipEntry(path);
					zos.putNextEntry(ze);
					zos.write(data);
					zos.closeEntry();				
				}
			}
			// write associations
			iterator = getAssociationsXML().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				String path = PersistenceFS.getPathRelative(mofId, 2);
				ZipEntry ze = new ZipEntry(path);
				zos.putNextEntry(ze);
				zos.write((byte[]) getAssociationsXML().get(mofId));
				zos.closeEntry();
			}
			
			// write property files
			iterator = getProperties().keySet().iterator();
			while (iterator.hasNext()) {
				String mofId = (String) iterator.next();
				String path = PersistenceFS.getPathRelative(mofId, 3);
				ZipEntry ze = new ZipEntry(path);
				zos.putNextEntry(ze);
				// On a store failure the entry is still closed with no bytes, and read would load
				// it as empty Properties.
				Properties p = getProperties(mofId);
				if (p != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					try {
						p.store(baos, getMofIdPartition());
						baos.close();
						zos.write(baos.toByteArray());
					} catch (Exception t) { 
						Repository.writeThrowableToCategoryStatic(method, t); 
					}
				}
				zos.closeEntry();
			}
			zos.close();
			bos.close();
			os.close();
		} catch (Exception t) { 
			Repository.writeThrowableToCategoryStatic(method, t); 
		}
	}

	/**
	 * Entries are applied in stream order. A DATA entry that decodes replaces everything read before
	 * it, and later single-file entries are added to it.
	 */
	public void read(IConnection connection, InputStream is) {
		final String method = "read(IConnection connection, InputStream is)";
		if (is == null) {
			return;
		}
		try {
			BufferedInputStream bis = new BufferedInputStream(is);
			ZipInputStream zis = new ZipInputStream(bis);
			ZipEntry ze = zis.getNextEntry();
			while (ze != null) {
				if (ze.getName().equals(PATH_PARTITIONZIP_DATA)) {
					// decodeObjectSer reads the current entry without closing zis, so later
					// entries stay readable. If the top object is not a PartitionZIPData, the cast
					// throws and the catch ends the read.
					PartitionZIPData dataRead = (PartitionZIPData) decodeObjectSer(zis);
					if (dataRead != null) {
						data = dataRead;
					}
				}
				else {
					// Example: "X_1_I.xml" gives mofId "X_1", type "_I" and suffix ".xml", because
					// the last '_' and the last '.' are used.
					int idx1 = ze.getName().lastIndexOf('_');
					int idx2 = ze.getName().lastIndexOf('.');
					// A name with no '_' or '.', or with its last '.' before its last '_', makes
					// substring throw. The catch then ends the whole read, keeping what was
					// applied and not clearing changed.
					String mofId = ze.getName().substring(0, idx1);
					String type = ze.getName().substring(idx1, idx2);
					String suffix = ze.getName().substring(idx2);
					if (type.equals("_I")) {
						// This local data shadows the field. readDataOfStream stops at the end of
						// the current entry, because ZipInputStream reports end of stream there.
						byte[] data = readDataOfStream(connection, zis);
						if (suffix.equals(".xml")) {
							setInstance(mofId, data, null);
						}
						else {
							setInstance(mofId, null, data);
						}
					}
					else if (type.equals("_A")) {
						byte[] data = readDataOfStream(connection, zis);
						// Association entries with any other suffix are read to their end and
						// dropped.
						if (suffix.equals(".xml")) {
							setAssociation(mofId, data);
						}
					}
					else if (type.equals("_P")) {
						byte[] data = readDataOfStream(connection, zis);
				 		Properties p = new Properties();
						ByteArrayInputStream bais = new ByteArrayInputStream(data);
						// An IOException here leaves this method through the outer catch and stops
						// reading the remaining entries.
						p.load(bais);
						bais.close();
						setProperties(mofId, p);
					}
				}
				zis.closeEntry();
				ze = zis.getNextEntry();
			}
			zis.close();
			bis.close();
			is.close();
			// Reset after the loop, since every setter above marked the partition changed.
			setChanged(false);
		} catch (Exception t) { connection.getRepository().writeThrowableToCategory(method, t); }
	}
	
	
	protected byte[] readDataOfStream(IConnection connection, InputStream is) {
		return readStream(connection, is).toByteArray();
	}

	/**
	 * Reads 1024-byte chunks until read returns 0 or less; for example, a 2500-byte entry arrives
	 * as 1024, 1024 and 452 bytes, then -1 ends the loop. An IOException is logged and the bytes
	 * read so far are returned. The stream is not closed.
	 */
	protected ByteArrayOutputStream readStream(IConnection connection, InputStream is) {
		final String method = "readDataOfStream(IConnection connection, InputStream is)";
		byte b[] = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int len = 0;
		do {
			try {
				len = is.read(b);
				if (len > 0) {
					baos.write(b, 0, len);
				}
			} catch (IOException e) {
				connection.getRepository().writeThrowableToCategory(method, e);
				len = -1;
			}
		} while (len > 0);
		return baos;
	}

	

	
	
	// CALC-BEGIN-PACKAGE-ACCESS
	@Override
	public String getMofIdPartition() { return this.mofIdPartition; }
		
	protected Map getAssociationsXML() { return data.associationsXML; }
	protected Map getInstancesXML() { return data.instancesXML; }
	protected Map getInstances() { return data.instances; }
	protected Map getProperties() { return data.properties; }
	// CALC-END-PACKAGE-ACCESS

	@Override
	public void setProperties(String mofId, Properties p) {
		// A null mofId or null p is ignored, and changed is left as it was.
		if (mofId != null && p != null) {
			getProperties().put(mofId, p);
			setChanged(true);
		}
	}
	@Override
	public void setAssociation(String mofId, byte[] xml) { 
		// A null xml is ignored; only xml is checked, so a null mofId can become a key.
		if (xml != null) {
			getAssociationsXML().put(mofId, xml); 
			setChanged(true);
		}
	}
	
	
	@Override
	public Set getMofIds() {
		return getInstancesXML().keySet();
	}

	@Override
	public boolean containsInstance(String mofId) {
		return getInstancesXML().containsKey(mofId);
	}
	
	
	@Override
	public void deleteInstance(String mofId) {
		getInstancesXML().remove(mofId);
		getInstances().remove(mofId);
		getAssociationsXML().remove(mofId);
		getProperties().remove(mofId);
		// remove text bundle entries
		textsTranslation.remove(mofId);
		setChanged(true);
	}

	@Override
	public byte[] getAssociationXMI(String mofId) { 
		return (byte[]) getAssociationsXML().get(mofId);
	}
	
	@Override
	public IAssociationsOfObject getAssociation(IConnection con, String mofId) {
		IAssociationsOfObject aoo = null;
		byte[] xml = (byte[]) getAssociationsXML().get(mofId);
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



	public boolean isChanged() {
		return changed;
	}



	public void setChanged(boolean changed) {
		this.changed = changed;  
	}



	@Override
	public Map getTextsTranslation() {
		// Returns the live map, not a copy.
		return textsTranslation;
	}



	/**
	 * Merges the given texts per language into the cached texts.
	 */
	@Override
	public void setTextsTranslation(Map map) {
		// For a new language the given inner map itself is stored. For a known language it is
		// merged with putAll, so the new value wins on equal keys. Null or empty input does
		// nothing.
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
					existingTexts.putAll(mapTexts);
				}
			}
		}
	}


	@Override
	public void setMofIdPartition(String mofIdPartition) {
		this.mofIdPartition = mofIdPartition;
	}




	@Override
	public byte[] getInstanceSer(String mofId) {
		return (byte[]) getInstances().get(mofId);
	}




	@Override
	public byte[] getInstanceXML(String mofId) {
		return (byte[]) getInstancesXML().get(mofId);
	}





	@Override
	public void setInstance(String mofId, byte[] xml, byte[] ser) {
		if (xml != null) {
			getInstancesXML().put(mofId, xml);
			setChanged(true);
		}
		if (ser != null) {
			getInstances().put(mofId, ser);
			setChanged(true);
		}
	}
	
	

	/**
	 * Writes the Serializable object serialized to the given stream.
	 * @param object	any Serializable object
	 */
	protected void encode(OutputStream os, Serializable object) {
		// The ObjectOutputStream is flushed but not closed, leaving os open so the caller can
		// finish it with closeEntry or by closing the GZIP stream. Errors are logged, so the
		// output may be partial.
		final String method = "encode(Object o)";
		BufferedOutputStream bos = new BufferedOutputStream(os);
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
		} catch (Exception t) {
			Repository.writeThrowableToCategoryStatic(method, t);
		} finally {
			try {
				oos.flush();
				bos.flush();
			} catch (Exception t2) {
				Repository.writeThrowableToCategoryStatic(method, t2);
			}
		}
	}

	
	
	
	/**
	 * Decodes the serialized object.
	 */
	protected Object decodeObjectSer(InputStream is) {
		// The stream is not closed. Any failure, including a rejected class, is logged and gives
		// null.
		final String method = "decodeObjectSer(InputStream is)";
		Object result = null;
		if (is == null) {
			return result;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(is) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// This is called for each class descriptor read from the stream, so every
					// object in the graph must be of a listed class, not only the top one.
					// Hashtable is listed because a Properties descriptor brings its superclass
					// descriptor with it.
					if (!ALLOWED_CLASSES.contains(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "unexpected class in partition data");
					}
					return super.resolveClass(desc);
				}
				@Override
				protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					// Proxy classes are rejected whatever interfaces they name.
					throw new InvalidClassException("proxy", "unexpected class in partition data");
				}
			};
			result = ois.readObject();
		} catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); result = null; }
		return result;
	}
	

	
	/**
	 * Returns the compressed representation of the partition.
	 */
	public byte[] getDataGZIP() {
		// gzos.close writes the GZIP trailer before toByteArray; without it the bytes could not be
		// fully decompressed. On failure, whatever bytes were written are returned, possibly none.
		final String method = "getData()";
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		try {
			GZIPOutputStream gzos = new GZIPOutputStream(baos);
			encode(gzos, data);
			gzos.close();
			baos.close();
		} catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
		return baos.toByteArray();
	}

	
	
	
	
	/**
	 * Sets the compressed representation of the partition.
	 */
	public void setDataGZIP(byte rawdata[]) {
		final String method = "setData(byte rawdata[])";
		try {
			// A null array or a bad gzip header throws before the assignment, and a failed decode
			// gives null; both leave data unchanged.
			ByteArrayInputStream bais = new ByteArrayInputStream(rawdata);
			GZIPInputStream gzis = new GZIPInputStream(bais);
			PartitionZIPData dataRead = (PartitionZIPData)decodeObjectSer(gzis);
			if (dataRead != null) {
				data = dataRead;
			}
		} catch (Exception t) { Repository.writeThrowableToCategoryStatic(method, t); }
	}
	
	
}
