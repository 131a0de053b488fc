/*
 * Describes a data area service by its name, and its equals and hashCode decide which descriptions
 * denote one shared data area per name and system.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import java.util.Objects;

/**
 * Default service description of a data area: the name of the data area on its system.
 */
public class DataAreaServiceDescription extends BaseSystemServiceDescription<IDataArea>
implements IDataAreaServiceDescription
{
	private String name;

	public DataAreaServiceDescription() {
		super(IDataArea.SERVICE_TYPE);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The data area is shared by all services on it: one data area per name and system. */
	@Override
	public boolean equals(Object obj) {
		// Besides the base comparison, name and system alias must match; Objects.equals treats two
		// null names as equal.
		return super.equalsOfBaseService(obj) && obj instanceof DataAreaServiceDescription
			&& Objects.equals(name, ((DataAreaServiceDescription) obj).getName())
			&& Objects.equals(getSystemAlias(), ((DataAreaServiceDescription) obj).getSystemAlias());
	}

	@Override
	public int hashCode() {
		// The system alias is left out, which still gives equal descriptions equal hashes; a null
		// name adds 0.
		return 31 * super.hashCodeOfBaseService() + Objects.hashCode(name);
	}
}
