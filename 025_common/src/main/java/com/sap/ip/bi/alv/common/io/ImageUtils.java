/*
 * Resolves, loads and inspects images for the web UI. A reference starting with one of two icon
 * prefixes is treated as a system icon; any other reference is resolved against a deployable
 * object part, to a URL or to a resource path. getImageRawData picks a loading route by prefix and
 * turns every failure into null. The byte-inspecting methods all start from getImageFormat, which
 * classifies data by its leading signature bytes. Width and height are then read from the GIF or
 * BMP header, with 16 pixels as the fallback.
 */
package com.sap.ip.bi.alv.common.io;

import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.clientserver.icons.api.WDIcon;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.services.exceptions.WDIllegalArgumentException;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDSystemResourceId;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDAliasResolvingException;
import com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;

import java.io.IOException;
import java.io.InputStream;

/**
 * Various image utility methods to convert, load or determine type e.g mime type of 
 * an image e.g. from web resource, file system or BLOB. 
 *
 */
public final class ImageUtils {
  
  /**
   * A reference starting with either prefix is a system icon, which getCanonicalImagePath passes
   * through unchanged.
   */
  private static final String WEB_ICONS_PREFIX = "~Icon";
  private static final String SAP_ICONS_PREFIX = "~sapicons";
  private static final int DEFAULT_IMAGE_WIDTH = 16; // in pixel
  private static final int DEFAULT_IMAGE_HEIGHT = 16; // in pixel
  
  
  /**
   * Returns the canonical path of a image if possible. Resolves e.g. resource which are
   * located in the DC. 
   *  
   * @param context a context of a deployment unit. 
   * @param imagePath a image, not <code>null</code>
   * @return returns the canonical path of the image
   */
  public static final String getCanonicalImagePath(final IWDContext context, 
                                                   final String imagePath) {
    // A null or empty path is returned as given rather than rejected.
    if (StringUtils.isEmpty(imagePath)) {
      return imagePath;
    }
    
    if (!imagePath.startsWith(SAP_ICONS_PREFIX) &&
        !imagePath.startsWith(WEB_ICONS_PREFIX)) {
      // Only non-icon paths reach this chain, so the context must be non-null just for them. The
      // path is then made a web resource URL of the application's deployable part.
      IWDApplication appl = context.getController().getComponent().getApplication();
      WDDeployableObjectPart dc = appl.getDeployableObjectPart();
      
      return WDURLGenerator.getWebResourceUrl(dc, imagePath);
    } else {
      return imagePath;
    }
    
  }

  /**
   * Determines the image format/type by analyzing the image bytes/data. 
   * 
   * @param rawImageData image bytes, not <code>null</code>
   * @return returns the image format
   */
  public static final ImageFormat getImageFormat(final byte[] rawImageData) {
    // check for GIF
     if (rawImageData[0] == 0x47 &&
         rawImageData[1] == 0x49 &&
         rawImageData[2] == 0x46) {
       return ImageFormat.GIF;
     }
     
     // check for PNG
     if (rawImageData[0] == (byte) 0x89 &&
         rawImageData[1] == (byte) 0x50 &&
         rawImageData[2] == (byte) 0x4E &&
         rawImageData[3] == (byte) 0x47 &&
         rawImageData[4] == (byte) 0x0D &&
         rawImageData[5] == (byte) 0x0A &&
         rawImageData[6] == (byte) 0x1A &&
         rawImageData[7] == (byte) 0x0A) {
       return ImageFormat.PNG;
     }
     
     // check for bitmap
     if (rawImageData[0] == 0x42 &&
         rawImageData[1] == 0x4D) {
       return ImageFormat.BMP;
     }
     
     // check for JPEG
     if (rawImageData[0] == (byte) 0xFF &&
         rawImageData[1] == (byte) 0xD8) {
       return ImageFormat.JPG;
     }
     
     // Reached when none of the four signatures matches. The tests run in the order GIF, PNG, BMP,
     // JPEG, and the first match wins. Indices 0 to 2 are read on every call, so data shorter than
     // three bytes throws ArrayIndexOutOfBoundsException. The PNG test reaches index 7 only once
     // its earlier bytes match, because && short-circuits.
     return ImageFormat.UNKNOWN;
  }
  
