/*
 * Declares one parameter of the model: type, category, default value, owning group and F4 kind,
 * plus its allowed values and nested parameter references, each reachable as an array, a name
 * array or by name. Version and visibility checks match those of items and groups, and the two add
 * methods attach a value or reference along with the provider that supplies it.
 */
package com.sap.ip.bi.metadata;

import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

public interface IMdParameter extends IMdName {

    public final static String EMPTY_STRING = "";

    public final static String MANDATORY_VALUE = "%NM%";

    public final static String NULL_VALUE = "%NV%";

    public MdParameterType getType();

    public MdParameterCategory getCategory();

    public String getDefaultValue();

    public IMdGroup getMdGroup();

    public IMdParameterValue[] getParameterValues();

    public String[] getParameterValueNames();

    public IMdParameterValue getParameterValue(String name);

    public boolean hasParameters();

    public IMdParameterReference[] getParameterReferences();

    public String[] getParameterReferencesNames();

    public IMdParameterReference getParameterReference(String name);

    public MdParameterF4Type getF4Name();

    public void cleanUpVersions(int maxVersion);

    public void setDeliveryVersion(int version);

    public boolean isDelivered(int version);

    public boolean isVisible();

    public IMdParameter getForModel(IMdModel model);

    public void addParameterValue(final IMetadataProvider mdProvider, final IMdParameterValue mdParameterValue);

    public void addParameterReference(final IMetadataProvider mdProvider, final IMdParameterReference mdParameterReference);

}
