package com.sap.ip.mmr.db.tasks;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.db.RepositoryDB;
import com.sap.ip.mmr.foundation.Bytes;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IPartition;
import com.sap.ip.mmr.persistence.PartitionXML;
import com.sap.ip.mmr.persistence.PartitionZIP;
import com.sap.ip.mmr.search.AttributesValues;
import com.sap.ip.mmr.tasks.TaskDefault;
import com.sap.s2x.S2XDocument;
import com.sap.s2x.etc.TranslationUnit;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

/**
 * This task extract the data of source file or source stream and deploys this data
 * into the RepositoryDB. (The data of source will not changed)
 * 
 */
public class TaskDeployToDB extends TaskDefault {

	private IRepositoryServer repositoryServer;

	private IConnection connection;

	private Map properties;

	// key: mofid, data as self defined object Bytes
	private Map dataInstanceXMI = null;

	// key: mofid, data as self defined object Bytes
	private Map dataAssociationXMI = null;

	// class data as self defined object Bytes, named by the class name
	private List classData = null;

	private AttributesValues av = null;

	// key: mofid , value: qualifiedName of the type
	private Properties typeInformations = null;

	// key: qualifiedName , value: mofid
	private Properties qualifiedNames = null;

	// Translation data
	// key: mofid , value: Map attributes
	// key in Map: attribute identifier , value: Map
	// key in the Map: locale; value: text of the locale
	private Map texts = null;

	/**
	 * Set by readDataOfStream; isEmpty reports whether the last stream read, nested JARs included,
	 * had any JAR entry.
	 */
	private boolean empty= true;

	private static final Location location = Utilities.getUtilities().getLocation(TaskDeployToDB.class);

	/**
	 * Initialize instance.
	 * This method must be called if a new process is started for the extraction of the new data.
	 */
	public void initialize() {
		// Every extraction starts from fresh collections; the getters hand out these same objects,
		// not copies.
		dataInstanceXMI = new HashMap();
		dataAssociationXMI = new HashMap();
		classData = new ArrayList();
		av = new AttributesValues();
		typeInformations = new Properties();
		qualifiedNames = new Properties();
		texts = new HashMap();
	}
	
	/**
	 * Extracts and persist the data of the source file(s) or source stream
	 * 
	 * The property list with the key <code>srcpath</code> can contain a list of Files seperated with the path separator char of the operating system 
	 * where Java runs. All JARs will treat as jar archive and the values of the attributes should extract from this JAR archives.
	 *  
	 *  If there is no file property with the key <code>srcpath</code>.
	 *  The source stream contains a JarInputStream with some attribute data or the stream contains a JarInputStream with Jar archives.
	 *  The second source has to be jar archives.
	 *  
	 * @param repositoryServerIn
	 * @param connectionIn
	 * @param propertiesIn the property list with the keys srcpath, srcstream and deployUnitName
	 */
	public boolean runTask(IRepositoryServer repositoryServerIn, IConnection connectionIn, Collection objects, Collection objectsDeleted, Map propertiesIn) {
		repositoryServer= repositoryServerIn;
		connection= connectionIn;
		properties= propertiesIn;
		boolean result= true;
		
		RepositoryDB pc= null;
		// Only the first RepositoryDB component is used. With none, nothing is deployed and true
		// is returned.
		Set set= repositoryServer.getPersistenceComponent("com.sap.ip.mmr.db.RepositoryDB");
		if (set != null && set.size() > 0) {
			pc= (RepositoryDB) set.iterator().next();
		}
		if (pc != null) {
			try {
				pc.transactionBegin(connection);
				// extract source stream(s)
				String srcPath= (String) properties.get("srcpath");
				JarInputStream jis= (JarInputStream) properties.get("srcstream");
				// Extraction runs inside the transaction and must finish before deploy, which
				// receives this task and its collected data.
				this.extractData(srcPath, jis);
				
				// deploy the source stream (or file paths)
				String deployUnitName= (String) properties.get("deployUnitName");
				result= pc.deploy(connection, this, deployUnitName);

				if (result) {
					pc.transactionCommit(connection);
				} else {
					pc.transactionRollback(connection);
				}

			} catch (Exception e) {
				try {
					pc.transactionRollback(connection);
				} catch (Exception e1) {
					Repository.getCategory().errorT(location, e1.toString());
				}
				Repository.getCategory().errorT(location, e.toString());
				// Any exception during extraction or deploy makes the task report false after the
				// rollback attempt.
				result= false;
			}
		}
		
		return result;
	}

	
	/**
	 * Drops association entries whose mofId has no instance entry. Keys are collected first and
	 * removed afterwards, because removing while iterating keySet would throw
	 * ConcurrentModificationException.
	 */
	private void correctData(){
		List mofIds = new ArrayList();
		
		Iterator<String> iterator = dataAssociationXMI.keySet().iterator();
		while ( iterator.hasNext() ){
			String mofId = iterator.next();
			if ( !dataInstanceXMI.containsKey(mofId) ){
				mofIds.add(mofId);
			}			
		}
		
		Iterator<String> removeIterator = mofIds.iterator();
		while ( removeIterator.hasNext() ){
			String mofId = removeIterator.next();
			dataAssociationXMI.remove(mofId);
		}		
	}
	
	
	public List getClassData() {
		return classData;
	}

