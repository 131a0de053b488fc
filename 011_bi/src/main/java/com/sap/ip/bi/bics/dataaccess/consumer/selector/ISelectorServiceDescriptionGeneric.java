package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyRepository;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Service description for a selector. View XML is held either as text or as a DOM reader. The
 * interface redeclares clone() as public because Object.clone is protected.
 */
public interface ISelectorServiceDescriptionGeneric<S extends ISelector> extends ISystemServiceWithVariablesDescription<S>, Cloneable {

	/**
	 * String keys. RUNTIME_HANDLE's value is "HANDLE", not its constant name.
	 */
	static final String SCHEMA = "SCHEMA";
    static final String INFO_PROVIDER = "INFO_PROVIDER";
    static final String QUERY = "QUERY";
    static final String VIEW = "VIEW";
    static final String RUNTIME_HANDLE = "HANDLE";
    static final String DATA_AREA = "DATA_AREA";
    static final String GENERIC_CUBE = "GENERIC_CUBE";
    static final String QUERY_SPECIFICATION = "QUERY_SPEC";

    void setRRIResult(IResultProperties rriProperties);

    IResultProperties getRRIResult();

    void setIgnoreViewVariableValues(boolean ignoreValues);

    boolean getIgnoreViewVariableValues();

    /**
     * Returns a new parameters object without storing it. Pass it to setOBNReceiverParameters to
     * attach it.
     */
    IOBNReceiverParameters createOBNReceiverParameters();

    /**
     * Null until setOBNReceiverParameters has been called.
     */
    IOBNReceiverParameters getOBNReceiverParameters();

    void setOBNReceiverParameters(IOBNReceiverParameters parameters);


    /**
     * An externally compatible signature of an older function
     * use the function without the ObjectFactory please
     * @deprecated
     */
    @Deprecated
    String getViewXml(IObjectFactory objectFactory);

    /**
     * Returns the view xml as a String.
     */
    String getViewXml();
    
    /**
     * An externally compatible signature of an older function.
     * use the function without the ObjectFactory please
     * @deprecated
     */
    @Deprecated
    void getViewXml(OutputStream outputStream, IObjectFactory objectFactory);

    /**
     * Streams the view xml as utf8
     */
    void getViewXml(OutputStream outputStream);

    /**
     * An externally compatible signature of an older function.
     * use the function without the ObjectFactory please
     * @deprecated
     */
    @Deprecated
    IDomReader getViewXmlDomReader(IObjectFactory objectFactory);

    /**
     * Returns a reader on the view
     */
    IDomReader getViewXmlDomReader();

    /**
     * An externally compatible signature of an older function.
     * use the function without the ObjectFactory please
     * @deprecated 
     */
    @Deprecated
    void setViewXml(String viewXml, IObjectFactory objectFactory);
    
    /**
     * Sets the view xml from its string representation
     */
    void setViewXml(String xml);
    
    /**
     * An externally compatible signature of an older function.
     * use the function without the ObjectFactory please
     * @deprecated
     */
    @Deprecated
    void setViewXml(InputStream inputStream, IObjectFactory objectFactory);
    
    /**
     * Sets the view xml from a stream
     */
    void setViewXml(InputStream inputStream);
    
    /**
     * Sets the view xml from a reader
     */
    void setViewXml(IDomReader xml);

    /**
     * Never null; the list is created on first call and returned live. Each CUSTOMER_EXITS node in
     * the view XML replaces its contents.
     */
    List<IExitServiceDescription> getCustomerExitServiceDescriptions();
    
    ITransientHierarchyRepository getTransientHierarchyRepository();
    
    void setTransientHierarchyRepository(ITransientHierarchyRepository transientHierarchyRepository);
    
    /**
     * Redeclared as public so copies can be made through this interface.
     */
    Object clone();


}
