package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.s2x.S2XDocument;
import com.sap.s2x.etc.TranslationUnit;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.jmi.reflect.RefBaseObject;

/** 
 * Reads and writes the language-dependent texts of repository objects and partitions
 * as S2X files (one file per object or partition, optionally per language).
 */

public class TranslationBridge {
	
	/* file extension of S2X files */
	public static final String POSTFIX_S2X = ".xlf";
	
	/* tool name written to new S2X files */
	private final String MMR = "SAP Metamodel Repository MMR";
	/** original written to new S2X files */
	private final String S2X_ORIGINAL = "self";
	
	/** resource type of new text units */
	private final String S2X_RESOURCE_TYPE = "generaltextlong";
	/** datatype of new S2X files */
	private final String S2X_DATA_TYPE = "s2x";
	/** maxwidth of new text units */
	private final int S2X_MAX_LENGTH = 16384;
	
	/** maxlength of text input */
	private final int S2X_MAX_LENGTH_INPUT = 15000;

	/** TRACING. Category or Location for this class.*/
	private static final Location location = Utilities.getUtilities().getLocation(TranslationBridge.class);

	/** Purpose: creates a Collection of all S2X Files of a mofId in the workspace
	 * @param workspace workspace where the file is stored <IWorkspace>
	 * @param mofId mofId the file names start with <String>
	 * @return Collection of S2X files name including path ;<Collection<String>>
	 */
	public Collection getFileNames(IWorkspace workspace, String mofId) {
		Collection names = new ArrayList();
		String path = "";
		if (workspace != null) {
			path = workspace.getPath() + '/';
		}
		File fDir = new File(path + "MMR");
		if (fDir.exists() && fDir.isDirectory()) {
			File[] files = fDir.listFiles();
			for (int i = 0; i < files.length; i++) {
				String name = files[i].getName();
				// Matches the original and every language file of the id, for example "X.xlf" and
				// "X_DE.xlf". Without a workspace the MMR folder is taken relative to the working
				// directory.
				if (name.indexOf(mofId) == 0 && name.indexOf(POSTFIX_S2X) > 0) {
					
					names.add(files[i].getAbsolutePath());
				}
			}
		}
		return names;
	}

	/** Purpose: creates the path including fileName (with extension) to a S2X File
	 * @param workspace workspace where the file is stored <IWorkspace>
	 * @param mofId mofId <String>
	 * @param language translated language <String>
	 * @return path including fileName (with extension)<String>
	 */
	public String getFileName(IWorkspace workspace, String mofId, String language) {
		String path = "";
		if (workspace != null) {
			path = workspace.getPath() + '/';
		}
		return path + getFileName(mofId, language);
	}
	
	/** Purpose: creates the fileName (with extension) to a S2X File
	 * @param mofId mofId <String>
	 * @param language translated language <String>
	 * @return  fileName (with extension)<String>
	 */
	public String getFileName(String mofId, String language) {
	  if (language == null) {
		// Without a language this is the original file, for example "MMR/X.xlf".
		return "MMR/" + mofId + POSTFIX_S2X;
	  } else {
	  	// The language is upper-cased with Locale.ENGLISH so the name does not depend on the
	  	// default locale. For example, mofId "X" and "de" give "MMR/X_DE.xlf".
	  	return "MMR/" + mofId + "_" + language.toUpperCase(Locale.ENGLISH) + POSTFIX_S2X;
	  }
	}

