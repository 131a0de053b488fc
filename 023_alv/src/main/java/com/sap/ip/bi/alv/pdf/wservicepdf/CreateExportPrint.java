package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExportPrint'.
*/
public final class CreateExportPrint extends WSTypedModelClass
{
	public CreateExportPrint(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExportPrint");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private CreateExportPrint(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExportPrint((WServicePDF) typedModel, genericModelClass);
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
      // Carries the same string attributes as CreateExport, but without the PdfRequested and
      // PrintRequested flags.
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
