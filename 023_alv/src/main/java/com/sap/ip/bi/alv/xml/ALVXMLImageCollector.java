/*
 * Embeds each distinct image name once in an alv:IMAGES element, with its ID, name, pixel height
 * and width and Base64 content. collect gets the bytes through getImageRawData, which reads them
 * from the SAP icons path, from the built-in WDIcon resources or from the deployed application's
 * resources. getImageFormat sniffs the leading bytes, and the width and height readers decode the
 * header for GIF and BMP. Results are cached per name, so later calls return the same
 * ALVXMLImageInfo without touching the document.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.export.Base64;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.tc.webdynpro.clientserver.icons.api.WDIcon;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.services.exceptions.WDIllegalArgumentException;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDSystemResourceId;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDAliasResolvingException;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *
 * Collects IMAGES
 */
public class ALVXMLImageCollector extends ALVXMLCollector {

    /**
     * Keyed by image name; it also caches names whose bytes could not be read, so each name is
     * resolved at most once.
     */
    protected HashMap<String, ALVXMLImageInfo> mImageList = null;
    /**
     * As with hyperlinks, the first digit is dropped, so 10001 gives the ID "0001".
     */
    protected int mImageNo = 10001;
    protected Element mImages = null;
    protected IPrivateALVExport mExportComp = null;

    /**
     * Creates the IMAGES group element
     */
    public ALVXMLImageCollector(IPrivateALVExport iExportComp, Document iDocument, Element iTableElement) {
        mImages = iDocument.createElementNS("http://www.sap.com/ALV/2.5", "alv:IMAGES");
        mExportComp = iExportComp;
        iTableElement.appendChild(mImages);
    }

    public Element getImagesElement() {
        return mImages;
    }

    public HashMap<String, ALVXMLImageInfo> getImages() {
        return mImageList;
    }

    /**
     * Collects an image and returns data about the collected image
     */
    public ALVXMLImageInfo collect(Document iDocument, String imageString) {
        String imageId = null;
        ALVXMLImageInfo imageInfo = null;
        int height=0;
        int width=0;
        // The map is created before the empty check, so getImages returns null only until the
        // first call.
        if (mImageList == null) {
            mImageList = new HashMap<String, ALVXMLImageInfo>();
        }
        if(StringUtils.isEmpty(imageString)){
            return null;
        }
        boolean notFound = mImageList.containsKey(imageString) == false;
        if (notFound) {
            // An ID is used up even if no bytes are found for the name.
            String imageName = ("" + mImageNo);
            imageId = imageName.substring(1);
            mImageNo++;
            byte[] base64Data = getImageRawData(imageString);
            // Without bytes no IMAGE element is written, yet an info with this ID and a height and
            // width of 0 is still cached below.
            if(base64Data!=null) {
                Element imageEl = iDocument.createElementNS(null, "IMAGE");

                Element el = iDocument.createElementNS(null, "ID");
                Text textEl = iDocument.createTextNode("");
                textEl.setData(imageId);
                el.appendChild(textEl);
                imageEl.appendChild(el);

                el = iDocument.createElementNS(null, "NAME");
                textEl = iDocument.createTextNode("");
                textEl.setData(imageString);
                el.appendChild(textEl);
                imageEl.appendChild(el);

                // Sizes are read from the header of the raw bytes before those bytes are
                // Base64-encoded for CONTENT.
                height = getImageHeight(base64Data);
                el = iDocument.createElementNS(null, "HEIGHT");
                textEl = iDocument.createTextNode("");
                textEl.setData("" + height);
                el.appendChild(textEl);
                imageEl.appendChild(el);

                width = getImageWidth(base64Data);
                el = iDocument.createElementNS(null, "WIDTH");
                textEl = iDocument.createTextNode("");
                textEl.setData("" + width);
                el.appendChild(textEl);
                imageEl.appendChild(el);

                el = iDocument.createElementNS(null, "CONTENT");
                textEl = iDocument.createTextNode("");
                String imageBytes = Base64.getString(Base64.encode(base64Data));
                textEl.setData(imageBytes);
                el.appendChild(textEl);
                imageEl.appendChild(el);

                mImages.appendChild(imageEl);
            }

            imageInfo = new ALVXMLImageInfo(imageId, height, width);
            mImageList.put(imageString, imageInfo);
        } else {
            imageInfo = mImageList.get(imageString);
        }
        return imageInfo;
    }

    /**
     * Receives the raw bytes from getImageRawData. GIF keeps the width as a little-endian 16-bit
     * value at offsets 6 and 7, and BMP keeps it as a 32-bit value at 18 to 21. For example, byte
     * 6 = 0x10 and byte 7 = 0x01 give 256 + 16 = 272. Other formats fall back to 16.
     */
    private int getImageWidth(byte[] iBase64Img){
        String format = getImageFormat(iBase64Img);
        if(format.equals("gif")){//gif            
                return (iBase64Img[7] & 0xFF) * 256 + (iBase64Img[6] & 0xFF);
        }else if(format.equals("bmp")){//bmp
                return ((((iBase64Img[21] & 0xFF) * 256 + (iBase64Img[20] & 0xFF)) * 256 + (iBase64Img[19] & 0xFF)) * 256 + (iBase64Img[18] & 0xFF));
        }
        return 16;
    }
    
