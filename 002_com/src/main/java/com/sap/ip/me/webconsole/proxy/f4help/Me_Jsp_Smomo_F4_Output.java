/*
 * Holds the output of ME_JSP_SMOMO_F4, which has one element, RETURN_TAB, a DdshretvalTypeList.
 * That element is stored at element index 0 of baseTypeData(). The static block builds the type
 * descriptor, registers element 0 on it and then publishes it, and every instance built with the
 * public constructor shares that descriptor. The nested MetaData object reads the metadata of the
 * same element index through its parent.
 */
package com.sap.ip.me.webconsole.proxy.f4help;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

/**
 * Class for complex type</code>ME_JSP_SMOMO_F4.Output<code>
 * as of WSDL namespace <code>urn:sap-com:document:sap:rfc:functions<code>.
 */
public class Me_Jsp_Smomo_F4_Output extends AbstractType
{
  private static final BaseTypeDescriptor staticDescriptor;
  /**
   * Each output object gets its own MetaData bound to itself, so metadata() always returns the
   * same object for a given instance.
   */
  private MetaData metadata = new MetaData(this);
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo("1.0", 1040038132902L);
  static Class meJspSmomoF4OutputClass;
  static Class ddshretvalTypeListClass;

  static
  {
    // The class-cache fields are still null at this point, so classForName runs here and fills
    // them.
    BaseTypeDescriptor descriptor = createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions", "ME_JSP_SMOMO_F4.Output", 1, 0, meJspSmomoF4OutputClass == null ? (meJspSmomoF4OutputClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Output")) : meJspSmomoF4OutputClass, 1, "ME_JSP_SMOMO_F4", 0, 0, 0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>00</ifr:sourceClient><ifr:release>620</ifr:release><ifr:package>ME_CORE</ifr:package><ifr:akhNode>ABA0000121</ifr:akhNode><ifr:released>external</ifr:released><ifr:outbound>false</ifr:outbound><ifr:synchronous>true</ifr:synchronous><ifr:asynchronous>false</ifr:asynchronous><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition /></ifr:container>");
    // Registers RETURN_TAB as element index 0. Its item class is DdshretvalTypeList, and its
    // prototype item is a DdshretvalType. The embedded description marks it as an optional table
    // parameter.
    descriptorSetElementProperties(descriptor, 0, "RETURN_TAB", null, null, "unqualified", null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "RETURN_TAB", ddshretvalTypeListClass == null ? (ddshretvalTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.f4help.DdshretvalTypeList")) : ddshretvalTypeListClass, new DdshretvalType(), new String[0][], "RETURN_TAB", 0, 0, 0, -1, -1, -1, 99, 0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:parameter name=\"RETURN_TAB\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:direction>inout</ifr:direction><ifr:class>tables</ifr:class><ifr:type>structure</ifr:type><ifr:optional>true</ifr:optional><ifr:basedOnDictionaryReference>true</ifr:basedOnDictionaryReference></ifr:properties><ifr:definition><ifr:complexType name=\"DDSHRETVAL\" type=\"structure\" xlink:role=\"type\" xlink:href=\"/Content?NAMESPACE=urn:sap-com:document:sap:types&amp;TYPE=type&amp;NAME=DDSHRETVAL\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" /></ifr:definition></ifr:parameter>");
    // The final field is assigned only after element 0 has been registered, so constructors never
    // see a partly built descriptor.
    staticDescriptor = descriptor;
  }

  public Me_Jsp_Smomo_F4_Output()
  {
    super(Me_Jsp_Smomo_F4_Output.staticDescriptor, Me_Jsp_Smomo_F4_Output.staticGenerationInfo, 1);
  }

  /**
   * Lets subclasses supply their own descriptor; unlike the public constructor, it passes no
   * generation info.
   */
  protected Me_Jsp_Smomo_F4_Output(BaseTypeDescriptor descriptor, int connectionType) {
    super(descriptor, connectionType);
  }

  public MetaData metadata() {
    return this.metadata;
  }

  public void setReturn_Tab(DdshretvalTypeList Return_Tab)
  {
    // Index 0 must match the index registered in the static block and the one read in
    // MetaData.getReturn_Tab.
    baseTypeData().setElementValue(0, Return_Tab);
  }

  public DdshretvalTypeList getReturn_Tab() {
    // If anything other than a DdshretvalTypeList is stored at index 0, the cast throws
    // ClassCastException.
    return (DdshretvalTypeList)baseTypeData().getElementValue(0);
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className); }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Gives access to per-element metadata without exposing the parent's internals; it can only be
   * created by its parent.
   */
  public static class MetaData
  {
    private Me_Jsp_Smomo_F4_Output parent;

    private MetaData(Me_Jsp_Smomo_F4_Output parent)
    {
      this.parent = parent;
    }

    public JcoMetaData getReturn_Tab()
    {
      // Reads element index 0 from the parent's type metadata, the same index that holds
      // RETURN_TAB.
      return (JcoMetaData)this.parent.baseTypeMetaData().getElement(0);
    }
  }
}
