/*
 * Declares a grouped column in the ALVConfiguration model that owns a collection role called
 * Columns, whose members are AbstractGroupedColumn objects. Because GroupedColumn itself extends
 * AbstractGroupedColumn, a group can hold other groups, forming a tree of columns.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;

import java.util.Collection;

@GciModelClassInfo(model = ALVConfiguration.class,
		superClass = AbstractGroupedColumn.class)
public interface GroupedColumn extends AbstractGroupedColumn {
	
	/**
	 * Every method below uses memberName "Columns", so all of them act on the one role; the
	 * annotation type tells the model which role operation each performs.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Columns")
	public abstract int countOfColumns();

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Columns")
	public abstract Collection getColumns();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Columns")
	public abstract boolean hasInColumns(AbstractGroupedColumn object);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Columns")
	public abstract AbstractGroupedColumn findInColumns(String name);

	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Columns")
	public abstract boolean hasInColumns(String name);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Columns")
	public abstract AbstractGroupedColumn createInColumns(String name);
	
	/**
	 * The class argument is a raw Class, so the requested subtype is not checked against
	 * AbstractGroupedColumn at compile time.
	 */
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Columns")
	public abstract AbstractGroupedColumn createInColumns(String name, Class type);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Columns")
	public abstract boolean deleteFromColumns(AbstractGroupedColumn object);
}