	public Map getTexts() {
		return texts;
	}

	public Map getDataInstanceXMI() {
		return dataInstanceXMI;
	}

	public Map getDataAssociationXMI() {
		return dataAssociationXMI;
	}

	public AttributesValues getAv() {
		return av;
	}
	
	/**
	 * Read and extract the data of source path or source stream.
	 * 
	 * @param srcPath
	 *            are the files seperated with the path separator char where Java
	 *            runs.
	 * @param jis
	 */
	public void extractData(String srcPath, JarInputStream jis) {
		// prepare data of the workspace
		initialize();
		// sources is available
		if (srcPath != null && srcPath.length() > 0) {
			// split the src path
			List srcPaths= UtilitiesInternal.getUtilitiesInternal().splitClassPath(srcPath);
			// When srcpath is set, the srcstream argument is ignored; the variable is reused for
			// each file's stream.
			Iterator iterPaths= srcPaths.iterator();
			while (iterPaths.hasNext()) {
				String path= (String) iterPaths.next();
				File file= new File(path);
				// Missing paths and directories are only logged and skipped; the remaining paths
				// are still read.
				if (file.exists() && !file.isDirectory()) { // read only data
															// from JARs
					location.infoT("extractData()", "Extract data of JAR: " + path);
				
					try {
						FileInputStream fis = new FileInputStream(file);
						jis = new JarInputStream(fis);
						this.readDataOfStream(jis);
						location.infoT("extractData()", "Extraction of data done. JAR: " + path);
					} catch (IOException e) {
						Repository.getCategory().errorT(location, e.toString());
					}
				} else {
					location.infoT("extractData()", "JAR doesn't exist! " + path);
				}
			}
		} else if (jis != null){
			this.readDataOfStream(jis);
			location.infoT("extractData()", "Extraction of data done.");
		}
		
		// Runs once after all sources, so an association survives if its instance came from any of
		// the JARs read.
		this.correctData();
	}

