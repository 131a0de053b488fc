/*
 * Declares the identity accessors shared by groups, items, parameters and parameter values: name,
 * caption, description, owning model and provider.
 */
package com.sap.ip.bi.metadata;

import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

public interface IMdName {

    public String getName();

    public String getCaption();

    public String getDescription();

    public IMdModel getMdModel();

    public IMetadataProvider getMdProvider();

}
