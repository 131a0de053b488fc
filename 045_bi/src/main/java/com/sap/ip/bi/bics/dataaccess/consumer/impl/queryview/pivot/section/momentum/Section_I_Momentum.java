package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.momentum;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ISection_I_Momentum;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the momentum implementations of section I.
 */
public abstract class Section_I_Momentum implements ISection_I_Momentum
{
    /** The dataset associated with this instance. */
    protected IAxisDynamicAttributes m_dataset;
    /**
     * Both document flags stay false until their setters are called.
     */
    private boolean                  m_hasMasterdataDocuments;
    private boolean                  m_hasMetadataDocuments;

    /** List of ITitleStates that are the columns of Section I. */
    protected ITitleState[]          m_titleStatesCore;
    /**
     * Lazily derived from m_titleStatesCore on first request and then kept. Later changes to the
     * core array are not reflected.
     */
    private ITitleState[]            m_titleStatesCore_noAnchors;

    /** List of ITitleStates that are the "new" Lines of Section I. */
    protected ITitleState[]          m_titleStatesNewLines;
    protected ITitleState[]          m_titleStatesNewLines_noAnchors;

    /** IPivotTableSettings associated with this instance. */
    protected IPivotTableSettings    m_settings;

    /**
     * Creates an instance of this class.
     * 
     * @param dataset
     *            <code>IAxisDynamicAttributes</code> represents the dataset for
     *            which the titles are created.
     */
    public Section_I_Momentum( IAxisDynamicAttributes dataset )
    {
        m_dataset = dataset;
        m_settings = dataset.getSettings();
    }


    /**
     * Initializes the content of this class. Should be called immediately after
     * the constructor.
     */
    public abstract void init();


    public final IAxisDynamicAttributes getDataset()
    {
        return m_dataset;
    }


    public void setHasMasterdataDocuments( boolean hasDocuments )
    {
        m_hasMasterdataDocuments = hasDocuments;
    }


    public boolean hasMasterdataDocuments()
    {
        return m_hasMasterdataDocuments;
    }


    public boolean hasMetadataDocuments()
    {
        return m_hasMetadataDocuments;
    }


    public void setHasMetadataDocuments( boolean hasDocuments )
    {
        m_hasMetadataDocuments = hasDocuments;
    }


    /**
     * Anchors count too, so a momentum holding only an anchor is already filled.
     */
    public final boolean isFilled()
    {
        return this.getTitleStatesCore( true ).length > 0;
    }


    public ITitleState[] getTitleStatesNewLines( boolean includeAnchors )
    {

        if ( includeAnchors )
        {
            return m_titleStatesNewLines;
        }

        if ( m_titleStatesNewLines_noAnchors == null )
        {
            m_titleStatesNewLines_noAnchors = extractNoAnchors( m_titleStatesNewLines );
        }
        return m_titleStatesNewLines_noAnchors;
    }


    public ITitleState[] getTitleStatesCore( boolean includeAnchors )
    {
        if ( includeAnchors )
        {
            return m_titleStatesCore;
        }

        if ( m_titleStatesCore_noAnchors == null )
        {
            m_titleStatesCore_noAnchors = extractNoAnchors( m_titleStatesCore );
        }
        return m_titleStatesCore_noAnchors;
    }


    /**
     * Keeps the original order and drops anchors. Null input gives null, and input with only
     * anchors gives an empty array.
     */
    private ITitleState[] extractNoAnchors( ITitleState[] withAnchors )
    {
        if ( withAnchors == null )
        {
            return null;
        }

        List<ITitleState> noAnchorsList = new ArrayList<ITitleState>();

        for ( ITitleState withAnchor : withAnchors )
        {
					if ( !withAnchor.getType().isAnchor() )
            {
                noAnchorsList.add( withAnchor );
            }
        }
        return noAnchorsList.toArray( new ITitleState[ 0 ] );
    }


    /**
     * Prints the momentum of the dataset.
     * 
     * @return its string representation
     */
	@Override
    public String toString()
    {
        return m_dataset.toString();
    }

}
