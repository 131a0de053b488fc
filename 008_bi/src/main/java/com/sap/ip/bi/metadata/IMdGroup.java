package com.sap.ip.bi.metadata;

/**
 * A named group of items. getMdGroup returns another group, so groups can nest.
 */
public interface IMdGroup extends IMdName {

    public MdItemClass getItemClass();

    public IMdGroup getMdGroup();

    /*
     * Removes all entries related to this group and all items in this group, which are not valid for the given maxVersion
     */
    public void cleanUpVersions(int maxVersion);

    public boolean isDelivered(int version);

    public boolean isVisible();

    public IMdGroup getForModel(IMdModel model);

}
