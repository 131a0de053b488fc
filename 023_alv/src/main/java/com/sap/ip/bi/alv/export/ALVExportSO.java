/*
 * Builds a zipped spreadsheet package in an older office XML format from the inherited DOM
 * document, served as export.sxc. createXML transforms the root element with a deployed XSL
 * stylesheet into an in-memory buffer and stores it as content.xml. A fixed META-INF/manifest.xml
 * follows, then one Pictures entry for each image that getImages returns. The steps share one
 * ZipOutputStream over a byte buffer, which is finished only at the end, before its bytes are
 * returned. A failure to load or apply the stylesheet returns null before any zip data is written.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.ip.bi.alv.xml.ALVXMLImageInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;

public class ALVExportSO extends ALVExportXMLBase25 {
    public ALVExportSO(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL) 
    { 
        super(iExportComp,iNode,iRowIterator,iALVSettings,iTOL,iEOL,"C1F0R1");
    }
    
    public ALVExportSO(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL, 
            final IPersonalizationMergeRuleRepository mergeRep)
    {
        super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C1F0R1");
    }

    public String getTitle(){ return "Export nach StarOffice"; }
    
    public com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType getMimeType(){
        // The resource type pairs the sxc extension with a zip MIME string, because createXML
        // returns a zip archive.
        return WDWebResourceType.getWebResourceType("sxc", "zip/application");
    }
    
    public String getFileName() { return "export.sxc"; }
    
    public byte[] createXML() {
        ZipEntry ze = null;        
        ZipOutputStream zout = null;
        ByteArrayInputStream bin = null;
        
        try {
            
            String  path;
            
          	// The stylesheet is opened as a plain File under the resource directory of this
          	// component's deployable part, so it must be deployed there.
          	path = WDURLGenerator.getResourcePath(mExportComp.wdGetAPI().getDeployableObjectPart());
              
            path = path + "/transform_alv_to_so1.xsl";
            
            Element rootElement = mDocument.getDocumentElement();
            
            ByteArrayOutputStream stream = 
                new ByteArrayOutputStream();
            
            // Use a Transformer for output
            Source xml = new DOMSource(rootElement);
            
            Source xslt = new StreamSource(new File(path));
            
            Result result = new StreamResult(stream);                             
            
            TransformerFactory tFact = TransformerFactory.newInstance();
             
            Transformer transformer = tFact.newTransformer(xslt);
            
            // Without an explicit output encoding, the bytes written to stream follow the
            // stylesheet's own output settings.
            transformer.transform(xml, result);
            
            ByteArrayOutputStream fout = 
                new ByteArrayOutputStream(); 

            try { 
                // This single zip stream is reused for the manifest and image entries below, so
                // this block must run before them.
                zout = new ZipOutputStream(fout); 
                ze = new ZipEntry("content.xml"); 
                bin = new ByteArrayInputStream(stream.toByteArray());
                
                zout.putNextEntry(ze);
                
                synchronized(bin) { 
                synchronized(zout) { 
                   // The data is copied in 256-byte chunks until read returns -1. A 300-byte
                   // content.xml, for example, is written as 256 and then 44 bytes.
                   byte[] buffer = new byte[256]; 
                   int bytesRead;
                   for (;;) { 
                      bytesRead = bin.read(buffer);
                      if (bytesRead == -1) break;
                      zout.write(buffer, 0, bytesRead);
                   }
                } 
                } 
            } 
            catch (IOException ex) {} 
            finally { 
                if (zout != null) { 
                    try { 
                        // Closing the entry completes content.xml, so the next putNextEntry starts
                        // a fresh entry. bin is closed before the variable is reused.
                        zout.closeEntry();
                        bin.close();
                    } catch (IOException ex) {} 
                } 
            }
            
            // The manifest uses its own namespace and media type for this format, and lists
            // content.xml as text/xml.
            final String line1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
            final String line2 = "<!DOCTYPE manifest:manifest PUBLIC \"-//OpenOffice.org//DTD Manifest 1.0//EN\" \"Manifest.dtd\">"; 
            final String line3 = "<manifest:manifest xmlns:manifest=\"http://openoffice.org/2001/manifest\">"; 
            final String line4 = " <manifest:file-entry manifest:media-type=\"application/vnd.sun.xml.calc\" manifest:full-path=\"/\"/>"; 
            final String line5 = " <manifest:file-entry manifest:media-type=\"text/xml\" manifest:full-path=\"content.xml\"/>";
            final String line6 = "</manifest:manifest>"; 
            
            // The parts are joined with no line breaks, so the manifest is one line of XML.
            String metainf = line1 + line2 + line3 + line4 + line5 + line6;
            
            try { 
                ze = new ZipEntry("META-INF/manifest.xml"); 
                // getBytes uses the platform default charset. The manifest is plain ASCII, so any
                // ASCII-compatible charset yields the same bytes.
                bin = new ByteArrayInputStream(metainf.getBytes());
                
                zout.putNextEntry(ze);
                
                synchronized(bin) { 
                synchronized(zout) { 
                   byte[] buffer = new byte[256]; 
                   int bytesRead;
                   for (;;) { 
                      bytesRead = bin.read(buffer);
                      if (bytesRead == -1) break;
                      zout.write(buffer, 0, bytesRead);
                   }
                } 
                } 
            } 
            catch (IOException ex) { 
            } 
            finally { 
                if (zout != null) { 
                    try { 
                        zout.closeEntry();
                        bin.close();
                    } catch (IOException ex) {} 
                } 
            }
            
            FileInputStream fin = null;
            
            // A null map from getImages means there are no images, and the archive then ends after
            // the manifest.
            HashMap<String, ALVXMLImageInfo> imageList = getImages();
            if(imageList != null){
                Iterator<String> it = imageList.keySet().iterator();
                while(it.hasNext()){
                    try { 
                        String myImage = it.next();
                        // Only the file name after the last slash is used, so a/b/x.gif becomes
                        // x.gif in the icons directory. If there is no slash, the index -1 plus
                        // one keeps the whole string.
                        String iconName = myImage.substring(myImage.lastIndexOf("/") + 1, myImage.length());
                        String imgPath = WDURLGenerator.getSAPIconsResourcePath(); 
                        File f = new File(imgPath + "/" + iconName);
                        fin = new FileInputStream(f);
                        
                        ALVXMLImageInfo imageInfo = imageList.get(myImage);
                               
                        String id = imageInfo.getImageId();
                        
                        // The image id decides the entry name: id 7 gives Pictures/image7.gif. A
                        // duplicate id makes putNextEntry throw a ZipException, which the
                        // IOException catch absorbs, so that image is skipped.
                        ze = new ZipEntry("Pictures/image" + id + ".gif"); 

                        zout.putNextEntry(ze); 
                        
                        synchronized(fin) { 
                        synchronized(zout) { 
                           byte[] buffer = new byte[256]; 
                           int bytesRead; 
                           for (;;) { 
                              bytesRead = fin.read(buffer); 
                              if (bytesRead == -1) break; 
                              zout.write(buffer, 0, bytesRead); 
                           } 
                        } 
                        } 
                    } 
                    catch (IOException ex) {} 
                    finally { 
                        if (zout != null) {
                            try {
                                // Each image entry is closed and its file stream released before
                                // the next image starts.
                                zout.closeEntry();
                                if (fin != null) 
                                   fin.close(); 
                            } catch (IOException ex) {} 
                        }
                    } 
                }
            }
            
            try {
                // Closing zout writes the central directory. The bytes in fout form a complete
                // archive only after this.
                zout.close();
            }
            catch (IOException ex) {}
            
            // The archive holds content.xml, then META-INF/manifest.xml, then any images, in that
            // order.
            return (fout == null) ? null : fout.toByteArray(); 
        } catch(TransformerConfigurationException ex){
            // A stylesheet that cannot be compiled, or a failed transformation, ends the export
            // with null before any zip data is built.
            return null;
        } catch(TransformerException ex){  
            return null;
        }
    }     
}
