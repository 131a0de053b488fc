package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;
import com.sap.ip.bi.util.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * Consists of static utility functions needed for state dom conversion.
 */
public abstract class StateDomConverterServices {

    /**
     * Creates a state dom document of a dom converter object and return the document as string.
     * @param domConverter   converter.
     * @param mode see also {@link com.sap.ip.bi.base.service.xml.DomWriterMode}.
     * @return the state dom document of object as string .
     */
    public static String getString(IStateDomWriter domConverter, long mode){

        // Root node is always named "Object" in this variant.
        IDomWriter writer = DomReaderWriterFactory.createDomWriter("Object");
        if (domConverter instanceof IObject)
        {
            // Meta objects use their type name as node name; other objects get "Object".
            if (domConverter instanceof IMetaObject) {
                writer.addNode(((IMetaObject)domConverter).getType().getName(), ((IObject)domConverter).getName());
            }else {
                writer.addNode("Object", ((IObject)domConverter).getName());
            }
            writer.addNodeAttribute("text", ((IObject)domConverter).getText());
            try {
                domConverter.writeStateIntoDom(writer, mode);
            }
            catch (Throwable t) {
                return "Error in: "+domConverter.getClass().getName()+"writeStateIntoDom()\n" + t.toString();
            }
            // Closes the node opened by addNode; only this branch opens one.
            writer.nodeCompleted();
        }
        else {
            try {
                domConverter.writeStateIntoDom(writer, mode);
            }catch (Throwable t) {
                return "Error in: "+domConverter.getClass().getName()+"writeStateIntoDom()\n" + t.toString();
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.writeXml(out, mode);
        try {
            // UTF-8 is supported by every JVM, so the wrapped exception is not expected.
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BIBaseRuntimeException(e);
        }
    }

    /**
     * Creates a state dom document of a dom converter object and return the document as string.
     * @param objectFactory object factory
     * @param domConverter   converter.
     * @param rootNodeName   the name of the root node.
     * @param mode see also {@link com.sap.ip.bi.base.service.xml.DomWriterMode}.
     * @return the state dom document of object as string .
     * @deprecated use {@link #getString(IStateDomWriter, String, long)} instead. The ObjectFactory is not needed
     */
	@Deprecated
    public static String getString(IObjectFactory objectFactory, IStateDomWriter domConverter, String rootNodeName, long mode){
    	// objectFactory is ignored.
    	return getString(domConverter, rootNodeName, mode);
    }
    
    /**
     * Creates a state dom document of a dom converter object and return the document as string.
     * @param domConverter   converter.
     * @param rootNodeName   the name of the root node.
     * @param mode see also {@link com.sap.ip.bi.base.service.xml.DomWriterMode}.
     * @return the state dom document of object as string .
     */
    public static String getString(IStateDomWriter domConverter, String rootNodeName, long mode){

        IDomWriter writer = DomReaderWriterFactory.createDomWriter(rootNodeName);
        
        if (domConverter instanceof IObject){
            // Only IObject instances get a name attribute on the root node.
            writer.addNodeAttribute("name", ((IObject)domConverter).getName());
        }
        try {
            domConverter.writeStateIntoDom(writer, mode);
        }
        catch (Throwable t) {
            return "Error in: "+domConverter.getClass().getName()+".writeStateIntoDom()\n" + t.toString();
        }

        // Reached only when writeStateIntoDom succeeded.
        writer.nodeCompleted();
        
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.writeXml(out, mode);
        // Decodes with UTF-8, like getString(IStateDomWriter, long).
        try {
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BIBaseRuntimeException(e);
        }
    }

    
    /**
     * Returns the date as a string.
     * @param date the date to translate.
     * @return the date as string.
     */
    public static String dateToString(Date date) {
       return DateUtils.dateToString(date);
    }

    /**
     * Translates the date string into a object of the date type.
     * @param dateAsString the date as a string.
     * @return the date as object of the data type.
     */
    public static Date stringToDate(String dateAsString) {
       return DateUtils.stringToDate(dateAsString);
    }
}
