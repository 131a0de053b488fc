/*
 * Describes the provider designtime service by its service type and carries two options, whether
 * hierarchies are read and whether members are read, which callers set and later query through the
 * paired accessors.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeService;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDesignTimeServiceDescription;

/**
 * Description of the provider designtime service
 */
public class ProviderDesignTimeServiceDescription extends BaseSystemServiceDescription<IProviderDesignTimeService> implements
	IProviderDesignTimeServiceDescription {

    private boolean readHierarchies;
    private boolean readMembers;

    /**
     * Constructor
     */
    public ProviderDesignTimeServiceDescription() {
	super(IProviderDesignTimeService.SERVICE_TYPE);
	// A new description reads hierarchies but not members until setReadHierarchies or
	// setReadMembers changes them.
	readHierarchies = true;
	readMembers = false;
    }

    @Override
    public void setReadHierarchies(final boolean value) {
	readHierarchies = value;
    }

    @Override
    public boolean areHierarchiesRead() {
	return readHierarchies;
    }

    @Override
    public void setReadMembers(final boolean value) {
	readMembers = value;
    }

    @Override
    public boolean areMembersRead() {
	return readMembers;
    }

}