	/**
	  * Purpose: reads all texts of a repository object from its S2X file 
	  * @param connection connection <IConnection>
	  * @param workspace workspace in which the file is stored <IWorkspace>
	  * @param mofId mofId of the object <String>
	  * @param language language of the file, or null for the original file <String> 
	  * @return map of resname to text <Map>
	  */
	  public Map readRefObject(IConnection connection, IWorkspace workspace, String mofId, String language) {
	    String method = "readRefObject(IConnection connection, IWorkspace workspace, String mofId, String language)";
	    String fileName = getFileName(workspace, mofId, language);
	    //	key = resname, value = text
		Map map = new HashMap();  
	    try{
		  S2XDocument doc;
		  File file = new File(fileName);
		  if (file.exists()){
		    doc = new S2XDocument(file,false);
		    
			Vector texts = doc.getTexts();
			
			Iterator iter = texts.iterator();
			while(iter.hasNext()){
			  //  Restype is currently not stored in variable 
			  TranslationUnit tu = (TranslationUnit) iter.next();
			  map.put(tu.getResname(), tu.getSource());
			}
		  }else{
	      // The recursive call passes a null language, so it falls back at most once. If neither
	      // file exists, the map stays empty.
	      if (language != null ) {
		  //  fall back to the file without language
	        map = readRefObject(connection, workspace, mofId, null);
		  }
		}
	    } catch (Exception e) {
	      // Errors are only logged, so the caller gets the texts read so far, or an empty map.
	      Repository.getCategory().errorT(location, method, e.toString());
	    }
	  	return map;
	  }

	
	/**
	 * Purpose: reads all texts of a repository object from its S2X file inside a jar 
	 * @param connection connection <IConnection>
	 * @param workspace workspace whose path is the jar file <IWorkspace>
	 * @param mofId mofId of the object <String>
	 * @param language language of the file, or null for the original file <String> 
	 * @return map of resname to text <Map>
	 */
	public Map readRefObjectFromJar(IConnection connection, IWorkspace workspace, String mofId, String language) {
	  String method = "readRefObject(IConnection connection, IWorkspace workspace, String mofId, String language)";
	  //	key = resname, value = text
	  Map map = new HashMap();  
	  // The workspace must not be null, because its path is read outside the try.
	  if (workspace.getPath() != null){
	    try{
		  S2XDocument doc;
		  // Here the workspace path is the jar itself, and entries are looked up by "MMR/<name>"
		  // inside it.
		  File file = new File(workspace.getPath());
		  if (file.exists()){
		    JarFile jar = new JarFile(file,true);
		    try {
		    String name = getFileName(mofId, language);
			JarEntry entry = jar.getJarEntry(name);
			if (entry != null) {
				
			  doc = new S2XDocument (new BufferedInputStream(jar.getInputStream(entry)));
			  
				Vector texts = doc.getTexts();
			  Iterator iter = texts.iterator();
			  while(iter.hasNext()){
			    //  Restype is currently not stored in variable 
			    TranslationUnit tu = (TranslationUnit) iter.next();
			    map.put(tu.getResname(), tu.getSource());
		      }
		    }else{
		      // The recursive call passes a null language, so it falls back at most once. If
		      // neither entry exists, the map stays empty.
		      if (language != null ) {
			  //  fall back to the file without language
		        map = readRefObjectFromJar(connection, workspace, mofId, null);
			   }
		    }
		    } finally {
		      // Closing the jar also closes the entry input stream opened from it.
		      jar.close();
		    }
		  }
	    } catch (Exception e) {
	      Repository.getCategory().errorT(location, method, e.toString());
	    }
	  }
	  return map;
	}

	
	/**
	  * Purpose: reads the texts of one repository object from the S2X file of its partition 
	  * @param connection connection <IConnection>
	  * @param workspace workspace in which the file is stored <IWorkspace>
	  * @param mofId mofId of the object <String>
	  * @param language language of the file, or null for the original file <String> 
	  * @param partition partition the object belongs to <IPartition>
	  * @return map of attribute name to text <Map>
	  */
	  public Map readInPartition(IConnection connection, IWorkspace workspace, String mofId, String language, IPartition partition) {
	    String method = "readRefObject(IConnection connection, IWorkspace workspace, String mofId, String language, IPartition partition)";
	    // All objects of a partition share one file named after the partition mofId plus "_M", for
	    // example "MMR/P1_M_EN.xlf".
	    String fileName = getFileName(workspace, partition.getMofIdPartition() + "_M", language);
	    //	key = attribute name, value = text
		Map map = new HashMap();  
	    try{
		  S2XDocument doc;
		  File file = new File(fileName);
		  if (file.exists()){
		    doc = new S2XDocument(file,false);
		    
			Vector texts = doc.getTexts();
			
			Iterator iter = texts.iterator();
			while(iter.hasNext()){
			  //  Restype is currently not stored in variable 
			  TranslationUnit tu = (TranslationUnit) iter.next();
			  String resname = tu.getResname();
			  int idx = resname.indexOf('_');
			  // A resname without '_' makes idx -1 and substring throws; the exception is logged
			  // below and the texts read up to then are returned.
			  String mofId_ = resname.substring(0, idx);
			  // The attribute name keeps its leading underscore. For example, resname "A1_name"
			  // gives mofId_ "A1" and key "_name".
			  String attrName = resname.substring(idx);
			  
			  if (mofId.equals(mofId_)) {
			  	map.put(attrName, tu.getSource());
			  }
			}
		  }else{
	      // The recursive call passes a null language, so it falls back at most once. If neither
	      // file exists, the map stays empty.
	      if (language != null ) {
		  //  fall back to the file without language
	        map = readInPartition(connection, workspace, mofId, null, partition);
		  }
		}
	    } catch (Exception e) {
	      Repository.getCategory().errorT(location, method, e.toString());
	    }
	  	return map;
	  }


