/*
 * Describes one named entry inside an ALVSettingsList. It has four plain properties, a boolean
 * default flag and the id, scope and text strings, plus the single ALVSettings it owns through
 * role "settings". Callers test for that settings object with hasSettings, read it with
 * getSettings, build it with a createSettings overload and remove it with deleteSettings.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

@GciModelClassInfo(
		model            = ALVConfiguration.class
		,properties       = {
				@GciPropertyInfo(name = "default", type = "ddic:com.sap.dictionary.boolean" ),
				@GciPropertyInfo(name = "id", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "scope", type = "ddic:com.sap.dictionary.string" ),
				@GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string" )
		}
)
public interface ALVNamedSettings extends IWDRepositoryModelClass {

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "default" )
	boolean getDefault();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "default" )
	void setDefault( boolean value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "id" )
	String getId();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "id" )
	void setId( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "scope" )
	String getScope();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "scope" )
	void setScope( String value );

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text" )
	String getText();

	@GciMethodInfo( type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text" )
	void setText( String value );

	// The relation declares cardinality ONE for this role, so an entry is declared to carry
	// exactly one ALVSettings; hasSettings reports whether one is present yet.
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_HAS, memberName = "settings" )
	boolean hasSettings( );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_GET, memberName = "settings" )
	ALVSettings getSettings( );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE, memberName = "settings" )
	ALVSettings createSettings( );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "settings" )
	ALVSettings createSettings( String name );

	// The four createSettings variants all target the same role. They differ only in the
	// GciMethodTypeEnum value, which decides whether a name, a class or both are passed.
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "settings" )
	ALVSettings createSettings( Class type );

	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "settings" )
	ALVSettings createSettings( String name, Class type );

	// Removes the owned ALVSettings and reports the outcome as a boolean.
	@GciMethodInfo( type = GciMethodTypeEnum.ROLE_DELETE, memberName = "settings" )
	boolean deleteSettings( );

}