    /**
     * Same scheme for height: GIF offsets 8 and 9, BMP offsets 22 to 25; other formats give 16.
     */
    private int getImageHeight(byte[] iBase64Img){
        String format = getImageFormat(iBase64Img);
        if(format.equals("gif")){//gif            
                return (iBase64Img[9] & 0xFF) * 256 + (iBase64Img[8] & 0xFF);
        }else if(format.equals("bmp")){//bmp
                return ((((iBase64Img[25] & 0xFF) * 256 + (iBase64Img[24] & 0xFF)) * 256 + (iBase64Img[23] & 0xFF)) * 256 + (iBase64Img[22] & 0xFF));
        }
        return 16;
    }
    
    /**
     * Compares leading signature bytes. Java bytes are signed, so -119 is 0x89 for PNG, and -1,
     * -40 are 0xFF, 0xD8 for JPEG. Unknown data yields an empty string, which the size readers
     * treat as the 16-pixel default.
     */
    public String getImageFormat(byte[] iBase64Img){
        if ((iBase64Img[0] == 'G' && iBase64Img[1] == 'I' && iBase64Img[2] == 'F')){
            return "gif";                
        }else if ((iBase64Img[0] == -119 && iBase64Img[1] == 'P' && iBase64Img[2] == 'N' && iBase64Img[3] == 'G' && iBase64Img[4] == '\r' && iBase64Img[5] == '\n' && iBase64Img[6] == 26 && iBase64Img[7] == '\n') ) {//PNG
            return "png";                
        }else if (iBase64Img[0] == 66 && iBase64Img[1] == 77){//BMP  
            return "bmp";                
        }else if (iBase64Img[0] == -1 && iBase64Img[1] == -40){//JPEG   
            return "jpg";                
        }
            return "";
    }
    
    /**
     * Returns the raw data of an image with a specified name
     */
	public byte[] getImageRawData(String iIconName) {
        // Three naming forms are resolved: "~sapicons" paths, "~Icon" paths and names relative to
        // the deployed application; any failure ends in null.
        ByteArrayOutputStream bout = null;
        InputStream fin = null;
    	String imgPath = null;
		try {		    		
            String iconName = null;
            // Only the text after the last slash is kept and looked up in the SAP icons resource
            // directory.
            if (iIconName.startsWith("~sapicons")){
                iconName = iIconName.substring(iIconName.lastIndexOf("/")+1, iIconName.length());
                imgPath = WDURLGenerator.getSAPIconsResourcePath() + "/" + iconName;
            }else if (iIconName.startsWith("~Icon")){                
            	imgPath = null;
                iconName = iIconName.substring(iIconName.lastIndexOf("/")+1, iIconName.length());
                for (WDIcon icon : WDIcon.values()){
                    if (icon.getResourceName().equals(iconName)) {
                        IWDResource res = WDResourceFactory.getSystemResource((IWDSystemResourceId) (Object) icon);
                    	fin = res.read(false);
                    }
                }                
            }else {            	
	            // Resolving icon string
	            IWDApplication appl = mExportComp.wdGetAPI().getApplication();
	            WDDeployableObjectPart dc = appl.getDeployableObjectPart();
	            try {
	            	imgPath = WDURLGenerator.getResourcePath(dc, iIconName);
	            } catch (WDAliasResolvingException ex) {
	                imgPath = null;
	            } catch (WDIllegalArgumentException ex) {
	                imgPath = null;
	            }
            }
            if (imgPath != null) {
                File f = new File(imgPath);
                fin = new FileInputStream(f);
            }

            if (fin != null) {
                // create an output stream to read into (will expand according to the size)
                bout = new ByteArrayOutputStream();
                // read input stream into byte array
                synchronized (fin) {
                        synchronized (bout) {
                        // Copies the stream in 256-byte chunks into a buffer that grows as needed.
                        byte[] buffer = new byte[256]; // effectively read in 256-byte chunks
                        int byteRead;
                        while ((byteRead = fin.read(buffer)) != -1) {
                           bout.write(buffer, 0, byteRead);
                        }
                    }
                }
                bout.close();
                fin.close();

                // get contents of output stream as byte array
                byte[] result = bout.toByteArray();
                return result;
            }
        } catch (IOException ex) {
        } finally {	// close the streams
            // A read failure is swallowed and ends in the final null. Because a return in finally
            // replaces an earlier one, a failure while closing also returns null, even after a
            // successful read.
            try {
                if (fin != null) {
                    fin.close();
                }
                if (bout != null) {
                    bout.close();
                }
            } catch (IOException ex) {
                return null;
            }
        }
    	return null;
    }
}