	  /**
	   * Get HashMap with language and HashMap with texts
	   * @param mmri instance whose language-dependent texts are collected <IMMRInstance>
	   * @param partition if not null, the ids are prefixed with the mmrId <IPartition>
	   * @return HashMap( <String> language, HashMap (id, text))
	   */
	  public Map getMapByLanguage(IMMRInstance mmri, IPartition partition) {
		Map mapLangu = new HashMap();
	  	Map mapId = mmri.get___AllTextsLanguageDependent();
		
			if (mapId != null) {

				Iterator i = mapId.keySet().iterator();
				while (i.hasNext()) {
					String attrName = (String) i.next();
					// id for split model partition
					String id = attrName;
					// With a partition, ids are prefixed with the mmrId so the texts of several
					// instances can share one partition file.
					if (partition != null) {
						id = mmri.getMmrId() + id;
					}
					Map mapL = (Map) mapId.get(attrName);
					if (mapL != null) {
						Iterator j = mapL.keySet().iterator();
						while(j.hasNext()) {
							String langu = (String) j.next();
							String text = (String) mapL.get(langu);
							// Null and empty texts are dropped, so a language with no non-empty
							// text never appears as a key.
							if (text != null && text.length() > 0) {
								if (!mapLangu.containsKey(langu)) {
									Map m = new HashMap();
									mapLangu.put(langu, m);
								}
								Map m = (Map) mapLangu.get(langu);
								m.put(id, text);
							}
						}
					}
				}
			}

		return mapLangu;
		}
		

	  /**
	   * Purpose: checks if an instance has any language-dependent texts
	   * @param mmri instance to check <IMMRInstance>
	   * @return boolean
	   */
	  public boolean hasTextsLanguageDependent(IMMRInstance mmri) {
		boolean hasTextsLanguageDependent = false;
		
		// check if language-dependent attributes are translated
		Map mapId = mmri.get___AllTextsLanguageDependent();
		if (mapId != null) {

			Iterator i = mapId.keySet().iterator();
			while (i.hasNext() && !hasTextsLanguageDependent) {
				String attrName = (String) i.next();
				Map mapL = (Map) mapId.get(attrName);
				
				if (mapL != null) {
					// Counts an attribute as soon as its language map is non-empty, even if every
					// text in it is empty, unlike getMapByLanguage, which drops empty texts.
					hasTextsLanguageDependent = mapL.size() > 0;
				}
			}
		}
		return hasTextsLanguageDependent;
	  }

