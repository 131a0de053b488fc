/*
 * Holds the display state of one pivot axis. This covers the select mode, the activation and
 * deactivation command sequences, a data window given as a start and a maximum count, the paging
 * type and step count, the block size, header visibility and a visible start index. Each member is
 * a plain field accessor except two: setStartIndex, which rejects negative values, and putAll,
 * which copies every property from another IAxisSettings through these same setters.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.attributes.PagingType;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IAxisSettings;

public class AxisSettings implements IAxisSettings
{
    private SelectMode                          m_selectMode        = SelectMode.NONE;
    private ICommandSequence                    m_deactivationCmd;
    private ICommandSequence                    m_activationCmd;
    private int                                 m_dataFrom          = 0;
    /**
     * The -1 defaults here and on the two block fields are stored and returned as given; no setter
     * in this class range-checks them.
     */
    private int                                 m_dataMaxCount      = -1;
    private PagingType                          m_pagingType        = PagingType.BY_PAGE;
    private int                                 m_blockSize         = -1;
    private int                                 m_blockStepSize     = -1;
    private boolean                             m_isHeaderVisible   = true;

    /**
     * This is the only field validated on write, so it never holds a value below 0.
     */
    private int                                 m_visibleStart      = 0;

    /**
     * Primitives and enum values are copied, but both command sequences are shared by reference
     * with the source. setStartIndex runs last, so if the source reports a negative start index
     * the exception comes after every other property has already been overwritten.
     */
    public void putAll(IAxisSettings source)
    {
        setBlockSize(source.getBlockSize());
        setPagingStepCount(source.getPagingStepCount());
        setPagingType(source.getPagingType());
        setSelectMode(source.getSelectMode());
        setDataFrom(source.getDataFrom());
        setDataMaxCount(source.getDataMaxCount());
        setIsHeaderVisible(source.isHeaderVisible());
        setActivationCmd(source.getActivationCmd());
        setDeactivationCmd(source.getDeactivationCmd());
        setStartIndex(source.getStartIndex());
    }

    @Override
    public void setIsHeaderVisible(boolean isHeaderVisible)
    {
        m_isHeaderVisible = isHeaderVisible;
    }

    @Override
    public boolean isHeaderVisible()
    {
        return m_isHeaderVisible;
    }

    @Override
    public void setDataFrom(int dataFrom)
    {
        m_dataFrom = dataFrom;
    }

    @Override
    public int getDataFrom()
    {
        return m_dataFrom;
    }

    @Override
    public int getDataMaxCount()
    {
        return m_dataMaxCount;
    }

    @Override
    public void setDataMaxCount(int dataMaxCount)
    {
        m_dataMaxCount = dataMaxCount;
    }

    @Override
    public void setBlockSize(int blockSize)
    {
        m_blockSize = blockSize;
    }

    @Override
    public int getBlockSize()
    {
        return m_blockSize;
    }

    @Override
    public SelectMode getSelectMode()
    {
        return m_selectMode;
    }

    @Override
    public void setSelectMode(SelectMode selectMode)
    {
        m_selectMode = selectMode;
    }

    @Override
    public ICommandSequence getActivationCmd()
    {
        return m_activationCmd;
    }

    @Override
    public ICommandSequence getDeactivationCmd()
    {
        return m_deactivationCmd;
    }

    @Override
    public void setActivationCmd(ICommandSequence cmdSeq)
    {
        m_activationCmd = cmdSeq;
    }

    @Override
    public void setDeactivationCmd(ICommandSequence cmdSeq)
    {
        m_deactivationCmd = cmdSeq;
    }

    @Override
    public final int getStartIndex()
    {
        return m_visibleStart;
    }

    @Override
    public void setStartIndex(int visibleStart)
    {
        // For example, -1 throws IllegalArgumentException and keeps the previous index, while 0 is
        // accepted.
        if (visibleStart < 0)
            throw new IllegalArgumentException("Assertion: visibleStart < 0");

        m_visibleStart = visibleStart;
    }

    @Override
    public int getPagingStepCount()
    {
        // The paging step count is stored in m_blockStepSize; the getter and setter pair both read
        // and write that one field.
        return m_blockStepSize;
    }

    @Override
    public void setPagingStepCount(int blockStepSize)
    {
        m_blockStepSize = blockStepSize;
    }

    @Override
    public PagingType getPagingType()
    {
        return m_pagingType;
    }

    @Override
    public void setPagingType(PagingType pagingType)
    {
        m_pagingType = pagingType;
    }
}
