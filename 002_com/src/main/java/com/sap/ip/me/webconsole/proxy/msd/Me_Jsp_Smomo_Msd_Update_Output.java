/*
 * Describes and holds the output of the ME_JSP_SMOMO_MSD_UPDATE function for the proxy framework.
 * The static block builds one descriptor for the type and registers a single element, SETUPFILES,
 * at slot 0. That slot is typed as a Memsd_Cust_InterfaceTypeList of Memsd_Cust_InterfaceType
 * items. The accessors read and write slot 0 through baseTypeData(), and the nested MetaData reads
 * slot 0 of baseTypeMetaData(). All three therefore depend on the index chosen at registration.
 */
package com.sap.ip.me.webconsole.proxy.msd;

import com.sap.aii.proxy.framework.core.AbstractType;
import com.sap.aii.proxy.framework.core.BaseTypeDescriptor;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.JcoMetaData;

public class Me_Jsp_Smomo_Msd_Update_Output extends AbstractType {

    /**
     * One MetaData per instance, holding this object so its lookups reach this instance's base
     * metadata.
     */
    private MetaData metadata = new MetaData(this);
    private static final BaseTypeDescriptor staticDescriptor;
    private static final GenerationInfo staticGenerationInfo =
        new GenerationInfo("1.0", 1042198533204L);
    /**
     * Both class caches are null when the static block runs, so both lookups happen there; a
     * missing class aborts initialization through classForName.
     */
    static Class outputClass;
    static Class memsdCustInterfaceTypeListClass;

    static {
        BaseTypeDescriptor lv_descriptor =
            createNewBaseTypeDescriptor(7, "urn:sap-com:document:sap:rfc:functions",
                                        "ME_JSP_SMOMO_MSD_UPDATE.Output", 1, 0,
                                        ( outputClass != null ? outputClass : 
                                          (outputClass = 
                                          classForName("com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Output"))), 
                                        1, "ME_JSP_SMOMO_MSD_UPDATE", 0, 0, 0,
                                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:container xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:sourceSystem /><ifr:sourceClient>000</ifr:sourceClient><ifr:release>620</ifr:release><ifr:package>ME_CORE</ifr:package><ifr:akhNode>ABA0000121</ifr:akhNode><ifr:released>external</ifr:released><ifr:outbound>false</ifr:outbound><ifr:synchronous>true</ifr:synchronous><ifr:asynchronous>false</ifr:asynchronous><ifr:unicode1>true</ifr:unicode1><ifr:unicode2>true</ifr:unicode2><ifr:unicode4>true</ifr:unicode4></ifr:properties><ifr:definition /></ifr:container>");

        // Registers SETUPFILES as element 0. The embedded XML marks it as an optional inout tables
        // parameter. The Memsd_Cust_InterfaceType instance passed here makes that class load
        // during this initializer.
        descriptorSetElementProperties(lv_descriptor, 0,
            "SETUPFILES", null, null, "unqualified",
            null, "urn:sap-com:document:sap:rfc:functions", false, 0, -1, false, null, "SETUPFILES",
            (memsdCustInterfaceTypeListClass != null ? memsdCustInterfaceTypeListClass :
             (memsdCustInterfaceTypeListClass =
              classForName("com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceTypeList"))),
            new Memsd_Cust_InterfaceType(), new String[0][], "SETUPFILES", 0,
            0, 0, -1, -1, -1, 99, 0,
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ifr:parameter name=\"SETUPFILES\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\"><ifr:descriptor /><ifr:properties><ifr:direction>inout</ifr:direction><ifr:class>tables</ifr:class><ifr:type>structure</ifr:type><ifr:optional>true</ifr:optional><ifr:basedOnDictionaryReference>true</ifr:basedOnDictionaryReference></ifr:properties><ifr:definition><ifr:complexType name=\"MEMSD_CUST_INTERFACE\" type=\"structure\" xlink:role=\"type\" xlink:href=\"/Content?NAMESPACE=urn:sap-com:document:sap:types&amp;TYPE=type&amp;NAME=MEMSD_CUST_INTERFACE\" xmlns:ifr=\"urn:sap-com:ifr:v2:metamodel\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" /></ifr:definition></ifr:parameter>");

        staticDescriptor = lv_descriptor;
    }


    /**
     * Lets a caller supply its own descriptor and connect type; unlike the public constructor, it
     * passes no GenerationInfo.
     */
    protected Me_Jsp_Smomo_Msd_Update_Output(BaseTypeDescriptor descriptor,
                                         int connectType) {
        super(descriptor, connectType);
    }

    public Me_Jsp_Smomo_Msd_Update_Output() {
        super(staticDescriptor, staticGenerationInfo, 1);
    }

    public MetaData metadata() {
        return this.metadata;
    }

    public Memsd_Cust_InterfaceTypeList getSetupfiles() {
        // Returns whatever slot 0 holds, cast to the list type registered for it; a value of
        // another type there would throw ClassCastException.
        return (Memsd_Cust_InterfaceTypeList) ((AbstractType) this).baseTypeData().getElementValue(0);
    }

    public void setSetupfiles(Memsd_Cust_InterfaceTypeList elementValue) {
        ((AbstractType) this).baseTypeData().setElementValue(0, elementValue);
    }


    public static class MetaData {

        private Me_Jsp_Smomo_Msd_Update_Output parent;

        private MetaData(Me_Jsp_Smomo_Msd_Update_Output parent) {
            this.parent = parent;
        }

        /**
         * Reads element 0 of the parent's metadata, the same slot that getSetupfiles and
         * setSetupfiles use.
         */
        public JcoMetaData getSetupfiles() {
            return (JcoMetaData) parent.baseTypeMetaData().getElement(0);
        }

    }

    /**
     * Converts ClassNotFoundException to NoClassDefFoundError so the static block needs no checked
     * handler.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }	
    }
}