	/**
	 * Extract data of the jar stream
	 * 
	 * @param jis
	 */
	private void readDataOfStream(JarInputStream jis) {
		String method= "readDataOfStream(JarInputStream jis)";
		// Reset on every call, including the recursive one for a nested JAR, which overwrites the
		// outer stream's state.
		empty= true;
	
		try {
			ZipEntry entry= jis.getNextEntry();
			while (entry != null) {
				if (entry instanceof JarEntry) {
					empty= false;
					JarEntry jarEntry= (JarEntry) entry;
					String dirName= "MMR";
					if (dirName == null) {
						dirName= "";
					}
					
					// extracting all class files
					if (jarEntry.getName().endsWith(".class")) {
						if (classData != null) {
							// Example: "com/x/Foo.class" becomes type "com.x.Foo" and is stored
							// under the name "com.x.foo"; Locale.ENGLISH keeps lowercasing
							// independent of the default locale.
							String name= jarEntry.getName().replace('\\', '/');
							int index= name.indexOf(".class");
							String type= null;
							if (index >= 0) {
								type= name.substring(0, index).replace('/', '.');
	
								Bytes bytes= this.getBytesOfInputStream(this.getByteArrayStreamOfJarEntry(jis, jarEntry));
								bytes.setName(type.toLowerCase(Locale.ENGLISH));
								classData.add(bytes);
							}
						}
					} else if (jarEntry.getName().endsWith(".properties")) {
						// Example: "dir/ABC_P.properties" yields mofId "ABC".
						String mofId= this.getNameOfJarEntry(jarEntry.getName(), "_P");
						// some information found in the file
						if (mofId != null) {
							byte[] data= this.getBytesOfInputStream(this.getByteArrayStreamOfJarEntry(jis, jarEntry)).getData();
							this.setByProperties(connection, mofId, data);
						}
					} else if (jarEntry.getName().endsWith(".xml") || jarEntry.getName().endsWith(".mmrp")) {
						// The markers are searched in the whole entry name, directories included,
						// and tested in the order _I, _A, _M, so a name containing "_I" anywhere
						// is taken as instance data.
						if (jarEntry.getName().indexOf("_I") > 0) {
							String mofId= this.getNameOfJarEntry(jarEntry.getName(), "_I");
							if (mofId != null && dataInstanceXMI != null) {
								this.dataInstanceXMI.put(mofId, this.getBytesOfInputStream(this.getByteArrayStreamOfJarEntry(jis, jarEntry)));
							}
						} else if (jarEntry.getName().indexOf("_A") > 0) {
							String mofId= this.getNameOfJarEntry(jarEntry.getName(), "_A");
							if (mofId != null && dataAssociationXMI != null) {
								Bytes xml = this.getBytesOfInputStream(this.getByteArrayStreamOfJarEntry(jis, jarEntry));
								if ( xml != null ){
									this.dataAssociationXMI.put(mofId, xml);
								}
							}
						} else if (jarEntry.getName().indexOf("_M") > 0) {
							String mofId= this.getNameOfJarEntry(jarEntry.getName(), "_M");
							if (mofId != null) {
								IPartition mofPartition= null;
								// ".xml" partitions are read as XML, all others (".mmrp") as ZIP.
								if (jarEntry.getName().endsWith(".xml")) {
									mofPartition= new PartitionXML(mofId);
								} else {
									mofPartition= new PartitionZIP(mofId);
								}
								mofPartition.read(connection, this.getByteArrayStreamOfJarEntry(jis, jarEntry));
								if (mofPartition != null) {
									Set mofIds= mofPartition.getMofIds();
									Iterator ids= mofIds.iterator();
									while (ids.hasNext()) {
										mofId= (String) ids.next();
										byte[] data= mofPartition.getInstanceXML(mofId);
										if (data != null) {
											// Entries from a partition overwrite earlier
											// single-file entries with the same mofId, and later
											// entries overwrite these.
											this.dataInstanceXMI.put(mofId, new Bytes(data));
										}
										data= mofPartition.getAssociationXMI(mofId);
										if (data != null) {
											this.dataAssociationXMI.put(mofId, new Bytes(data));
										}
										Properties p= mofPartition.getProperties(mofId);
										if (p != null) {
											this.setByProperties(connection, mofId, p);
										}
									}
								}
							}
						}
					} else if (jarEntry.getName().indexOf(".xlf") > 0) {
						String mofId= this.getNameOfJarEntry(jarEntry.getName(), ".xlf");
						// some information found in the file
						if (mofId != null) {
							// Example: "ABC_de.xlf" gives "ABC_de" from getNameOfJarEntry, then
							// "ABC" here.
							int idx = mofId.indexOf('_');
							if ( idx > 0){
								mofId = mofId.substring(0,idx);
							}
							// data needed
							if (this.texts != null) {
								S2XDocument doc= null;
								try {
									InputStream is= this.getByteArrayStreamOfJarEntry(jis, jarEntry);
									doc= new S2XDocument(new BufferedInputStream(is), false);
									is.close();
								} catch (Exception e) {
									Repository.getCategory().errorT(location, method, e.toString());
								}
								if (doc != null) {
									Vector translationUnits= doc.getTexts();
									Iterator iter= translationUnits.iterator();
									while (iter.hasNext()) {
										TranslationUnit tu= (TranslationUnit) iter.next();
										String resname= tu.getResname();
										
										String key= null;
										String atrName= null;
										// Example: resname "XYZ_label" gives key "XYZ" and
										// attribute "_label", underscore kept. Without an
										// underscore at position 1 or later, the file's mofId is
										// the key and the whole resname the attribute.
										int nameIdx= resname.indexOf('_');
										if (nameIdx > 0) {
											key= resname.substring(0, nameIdx);
											atrName= resname.substring(nameIdx); 
										} else {
											key= mofId;
											atrName= resname;
										}
										Map attributeMap= (Map) this.texts.get(key);
										if (attributeMap == null) {
											attributeMap= new HashMap();
											this.texts.put(key, attributeMap);
										}
										Map languageMap= (Map) attributeMap.get(atrName);
										if (languageMap == null) {
											languageMap= new HashMap();
											attributeMap.put(atrName, languageMap);
										}
	
										// Only the source text is stored, keyed by the document's
										// source language; a later unit with the same key,
										// attribute and language replaces it.
										languageMap.put(doc.getSourceLanguage(), tu.getSource());
									}
								}
							}
						}
					} else  if (jarEntry.getName().indexOf(".jar") > 0) {
						// Name doesn't matter
						InputStream is= this.getByteArrayStreamOfJarEntry(jis, jarEntry);
						// The nested JAR is read fully into memory first; the recursive call
						// closes its stream and adds to the same collections.
						JarInputStream jarIs= new JarInputStream(is);
						this.readDataOfStream(jarIs);
					} 
				}
				// Closing the entry before getNextEntry moves the stream to the start of the next
				// entry.
				jis.closeEntry();
				entry = jis.getNextEntry();
			}
			jis.close();
		} catch (IOException e) {
			// An I/O error stops reading the rest of this stream; data collected so far is kept.
			empty= true;
			Repository.getCategory().errorT(location, e.toString());
		}
	}


