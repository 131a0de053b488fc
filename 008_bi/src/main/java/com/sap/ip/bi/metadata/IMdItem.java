package com.sap.ip.bi.metadata;

import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.io.InputStream;

/**
 * A named metadata entry with parameter references, default and initial values, per-language
 * custom content and icon data.
 */
public interface IMdItem extends IMdName {

    public MdItemClass getItemClass();

    public IMdGroup getMdGroup();

    public boolean hasParameters();

    public IMdParameterReference[] getParameterReferences();

    public String[] getParameterReferenceNames();

    /**
     * Looks up one reference by a name taken from getParameterReferenceNames.
     */
    public IMdParameterReference getParameterReference(String name);

    public IParameterList getDefaults();

    public IParameterList getInitials();

    /**
     * The custom getters each take a language and read content for that language.
     */
    public IParameterList getCustomList(String language);

    public String getCustomResource(String language);

    public InputStream getCustomStream(String language);

    public BiStringBuilder getCustomParameterAsBuilder(String parameterName, String language);

    /**        
    * Get the defined Data Types of this item.
    *
    * @return Array with all defined Data Types or an empty array (non null!) if none are found
    */
    public String[] getDataTypes();

    public String getData(String key);

    public String getMimeRepositoryPathForIcon();

    public String getMimeRepositoryPathForPreviewIcon();

    public byte[] getImageSmall();

    public byte[] getImageLarge();

    /*
     * Removes all entries related to this item which are not valid for the given maxVersion
     */
    public void cleanUpVersions(int maxVersion);

    /**
     * Checks delivery against a version number. cleanUpVersions drops entries that are not valid
     * for its maxVersion.
     */
    public boolean isDelivered(int version);

    public boolean isVisible();

    public IMdItem getForModel(IMdModel model);

}
