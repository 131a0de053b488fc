/*
 * Declares the top of the metadata model: version, locale, and lookups for groups, items and
 * parameters, each as an array, a name array or by name. Providers go in as a list and come back
 * as a map keyed by String; setInvalid and isValid carry a validity flag.
 */
package com.sap.ip.bi.metadata;

import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface IMdModel {

    public static final int MAX_VERSION_FOR_ZEN = 10000;

    public int getVersion();

    public Locale getLocale();

    public IMdGroup[] getMdGroups();

    public String[] getMdGroupNames();

    public IMdGroup getMdGroup(String name);

    public IMdItem[] getMdItems();

    public String[] getMdItemNames();

    public IMdItem getMdItem(String name);

    public IMdParameter[] getMdParameters();

    public String[] getMdParameterNames();

    public IMdParameter getMdParameter(String name);

    public void registerProviders(List<IMetadataProvider> providerList);

    public Map<String, IMetadataProvider> getMdProviders();

    public void setInvalid();

    public boolean isValid();
}
