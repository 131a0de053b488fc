/*
 * Applies the exit vector's configured "set" entries to grid lines and cells, and reads cell
 * properties back as doubles or strings. setLine runs the line entries through setLineType, which
 * only handles fixed extends. setCell picks header entries for cells in the fixed columns or rows
 * and regular entries for all other cells, then sends each entry to setCellType. Pivot cells and
 * plain matrix cells take separate branches throughout. reset has to run before a pass, because
 * the extend trackers and the once-only text-control decision are shared by every line and cell in
 * that pass.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.application.display.text.impl.TextCtrl;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

import java.text.NumberFormat;
import java.text.ParseException;

public class ExitVectorDynamicGridMatrixSet extends ExitVectorDynamicGridMatrixBaseInit
{

	/**
	 * Becomes true once setValue has settled the text-control question, so later cells skip the
	 * plain-text comparison until the next reset.
	 */
	private boolean hasTextControlChecked;
	/**
	 * Outcome of that check: when true, each later plain cell whose content holds no text control
	 * gets a new TextCtrl carrying its text.
	 */
	private boolean setTextControl;

	/**
	 * Highest column index that has received a fixed extend in this pass; -1 after reset, so
	 * column 0 still qualifies.
	 */
	private int extendColumn;
	/**
	 * Highest row index that has received a fixed extend in this pass, following the same rule as
	 * extendColumn.
	 */
	private int extendRow;

	public ExitVectorDynamicGridMatrixSet(
			GenericClientType client,
			IMxGridMatrix origin, 
			int exitVectorIndex,
			ITableInterface tableInterface,
			IExitVectorDynamicGridSettings settings)
	{
		super(client, origin, exitVectorIndex, tableInterface, settings);
	}

	protected void reset()
	{
		// The base reset runs first, then this class clears its own per-pass state; without this
		// the previous pass's text-control decision and extend indexes would leak into the new
		// one.
		super.reset();
		
		hasTextControlChecked = false;
		setTextControl = false;	
		
		extendColumn = -1;
		extendRow = -1;
	}

	protected IMxGridLine setLine(IMxGridLine line, int axis, int index)
	{		
		// The type and int-parameter arrays are read by the same index, so the parameter array
		// must be at least as long as the type array; entries run in order and each gets the line
		// returned by the previous one.
		for (int i = 0; i < getSettings().getSetType().length; i++)
		{
			line = setLineType(line, axis, index, getSettings().getSetType()[i], getSettings().getSetParameterInt()[i]);
		}
		return line;
	}
	private IMxGridLine setLineType(IMxGridLine line, int axis, int index, int type, int parameterInt)
	{
		// Only TYPE_EXTEND has an effect here; every other type returns the line unchanged.
		switch (type)
		{
		case IExitVectorDynamicGridSettings.TYPE_EXTEND:	
			// axis 0: columns, axis 1: rows
			if (axis == 0 && getSettings().hasFixedColumnExtend() && extendColumn < index)
			{
				int extend = 	parameterInt;
				line.setExtend(extend );
				extendColumn = index;
			}
			if (axis == 1 && getSettings().hasFixedRowExtend() && extendRow < index)
			{
				int extend =  parameterInt;
				line.setExtend(extend );
				extendRow = index;				
			}			
			break;
		default:
			break;
		}
		return line;
	}
	
	protected IMxGridCell setCell(IMxGridCell cell, int x, int y)
	{	
		// Tags every processed cell with this exit vector's index, whichever branch follows.
		cell.addExitVectorIndex(exitVectorIndex);
		
		// Exception: Header for data cells set
		if ((getSettings().getSetHeaderType()[0] != IExitVectorDynamicGridSettings.TYPE_NON) && (x < getFixedColumnsCount() || y < getFixedRowsCount()))
		{
			for (int i = 0; i < getSettings().getSetHeaderType().length; i++)
			{
				if (getSettings().getSetHeaderType()[i] == IExitVectorDynamicGridSettings.TYPE_TEXT)
				{
					// Header TYPE_TEXT entries are written only where columns[x] and rows[y] are
					// both true; header entries of any other type reach every cell in the fixed
					// area.
					if (columns[x] && rows[y])
					{
						cell = setCellType(cell, x, y, getSettings().getSetHeaderType()[i], getSettings().getSetHeaderSource()[i],  getSettings().getSetHeaderParameter()[i], getSettings().getSetHeaderParameterInt()[i]);
					}
				}
				else
				{
					cell = setCellType(cell, x, y, getSettings().getSetHeaderType()[i], getSettings().getSetHeaderSource()[i],  getSettings().getSetHeaderParameter()[i], getSettings().getSetHeaderParameterInt()[i]);
				}
			}
		}
		else
		{
			// Regular setting
			for (int i = 0; i < getSettings().getSetType().length; i++)
			{
				// Regular entries run in array order, so a later entry of the same type overwrites
				// an earlier one on the same cell.
				cell = setCellType(cell, x, y, getSettings().getSetType()[i], getSettings().getSetSource()[i], getSettings().getSetParameter()[i], getSettings().getSetParameterInt()[i]);
			}
		}
		return cell;
	}

	protected IMxGridCell setCellType(IMxGridCell cell, int x, int y, int type, int source, String parameterString, int parameterInt)
	{
		switch (type)
		{
		// TYPE_NON and TYPE_VALUE both write the parameter through setValue; only TYPE_VALUE makes
		// setValue try to parse a number on plain cells.
		case IExitVectorDynamicGridSettings.TYPE_NON:			cell = setValue(cell, type, parameterString);	break;
		case IExitVectorDynamicGridSettings.TYPE_VALUE:			cell = setValue(cell, type, parameterString);	break;
		case IExitVectorDynamicGridSettings.TYPE_STYLE:
			GenericSemanticCellStyle style = null;
			// An unrecognised style name falls back to NONE instead of aborting the cell.
			try
			{
				style = GenericSemanticCellStyle.get(parameterString);
			}
			catch (IllegalArgumentException iae)
			{
				style = GenericSemanticCellStyle.NONE;
			}
			cell.setSemanticStyle(style);	
			break;
		case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:	
			// Duplicate the style definition unless it starts with a separator
			if (parameterString != null && !parameterString.startsWith(";"))
			{
				parameterString = parameterString + "; " + parameterString;
			}		
			cell.setCustomStyle(parameterString); 
			break;
		case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM:	
			cell.setCustomStyleClass(parameterString);	
			break;
			
		// These types make no change to a cell in this method.
		case IExitVectorDynamicGridSettings.TYPE_PROPERTY:		break;
		case IExitVectorDynamicGridSettings.TYPE_EXTEND:		break;
		case IExitVectorDynamicGridSettings.TYPE_LINK: 	break;
		case IExitVectorDynamicGridSettings.TYPE_ACTION: 	break;
		case IExitVectorDynamicGridSettings.TYPE_TEXT:		cell = setValue(cell, type, parameterString); break;
		// Comments are stored only on pivot cells; other cells ignore this type.
		case IExitVectorDynamicGridSettings.TYPE_COMMENT:   	if (cell instanceof IPivotCell) { IPivotCell pivotCell = (IPivotCell) cell; pivotCell.setComment(parameterString); } break;
		case IExitVectorDynamicGridSettings.TYPE_IMAGE:	ExitVectorDynamicGridClient.setImage(parameterString, cell); break;
		case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:	cell.setHierarchyLevel(parameterInt); break;
		case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:	cell.setRowSpan(parameterInt); break;
		case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:	cell.setColSpan(parameterInt); break;
		case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT:
			// CENTER and MIDDLE both centre, RIGHT maps to END, and any other text, including
			// LEFT, maps to BEGIN. The parameter must not be null because equals is called on it.
			if (parameterString.equals("CENTER")) 				cell.setHAlign(GenericAlignment.CENTER);
			else if (parameterString.equals("MIDDLE"))			cell.setHAlign(GenericAlignment.CENTER);
			else if (parameterString.equals("RIGHT"))			cell.setHAlign(GenericAlignment.END);
			else 												cell.setHAlign(GenericAlignment.BEGIN);
			break;
		case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT:
			// CENTER and MIDDLE both centre, BOTTOM maps to END, and anything else, including TOP,
			// maps to BEGIN.
			if (parameterString.equals("CENTER") )				cell.setVAlign(GenericAlignment.CENTER);
			else if (parameterString.equals("MIDDLE"))			cell.setVAlign(GenericAlignment.CENTER);
			else if (parameterString.equals("BOTTOM"))			cell.setVAlign(GenericAlignment.END);
			else 												cell.setVAlign(GenericAlignment.BEGIN);
			break;
		case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED:			
			// On pivot cells the flag goes to tuple-element input for header cells and to data
			// input for others; only the exact strings "ON" and "OFF" change anything.
			if (cell instanceof IPivotCell)
			{
				IPivotCell pivotCell = (IPivotCell) cell;
				if (parameterString.equals("ON"))
				{
					if (pivotCell.isHeaderCell())
					{
						pivotCell.setIsTupleElementInputVisible(true);
					}
					else
					{
						pivotCell.setIsDataInputVisible(true);
					}
				}
				else if (parameterString.equals("OFF"))
				{
					if (pivotCell.isHeaderCell())
					{
						pivotCell.setIsTupleElementInputVisible(false);
					}
					else
					{
						pivotCell.setIsDataInputVisible(false);
					}
				}				
			}
			else
			{
				// Plain cells hand the flag to the client helper; values other than "ON" and "OFF"
				// leave the cell as it is.
				if (parameterString.equals("ON"))
				{
					ExitVectorDynamicGridClient.setIsInputEnabled(true, cell);
				}
				else if (parameterString.equals("OFF"))
				{
					ExitVectorDynamicGridClient.setIsInputEnabled(false, cell);
				}				
			}
			break;
		case IExitVectorDynamicGridSettings.TYPE_SORTING:			
			// Only the exact strings "ON" and "OFF" change sorting; any other value leaves it
			// untouched.
			if (parameterString.equals("ON"))
			{
				ExitVectorDynamicGridClient.setIsSorting(true, cell);
			}
			else if (parameterString.equals("OFF"))
			{
				ExitVectorDynamicGridClient.setIsSorting(false, cell);
			}
			break;
		case IExitVectorDynamicGridSettings.TYPE_TOOLTIP:
			ExitVectorDynamicGridClient.setTooltip(parameterString, cell);			
			break;
		case IExitVectorDynamicGridSettings.TYPE_INPUT:  
			// The input helper receives the cell coordinates together with the text column and row
			// counts from the settings.
			ExitVectorDynamicGridClient.setInput(parameterString, cell, x, y, getSettings().getSetTextColumnCount(), getSettings().getSetTextRowCount());
			break;
		default: 
			// An unknown type is logged as an error and the cell is returned unchanged.
			getMessageHelper().addMessage(Level.ERROR, "Unkown switch value 4: type " + type );
		}

		return cell;
	}
	
	protected IMxGridCell setValue(IMxGridCell cell, int type, String parameter)
	{
		// A null parameter leaves the cell untouched for every type that routes here.
		if (parameter == null) return cell;
		
		if (cell	 instanceof IPivotCell)
		{
			IPivotCell pivotCell = (IPivotCell) cell;
			// The pivot cell shows the text as a string and drops its result set data cell, so a
			// later getValueDoubleType with TYPE_VALUE on this cell returns 0.
			pivotCell.setIsTextVisible(true);
			pivotCell.setText(parameter);
			pivotCell.setValueType(ValueType.STRING);
			pivotCell.setResultsetDataCell(null);
		}
		else
		{
			// A plain cell first stores the parameter as a string, so it keeps that value if the
			// number parse below fails.
			cell.setValueType(ValueType.STRING);
			cell.setValue(parameter);
			if (type == IExitVectorDynamicGridSettings.TYPE_VALUE)
			{
				try
				{
					// Parsing uses the application locale and reads a leading number. For example,
					// "1.234,5" becomes 1234.5 under a German locale, and "12abc" becomes 12. On
					// success the cell turns into a double with no prefix or postfix.
					NumberFormat nf = NumberFormat.getInstance(queryView.getApplication().getLocale());
					Number number = nf.parse(parameter);
					cell.setValueType(ValueType.DOUBLE);
					cell.setDoubleValue(number.doubleValue());		
					cell.setPrefix("");
					cell.setPostfix("");				
				}
				catch (ParseException pe)
				{
					// keep the string value
				}
			}
			boolean setText = false;
			// The text is written into existing content when it holds a text control, either
			// directly or as the first text control among a layout's inner content; only that
			// first one is updated.
			IDisplayElement element = cell.getContent();
			if (element instanceof ITextCtrl)
			{
				ITextCtrl text = (ITextCtrl) element;
				text.setText(parameter);			
				setText = true;
			}
			else if (element instanceof ILayoutCtrl)
			{
				ILayoutCtrl layout = (ILayoutCtrl) element;
				ILayoutInnerContent[] content = layout.getInnerContent();
				for (int i = 0; i < content.length; i++)
				{
					IDisplayElement ele = content[i].getContent();
					if (ele instanceof ITextCtrl)
					{
						ITextCtrl text = (ITextCtrl) ele;
						text.setText(parameter);					
						setText = true;
						break;
					}
				}				
			}

			if (!setText)
			{
				// With no text control in the content, the text goes onto the cell itself, and the
				// shared check decides whether to wrap it in a text control.
				cell.setText(parameter);

				// do a once only check on browser types
				if (hasTextControlChecked == false)
				{
					// HTML client: always plain text, no text control
					if ((getMatrixClient() != null) && getMatrixClient().equals(GenericClientType.HTML))
					{
						hasTextControlChecked = true;
						setTextControl = false;					
					}
					// compare naked text with set text and set a text control if different
					else if (!parameter.equals(""))
					{
						hasTextControlChecked = true;
						String plainText = cell.toPlainText();
						if (! parameter.equals(plainText))
						{
							setTextControl = true;
						}
					}
				}

				if (setTextControl)
				{
					// The new TextCtrl replaces the cell's content, so a later setValue on this
					// cell takes the direct text-control branch above.
					ITextCtrl text = new TextCtrl(); 
					text.setText(parameter); 
					cell.setContent(text);	
				}
			}
		}
		return cell;
	}
	
	protected double getValueDoubleType(IMxGridCell cell, int type, String parameter)
	{

		// Alignments are encoded as 0 for BEGIN or anything else, 1 for CENTER and 2 for END;
		// unsupported types log an error and yield 0.
		if (cell instanceof IPivotCell)
		{
			IPivotCell pivotCell = (IPivotCell) cell;			
			switch (type)
			{		
			case IExitVectorDynamicGridSettings.TYPE_VALUE:
				try
				{
					// A pivot cell's value comes from its result set data cell, and is 0 when
					// there is none, for example after setValue cleared it.
					IRsDataCell dataCell = pivotCell.getResultsetDataCell();
					if (dataCell == null) return 0;
					return dataCell.getValue();
				}
				catch (NumberFormatException nfe)
				{
					return 0;
				}
			case IExitVectorDynamicGridSettings.TYPE_TEXT:
				try
				{
					// TYPE_TEXT parses the given parameter, not the cell: "3.5" gives 3.5 and
					// "abc" gives 0.
					return Double.parseDouble(parameter);
				}
				catch (NumberFormatException nfe)
				{
					return 0;
				}

			case IExitVectorDynamicGridSettings.TYPE_STYLE:		getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE");
				return 0;
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:		getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
				return 0;	
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM:		getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
				return 0;	

			case IExitVectorDynamicGridSettings.TYPE_FORMULA:		getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type FORMULA");
				return 0;	
			case IExitVectorDynamicGridSettings.TYPE_COMMENT:     getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type COMMENT");
				return 0;			
			case IExitVectorDynamicGridSettings.TYPE_LINK:	getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type LINK");
				return 0;

			case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:			return pivotCell.getHierarchyLevel();
			case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:			return pivotCell.getRowSpan();
			case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:			return pivotCell.getColSpan();
			case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT:
				GenericAlignment horizontalAlignment = pivotCell.getHorizontalAlignment();
				if (horizontalAlignment == GenericAlignment.CENTER)				return 1;
				else if (horizontalAlignment == GenericAlignment.END)			return 2;
				else 															return 0;
			case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT:
				GenericAlignment verticalAlignment = pivotCell.getVerticalAlignment();
				if (verticalAlignment == GenericAlignment.CENTER)				return 1;
				else if (verticalAlignment == GenericAlignment.END)				return 2;
				else 															return 0;
			case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED:					
				// Header cells report tuple-element input and other cells report data input, as 1
				// for visible and 0 otherwise.
				if (pivotCell.isHeaderCell())
				{
					return pivotCell.isTupleElementInputVisible() ? 1 : 0;
				}
				else
				{
					return pivotCell.isDataInputVisible() ? 1 : 0;
				}

			case IExitVectorDynamicGridSettings.TYPE_SORTING:										
				// Sorting always reads back as 0.
				return 0;

			default: 
				getMessageHelper().addMessage(Level.ERROR, "Unkown switch value 2: type " + type );
			}
		}
		else
		{
			switch (type)
			{		
			// A plain cell returns its stored double, which setValue fills only when TYPE_VALUE
			// parsing succeeded.
			case IExitVectorDynamicGridSettings.TYPE_VALUE:				return cell.getDoubleValue();			
			case IExitVectorDynamicGridSettings.TYPE_TEXT:
				try
				{
					return Double.parseDouble(parameter);
				}
				catch (NumberFormatException nfe)
				{
					return 0;
				}
			
			case IExitVectorDynamicGridSettings.TYPE_STYLE: 		getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE");
				return 0;
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:			getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
				return 0;	
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM:			getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type STYLE_CUSTOM");
				return 0;
			case IExitVectorDynamicGridSettings.TYPE_FORMULA:			getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type FORMULA");
				return 0;
			case IExitVectorDynamicGridSettings.TYPE_COMMENT:			getMessageHelper().addMessage(Level.ERROR, "getValueDoubleType not supported for type COMMENT");
				return 0;

			case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:			return cell.getHierarchyLevel();
			case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:			return cell.getRowSpan();
			case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:			return cell.getColSpan();	
			case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT:
				GenericAlignment horizontalAlignment = cell.getHAlign();
				if (horizontalAlignment == GenericAlignment.CENTER)  			return 1;
				else if (horizontalAlignment == GenericAlignment.END)			return 2;
				else 															return 0;
			case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT:	
				GenericAlignment verticalAlignment = cell.getVAlign();
				if (verticalAlignment == GenericAlignment.CENTER) 				return 1;
				else if (verticalAlignment == GenericAlignment.END)  			return 2;
				else 															return 0;

			case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED:										
				// For plain cells TYPE_INPUT_ENABLED leaves the switch without logging and ends at
				// the final return of 0.
				break;
			case IExitVectorDynamicGridSettings.TYPE_SORTING:					
				return 0;			

			default: 
				getMessageHelper().addMessage(Level.ERROR, "Unkown switch value 2: type " + type );
			}
		}
		return 0;
	}
	
	protected String getValueStringType(IMxGridCell cell, int type, String parameter)
	{
		// A null cell yields null before any type is looked at.
		if (cell == null) return null;
		
		if (cell instanceof IPivotCell)
		{
			IPivotCell pivotCell = (IPivotCell) cell;
			switch(type)
			{		
			// For pivot cells the value is read back as the displayed text, matching what setValue
			// wrote.
			case IExitVectorDynamicGridSettings.TYPE_VALUE:				return pivotCell.getText();
			// TEXT, INPUT and TOOLTIP echo the given parameter rather than reading anything from
			// the cell.
			case IExitVectorDynamicGridSettings.TYPE_TEXT:				return parameter;

			case IExitVectorDynamicGridSettings.TYPE_STYLE:				return pivotCell.getStyleScheme().getName();
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM: 			return null;
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM: 			return null;
		
			case IExitVectorDynamicGridSettings.TYPE_FORMULA:				return pivotCell.getFormula(); 
			case IExitVectorDynamicGridSettings.TYPE_COMMENT:				return pivotCell.getComment();
			case IExitVectorDynamicGridSettings.TYPE_LINK:			return null;
	
			case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:			return Integer.toString(pivotCell.getHierarchyLevel());
			case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:			return Integer.toString(pivotCell.getRowSpan());	
			case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:			return Integer.toString(pivotCell.getColSpan());
			case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT:
				GenericAlignment horizontalAlignment = pivotCell.getHorizontalAlignment();
				// The strings returned for alignment are ones setCellType accepts: LEFT and TOP
				// fall into its BEGIN branch, so a value read here and set again keeps its
				// alignment.
				if (horizontalAlignment == GenericAlignment.CENTER) 			return "CENTER";
				else if (horizontalAlignment == GenericAlignment.END) 			return "RIGHT";
				else 															return "LEFT";
				
			case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT:
				GenericAlignment verticalAlignment = pivotCell.getVerticalAlignment();
				if (verticalAlignment == GenericAlignment.CENTER) 				return "CENTER";
				else if (verticalAlignment == GenericAlignment.END)  			return "BOTTOM";
				else 															return "TOP";
				
			case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED:				
				if (pivotCell.isHeaderCell())
				{
					// Returns "ON" or "OFF", the same strings setCellType accepts for this type.
					return pivotCell.isTupleElementInputVisible() ? "ON" : "OFF";
				}
				else
				{
					return pivotCell.isDataInputVisible() ? "ON" : "OFF";
				}
			case IExitVectorDynamicGridSettings.TYPE_INPUT: 			return parameter;
			case IExitVectorDynamicGridSettings.TYPE_SORTING:			return null;
			case IExitVectorDynamicGridSettings.TYPE_TOOLTIP:			return parameter;
			
			default: 
				getMessageHelper().addMessage(Level.ERROR, "Unkown switch value 3: type " + type );
			}
		}
		else
		{
			switch(type)
			{		
			// A plain cell returns its stored value, and custom style and style class are read
			// back directly.
			case IExitVectorDynamicGridSettings.TYPE_VALUE:	 			return cell.getValue();
			case IExitVectorDynamicGridSettings.TYPE_TEXT:			    return parameter;
			case IExitVectorDynamicGridSettings.TYPE_STYLE: 			return cell.getSemanticStyle().getName();
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CUSTOM:				return cell.getCustomStyle();
			case IExitVectorDynamicGridSettings.TYPE_STYLE_CLASS_CUSTOM:				return cell.getCustomStyleClass();
			
			case IExitVectorDynamicGridSettings.TYPE_FORMULA:				return null;
			case IExitVectorDynamicGridSettings.TYPE_COMMENT:				return null;
			case IExitVectorDynamicGridSettings.TYPE_HIERARCHY_LEVEL:			return Integer.toString(cell.getHierarchyLevel());
			case IExitVectorDynamicGridSettings.TYPE_ROW_SPAN:			return Integer.toString(cell.getRowSpan());	
			case IExitVectorDynamicGridSettings.TYPE_COLUMN_SPAN:			return Integer.toString(cell.getColSpan());
			
			case IExitVectorDynamicGridSettings.TYPE_HORIZONTAL_ALIGNMENT:			
				GenericAlignment horizontalAlignment = cell.getHAlign();
				if (horizontalAlignment == GenericAlignment.CENTER) 			return "CENTER";
				else if (horizontalAlignment == GenericAlignment.END) 			return "RIGHT";
				else 															return "LEFT";
			case IExitVectorDynamicGridSettings.TYPE_VERTICAL_ALIGNMENT:
				GenericAlignment verticalAlignment = cell.getVAlign();
				if (verticalAlignment == GenericAlignment.CENTER) 				return "CENTER";
				else if (verticalAlignment == GenericAlignment.END)  			return "BOTTOM";
				else 															return "TOP";
				
			case IExitVectorDynamicGridSettings.TYPE_INPUT_ENABLED:							
				// For plain cells TYPE_INPUT_ENABLED leaves the switch without logging and returns
				// null.
				break;

			case IExitVectorDynamicGridSettings.TYPE_SORTING:				return null;
			case IExitVectorDynamicGridSettings.TYPE_TOOLTIP:				return parameter;


			default: 
				getMessageHelper().addMessage(Level.ERROR, "Unkown switch value 3: type " + type );
			}
		}
		return null;
	}

}
