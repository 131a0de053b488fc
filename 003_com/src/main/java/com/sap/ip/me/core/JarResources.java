package com.sap.ip.me.core;

import com.sap.ip.me.api.services.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Reads every non-directory jar entry into memory at construction. Lookups use the exact entry
 * name and give null for unknown names.
 */
public final class JarResources {

	// filename of jar file
    private String jarFileName;
    // hashtable with all resources of jar file
    private Hashtable htJarContents;
    // hashtable with all sizes of entries in jar file
    private Hashtable htSizes;

    /**
     * 
     * Constructor for JarResources
     * @param jarFileName
     */
    public JarResources( String jarFileName ) {
    	htSizes	  = new Hashtable();
    	htJarContents = new Hashtable();
        this.jarFileName = jarFileName;
        init();
    }

    /**
     * Extracts a tuple from the jar file
     * @param name filename of the resource
     * @return Resource as a byte[]
     */
    public byte[] getResource(String name) {
    	return (byte[])htJarContents.get(name);
    }

    /**
     * Extracts all tuples from jar file
     */
    private void init() {
    	ZipFile			zf;
    	int				size;
    	int				rb;
    	int				chunk;
    	ZipInputStream	zis = null;

    	try{
    		// extracts just sizes only.
    		zf = new ZipFile(jarFileName);
    		for( Enumeration e = zf.entries(); e.hasMoreElements(); ) {
    			ZipEntry ze = (ZipEntry)e.nextElement();
    			htSizes.put(ze.getName(),new Integer((int)ze.getSize()));
    		}
    		zf.close();
    		
    		// extract resources and put them into the hashtable.
    		FileInputStream fis = new FileInputStream(jarFileName);
    		BufferedInputStream bis = new BufferedInputStream(fis);
    		zis = new ZipInputStream(bis);
    		ZipEntry ze = null;
    		while ((ze = zis.getNextEntry()) != null) {
    			if(ze.isDirectory()) {
    				continue;
    			}
    			// An unknown size falls back to the size from the first pass.
    			if( (size=(int)ze.getSize())==-1 ) {
    				size = ((Integer)htSizes.get(ze.getName())).intValue();
    			}
    			// -- Load the contents of the resource (file) into a byte array.
    			byte[] b = new byte[size];
    			rb = 0;
    			chunk = 0;
    			// read may return fewer bytes than requested, so the loop continues until the
    			// buffer is full or the stream ends. An early end leaves trailing zeros.
    			while( (size - rb) > 0 ) {
    				chunk = zis.read(b,rb,size - rb);
    				if( chunk==-1 ) {
    					break;
    				}
    				rb += chunk;
    			}
    			// -- add to internal resource hashtable
    			htJarContents.put(ze.getName(),b);
    		}
    	} catch( NullPointerException e ) {
    		// Errors are logged, not thrown. Entries read before the failure stay available.
    		Log.logException(e);
    	} catch( FileNotFoundException e ) {
    		Log.logException(e);
    	} catch( IOException e ) {
    		Log.logException(e);
    	} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e) {
					Log.logException(e);
				}
			}    		
    	}
    }
}
