/*
 * Assigns each attribute path a generated name and keeps both directions plus a set of names
 * flagged as images. Lookups that find nothing return their argument unchanged, and clear empties
 * all three maps.
 */
package com.sap.ip.bi.alv.mapping;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Internal class for mapping attribute paths to unique attribute names and back.
 */
public class ALVAttributeMapping {
	
	protected final static String mMapPrefix = "_M_M_";
	/**
	 * mAttributes maps path to generated name and mPaths maps name back to path, so getPaths and
	 * iteratePaths yield generated names while getAttributes and iterateAttributes yield paths.
	 */
	protected HashMap<String, String> mAttributes = new HashMap<String, String>();
	protected HashMap<String, String> mPaths = new HashMap<String, String>();
	protected HashMap<String, String> mIsImages = new HashMap<String, String>();
	
	public String getPath(String iAttribute){
		String path = mPaths.get(iAttribute);
		if(path != null) {
			return path;
		}
		return iAttribute;
	}
	
	public boolean isImage(String iName){
		if (mIsImages.get(iName) == null)
			return false;
		else
			return true;
	}
	
	public void setIsImage(String iName){
		mIsImages.put(iName, iName);
	}
	
	public void clear(){
		mAttributes.clear();
		mPaths.clear();
		mIsImages.clear();
	}
	
	public Collection<String> getPaths() {
		return mPaths.keySet();
	}
	
	public Iterator<String> iteratePaths() {
		return mPaths.keySet().iterator();
	}
	
	public Iterator<String> iterateAttributes() {
		return mAttributes.keySet().iterator();
	}
	
	public Collection<String> getAttributes(){
		return mAttributes.keySet();
	}
	
	public String getAttribute(String iPath){
		String attribute = mAttributes.get(iPath);
		if(attribute != null) {
			return attribute;
		}
		//Default - if the attribute could not be determined - attribute = path 
		return iPath;
	}
	
	public String createAttributeMapping(String iPath){
		String attribute = null;
		if(mAttributes.get(iPath) == null){
			// Numbering follows the map size, so the first path gets "_M_M_0", the second
			// "_M_M_1", and after clear it starts again at 0; a path already known keeps its
			// existing name.
			attribute = mMapPrefix + mAttributes.size();
			mPaths.put(attribute, iPath);
			mAttributes.put(iPath, attribute);
		}
		else {
			attribute = mAttributes.get(iPath);
		}
		return attribute;
	}
}