  /**
   * Determines the height of the image (in pixel) by analyzing the image data. 
   * Only GIF and BMP images are analyzed; for other formats a default value will be returned.
   * 
   * @param rawImageData image data, not <code>null</code>
   * @return returns the height of the image.
   */
  public static final int getImageHeight(final byte[] rawImageData) {
    // The format decides which header offsets apply; PNG, JPEG and unknown data all fall through
    // to the 16-pixel default.
    ImageFormat format = getImageFormat(rawImageData);
    
    // GIF stores the height as a little-endian 16-bit value at offsets 8 and 9, so bytes 0x20,
    // 0x01 give 1*256+32 = 288. Masking with 0xFF stops bytes above 127 from turning negative.
    if (ImageFormat.GIF == format) {
      // 9. and 10. byte of the image
      return (rawImageData[9] & 0xFF) * 256 + (rawImageData[8] & 0xFF);
    }
    
    // BMP stores the height as a 32-bit little-endian value at offsets 22 to 25, built here from
    // the highest byte down, so bytes 0x40, 0, 0, 0 give 64.
    if (ImageFormat.BMP == format) {
      // 23., 24., 25. and 26. byte of the image
      return (((rawImageData[25] & 0xFF) * 256 + (rawImageData[24] & 0xFF)) * 256
              + (rawImageData[23] & 0xFF)) * 256 + (rawImageData[22] & 0xFF);
    }
    
    return DEFAULT_IMAGE_HEIGHT;
  }
   
  /**
   * Detects the mime type an JPEG or a GIF image. A mime type is a pattern of (sub-)types
   * which identify the data type for examole <i>image/png</i>. 
   * 
   * @param rawImageData image bytes, not <code>null</code>
   * @return returns the mime type of the image, e.g. <i>image/png</i> for PNG. 
   */
  public static final String getImageMimeType(final byte[] rawImageData) {
    // The mime type comes from the detected ImageFormat constant, so unrecognised data gets
    // whatever the UNKNOWN constant reports.
    ImageFormat format = getImageFormat(rawImageData);
    
    return format.getMimeType();
  }
  
  /**
   * Loads an image. The image can be referenced by an alias e.g. a web resource alias.  
   * The UI representation is converted to bytes.
   * 
   * @param imageResource image identifier e.g the canonical path. 
   * @return returns the loaded image as bytes or <code>null</code> if the image could
   * not be loaded.
   */
  public static final byte[] getImageRawData(final String imageResource) {
    // With no deployable part, a reference without an icon prefix cannot be resolved and always
    // yields null.
    return getImageRawData(imageResource, null);
  }
  
  /**
   * Loads an image. The image can be referenced by an alias e.g. a web resource alias.  
   * The UI representation is converted to bytes.
   * 
   * @param imageResource image identifier e.g the canonical path. 
   * @return returns the loaded image as bytes or <code>null</code> if the image could
   * not be loaded.
   */
  public static final byte[] getImageRawData(final String imageResource,
                                             final WDDeployableObjectPart dc) {
    if (StringUtils.isEmpty(imageResource)) {
      return null;
    } else if (imageResource.startsWith(SAP_ICONS_PREFIX)) {
      // extract image name
      String imageName = imageResource.substring(imageResource.lastIndexOf('/') + 1,
                                                 imageResource.length());

      // create proper path for fetching the image
      String imagePath = WDURLGenerator.getSAPIconsResourcePath() + "/" 
                         + imageName;
      
      // The name taken above is everything after the last '/', or the whole reference when there
      // is none, since lastIndexOf then gives -1; for "~sapicons/a/b.gif" it is "b.gif". That name
      // is appended to the system icon resource path and read as a file.
      return getImageRawDataInternal(imagePath);
    } else if (imageResource.startsWith(WEB_ICONS_PREFIX)) {
      // extract image name
      String imageName = imageResource.substring(imageResource.lastIndexOf('/') + 1,
                                                 imageResource.length());

      // The name is extracted the same way and must equal a WDIcon resource name exactly, or no
      // stream is found.
      InputStream in = getIconAsStream(imageName);
      
      if (in != null) {
        try {
          // A read failure falls through to the final null return.
          return IOUtils.toBytes(in);
        } catch (IOException ioe) {
          // image could not be read, null is returned
        }
      }
    } else if (dc != null) {
      try {
        // The reference is resolved as a resource of the given part and then read as a file. Each
        // of the resolution failures caught below gives null.
        String imagePath = WDURLGenerator.getResourcePath(dc, imageResource);

        return getImageRawDataInternal(imagePath);
      } catch (WDAliasResolvingException wdare) {
        // alias could not be resolved, null is returned
      } catch (WDIllegalArgumentException wdiae) {
        // invalid resource id, null is returned
      } catch (IllegalArgumentException iae) {
        // invalid resource id, null is returned
      }
    }
    
    // Reached when no icon matched, a read failed, or a plain reference came without a deployable
    // part.
    return null;
  }
  
