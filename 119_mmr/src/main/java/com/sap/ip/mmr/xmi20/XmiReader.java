/*
 * Reads XMI documents into repository extents from an http(s) URL, a local file path or a given
 * stream. It keeps a static map from document URI to the ReaderSAX that parsed it, so references
 * in one document can be resolved against another. The stream read builds a Xmi2Mof14 bridge over
 * the extents, registers a new ReaderSAX under the URI before parsing, then parses as UTF-8.
 * getReader first checks that map. Otherwise it reads the URI directly when it contains a slash,
 * and after that retries with the bare document name placed in the current document's directory.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;

public class XmiReader implements javax.jmi.xmi.XmiReader {
	
	private IRepository repository = null;
	private static final Location location = Utilities.getUtilities().getLocation(XmiReader.class);
	
	/**
	 * Maps a URI string to its ReaderSAX, shared by all instances; the stream read fills it before
	 * parsing, and getReader adds entries under the original reference name.
	 */
	private static Map readers = new HashMap();  
		
	/**
	 * Returns the reader for the document with the given URI. 
	 * This reader is generally the parser of the target document 
	 * that has (or may serve as) context for an internal reference from a referring document. 
	 * Read APIs are synchronous; they do not return until the XMI has been completely read. 
	 * @param context the current XMI context
	 * @param URI the uri of the target document
	 * @return the reader of the target document or null
	 */
	public static ReaderSAX getReader(XmiContext context, String URI){
	    	    	
		String method = "getReader(IM3Bridge m3Bridge, String URI)";
		
		//
		// (1) Try to access the directlly.
		// 
		ReaderSAX reader = (ReaderSAX)readers.get(URI);
		
		//
		// (2) Read the file into the repository 
		// 	
		if (reader == null){
			//
			// First check whether the URI is not simple 
			// documeat nabme in same container.
			//
			int index = URI.replace('\\', '/').indexOf('/');
			// After backslashes become slashes, any slash makes the URI count as a path or URL to
			// read directly, e.g. "models\a.xmi" gives index 6; a bare name such as "a.xmi" goes
			// straight to the local lookup.
			if (index >= 0){
				XmiReader xmiReader = new XmiReader(context.getM3Bridge().getRepository());
				try {
					// A successful read registers the ReaderSAX under this URI. A missing file
					// only logs and returns null without throwing, so the lookup below then finds
					// nothing and control falls through to the local lookup.
					xmiReader.read(URI, context.getM3Bridge().getExtents());
					// The read has been successful.
					// So take now the reader obejct.
					reader = (ReaderSAX)readers.get(URI);
					
				} catch (MalformedXMIException e) {
					// Parsing failed after the reader was already registered, but reader stays
					// null here, so the local lookup below still runs.
					Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(context.getM3Bridge().getRepository().getConnection(),"2145"), new Object[]{URI});
				} catch (IOException e) {
					// cannot locate the file
					reader = null;
				} 
			}
		}
		
		//
		// If the reference is not external then try to check
		// whether external is located into same location.
		//
		if (reader == null){
			//
			// (3) I guess that the reference is external and located into 
			// same location. Therefore I will try to construct 
			// the full name as :
			//   /{path of current document}/{document name}
			reader = getReaderLocal(context, URI);
			// The hit is also stored under the original reference, so the next lookup of the same
			// reference is served from the map.
			if (reader != null){
				
				// The to-registration of the external reference name.
				readers.put(URI, reader);
			}
			else {
				Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(context.getM3Bridge().getRepository().getConnection(),"2145"), new Object[]{URI});
			}
		}
		return reader;
	}
	
	/**
	 * Takes the document name contained in the reference and looks it up
	 * in the directory of the current document.
	 * @param context 
	 * @param URI
	 * @return reader of the external document or null (if no external is found)
	 */
	private static ReaderSAX getReaderLocal(XmiContext context, String URI){
		
		// The document name ends at the first '|' or, if there is none, at the first '#', e.g.
		// "dir/b.xmi#id5" gives "dir/b.xmi", then n = 3 and the last segment "b.xmi".
		int index = URI.indexOf('|');
		if (index == -1)
			index = URI.indexOf('#');
		String docName = null;
		if (index >= 0)
			docName = URI.substring(0, index).trim().replace('\\', '/');
		else 
			docName = URI.trim().replace('\\', '/');
	   	int n = docName.lastIndexOf('/');
	    // generate the full name
	    String dir = getDirectory(context.getDocumentUrl().getPath());
	    // A null dir, meaning the current document URL path has no usable parent, ends the lookup
	    // with null.
	    if (dir != null){
	    	String fileName = dir + '/' + docName.substring(n+1);
	    	// the same location has already been tried
	    	if (fileName.equals(URI))
	    		return null;
	    	// The constructed name contains '/', so getReader tries a direct read of it before
	    	// coming back here.
	    	return getReader(context, fileName);
	    }
	    return null;
	}
	
	/**
	 * Get location of directory.
	 * @param url 
	 * @return String directory 
	 */
	private static String getDirectory(String url){
		String dir = null;
		int n = url.lastIndexOf('/');
		// Requiring n > 0 means "/a.xmi" (n = 0) and names without a slash yield null, e.g.
		// "/models/a.xmi" gives "/models".
		if (n > 0)
			dir = url.substring(0,n);
		return dir;	
	}
	
	public XmiReader(IRepository repository) {
		super();
		this.repository = repository;
	}

	/**
	 * Read APIs are synchronous; they do not return until the XMI has been completely read. 
	 * @param String URI a Uniform Resource Identifier identifying the location of the XMI being read.
	 * @param extent a top-level package in which the objects and classifiers
	 the XMI document are be placed.
	 */
	public Collection read(String URI, javax.jmi.reflect.RefPackage extent)
			throws javax.jmi.xmi.MalformedXMIException, IOException {
		return read(URI, new javax.jmi.reflect.RefPackage[]{extent});

	}
	
	/**
	 * Read APIs are synchronous; they do not return until the XMI has been completely read. 
	 * @param String URI a Uniform Resource Identifier identifying the location of the XMI being read.
	 * @param extents the top-level packages in which the objects and classifiers
	 the XMI document are be placed.
	 */
	public Collection read(String URI, javax.jmi.reflect.RefPackage[] extents) throws javax.jmi.xmi.MalformedXMIException, IOException {
		
		String method = "read(String URI, javax.jmi.reflect.RefPackage extent)";	
		InputStream		istream = null;
		Collection		modelElements = null;
		
		// A null URI, or one shorter than four characters, is logged with message 2144 and the
		// method returns null.
		if ( URI != null && URI.length() >= 4) {
			if ( URI.substring(0,4).compareToIgnoreCase("http") == 0) {
				
				URL url = new URL(URI);

				if (url != null)
					istream = url.openStream();
					
			}
			else {
				if (URI.indexOf("file:") >= 0){
					// The prefix is dropped so the rest is used as a plain path, e.g.
					// "file:/tmp/a.xmi" becomes "/tmp/a.xmi"; that shortened string is also the
					// key the stream read registers.
					URI = URI.substring("file:".length());
				}
				File file = new File(URI);
				// A missing file is logged with message 2145 and leaves istream null, so the
				// method returns null instead of throwing.
				if (file.exists())
					istream = new FileInputStream(URI);
				else { 
					Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2145"), new Object[]{URI});
				}
			}
				
			if(istream != null){
				
				InputStream		reader;
		        
		        reader		= new BufferedInputStream(istream);
				modelElements = read(reader, URI, extents);
		            	
				reader.close();
				istream.close();
			}
				
		}
		else
			Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText(repository.getConnection(),"2144"), new Object[]{URI});

		return modelElements;
	}
	
	/**
	 * Read APIs are synchronous; they do not return until the XMI has been completely read. 
	 * @param InputStream stream the InputStream from which the XMI is read.
	 * @param String URI a Uniform Resource Identifier identifying the location of the XMI being read.
	 * @param extent a top-level package in which the objects and classifiers
	 the XMI document are be placed.
	 */
	public Collection read(InputStream stream, String URI, javax.jmi.reflect.RefPackage extent) throws javax.jmi.xmi.MalformedXMIException, IOException {
		return read(stream, URI, new javax.jmi.reflect.RefPackage[]{extent});
	}

	/**
	 * Read APIs are synchronous; they do not return until the XMI has been completely read. 
	 * @param String URI a Uniform Resource Identifier identifying the
	location of the XMI being read.
	 */
	public Collection read(InputStream stream, String URI, javax.jmi.reflect.RefPackage[] extents) throws javax.jmi.xmi.MalformedXMIException, IOException {
		// Builds the URL handed to ReaderSAX; a null URI leaves it null and also skips
		// registration below.
		java.net.URL url = null;

		if ( URI != null) {
			try{
				// URIs starting with "jar" or "file" become file URLs whose file part is the whole
				// URI string.
				if ( URI.indexOf("jar") == 0) {
					// for JarURL Handler
					url = new java.net.URL("file",null, -1, URI); 
				}
				else if ( URI.indexOf("file") == 0) {
					// for FileURL Handler
					url = new java.net.URL("file",null, -1, URI); 
				}
				else {
					url = new java.net.URL(URI); 
				}
			}catch(java.net.MalformedURLException ex){
				// fall back to a file URL
				url = new URL("file://" + URI);
			}
		}
		
		// Every read gets a fresh bridge bound to this instance's repository and the caller's
		// extents.
		IM3Bridge m3Bridge = new Xmi2Mof14(repository);
		m3Bridge.setExtents(extents);

		Collection col = null;
		try {
			ReaderSAX reader = new ReaderSAX(m3Bridge, url);
			// Registering before parsing lets a nested getReader call for this URI, made while the
			// document is still being read, find it in the map instead of reading it again.
			if ( URI != null)
				// Register the reader into the internal reference objects.
				readers.put(URI, reader);
	
			col =  reader.read(stream, url, "utf-8");
		} 
		catch (Exception e){
			// Any failure, including I/O errors raised during parsing, reaches the caller as
			// MalformedXMIException carrying only the exception's text.
			throw new MalformedXMIException(e.toString());
		}
		return col;
	}
}
