/*
 * Builds a spreadsheet download by running the inherited DOM document through an XSL stylesheet
 * deployed with the component, and returns the output as UTF-8 bytes. Both constructors pass their
 * arguments and a fixed layout string to the base class, one of them with a personalization merge
 * repository. getMimeType and getFileName describe the download as XLS named export.xls, and
 * createXML produces its content. createXML reads mDocument's root element as it stands at call
 * time, so whatever fills that document must run before it.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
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

public class ALVExportMHTML2002 extends ALVExportXMLBase25 {
    private static final String DEFAULT_MHTML_OUTPUT_FILENAME = "export.xls";
    
    public ALVExportMHTML2002(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL) 
    { 
        super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, "C1F0R1");
    }
    
    public ALVExportMHTML2002(IPrivateALVExport iExportComp, IWDNode iNode, 
            IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
            ALVFormContent iTOL, ALVFormContent iEOL, 
            final IPersonalizationMergeRuleRepository mergeRep)
    {
        super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C1F0R1");
    }
    
    public String getTitle() { return "Export nach Excel"; }
    
    public com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType getMimeType(){ 
    	return  WDWebResourceType.XLS;
    }
    
    public String getFileName() {return DEFAULT_MHTML_OUTPUT_FILENAME;}
    
    public byte[] createXML() {
        try {
            String  path;
        	// The stylesheet is read from the file system, under the resource directory of this
        	// component's deployable part. If the file is missing or invalid, newTransformer
        	// throws, and the method ends with the null return.
        	path = WDURLGenerator.getResourcePath(mExportComp.wdGetAPI().getDeployableObjectPart());
            
            path = path + "/transform_alv_to_mhtml.xsl";
            
            Element rootElement = mDocument.getDocumentElement();      

            Source xml = new DOMSource(rootElement);
            
            Source xslt = new StreamSource(new File(path));
            
            TransformerFactory factory = TransformerFactory.newInstance();
            
            Transformer tr = factory.newTransformer(xslt);
            
            // This encoding sets the declaration the transformer writes. The writer below also
            // uses UTF-8, so the declared encoding and the real one agree.
            tr.setOutputProperty("encoding", "UTF-8");
            
            ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
            
            OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
            
            Result result = new StreamResult(writer);
            
            tr.transform(xml, result);
            
            // Flushing and closing the writer moves any buffered characters into the byte stream.
            // Reading the array before this could give a truncated result.
            writer.flush();
            
            writer.close();
            
            return stream.toByteArray();
        } catch(UnsupportedEncodingException ex){
        } catch(TransformerConfigurationException ex){
        } catch(TransformerException ex){
        } catch(IOException ex){   
        }
        // This is reached only after one of the caught exceptions. Callers get null rather than an
        // exception or partial bytes.
        return null;
    }
}
