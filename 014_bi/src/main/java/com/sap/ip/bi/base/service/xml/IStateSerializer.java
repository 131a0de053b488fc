package com.sap.ip.bi.base.service.xml;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface for objects that support getting and setting their state using XML.
 */
public interface IStateSerializer extends IStateDomReader, IStateDomWriter
{
    /** Stream without XML header */
    long XML_MODE_OMIT_XML_DECLARATION = 1L;
    /** Stream without whitespace */
    long XML_MODE_OMIT_WHITE_SPACE = 1L << 1;
    /** Stream with extra meta data */
    long XML_MODE_ADD_META_DATA = 1L << 2;
    /** Stream only with extra information needed for support */
    long XML_MODE_RESTRICT_TO_SUPPORT_INFORMATION = 1L << 3;

    /**
     * The XML_MODE flags above are the bit values 1, 2, 4 and 8, the same bitmask
     * IDomWriter.writeXml documents. Combine them with |; for example, 3 omits both the header and
     * the whitespace. The attribute names below are written into state XML and matched when it is
     * read back, so changing a value stops older XML from being understood.
     */
    String DOM_ATTRIBUTE_NAME = "name";
    String DOM_ATTRIBUTE_ALTERNATIVE_NAME = "alternativeName";
    String DOM_ATTRIBUTE_TEXT = "text";
    String DOM_ATTRIBUTE_TYPE = "type";
    String DOM_ATTRIBUTE_VALUE_TYPE = "valueType";
    String DOM_ATTRIBUTE_SYSTEM_ALIAS = "systemAlias";
    String DOM_ATTRIBUTE_SIZE = "size";
    String DOM_ATTRIBUTE_INDEX = "index";
    String DOM_ATTRIBUTE_VALUE = "value";
    String DOM_ATTRIBUTE_VISIBLE = "visible";
    String DOM_ATTRIBUTE_LEVEL = "level";
    /**
     * The value is "leafs" while the constant is named DOM_ATTRIBUTE_LEAVES. Readers match the
     * value, so it must stay as spelled.
     */
    String DOM_ATTRIBUTE_LEAVES = "leafs";
    String DOM_ATTRIBUTE_MAPPING_TYPE = "mappingType";

    /**
     * Element tag names, in upper case, unlike the camel-case attribute names above.
     */
    String DOM_CUSTOM_PARAMETERS = "CUSTOM_PARAMETERS";
    String DOM_NAMESPACE = "NAMESPACE";
    String DOM_CUSTOMER_EXITS = "CUSTOMER_EXITS";
    String DOM_CUSTOMER_EXIT = "CUSTOMER_EXIT";
    String DOM_EXIT_VECTORS = "EXIT_VECTORS";
    String DOM_EXIT_VECTOR = "EXIT_VECTOR";
    String DOM_PROPERTIES = "PROPERTIES";
    String DOM_ACTIVE = "ACTIVE";
    String DOM_VALUE = "VALUE";
    String DOM_VALUE_TYPE = "VALUE_TYPE";
    String DOM_SYSTEM_ALIAS = "SYSTEM_ALIAS";
    String DOM_SERVICE_DESCRIPTION = "SERVICE_DESCRIPTION";
    String DOM_JAVA_EXCEPTION = "JAVA_EXCEPTION";
    String DOM_OBJECT_LIST = "OBJECT_LIST";
    String DOM_OBJECT = "OBJECT";
    
    /**
     * Text forms of boolean values written into attributes and elements.
     */
    String DOM_TRUE = "true";
    String DOM_FALSE = "false";
    
    /**
     * Get XML for state describing this object.
     * @param xmlFormat Format of {@link IStateSerializer#getStateXml(OutputStream, long)}.
     * @return XML representation.
     */
    String getStateXml(long xmlFormat);

    /**
     * Write XML for state describing this object into output stream.
     * @param outputStream The stream where to write XML to.
     * @param xmlFormat Format of {@link IStateSerializer#getStateXml(OutputStream, long)}.
     */
    void getStateXml(OutputStream outputStream, long xmlFormat);

    /**
     * Return a {@link IDomReader} for the XML-DOM of this object's state.
     * @param xmlFormat The {@link IStateSerializer XML format}.
     * @return {@link IDomReader}
     */
    IDomReader getStateDomReader(long xmlFormat);

    /**
     * Checks whether the state of this object can be set using XML.
     * @return <code>true</code> if setting the state is supported.
     */
    boolean supportsSetState();
    
    /**
     * Set state of this object using XML.
     * @param stateXmlString State XML.
     */
    void setStateByXml(String stateXmlString);
    
    /**
     * Set state of this object using XML.
     * 
     * @param stateXmlInputStream
     *           the input stream for state XML.
     */
    void setStateByXml(InputStream stateXmlInputStream);
    
    /**
     * Set state of this object using XML.
     * 
     * @param stateXmlReader
     *           A dom reader which provides the XML Document 
     *           to set the object state.
     */
    void setStateByXml(IDomReader stateXmlReader);
}
