/*
 * Typed holder for the result of the WAF_DEVICECONFIG_GET remote function, which carries one
 * tables parameter, DEVICECONFIG, kept as a BwafdeplTypeList in element slot 0. The static block
 * builds one class-wide descriptor: it names the function and registers slot 0 with its item type
 * and parameter metadata, and the public constructor gives that descriptor to every instance.
 * DeviceConfig_PortType.waf_Deviceconfig_Get hands a fresh instance to send$ and returns the
 * result. Callers then read the table through getDeviceconfig and its metadata through metadata().
 */
package com.sap.ip.me.webconsole.proxy.deviceconfig;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

public class Waf_Deviceconfig_Get_Output extends AbstractType {
  /**
   * Assigned only at the end of the static block, after its element properties are set, so the
   * public constructor never receives a half-built descriptor.
   */
  private static final BaseTypeDescriptor staticDescriptor;
  private Waf_Deviceconfig_Get_Output.MetaData metadata = new Waf_Deviceconfig_Get_Output.MetaData(this);
  private static final GenerationInfo staticGenerationInfo = new GenerationInfo(  "1.0",
        1040315007877L);
  /**
   * Lazy Class caches: each ternary in the static block loads the class by name only while its
   * field is still null.
   */
  static Class wafDeviceconfigGetOutputClass;
  static Class bwafdeplTypeListClass;

  static {
    BaseTypeDescriptor _staticDescriptor = AbstractType.createNewBaseTypeDescriptor(  7,
        "urn:sap-com:document:sap:rfc:functions",
        "WAF_DEVICECONFIG_GET.Output",
        1,
        0,
        wafDeviceconfigGetOutputClass == null ? (wafDeviceconfigGetOutputClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Output")) : wafDeviceconfigGetOutputClass,
        1,
        "WAF_DEVICECONFIG_GET",
        0,
        0,
        0,
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:package>ME_CORE</ifr:package><ifr:akhNode>ABA0000121</ifr:akhNode><ifr:released>no</ifr:released><ifr:outbound>false</ifr:outbound><ifr:synchronous>true</ifr:synchronous><ifr:asynchronous>false</ifr:asynchronous><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition /></ifr:container>");
    // Registers element index 0 as DEVICECONFIG. The getter, the setter and MetaData all use that
    // same index 0, so they must change together with this call.
    AbstractType.descriptorSetElementProperties(_staticDescriptor,
      0,
      "DEVICECONFIG",
      null,
      null,
      "unqualified",
      null,
      "urn:sap-com:document:sap:rfc:functions",
      false,
      0,
      -1,
      false,
      null,
      "DEVICECONFIG",
      bwafdeplTypeListClass == null ? (bwafdeplTypeListClass = classForName("com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList")) : bwafdeplTypeListClass,
      new BwafdeplType(),
      new String[0][],
      "DEVICECONFIG",
      0,
      0,
      0,
      -1,
      -1,
      -1,
      99,
      0,
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:parameter name=\"DEVICECONFIG\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:direction>inout</ifr:direction><ifr:class>tables</ifr:class><ifr:type>structure</ifr:type><ifr:optional>false</ifr:optional><ifr:basedOnDictionaryReference>true</ifr:basedOnDictionaryReference></ifr:properties><ifr:definition><ifr:complexType name=\"BWAFDEPL\" type=\"structure\" xlink:role=\"type\" xlink:href=\"/Content?NAMESPACE=urn:sap-com:document:sap:types&amp;TYPE=type&amp;NAME=BWAFDEPL\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" /></ifr:definition></ifr:parameter>");
    staticDescriptor = _staticDescriptor;
  }

  public Waf_Deviceconfig_Get_Output() {
    super(staticDescriptor, staticGenerationInfo, 1);
  }

  /**
   * Lets a subclass supply its own descriptor instead of the shared static one; no GenerationInfo
   * is passed on this path.
   */
  protected Waf_Deviceconfig_Get_Output(BaseTypeDescriptor _descriptor, int _productVersion) {
    super(_descriptor, _productVersion);
  }

  public void setDeviceconfig(BwafdeplTypeList _vDeviceconfig) {
    baseTypeData().setElementValue(0, (Object)_vDeviceconfig);
  }

  /**
   * Returns the MetaData created with this instance, so repeated calls give the same object.
   */
  public Waf_Deviceconfig_Get_Output.MetaData metadata() {
    return this.metadata;
  }

  public BwafdeplTypeList getDeviceconfig() {
    // The cast relies on slot 0 holding a BwafdeplTypeList, which is the only type setDeviceconfig
    // accepts.
    return (BwafdeplTypeList)baseTypeData().getElementValue(0);
  }

  public static class MetaData {
    private Waf_Deviceconfig_Get_Output parent;

    /**
     * Stores only the parent and reads its metadata on each getter call, so it needs nothing from
     * the parent while the parent's constructor is still running.
     */
    private MetaData(Waf_Deviceconfig_Get_Output _parent) {
      this.parent = _parent;
    }

    public JcoMetaData getDeviceconfig() {
      // Casting through Object lets this compile whatever type getElement declares.
      return (JcoMetaData)(Object)this.parent.baseTypeMetaData().getElement(0);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
   * can run inside static initializers, which may not throw checked exceptions.
   */
  static Class classForName(String className) {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException x)
    {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
