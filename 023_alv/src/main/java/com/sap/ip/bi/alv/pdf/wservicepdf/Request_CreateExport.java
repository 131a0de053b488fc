package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClassExecutable;

/**
*    Object representing an instance of Executable Complex Type 'WServicePDF.Request_CreateExport'.
*/
public final class Request_CreateExport extends WSTypedModelClassExecutable
{
	public Request_CreateExport(final WServicePDF modelInstance)
	{
		super(modelInstance, "Request_CreateExport");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private Request_CreateExport(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new Request_CreateExport((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'CreateExport' property.
     *
    * @return  Value of the 'CreateExport' property. 
     */
  	public CreateExport getCreateExport()
  	{
      // The input parameters are held as a related model object under "CreateExport". Its name
      // must match the one used in the setter.
      return (CreateExport) getRelatedModelObject("CreateExport");
  	}

    /**
     *    Sets the 'CreateExport' property.
     *
     *    @param value New value for the 'CreateExport' property. 
     */
  	public void setCreateExport( final CreateExport value )
  	{
  		setRelatedModelObject("CreateExport", value);
  	}
  
    /**
     *    Accesses the 'Response' property.
     *
    * @return  Value of the 'Response' property. 
     */
  	public Response_CreateExport getResponse()
  	{
      // The result is read from the related object "Response", which is typed as
      // Response_CreateExport.
      return (Response_CreateExport) getRelatedModelObject("Response");
  	}

    /**
     *    Sets the 'Response' property.
     *
     *    @param value New value for the 'Response' property. 
     */
  	public void setResponse( final Response_CreateExport value )
  	{
  		setRelatedModelObject("Response", value);
  	}
  
}