	/**
	 * Sets data according to the properties.
	 * The data will set into this instance to stored later.
	 * 
	 * @param connection current connection of the data.
	 * @param mofId the mofId of the current partition
	 * @param data aa byte array which contains a java properties file
	 */
	private void setByProperties(IConnection connection, String mofId, byte[] data) {
		String method= "setByProperties(IConnection connection, String mofId, byte data[])";
	
		ByteArrayInputStream bais= new ByteArrayInputStream(data);
		Properties p= new Properties();
		try {
			// Properties.load on a byte stream decodes as ISO 8859-1. Failures are only logged, so
			// one bad file does not stop the extraction.
			p.load(bais);
			bais.close();
			this.setByProperties(connection, mofId, p);
		} catch (Throwable t) {
			connection.getRepository().writeThrowableToCategory(method, t);
		}
	}

	/**
	 * Sets data according to the properties.
	 * The data will set into this instance to stored later.
	 * 
	 * @param connection current connection of the data.
	 * @param mofId the mofId of the current partition
	 * @param p the properties file which contain attribute data
	 */
	private void setByProperties(IConnection connection, String mofId, Properties p) {
		String method= "setByProperties(IConnection connection, String mofId, Properties p)";
	
		try {
			// The three-underscore keys carry the qualified name and its type; qualifiedNames maps
			// name to mofId, typeInformations maps mofId to type.
			String qnInContent= p.getProperty("___qualifiedName");
			// data needed
			if (mofId != null && qnInContent != null) {
				this.qualifiedNames.put(qnInContent, mofId);
			}
			String qnTypeInContent= p.getProperty("___qualifiedNameOfType");
	
			// data available
			if (mofId != null && qnTypeInContent != null) {
				this.typeInformations.put(mofId, qnTypeInContent);
			}
			
			try{
				// Called even when the type is null; its own try block logs a failure here without
				// losing the two entries put above.
				this.av.addAttributesValues(mofId, qnTypeInContent, p);
			}catch (Throwable t){
				connection.getRepository().writeThrowableToCategory(method, t);
			}		
		} catch (Throwable t) {
			connection.getRepository().writeThrowableToCategory(method, t);
		}
	}

