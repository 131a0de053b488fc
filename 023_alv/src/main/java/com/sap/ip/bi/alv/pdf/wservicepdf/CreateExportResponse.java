package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExportResponse'.
*/
public final class CreateExportResponse extends WSTypedModelClass
{
	public CreateExportResponse(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExportResponse");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private CreateExportResponse(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExportResponse((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'Response' attribute.
     *
    * @return  Value of the 'Response' attribute. 
     */
  	public WsExportResult getResponse()
  	{
      // Unlike the Pdf and Print responses, Response here is a related model object of type
      // WsExportResult, not a byte[] attribute.
      return (WsExportResult) getRelatedModelObject("Response");
  	}

    /**
     *    Sets the 'Response' attribute.
     *
     *    @param value New value for the 'Response' attribute. 
     */
  	public void setResponse( final WsExportResult value )
  	{
  		setRelatedModelObject("Response", value);
  	}
  
}
