package com.sap.ip.bi.alv.xml;

/**
 * Holds the ID, pixel height and pixel width that ALVXMLImageCollector records for one image name;
 * the sizes are 0 when the collector found no bytes.
 */
public class ALVXMLImageInfo {
	protected String mImageId;
	protected int mHeight;
	protected int mWidth;
	
	public ALVXMLImageInfo(String iImageId, int iHeight, int iWidth) {
		mHeight=iHeight;
		mWidth=iWidth;
		mImageId=iImageId;
	}
	
	public String getImageId(){
		return mImageId;
	}
	
	public int getImageHeight(){
		return mHeight;
	}

	public int getImageWidth(){
		return mWidth;
	}
	


}