	  /**
	   * Purpose: write the texts of a repository object in the connection language to its S2X file
	   * @param connection connection <IConnection>
	   * @param workspace workspace in which the file is stored <IWorkspace>
	   * @param rbo repository object <RefBaseObject>
	   * @return boolean
	   */
	  public boolean writeRefObject(IConnection connection, IWorkspace workspace, RefBaseObject rbo) {
	    String method = "writeRefObject(IConnection connection, IWorkspace workspace, String fileNamePrefix, RefBaseObject ro)";
	    boolean res = true;    
	    // This is the locale's language code, so only texts stored under that key are written.
	    String language = connection.getConnectionSpec().getLocale().getLanguage();
					
		if (rbo instanceof IMMRInstance) {
			Map mapLangu = getMapByLanguage((IMMRInstance)rbo, null);
			if (mapLangu != null) {
				Map mapTexts = (Map) mapLangu.get(language);
				if (mapTexts != null && mapTexts.size() > 0) {
					// Texts are always written to the original file without a language suffix.
					String fileName = getFileName(workspace, rbo.refMofId(), null);
					try{
					  File file = new File(fileName);
					  S2XDocument doc = null;
					  if (file.exists()){
						// A read-only file stops the write with message 2056 before any parsing.
						if (!file.canWrite()){
						  Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection,
						  "2056"), new Object[]{fileName});
						  return false;   
						}
						if (file.length() > 10){
						  doc = new S2XDocument(file, false);
						  String langOriginal = doc.getOriginalLocale();
					  
						  // An existing file may only be extended in the language it was created
						  // in; any other connection language is rejected with message 2070.
						  if(langOriginal.compareTo(language) != 0){
							Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection,
							"2070"), new Object[]{fileName, language, langOriginal});
							return false;	
						  }
						}
					  }
					  // A file of 10 bytes or less is treated as empty and rebuilt with a fresh
					  // header, so its old content is replaced on store.
					  if (((!file.exists()) || (file.length() <= 10))) {
						try{
						  doc = new S2XDocument(false);
						  doc.setOriginal(S2X_ORIGINAL);
						  //  author
						  doc.setDevelContact(connection.getConnectionSpec().getUserName()); 
						  doc.setSourceLanguage(language);  
						  // short Language fixed
						  doc.setOriginalLocale(language);  
						  doc.setCodepageValidation(false);
						  doc.setDatatype (S2X_DATA_TYPE);
						  doc.setTool (MMR);
						} catch (Exception e) {
						  connection.getRepository().writeThrowableToCategory(method, e);
						}
				      }
					  //  add Text units
					  if (doc != null) {
						// If building the header failed, doc is still null here and nothing is
						// written.
						Iterator iter = mapTexts.keySet().iterator();
						while (iter.hasNext()) {
						  String id = (String) iter.next();
						  String text = (String) mapTexts.get(id);
						  if (text != null && text.length() > 0) {
						    addText(doc, text, id);
						  }
						}
 					  	try{
						  // The whole document is rewritten, both old units and new ones.
						  doc.store(file);
						} catch (Exception e){
                          Repository.getCategory().errorT(location, method, e.toString());
						  res = false; 
						}
					  }
					} catch (Exception e) {
           				Repository.getCategory().errorT(location, method, e.toString());
		    			res = false;
					}
				}
			}
		}
		// Also true when nothing was written, because rbo is not an IMMRInstance or there are no
		// texts in the connection language.
		return res;	
	}

	  /**
	   * Purpose: write the texts of a partition in the connection language to its S2X file
	   * @param connection connection <IConnection>
	   * @param workspace workspace in which the file is stored <IWorkspace>
	   * @param partition partition whose texts are written <IPartition>
	   * @return boolean
	   */
	  public boolean writePartition(IConnection connection, IWorkspace workspace, IPartition partition) {
	    String method = "writePartition(IConnection connection, IWorkspace workspace,Partition partition)";
	    boolean res = true;
		String language = connection.getConnectionSpec().getLocale().getLanguage();
										
		Map mapLangu = partition.getTextsTranslation();
		if (mapLangu != null) {
			Map mapTexts = (Map) mapLangu.get(language);
			if (mapTexts != null && mapTexts.size() > 0) {
				String fileName = getFileName(workspace, partition.getMofIdPartition() + "_M", null);
				try{
				  File file = new File(fileName);
				  S2XDocument doc = null;
				  if (file.exists()){
					if (!file.canWrite()){
					  Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection,
					  "2056"), new Object[]{fileName});
					  return false;   
					}
					if (file.length() > 10){
					  doc = new S2XDocument(file, false);
					  String langOriginal = doc.getOriginalLocale();
				  
					  // An existing file may only be extended in the language it was created in;
					  // any other connection language is rejected with message 2070.
					  if(langOriginal.compareTo(language) != 0){
						Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(connection,
					    "2070"), new Object[]{fileName, language, langOriginal});
						return false;	
					  }
					}
				  }
				  // A file of 10 bytes or less is treated as empty and rebuilt with a fresh
				  // header, so its old content is replaced on store.
				  if (((!file.exists()) || (file.length() <= 10))) {
					try{
					  doc = new S2XDocument(false);
					  doc.setOriginal(S2X_ORIGINAL);
					  //  author
					  doc.setDevelContact(connection.getConnectionSpec().getUserName()); 
					  doc.setSourceLanguage(language);  
					  // short Language fixed
					  doc.setOriginalLocale(language);  
					  doc.setCodepageValidation(false);
					  doc.setDatatype (S2X_DATA_TYPE);
					  doc.setTool (MMR);
					} catch (Exception e) {
					  connection.getRepository().writeThrowableToCategory(method, e);
					}
				  }
				  //  add Text units
				  if (doc != null) {
					Iterator iter = mapTexts.keySet().iterator();
					while (iter.hasNext()) {
					  String id = (String) iter.next();
					  String text = (String) mapTexts.get(id);
					  if (text != null && text.length() > 0) {
					    addText(doc, text, id);
					  }
					}
					try{
					  doc.store(file);
					} catch (Exception e){
					  Repository.getCategory().errorT(location, method, e.toString());
					  res = false; 
					}
				  }
				} catch (Exception e) {
				  Repository.getCategory().errorT(location, method, e.toString());
				  res = false;
				}
			}
		}
		// Also true when nothing was written because there are no texts in the connection
		// language.
		return res;
	}

	/**
	 * store text in Translation Unit, modifying an existing unit with the same resname
	 * @param doc S2X document <S2XDocument>
	 * @param textInput text to store <String>
	 * @param resName resname of the unit <String>
	 * @return false if storing failed 
	 */
	private boolean addText(S2XDocument doc, String textInput, String resName){
	  String method = "addText(S2XDocument doc, String textInput, String resName)";
	  boolean res = true;
	  if (textInput == null) {
		return res;
	  }
	  String text = textInput.trim();
       // Input that is empty after trimming is skipped and still counts as success.
       if (text.length() > 0){
		 // Text is cut to 15000 characters, below the 16384 maxwidth set on new units.
		 if (text.length() > S2X_MAX_LENGTH_INPUT){
		   text = text.substring(0, S2X_MAX_LENGTH_INPUT);  	 
		 }
	  	try{
  		  boolean done = false;
  		  Vector texts = doc.getTexts();
  		  Iterator iter = texts.iterator();
	    while(iter.hasNext() && !done){
		  TranslationUnit tu = (TranslationUnit) iter.next();
		  // A unit with the same resname is modified in place, keeping its ID and restype, so a
		  // resname is never stored twice by this method.
		  if (tu.getResname().compareTo(resName) == 0) {
              doc.modifyText(text, tu.getID(), tu.getRestype());
		      done = true;
		  }
		}
		// Only new units get the fixed resource type and maxwidth.
		if (!done) {
			TranslationUnit tu = new TranslationUnit();
		  tu.setResname(resName);
		  tu.setRestype(S2X_RESOURCE_TYPE);
		  tu.setSource(text);
		  tu.setMaxwidth(String.valueOf(S2X_MAX_LENGTH));
		  doc.addText(tu);
		}
	  } catch (Exception e) {
           Repository.getCategory().errorT(location, method, e.toString());
	       res = false;   
	  }
	 }
	 return res;
	}
	
}
