package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.Date;

/**
 * This class represents a special characteristic member with the name "Result".
 */
public class BAECharacteristicMemberResult implements IProviderQvCharacteristicMember, IProviderInfoObjectMember
{

	/**
	 * The type of this characteristic member.
	 */
	private final Type resultType;
	/**
	 * Supplies the localization service for getText. It must not be null when getText is called.
	 */
	private final BAEInfoObject infoObject;

	/**
	 * Creates a new instance of this class with the given info object.
	 * 
	 * @param infoObject The info object this row belongs to.
	 * @param type The type of this characteristic member.
	 */
	public BAECharacteristicMemberResult(BAEInfoObject infoObject, Type type)
	{
		this.infoObject = infoObject;
		this.resultType = type;
	}

	/**
	 * Returns null, since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getDate()
	 */
	public Date getDate()
	{
		return null;
	}

	/**
	 * Returns a Double value 0 - since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getDouble()
	 */
	public double getDouble()
	{
		return 0;
	}

	/**
	 * Returns a Timespan value 0 - since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderTimeSpanProvider#getTimeSpan()
	 */
	public long getTimeSpan()
	{
		return 0;
	}

	/**
	 * Returns an integer value 0 - since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getInt()
	 */
	public int getInt()
	{
		return 0;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getInfoObject()
	 */
	public IProviderInfoObject getInfoObject()
	{
		return infoObject;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.common.IProviderMember#getType()
	 */
	public MemberType getType()
	{
		// Always RESULT, also when the type is OVERALL_RESULT.
		return MemberType.RESULT;
	}

	/**
	 * Returns null, since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/**
	 * Returns the hard coded name.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getName()
	 */
	public String getName()
	{
		// The name is the same for RESULT and OVERALL_RESULT. Only getText tells them apart.
		return "Result";
	}

	/**
	 * Returns the localized name.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#getText()
	 */
	public String getText()
	{

		// The text is looked up on every call and not cached. The lookup is scoped to this class
		// and uses the type's key, e.g. "overall_result" for OVERALL_RESULT.
		final String text = this.infoObject.getSelectionObject().getApplication().getLocalizationService()
				.getLocalizedString(BAECharacteristicMemberResult.class, this.resultType.getLocalizationKey());
		return text;
	}

	/**
	 * Returns false, since a query row doesn't support this.
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/**
	 * The kinds of result member, each with its localization key.
	 */
	public static enum Type
	{
		/**
		 * These keys are looked up relative to BAECharacteristicMemberResult, so renaming one
		 * needs a matching localized entry.
		 */
		RESULT("result"), OVERALL_RESULT("overall_result");

		private final String localizationKey;

		private Type(String localizationKey)
		{
			this.localizationKey = localizationKey;
		}

		public String getLocalizationKey()
		{
			return localizationKey;
		}

	}

}