  /**
   * Determines the width of the image (in pixel) by analyzing the image data. 
   * Only GIF and BMP images are analyzed; for other formats a default value will be returned.
   * 
   * @param rawImageData image data, not <code>null</code>
   * @return returns the width of the image.
   */
  public static final int getImageWidth(final byte[] rawImageData) {
    // The same scheme as the height: GIF width at offsets 6 and 7, BMP width at offsets 18 to 21.
    // For example, GIF bytes 0x10, 0x00 give 16.
    ImageFormat format = getImageFormat(rawImageData);
    
    if (ImageFormat.GIF == format) {
      // 7. and 8. byte of the image
      return (rawImageData[7] & 0xFF) * 256 + (rawImageData[6] & 0xFF);
    }
    
    if (ImageFormat.BMP == format) {
      // 19., 20., 21. and 22. byte of the image
      return (((rawImageData[21] & 0xFF) * 256 + (rawImageData[20] & 0xFF)) * 256
              + (rawImageData[19] & 0xFF)) * 256 + (rawImageData[18] & 0xFF);
    }
    
    return DEFAULT_IMAGE_WIDTH;
  }
  
  
  
  /**
  * Gets the input stream from a WDIcon instance.
  * 
  * @param iconResource a resource e.g. <i>~Icon_Path_and_Name</i>
  * @return returns an input stream, if found, otherwise <code>null</code>
  */
 private static final InputStream getIconAsStream(final String iconResource) {
   // Scans every WDIcon constant in order; the first one whose resource name matches and whose
   // resource can be opened wins.
   for (WDIcon icon : WDIcon.values()) {
     if (icon.getResourceName().equals(iconResource)) {
       // The cast goes through Object, so it is checked only at runtime, where it throws
       // ClassCastException unless the icon is an IWDSystemResourceId.
       IWDResource res = WDResourceFactory.getSystemResource((IWDSystemResourceId) (Object) icon);
       
       try {
         // If opening fails, the loop keeps looking at later constants; null comes back only when
         // no matching resource could be opened.
         return res.read(false);
       } catch (IOException ioe) {
         // stream not readable, continue with the remaining icons
       }
     }
   }
   
   return null;
 }
 
 /**
  * Loads an image from a resource path e.g. NWDS or file system. 
  * The image is a canonical path.
  * 
  * @param imagePath a resource path such as NWDS path or file system path
  * @return returns the loaded image bytes or <code>null</code> if the image
  * could not be loaded
  */
 private static final byte[] getImageRawDataInternal(final String imagePath) {
   // A null path or an IOException while loading both give null.
   if (imagePath != null) {
     try {
       return IOUtils.toBytes(imagePath);
     } catch (IOException ioe) {
       // image could not be loaded, null is returned
     }
   }
   
   return null;
 }
  
  
  
  // Prevent instantiation
  private ImageUtils() {
  }

}
