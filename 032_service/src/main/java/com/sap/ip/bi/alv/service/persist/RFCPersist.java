/*
 * Stores ALV settings in a backend through one Salv_Wd_Java_Persist_Input object that every method
 * reuses. Each method sets a command code in Ucomm (INIT, LIST, LOAD, DEFAULT, SAVE or DELETE)
 * plus its parameters, calls execute, then reads the output. initialize must run first, because
 * the handle it receives is sent as I_Handle by each later call. Settings travel as XML bytes,
 * built with PersistUtils.serializeSettings in save and read back with
 * PersistUtils.deserializeSettings in load and loadDefault. Failures become null or no effect,
 * except in initialize and load, which rethrow them as RuntimeException.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Input;
import com.sap.ip.bi.alv.service.persist.model.Salv_Wd_S_List_Variant;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class RFCPersist implements Serializable {

    private static final long serialVersionUID = 92185405758417448L;
    private Salv_Wd_Java_Persist_Input persistInput;
    /**
     * Backend session handle returned by the INIT call; null until initialize succeeds.
     */
    private String handle;
    private com.sap.ip.bi.alv.service.persist.model.Persist model;

    // Resolves every external entity to empty content, so parsed settings never pull in outside resources
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    /**
     * If the input cannot be created, persistInput stays null and every method ends in its catch.
     * list, loadDefault and save then return null, delete does nothing; the others throw an unchecked exception.
     */
    public RFCPersist(final com.sap.ip.bi.alv.service.persist.model.Persist model){
        this.model = model;
        try{           
            this.persistInput = new Salv_Wd_Java_Persist_Input(model);
        }catch(Exception e){
        }         
    }
    
    /**
     * Any failure is ignored, so the caller can't tell whether the variant was removed.
     */
    public void delete(final String id) {
        try {
        	this.persistInput.setUcomm("DELETE");
        	this.persistInput.setI_Variant(id);
        	this.persistInput.setI_Handle(handle);
            this.persistInput.execute();

        }
        catch(Exception e) {
        }
    }


    /**
     * Sends scope, user and the component names, then keeps the returned value as handle.
     */
    public void initialize(final String scope, final String user, final String compUsage, final String childComp,
        final String parentComp) {
        try {

        	this.persistInput.setUcomm("INIT");
        	this.persistInput.setScope(scope);
        	this.persistInput.setUser(user);
        	this.persistInput.setChild_Component(childComp);
        	this.persistInput.setParent_Component(parentComp);
        	this.persistInput.setComponent_Usage(compUsage);
        	
        	this.persistInput.execute();  
        	// Every later call sends this value; a repeated initialize replaces it.
        	handle = this.persistInput.getOutput().getReturn();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
        
    }

    @SuppressWarnings("unchecked")
	public Collection list() {
        try {
        	this.persistInput.setUcomm("LIST");
        	this.persistInput.setI_Handle(handle);
        	this.persistInput.execute();  
        	
            Collection variants = this.persistInput.getOutput().getEt_Variant();
            // Each backend variant becomes an {id, description} pair, whereas the file-based
            // stores use the file name for both.
            ArrayList nameValues = new ArrayList(variants.size());

            Iterator iter = variants.iterator();
            while (iter.hasNext()){
                Salv_Wd_S_List_Variant var = (Salv_Wd_S_List_Variant)iter.next();
                String[] nameValue = new String[] { var.getId(),
                        var.getDescription()};
                nameValues.add(nameValue);
            }

            return nameValues;
        }
        catch(Exception e) {
            // null signals failure; a backend result with no variants gives an empty list instead.
            return null;
        }

    }

    /**
     * Failures are reported to the caller as an unchecked exception.
     */
    public void load(final ALVSettings settings, final String id) {
        try {
        	
        	this.persistInput.setUcomm("LOAD");
        	this.persistInput.setI_Handle(handle);
        	this.persistInput.setI_Variant(id);
        	this.persistInput.execute(); 

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            docBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            
            // new String(bytes) decodes with the platform default charset, matching the getBytes
            // call in save when both run with the same default.
            byte[] xresult =this.persistInput.getOutput().getEx_Variant();
            String res = new String(xresult);
            InputSource input = new InputSource();
            StringReader stream = new StringReader(res);
            input.setCharacterStream(stream);
            Document document = docBuilder.parse(input);
            Element root = document.getDocumentElement();

            // Fills the caller's settings in place; nothing is returned, so success shows only as
            // the absence of an exception.
            com.sap.ip.bi.alv.service.persist.PersistUtils.deserializeSettings(settings, root);

        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }

    }

    public String loadDefault(final ALVSettings settings) {
        try {
        	
        	this.persistInput.setUcomm("DEFAULT");
        	this.persistInput.setI_Handle(handle);
            this.persistInput.execute();
            
            // E_Variant names the default variant; when it is null or empty, the method returns
            // null without touching settings.
            String variant = this.persistInput.getOutput().getE_Variant();

            if( variant != null &&
                variant.length() != 0){
                      
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            docBuilder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            
            // The XML comes from the same output as the name, so one DEFAULT call yields both.
            byte[] xresult =this.persistInput.getOutput().getEx_Variant();
            String res = new String(xresult);
            InputSource input = new InputSource();
            StringReader stream = new StringReader(res);
            input.setCharacterStream(stream);
            Document document = docBuilder.parse(input);
            Element root = document.getDocumentElement();
            com.sap.ip.bi.alv.service.persist.PersistUtils.deserializeSettings(settings, root);
            
 
            return variant;
            }
        }
        catch(Exception e) {
        }
        return null;

    }

    public String save(final ALVSettings settings, final String id, final String text, final boolean isDefault,
        final String scope) {
        String retId = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            Document document = docBuilder.newDocument();
            Element el = com.sap.ip.bi.alv.service.persist.PersistUtils.serializeSettings(settings, document, "ALVSettings", "");
            
            String res = com.sap.ip.bi.alv.service.persist.PersistUtils.serializeXML(el);            
            // Encoded with the platform default charset, which load and loadDefault decode the
            // same way.
            byte[] content = res.getBytes();
            
            // isDefault becomes the flag value X; when false, the flag is sent empty.
            if(isDefault){ 
            	this.persistInput.setI_Default("X");
            }else{
            	this.persistInput.setI_Default( "" );            	
            }
            this.persistInput.setScope(scope);
            this.persistInput.setUcomm("SAVE");
            this.persistInput.setI_Handle(handle);
            this.persistInput.setIx_Variant(content);
            this.persistInput.setI_Variant(id);
            this.persistInput.setLabel(text);
            this.persistInput.execute();
               
            // Returns the variant id reported by the backend rather than the id passed in; retId
            // stays null if any step failed.
            retId = this.persistInput.getOutput().getE_Variant();
             
        }catch(Exception e){
         }  
         return retId;
    }

}
