/*
 * Declares the state shared between ALVTableRenderer and the renderers it delegates to. This
 * covers the per-render flags that render copies from ALVSettings, the mapping, actions looked up
 * by AlvAction, and the list of visible columns. It also covers the column, editor, prefix and
 * table column elements currently being rendered.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.GroupedColumn;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.List;

/**
 * Instances of classes which implement this interface can manage render infos.
 */
public interface IALVRenderInfo
{
	public void addVisibleColumn( String iColumnName );

	/**
	 * ALVTableRenderer uses this to fetch the FILTER, SORT, LEAD_SELECT and CREATE_ROW actions it
	 * attaches to table elements.
	 */
	public IWDAction getAction( AlvAction iKey );

	public ALVSettings getALVSettings();

	public boolean getCellAction();

	public Column getColumn();

	public String getColumnName();

	/**
	 * ALVTableRenderer reads the child nodes TableElements, FilterData, FunctionElements and
	 * SortState of this node at element index 0, and the FilterOn attribute of its current
	 * element.
	 */
	public IWDNode getContext();

	public int getDataCheck();

	public String getDisplayType();

	public ColumnCellEditor getEditor();

	public boolean getEnableCounter();

	public GroupedColumn getGroupedColumn();

	public boolean getHiddenSubTotal();

	public boolean getHier();

	public int getLevel();

	public IAlvMapping getMapping();

	public MasterColumn getMasterColumn();

	public ALVMenuRenderer getMenuRendering();

	public IWDMessageManager getMessageManager();

	public IWDTableColumnGroup getParentTableColumn();

	public IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository();

	public String getPrefix();

	public boolean getReadOnly();

	public boolean getSortAllowed();

	public IWDTableColumn getTableColumn();

	public IWDTableColumnGroup getTableColumnGroup();

	public IAlvViewAccessor getViewAccessor();

	/**
	 * ALVTableRenderer clears this list at the start of every render and returns it from its own
	 * getVisibleColumns.
	 */
	public List<String> getVisibleColumns();

	public void setCellAction( boolean b );

	/**
	 * The three overloads set the editor and prefix together with a column, a column plus its
	 * table column element, or a master column.
	 */
	public void setColumnInfo( ColumnCellEditor iEditor, Column iColumn, String iPrefix );

	public void setColumnInfo( ColumnCellEditor iEditor, Column iColumn, String iPrefix, IWDTableColumn iTableColumn );

	public void setColumnInfo( ColumnCellEditor iEditor, MasterColumn iMasterColumn, String iPrefix );

	public void setDataCheck( int iInt );

	public void setDisplayType( String iString );

	public void setEnableCounter( boolean iBool );

	public void setGroupedColumnInfo( GroupedColumn iGroup, String iColumnName );

	public void setHiddenSubTotal( boolean iHiddenSubTotal );

	public void setHier( boolean b );

	public void setLevel( int i );

	/**
	 * ALVTableRenderer sets this again from the API mapping on every render pass.
	 */
	public void setMapping( IAlvMapping iMapping );

	/**
	 * Set once by ALVTableRenderer, when it creates its menu renderer.
	 */
	public void setMenuRendering( ALVMenuRenderer iRenderer );

	public void setParentTableColumn( IWDTableColumnGroup iColumn );

	public void setPrefix( String prefix );

	public void setReadOnly( boolean iReadOnly );

	public void setSortAllowed( boolean iBool );

	public void setTableColumn( IWDTableColumn iColumn );

	public void setTableColumnGroup( IWDTableColumnGroup iTableColumnGroup );
}
