package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the Momentum for dynamic axis with a universal hierarchy as part of the model.
 */
public class Section_I_MomentumHier extends Section_I_Momentum{

	/**
	 * init must be called afterwards, since the title-state arrays are only filled there.
	 */
	public Section_I_MomentumHier(IAxisDynamicAttributes dataset) {
		super(dataset);
	}

	/**
	 * Initializes this instance.
	 */
	@Override
	public final void init( ) {
			ArrayList<ITitleState> titleStateListCore = new ArrayList<ITitleState>();

			// isFirst comes back true only when no hierarchy presentation column was created, so
			// the first attribute presentation then takes the first and block-start flags.
			boolean isFirst = createUniversalHierarchyPrimary(titleStateListCore);
			createUniversalHierarchyAttributes(titleStateListCore, isFirst);
			createScaling(titleStateListCore);

			// m_titleStatesNewLines is left null, so getTitleStatesNewLines(true) returns null for
			// this momentum.
			m_titleStatesCore = titleStateListCore.toArray(new ITitleState[0]);
	}

	/**
	 * Creates TitleState and adds it to list of title states.
	 * @param titleStateListCore the list the title states are added to
	 * @return true if no presentation title state was created
	 */
	private boolean createUniversalHierarchyPrimary(List<ITitleState> titleStateListCore)
	{
		boolean isFirst = true;

        int characteristicCount = m_dataset.getQueryViewAxis().countCharacteristics();
        ITitleState anchorTitleState = TitleState
                .createUniversalHierarchyAnchor( m_dataset.getQueryViewAxis() );
        // The anchor is added even when the axis has no characteristics.
        titleStateListCore.add( anchorTitleState );

        // determine the biggest number of presentations
        int maxPresentations = 0;
		// For example, characteristics with 2 and 3 presentations give 3 presentation columns,
		// with indexes 0, 1 and 2.
		for ( int currentCharacteristicIndex = 0; currentCharacteristicIndex < characteristicCount; currentCharacteristicIndex++ )
        {
            IQvCharacteristic characteristic = m_dataset.getQueryViewAxis().getQvCharacteristic(
				currentCharacteristicIndex );
            IRestrictedModifiableList resultSetPresentations = characteristic
                .getResultSetPresentations();
            int numberOfPresentations = resultSetPresentations.size();
            if ( numberOfPresentations > maxPresentations )
            {
                maxPresentations = numberOfPresentations;
            }
		}

		ITitleState spanAnchor = null;
		if (maxPresentations > 0) {
			String title = m_dataset.getQueryViewAxis().getAxisText();
			// The fallback to the first characteristic is only reached when maxPresentations is
			// above zero, which needs at least one characteristic, so index 0 exists.
			if (title == null)
			{
				IQvCharacteristic characteristic = m_dataset.getQueryViewAxis().getQvCharacteristic( 0 );
				title = characteristic.getText();
			}
			spanAnchor = TitleState.createUniversalHierarchyPresentation(
					anchorTitleState, title, 0, null);
			titleStateListCore.add(spanAnchor);
			spanAnchor.setIsFirst(isFirst);
			isFirst = false;
			spanAnchor.setFirstElementOfBlock(true);
			spanAnchor.setFirstElementOfType(true);
			spanAnchor.setIsLastCharacteristic(true);
		}

		// Further columns start at index 1, carry no title, and refer to the first presentation as
		// their span anchor; if no first presentation was made, this loop does not run.
		for ( int presentationIndex = 1; presentationIndex < maxPresentations; presentationIndex++ ) {
			ITitleState titleState = TitleState
			.createUniversalHierarchyPresentation(anchorTitleState, null,
					presentationIndex, spanAnchor);
			titleStateListCore.add(titleState);
			titleState.setIsFirst(false);
			titleState.setFirstElementOfBlock(false);
			titleState.setFirstElementOfType(false);
			titleState.setIsLastCharacteristic(true);
		}

		return isFirst;
	}

	/**
	 * Creates TitleState of attributes and adds those to list of title states.
	 * @param titleStateListCore the list the title states are added to
	 * @param isFirstElementOfBlock whether the first attribute title state starts the block
	 */
	private void createUniversalHierarchyAttributes(List<ITitleState> titleStateListCore,
			boolean isFirstElementOfBlock)
	{
		// isFirst and isFirstElementOfBlock start from the same value and are both cleared after
		// the first attribute presentation, so at most one attribute presentation gets each flag.
		boolean isFirst = isFirstElementOfBlock;

        int characteristicCount = m_dataset.getQueryViewAxis().countCharacteristics();
        Map<String, String> attributeNameMap = new HashMap<String, String>();
		for ( int currentCharacteristicIndex = 0; currentCharacteristicIndex < characteristicCount; currentCharacteristicIndex++ )
        {
            IQvCharacteristic characteristic = m_dataset.getQueryViewAxis().getQvCharacteristic(
				currentCharacteristicIndex );

            IModifiableList resultSetAttributes = characteristic.getResultSetAttributes();
            int attributeCount = resultSetAttributes.size();

            for ( int currentAttributeIndex = 0; currentAttributeIndex < attributeCount; currentAttributeIndex++ )
            {
                IQvAttribute currentAttribute = (IQvAttribute)resultSetAttributes
                    .get( currentAttributeIndex );
                String attributeName = currentAttribute.getName();
                String title = currentAttribute.getText();
                // avoid displaying same attribute several times
                if ( !attributeNameMap.containsKey( attributeName ) )
                {
                    attributeNameMap.put( attributeName, attributeName );

					ITitleState attributeAnchor = TitleState.createUniversalHierarchyAttributeAnchor(
						m_dataset.getAxisName(), attributeName );
                    // An attribute with no presentations still adds its anchor but no columns.
                    titleStateListCore.add( attributeAnchor );

                    IModifiableList attributePresentations = currentAttribute
                        .getResultSetPresentations();
                    int numberOfAttributePresentations = attributePresentations.size();

                    ITitleState spanAnchor = null;
                    for ( int currentAttributePresentationIndex = 0; currentAttributePresentationIndex < numberOfAttributePresentations; currentAttributePresentationIndex++ )
                    {
                        ITitleState titleState;
						titleState = TitleState.createUniversalHierarchyAttributePresentation( attributeAnchor,
							spanAnchor, currentAttributePresentationIndex, title );
						titleStateListCore.add( titleState );
						// The first presentation of each attribute is created with a null span
						// anchor and then becomes the span anchor for that attribute's later
						// presentations.
						if (spanAnchor == null) { spanAnchor = titleState; }
                        titleState.setIsFirst( isFirst );
                        isFirst = false;
                        titleState.setFirstElementOfBlock( isFirstElementOfBlock );
                        isFirstElementOfBlock = false;
                        // Marks the first presentation of each attribute, independent of the block
                        // and overall first flags.
                        titleState.setFirstElementOfType( currentAttributePresentationIndex == 0 );
                        // Set when the attribute came from the last characteristic of the axis.
                        titleState.setIsLastCharacteristic( currentCharacteristicIndex == characteristicCount - 1 );
                    }
                }
			}
		}
	}

	/**
	 * When the header carries a scaling unit, the scaling factor title is appended after all
	 * hierarchy and attribute title states.
	 */
	private void createScaling(List<ITitleState> titleStateListCore)
	{
		if ( m_dataset.getHasScalingUnitInHeader() )
		{
			ITitleState titleState = TitleState.createScalingFactorsTitle( m_dataset.getAxisName() );
			titleStateListCore.add( titleState );
		}
	}
}
