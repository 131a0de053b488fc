package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExport'.
*/
public final class CreateExport extends WSTypedModelClass
{
	/**
	 * The name passed to super selects the model class definition. It is the same as this class's
	 * own name.
	 */
	public CreateExport(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExport");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap a generic model class that already exists instead of
	 * creating a new one by name.
	 */
	private CreateExport(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	/**
	 * Lets the typed model build this wrapper. The cast in createModelClass assumes the model is a
	 * WServicePDF.
	 */
	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExport((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'AdsType' attribute.
     *
    * @return  Value of the 'AdsType' attribute. 
     */
  	public String getAdsType()
  	{
      // Attribute names are plain strings. A getter and its setter must spell the name the same
      // way, or they address different attributes.
      return (String) super.getAttributeValue("AdsType");
  	}

    /**
     *    Sets the 'AdsType' attribute.
     *
     *    @param value New value for the 'AdsType' attribute. 
     */
  	public void setAdsType( final String value )
  	{
  		super.setAttributeValue("AdsType", value);
  	}
  
    /**
     *    Accesses the 'ExportXml' attribute.
     *
    * @return  Value of the 'ExportXml' attribute. 
     */
  	public String getExportXml()
  	{
      return (String) super.getAttributeValue("ExportXml");
  	}

    /**
     *    Sets the 'ExportXml' attribute.
     *
     *    @param value New value for the 'ExportXml' attribute. 
     */
  	public void setExportXml( final String value )
  	{
  		super.setAttributeValue("ExportXml", value);
  	}
  
    /**
     *    Accesses the 'PdfRequested' attribute.
     *
    * @return  Value of the 'PdfRequested' attribute. 
     */
  	public boolean getPdfRequested()
  	{
      // The two flags go through the boolean accessors instead of a cast, unlike the String
      // attributes.
      return super.getAttributeValueAsBoolean("PdfRequested");
  	}

    /**
     *    Sets the 'PdfRequested' attribute.
     *
     *    @param value New value for the 'PdfRequested' attribute. 
     */
  	public void setPdfRequested( final boolean value )
  	{
  		super.setAttributeValueAsBoolean("PdfRequested", value);
  	}
  
    /**
     *    Accesses the 'PrType' attribute.
     *
    * @return  Value of the 'PrType' attribute. 
     */
  	public String getPrType()
  	{
      return (String) super.getAttributeValue("PrType");
  	}

    /**
     *    Sets the 'PrType' attribute.
     *
     *    @param value New value for the 'PrType' attribute. 
     */
  	public void setPrType( final String value )
  	{
  		super.setAttributeValue("PrType", value);
  	}
  
    /**
     *    Accesses the 'PrintRequested' attribute.
     *
    * @return  Value of the 'PrintRequested' attribute. 
     */
  	public boolean getPrintRequested()
  	{
      return super.getAttributeValueAsBoolean("PrintRequested");
  	}

    /**
     *    Sets the 'PrintRequested' attribute.
     *
     *    @param value New value for the 'PrintRequested' attribute. 
     */
  	public void setPrintRequested( final boolean value )
  	{
  		super.setAttributeValueAsBoolean("PrintRequested", value);
  	}
  
    /**
     *    Accesses the 'XdcName' attribute.
     *
    * @return  Value of the 'XdcName' attribute. 
     */
  	public String getXdcName()
  	{
      return (String) super.getAttributeValue("XdcName");
  	}

    /**
     *    Sets the 'XdcName' attribute.
     *
     *    @param value New value for the 'XdcName' attribute. 
     */
  	public void setXdcName( final String value )
  	{
  		super.setAttributeValue("XdcName", value);
  	}
  
}
