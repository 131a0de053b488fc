/*
 * Produces a single spreadsheet XML file by transforming the inherited DOM document with a
 * deployed XSL stylesheet. The output is returned as UTF-8 bytes and served with the XML resource
 * type as export.xml. The constructors forward to the base class with a fixed layout string, with
 * or without a personalization merge repository. Unlike the zip-based exports, the result is not
 * packaged.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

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

public class ALVExportOffice2003 extends ALVExportXMLBase25 {
    
    public ALVExportOffice2003(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL) 
    {
        super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, "C1F0R1");
    }
    
    public ALVExportOffice2003(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL, final IPersonalizationMergeRuleRepository mergeRep)
    {
        super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C1F0R1");
    }
    
    public String getTitle() { return "Export nach Office2003"; }
    
    public com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType getMimeType(){
      return WDWebResourceType.XML;
    }
    
    public String getFileName(){ return "export.xml"; }
    
    public byte[] createXML() {
        StringWriter writer = null;
        
        try{
            String  path;
            
        	// The stylesheet is read as a plain file from the resource directory of this
        	// component's deployable part. If it is missing or unreadable, the configuration
        	// exception path runs.
        	path = WDURLGenerator.getResourcePath(mExportComp.wdGetAPI().getDeployableObjectPart());
            
            path = path + "/transform_alv_to_office2003.xsl";
            
            Element rootElement = mDocument.getDocumentElement();      

            Source xml = new DOMSource(rootElement);

            Source xslt = new StreamSource(new File(path));
            
            TransformerFactory factory = TransformerFactory.newInstance();
            
            Transformer tr = factory.newTransformer(xslt);
            
            // The output goes to a StringWriter as characters, so this property only affects the
            // encoding named in the XML declaration. The real byte encoding is applied when
            // getBytes runs below.
            tr.setOutputProperty("encoding","UTF-8");
            
            // A StringWriter collects the whole transformed document in memory, so the full text
            // exists before any conversion to bytes.
            writer = new StringWriter();
            
            Result result = new StreamResult(writer);  
            
            tr.transform(xml, result);
            
            // Closing a StringWriter leaves its buffer intact, so the text can still be read
            // afterwards.
            writer.close();
            
            // The buffered text is converted to UTF-8, which matches the encoding set as the
            // transformer's output property.
            return (writer == null) ? null : writer.getBuffer().toString().getBytes("UTF-8"); 
        } catch(UnsupportedEncodingException ex){
            // Each failure prints its stack trace to standard error and maps to null, so callers
            // must check the result before they use it.
            ex.printStackTrace();
            return null;
        } catch(TransformerConfigurationException ex){
            ex.printStackTrace();
            return null;
        } catch(TransformerException ex){  
            ex.printStackTrace();
            return null;
        } catch(IOException ex){    
            ex.printStackTrace();
            return null;
        }
    }
}
