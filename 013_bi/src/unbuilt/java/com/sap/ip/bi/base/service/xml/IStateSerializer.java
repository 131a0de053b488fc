package com.sap.ip.bi.base.service.xml;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>
 * Interface that provides method to read an write a representation of the JavaBean state into DOM.
 * </p>
 */
public interface IStateSerializer extends IStateDomReader, IStateDomWriter
{
    /**
     * Mode value for {@link #getStateXml(long) getStateXml}, omits the XML declaration from
     * the resulting XML.
     */
    public final static long XML_MODE_OMIT_XML_DECLARATION = 0x01;

    /**
     * Mode value for {@link #getStateXml(long) getStateXml}, omits white space included
     * in character contents.
     */
    public final static long XML_MODE_OMIT_WHITE_SPACE = 0x02;

    /**
     * Mode value for {@link #getStateXml(long) getStateXml}, adds metadata information.
     * 
     */
    public final static long XML_MODE_ADD_META_DATA = 0x04;

    /**
     * Mode value for {@link #getStateXml(long) getStateXml} to write only the Elements which 
     * are needed to support existing customizing to the state, not runtime navigation state.
     */
    public final static long XML_MODE_RESTRICT_TO_SUPPORT_INFORMATION = 0x08;
    
    /**
     * The mode flags above are distinct bits and combine with |, for example OMIT_XML_DECLARATION
     * | ADD_META_DATA = 0x05. The strings from here on are attribute names written into the state
     * DOM, so changing a value changes the XML produced and expected.
     */
    public final static String DOM_ATTRIBUTE_NAME = "name";

    public final static String DOM_ATTRIBUTE_ALTERNATIVE_NAME = "alternativeName";

    public final static String DOM_ATTRIBUTE_TEXT = "text";

    public final static String DOM_ATTRIBUTE_TYPE = "type";

    public final static String DOM_ATTRIBUTE_VALUE_TYPE = "valueType";

    public final static String DOM_ATTRIBUTE_SYSTEM_ALIAS = "systemAlias";

    public final static String DOM_ATTRIBUTE_SIZE = "size";

    public final static String DOM_ATTRIBUTE_INDEX = "index";

    public final static String DOM_ATTRIBUTE_VALUE = "value";

    public final static String DOM_ATTRIBUTE_VISIBLE = "visible";

    public final static String DOM_ATTRIBUTE_LEVEL = "level";

    /**
     * Element tag names, in upper case, unlike the camel-case attribute names above.
     */
    public final static String DOM_CUSTOM_PARAMETERS = "CUSTOM_PARAMETERS";

    public final static String DOM_NAMESPACE = "NAMESPACE";

    public final static String DOM_CUSTOMER_EXITS = "CUSTOMER_EXITS";

    public final static String DOM_CUSTOMER_EXIT = "CUSTOMER_EXIT";

    public final static String DOM_ACTIVE = "ACTIVE";

    public final static String DOM_VALUE = "VALUE";

    public final static String DOM_VALUE_TYPE = "VALUE_TYPE";

    public final static String DOM_SYSTEM_ALIAS = "SYSTEM_ALIAS";

    public final static String DOM_SERVICE_DESCRIPTION = "SERVICE_DESCRIPTION";

    public final static String DOM_JAVA_EXCEPTION = "JAVA_EXCEPTION";

    public final static String DOM_OBJECT_LIST = "OBJECT_LIST";

    public final static String DOM_OBJECT = "OBJECT";

    /**
     * Text forms of boolean values, equal to Boolean.toString(true) and Boolean.toString(false).
     */
    public final static String DOM_TRUE = "true";

    public final static String DOM_FALSE = "false";

    /**
     * Returns a string representation of the bean uncompressed state.
     * 
     * @param mode This is a bit-wise combination of all flags defined above.
     * @return The XML representation of the state.
     * 
     */
    public String getStateXml(long mode);

    /**
     * Writes the XML representation of the bean uncompressed state to the given stream.
     * 
     * @param outputStream The stream where to write the XML.
     * @param mode This is a bit-wise combination of all flags defined above.
     * 
     */
    public void getStateXml(OutputStream outputStream, long mode);

    /**
     * Returns an DomReader for accessing the state XML.
     * 
     * @param mode This is a bit-wise combination of all flags defined above.
     * 
     * @return The DomReader representation of the state.
     * 
     */
    public IDomReader getStateDomReader(long mode);

    /**
     * Returns whether the state can be set from XML or not.
     * 
     * @return <code>true</code> if the state can be set from XML.
     * 
     */
    public boolean supportsSetState();

    /**
     * Sets the state from an XML string.
     * 
     * @param stateXml Specification of the state as an XML string.
     * 
     */
    public void setStateByXml(String stateXml);

    /**
     * Sets the state from an XML stream.
     * 
     * @param inputStream Specification of the state as an XML stream.
     * 
     */
    public void setStateByXml(InputStream inputStream);

    /**
     * Sets the state from an XML reader.
     * 
     * @param domState Specification of the state as an dom reader.
     * 
     */
    public void setStateByXml(IDomReader domState);
}
