package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClassExecutable;

/**
*    Object representing an instance of Executable Complex Type 'WServicePDF.Request_CreateExportPdf'.
*/
public final class Request_CreateExportPdf extends WSTypedModelClassExecutable
{
	public Request_CreateExportPdf(final WServicePDF modelInstance)
	{
		super(modelInstance, "Request_CreateExportPdf");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private Request_CreateExportPdf(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new Request_CreateExportPdf((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'CreateExportPdf' property.
     *
    * @return  Value of the 'CreateExportPdf' property. 
     */
  	public CreateExportPdf getCreateExportPdf()
  	{
      // The input parameters are held as a related model object under "CreateExportPdf". The
      // setter uses the same name.
      return (CreateExportPdf) getRelatedModelObject("CreateExportPdf");
  	}

    /**
     *    Sets the 'CreateExportPdf' property.
     *
     *    @param value New value for the 'CreateExportPdf' property. 
     */
  	public void setCreateExportPdf( final CreateExportPdf value )
  	{
  		setRelatedModelObject("CreateExportPdf", value);
  	}
  
    /**
     *    Accesses the 'Response' property.
     *
    * @return  Value of the 'Response' property. 
     */
  	public Response_CreateExportPdf getResponse()
  	{
      // The result is read from the related object "Response", which is typed as
      // Response_CreateExportPdf.
      return (Response_CreateExportPdf) getRelatedModelObject("Response");
  	}

    /**
     *    Sets the 'Response' property.
     *
     *    @param value New value for the 'Response' property. 
     */
  	public void setResponse( final Response_CreateExportPdf value )
  	{
  		setRelatedModelObject("Response", value);
  	}
  
}
