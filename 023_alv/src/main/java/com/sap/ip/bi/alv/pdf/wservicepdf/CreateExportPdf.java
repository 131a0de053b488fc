package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExportPdf'.
*/
public final class CreateExportPdf extends WSTypedModelClass
{
	public CreateExportPdf(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExportPdf");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private CreateExportPdf(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExportPdf((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'ExportXml' attribute.
     *
    * @return  Value of the 'ExportXml' attribute. 
     */
  	public String getExportXml()
  	{
      // This type carries only ExportXml, with no type, name or request flags.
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
  
}