	/**
	 * Takes the text after the last '/' and cuts it before the first occurrence of the suffix;
	 * null if the suffix is absent. Example: "dir/X1_I.xml" with "_I" gives "X1".
	 */
	private String getNameOfJarEntry(String entryName, String suffix) {
		String name= null;
		if (entryName != null) {
			int idx1= entryName.lastIndexOf('/');
			if (idx1 >= 0) {
				name= entryName.substring(idx1 + 1);
			} else {
				name= entryName;
			}
	
			int idx2= name.indexOf(suffix);
			if (idx2 < 0) {
				name= null;
			} else {
				name= name.substring(0, idx2);
			}
		}
	
		return name;
	}

	/*
	 * Returns the byte data of the current jar entry as a array of byte.
	 */
	protected byte[] getBytesOfJarEntry(JarInputStream jis, JarEntry je) {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		try {
			int size= 1024;
			byte[] data= new byte[size];
			int n= 0;
			while (n >= 0) {
				// JarInputStream returns -1 at the end of the current entry, so only that entry's
				// bytes are read. After an IOException the bytes read so far are returned.
				n= jis.read(data, 0, size);
				if (n > 0) {
					baos.write(data, 0, n);
				}
			}
		} catch (IOException e) {
			Repository.getCategory().errorT(location, e.toString());
		} finally {
			try {
				baos.close();
			} catch (IOException e1) {
				Repository.getCategory().errorT(location, e1.toString());
			}
		}
	
		return baos.toByteArray();
	}

	/*
	 * Returns a ByteArrayInputStream of a JarEntry
	 */
	protected ByteArrayInputStream getByteArrayStreamOfJarEntry(JarInputStream jis, JarEntry je) {
	
		return new ByteArrayInputStream(this.getBytesOfJarEntry(jis, je));
	}

	/**
	 * Extract bytes of the stream
	 * 
	 * @param is
	 * @return the bytes of the stream, or null if reading failed
	 */
	protected Bytes getBytesOfInputStream(InputStream is) {
		// Closes the given stream in every case and returns null when reading failed.
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		Bytes bytes= null;
		try {
			int size= 1024;
			byte[] data= new byte[size];
			int n= 0;
			while (n >= 0) {
				n= is.read(data, 0, size);
				if (n > 0) {
					baos.write(data, 0, n);
				}
			}
			bytes= new Bytes(baos.toByteArray());
		} catch (IOException e) {
			Repository.getCategory().errorT(location, e.toString());
		} finally {
			try {
				is.close();
				baos.close();
			} catch (IOException e1) {
				Repository.getCategory().errorT(location, e1.toString());
			}
		}
		return bytes;
	}

	public boolean isEmpty() {
		return empty;
	}

	public Properties getQualifiedNames() {
		return qualifiedNames;
	}

	public Properties getTypeInformations() {
		return typeInformations;
	}
}
