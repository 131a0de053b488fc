package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExportPrintResponse'.
*/
public final class CreateExportPrintResponse extends WSTypedModelClass
{
	public CreateExportPrintResponse(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExportPrintResponse");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private CreateExportPrintResponse(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExportPrintResponse((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'Response' attribute.
     *
    * @return  Value of the 'Response' attribute. 
     */
  	public byte[] getResponse()
  	{
      // As in CreateExportPdfResponse, Response is a raw byte[] attribute. A stored value of
      // another type makes the cast throw.
      return (byte[]) super.getAttributeValue("Response");
  	}

    /**
     *    Sets the 'Response' attribute.
     *
     *    @param value New value for the 'Response' attribute. 
     */
  	public void setResponse( final byte[] value )
  	{
  		super.setAttributeValue("Response", value);
  	}
  
}
