/*
 * Holds the top-level collection of ALVNamedSettings entries that ALVConfiguration creates and
 * fetches by name, plus a string default property. Entries live in role "NamedSettings", which the
 * relation declares as MANY and owned by this list. The methods below count, list, test, find by
 * key, create by name and delete by object.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

@GciModelClassInfo(
		model            = ALVConfiguration.class
		,isVMO            = true
		,properties       = {
				@GciPropertyInfo(name = "default", type = "ddic:com.sap.dictionary.string" )
		}
)
public interface ALVSettingsList extends IWDRepositoryModelClass {

	// Unlike the boolean default on ALVNamedSettings, this default is a string.
	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "default" )
	String getDefault();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "default" )
	void setDefault( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_COUNT, memberName = "NamedSettings" )
	int countOfNamedSettings( );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "NamedSettings" )
	Collection getNamedSettings( );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "NamedSettings" )
	boolean hasInNamedSettings( ALVNamedSettings ALVNamedSettings );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "NamedSettings" )
	ALVNamedSettings findInNamedSettings( String key );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "NamedSettings" )
	boolean hasInNamedSettings( String key );

	// No create variant without a name is declared, so every entry added through this interface is
	// given a name.
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "NamedSettings" )
	ALVNamedSettings createInNamedSettings( String name );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "NamedSettings" )
	ALVNamedSettings createInNamedSettings( String name, Class type );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "NamedSettings" )
	boolean deleteFromNamedSettings( ALVNamedSettings ALVNamedSettings );

}
