package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.attributes.GenericSortDirection;
import com.sap.ip.bi.base.application.display.attributes.GenericValueException;
import com.sap.ip.bi.base.application.display.attributes.IAttributeBorderStyle;
import com.sap.ip.bi.base.application.display.attributes.IRgb;
import com.sap.ip.bi.base.application.display.attributes.impl.Rgb;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;
import com.sap.ip.bi.base.application.display.text.ITextCtrl;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.util.XSSBaseEncoder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Date;

/**
 * Default implementation of a cell of a matrix Grid. 
 */
public class MxGridCell implements IMxGridCell
{
  /**
   * generates a new cell with default values
   */
  public MxGridCell()
  {
    reset();
  }

  /**
   * Resets the cell object and enabled it for reuse
   */
  public void reset()
  {
    // Brings the cell back to its defaults so one instance can be reused. Spans start at 1 with
    // NOSPAN, level and decimal places at -1, and the drill state at LEAF. The string, int, double
    // and date values and the value exception are not touched here.
    m_type                  = IMxGridCell.Type.STANDARD;
    m_content               = null;
    m_isEnabled             = true;
    m_isSelected            = false;
    m_isFocused             = false;
    m_dragDropDef           = null;
    m_colSpan               = 1;
    m_rowSpan               = 1;
    m_rowSpanState          = MxGridSpanState.NOSPAN;
    m_colSpanState          = MxGridSpanState.NOSPAN;
    m_horizontalAlignment   = GenericAlignment.BEGIN; 
    m_verticalAlignment     = GenericAlignment.CENTER;
    m_valueType             = ValueType.STRING;
    m_decimalPlaces         = -1;
    m_exceptionalDisplayValue = null;
    m_prefix                = null; 
    m_postfix               = null; 
    m_signPresentation      = SignPresentation.BEFORE_NUMBER;
    m_zeroPresentation      = null;
    m_semanticStyle         = GenericSemanticCellStyle.STANDARD;
    m_customStyle           = null;
    m_customStyleClass      = null;
    m_borderStyleBottom     = null;
    m_borderStyleTop        = null;
    m_borderStyleLead       = null;
    m_borderStyleTrail      = null;
    // The colour object is reset in place rather than replaced, so an object handed in through
    // setBackgroundColor is changed as well.
    m_backgroundColor.reset();
    m_useBackgroundColor    = false;
    m_onClickAction         = null;
    m_hierarchyType         = GenericHierarchyType.NONE;
    m_level                 = -1;
    m_drillState            = GenericDrillState.LEAF;
    m_sortDirection         = GenericSortDirection.DISABLED;
    m_stringValue           = null;
    m_exitVectorIndexArray  = null;
  }

  /**
   * Copies all properties/values of another cell implementation to this cell
   * @param sourceCell The cell from which all properties should be copied.
   */
  public void copyFrom(IMxGridCell sourceCell)
  {
    // Fields are assigned by reference, so content, action, drag and drop definition, border
    // styles and the exit vector array are shared with the source. The string, int, double and
    // date values and the value exception are not copied.
    m_type                      = sourceCell.getType();                         
    m_content                   = sourceCell.getContent();                      
    m_isEnabled                 = sourceCell.isEnabled();                       
    m_isSelected                = sourceCell.isSelected();                       
    m_isFocused                 = sourceCell.isFocused();                       
    m_dragDropDef               = sourceCell.getDragDropDefinition();           
    m_colSpan                   = sourceCell.getColSpan();                      
    m_rowSpan                   = sourceCell.getRowSpan();                      
    m_rowSpanState              = sourceCell.getRowSpanState();                 
    m_colSpanState              = sourceCell.getColSpanState();                 
    m_horizontalAlignment       = sourceCell.getHAlign();                  
    m_verticalAlignment         = sourceCell.getVAlign();                    
    m_valueType                 = sourceCell.getValueType();                    
    m_decimalPlaces             = sourceCell.getDecimalPlaces();                
    m_exceptionalDisplayValue   = sourceCell.getExceptionalDisplayValue();      
    m_prefix                    = sourceCell.getPrefix();                       
    m_postfix                   = sourceCell.getPostfix();                      
    m_signPresentation          = sourceCell.getSignPresentation();             
    m_zeroPresentation          = sourceCell.getZeroPresentation();             
    m_semanticStyle             = sourceCell.getSemanticStyle();                
    m_customStyle               = sourceCell.getCustomStyle();           
    m_customStyleClass          = sourceCell.getCustomStyleClass();
    m_borderStyleBottom         = sourceCell.getBorderStyleBottom();  
    m_borderStyleTop            = sourceCell.getBorderStyleTop();     
    m_borderStyleLead           = sourceCell.getBorderStyleLead();    
    m_borderStyleTrail          = sourceCell.getBorderStyleTrail();   
    // Copies the three components into this cell's own colour object instead of taking the
    // source's reference. The source must return a non-null background colour.
    m_backgroundColor.setColor( sourceCell.getBackgroundColor().getRed(),
                                sourceCell.getBackgroundColor().getGreen(),
                                sourceCell.getBackgroundColor().getBlue());                   
    m_useBackgroundColor        = sourceCell.useBackgroundColor();              
    m_onClickAction             = sourceCell.getOnClickAction();                
    m_hierarchyType             = sourceCell.getHierarchyType();                
    m_drillState                = sourceCell.getDrillState();                        
    m_level                     = sourceCell.getHierarchyLevel();             
    m_sortDirection             = sourceCell.getSortDirection();                
    m_exitVectorIndexArray      = sourceCell.getExitVectorIndexArray(); 
    
  }
  
  /**
   * @return The value of the rowspan attribute
   */
  public int getRowSpan()
  {
    return m_rowSpan;  
  }

  /**
   * Sets the rowspan value of the cell
   * @param rowspan The new rowspan value
   */
  public void setRowSpan(int rowspan)
  {
    m_rowSpan = rowspan;
  }

  /**
   * @return The value of the colspan attribute
   */
  public int getColSpan()
  {
    return m_colSpan;
  }

  /**
   * Sets the colspan value of the cell
   * @param colspan The new colspan value
   */
  public void setColSpan(int colspan)
  {
    m_colSpan = colspan;
  }

  /**
   * For easier use - is the cell a middle or last cell of a row or column span?
   * @return true if the cell is a middle or last cell of a span
   */
  public final boolean isPartOfSpan()
  {
    // Only MIDDLE and END count as part of a span. Any other state, such as NOSPAN, gives false.
    boolean isPartOfColSpan = false;
    boolean isPartOfRowSpan = false;
    MxGridSpanState colSpanState = getColSpanState();
    MxGridSpanState rowSpanState = getRowSpanState();

    isPartOfColSpan = ((colSpanState == MxGridSpanState.MIDDLE) ||
                       (colSpanState == MxGridSpanState.END));
    isPartOfRowSpan = ((rowSpanState == MxGridSpanState.MIDDLE) ||
                       (rowSpanState == MxGridSpanState.END));

    return (isPartOfRowSpan || isPartOfColSpan);

  }

  /**
   * sets a new vertical alignment parameter
   * @param alignment The new alignment of the cells
   */
  public final void setVAlign(GenericAlignment alignment)
  {
    m_verticalAlignment = alignment;
  }

  /**
   * @return The algnment of vertical content of the cell
   */
  public final GenericAlignment getVAlign()
  {
    return m_verticalAlignment;  
  }

  /**
   * sets new horizontal alignment parameter
   * @param aligment The new alignment of the cells
   */
  public final void setHAlign(GenericAlignment aligment)
  {
    m_horizontalAlignment = aligment ;
  }

  /**
   * @return The algnment of horizontal content of the cell
   */
  public final GenericAlignment getHAlign()
  {
    return m_horizontalAlignment;  
  }

  /**
   * Returns the normalized horizontal aligment with resolved autopositioning
   * @return Returns the normalized horizontal aligment with resolved autopositioning
   */
  public final GenericAlignment getHAlignNormalized()
  {
    // FIRST_CELL is resolved from the column span state: CENTER when the cell has NOSPAN, BEGIN
    // otherwise. All other alignments pass through unchanged.
    GenericAlignment align = getHAlign();
    if (align == GenericAlignment.FIRST_CELL)
    {
      if (getColSpanState() == MxGridSpanState.NOSPAN)
      {
        align = GenericAlignment.CENTER;
      }
      else
      {
        align = GenericAlignment.BEGIN;
      }
    }

    return align;
  }

  /**
   * Returns the normalized vertical aligment with resolved autopositioning
   * @return Returns the normalized vertical aligment with resolved autopositioning
   */
  public final GenericAlignment getVAlignNormalized()
  {
    // Same as the horizontal case, but resolved from the row span state.
    GenericAlignment align = getVAlign();
    if (align == GenericAlignment.FIRST_CELL)
    {
      if (getRowSpanState() == MxGridSpanState.NOSPAN)
      {
        align = GenericAlignment.CENTER;
      }
      else
      {
        align = GenericAlignment.BEGIN;
      }
    }

    return align;
  }
  /**
   * sets a new semantic cell style
   * @param semanticStyle The style of the cell content
   */
  public final void setSemanticStyle(GenericSemanticCellStyle semanticStyle)
  {
    m_semanticStyle = semanticStyle;  
  }

  /**
   * @return Returns the semantic style of the cell
   */
  public final GenericSemanticCellStyle getSemanticStyle()
  {
    return m_semanticStyle;
  }

  /**
   * Sets a custom style (css) string
   * @param customStyle The new custom style
   */
  public void setCustomStyle(String customStyle)
  {
    m_customStyle = customStyle;
  }

  /**
   * Sets a custom style class (css)
   * @param customStyleClass The new custom style class
   */
  public void setCustomStyleClass(String customStyleClass)
  {
    m_customStyleClass = customStyleClass;
  }

  public String getCustomStyle()
  {
    return m_customStyle;
  }

  public String getCustomStyleClass()
  {
    return m_customStyleClass;
  }

  /**
   * Sets the drag and drop definition of the cell
   * @param dragDropDef The new drag and drop definition
   */
  public void setDragDropDefinition(IDragDropDef dragDropDef)
  {
    m_dragDropDef = dragDropDef;
  }

  /**
   * Returns the drag and drop definition of the cell
   * @return Returns the drag and drop definition of the cell
   */
  public IDragDropDef getDragDropDefinition()
  {
    return m_dragDropDef;
  }

 
  /**
   *  @return returns the column span information
   */
  public MxGridSpanState getColSpanState()
  {
    return m_colSpanState;
  }

  /**
   *  @return Returns the row span information
   */
  public MxGridSpanState getRowSpanState()
  {
    return m_rowSpanState;
  }

  /**
   * Sets the column span information
   * @param colSpanState The new span information
   */
  public void setColSpanState(MxGridSpanState colSpanState)
  {
    m_colSpanState = colSpanState;
  }

  /**
   * Sets the row span information
   * @param rowSpanState The new span information
   */
  public void setRowSpanState(MxGridSpanState rowSpanState)
  {
    m_rowSpanState = rowSpanState;
  }

  /**
   * Returns the semantic value type of the matrix cell value. 
   * @return Returns the semantic value type of the matrix cell value
   */
  public final ValueType getValueType()
  {
    return m_valueType;
  }
  
  /**
   * Set the type of the value. Based on the type
   * different attributes are valid. 
   * @param valueType The new value type. 
   */
  public final void setValueType(ValueType valueType)
  {
    m_valueType = valueType;
  }
  
  /**
   * Returns the value exception of this cell. 
   * @return Returns the exception of the value
   */
  public final GenericValueException getValueException()
  {
    return m_valueException;
  }
  
  /**
   * Sets the new value exception
   * @param valueException the new value exception
   */
  public final void setValueException(GenericValueException valueException)
  {
    m_valueException = valueException;
  }
  
  /**
   * @return returns true if the matrix cell value is an exception
   */
  public final boolean isValueException()
  {
    // Returns false only when an exception object is set, it reports a valid value, and a value
    // type is set. A cell without an exception object therefore counts as an exception.
    if (m_valueException != null && m_valueException.isValidValue() && m_valueType != null)
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
  /**
   * Returns a string with the value
   * @return returns the value
   */
  public final String getValue()
  {
    return m_stringValue;
  }
  
  /**
   * Sets the value as a string. 
   * @param value The new value as a string
   * @return Returns true if successful
   */
  public final boolean setValue(String value)
  {
    // Always returns true. The string, int, double and date values are stored separately, so
    // setting one does not update the others.
    m_stringValue   = value;
    return true;
  }
  
  /**
   * Returns a double value. 
   * @return returns the value
   */
  public final double getDoubleValue()
  {
    return m_doubleValue;
  }
  
  /**
   * Sets the value as a double value. 
   * @param value The new value as a double
   * @return Returns true if successful
   */
  public final boolean setDoubleValue(double value)
  {
    m_doubleValue   = value;
    return true;
  }
  
  /**
   * Returns an int value. 
   * @return returns the value
   */
  public final int getIntValue()
  {
    return m_intValue;
  }
  
  /**
   * Sets the value as a integer value. 
   * @param value The new value as an integer
   * @return Returns true if successful
   */
  public final boolean setIntValue(int value)
  {
    m_intValue      = value;
    return true;
  }
  
  /**
   * Returns the date value. 
   * @return returns the value
   */
  public final Date getDateTimeValue()
  {
    return m_dateTimeValue;
  }
  
  /**
   * Sets the value as a datetime value. 
   * @param value The new value as a date
   * @return Returns true if successful
   */
  public final boolean setDateTimeValue(Date value)
  {
    m_dateTimeValue = value;
    return true;
  }
  
  /**
   * Returns the number of decimal places of the cell value. 
   * @return The number of decimal places.
   */
  public final int getDecimalPlaces()
  {
    return m_decimalPlaces;
  }
  
  /**
   * Sets the number of decimal places of the cell value. 
   * @param decimalPlaces The number of decimal places.
   * @return Returns true if successful
   */
  public final boolean setDecimalPlaces(int decimalPlaces)
  {
    m_decimalPlaces = decimalPlaces;
    return true;
  }
  
  /**
   * Returns the Zero presentation
   * @return The zero presentation.
   */
  public final String getZeroPresentation()
  {
    return m_zeroPresentation;
  }
  
  /**
   * Sets the zero presentation of the cell value. 
   * @param zeroPresentation The new zero presentation.
   * @return Returns true if successful
   */
  public final boolean setZeroPresentation(String zeroPresentation)
  {
    m_zeroPresentation = zeroPresentation;
    return true;
  }

  /**
   * @return Returns the sign presentation
   */
  public final SignPresentation getSignPresentation()
  {
    return m_signPresentation; 
  }
  
  /**
   * sets the new sign representation. 
   * @param value The new sign representation
   * @return Returns true if successful
   */
  public final boolean  setSignPresentation(SignPresentation value)
  {
    m_signPresentation = value ;
    return true;
  }
  
  /**
   * Returns the prefix of the cell value
   * @return returns the prefix of the cell value
   */
  public final String getPrefix()
  {
    return m_prefix;
  }
  
  /**
   * Sets the prefix of the cell value
   * @param prefix The new prefix
   * @return returns true of successful. 
   */
  public final boolean setPrefix(String prefix)
  {
    m_prefix = prefix;
    return true;
  }
  
  /**
   * Returns the postfix of the cell value
   * @return returns the postfix of the cell value
   */
  public final String getPostfix()
  {
    return  m_postfix;
  }
  
  /**
   * Sets the postfix of the cell value
   * @param postfix The new postfix 
   * @return returns true if everything went sucessfully. 
   */
  public final boolean setPostfix(String postfix)
  {
    m_postfix = postfix;
    return true;
  }
  
  /**
   * Returns the value that is displayed if a value exception occurs
   * @return the value to display in case of a value exception. 
   */
  public final String getExceptionalDisplayValue()
  {
    return m_exceptionalDisplayValue;
  }
  
  /**
   * Sets the value that should be displayed in case of a value exception
   * @param displayValue The new value. 
   * @return Returns true if successful. 
   */
  public final boolean setExceptionalDisplayValue(String displayValue)
  {
    m_exceptionalDisplayValue = displayValue;
    return true;
  }
  
  /**
   * Returns the style of bottom border
   * @return returns the style of bottom border
   */
  public final IAttributeBorderStyle getBorderStyleBottom()
  {
    return m_borderStyleBottom;
  }

  /**
   * Returns the style of lead border
   * @return returns the style of lead border
   */
  public final IAttributeBorderStyle getBorderStyleLead()
  {
    return m_borderStyleLead;
  }

  /**
   * Returns the style of top border
   * @return returns the style of top border
   */
  public final IAttributeBorderStyle getBorderStyleTop()
  {
    return m_borderStyleTop;
  }

  /**
   * Returns the style of trail border
   * @return returns the style of trail border
   */
  public final IAttributeBorderStyle getBorderStyleTrail()
  {
    return m_borderStyleTrail;
  }

  /**
   * Sets the style of bottom border
   * @param borderStyle The new border style
   */
  public final void setBorderStyleBottom(IAttributeBorderStyle borderStyle)
  {
    m_borderStyleBottom = borderStyle; 
  }

  /**
   * Sets the style of lead border
   * @param borderStyle The new border style
   */
  public final void setBorderStyleLead(IAttributeBorderStyle borderStyle)
  {
    m_borderStyleLead = borderStyle;
  }
  
  /**
   * Sets the style of Top border
   * @param borderStyle The new border style
   */
  public final void setBorderStyleTop(IAttributeBorderStyle borderStyle)
  {
    m_borderStyleTop = borderStyle;
  }
  
  /**
   * Sets the style of trail border
   * @param borderStyle The new border style
   */
  public final void setBorderStyleTrail(IAttributeBorderStyle borderStyle)
  {
    m_borderStyleTrail = borderStyle;
  }
  
  /**
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#hasBorderStyleBottom()
   */
  public final boolean hasBorderStyleBottom()
  {
    return (m_borderStyleBottom != null);
  }

  /**
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#hasBorderStyleLead()
   */
  public final boolean hasBorderStyleLead()
  {
    return (m_borderStyleLead != null);
  }

  /**
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#hasBorderStyleTop()
   */
  public final boolean hasBorderStyleTop()
  {
    return (m_borderStyleTop != null);
  }

  /**
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#hasBorderStyleTrail()
   */
  public final boolean hasBorderStyleTrail()
  {
    return (m_borderStyleTrail != null);
  }

  /**
   * @see IMxGridCell#getBackgroundColor()
   */
  public final IRgb getBackgroundColor()
  {
    return m_backgroundColor;
  }

  /**
   * @see IMxGridCell#setBackgroundColor
   */
  public final void setBackgroundColor(IRgb rgb)
  {
    // Stores the given object itself. Later calls to reset and copyFrom write into this same
    // object.
    m_backgroundColor = rgb;
  }

  /**
   * @see IMxGridCell#setUseBackgroundColor(boolean)
   */
  public final void setUseBackgroundColor(boolean useBackgroundColor)
  {
    m_useBackgroundColor = useBackgroundColor;
  }
   
  /**
   * @see IMxGridCell#useBackgroundColor()
   */
  public final boolean useBackgroundColor()
  {
    return m_useBackgroundColor;
  }
   
   /**
    * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#getContent()
    */
   public final IDisplayElement getContent()
   {
     return m_content;
   }
 
  /**
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#setContent(com.sap.ip.bi.base.application.display.element.IDisplayElement)
   */
  public final void setContent(IDisplayElement uiElement)
  {
    m_content = uiElement;
  }

  /**
   * @return Returns the type of this grid cell. 
   */
  public final Type getType()
  {
    return m_type;
  }

  /**
   * Sets the type of this grid cell. 
   * @param type The new type of the gridCell
   */
  public final void setType(Type type)
  {
    m_type = type;
  }

  /**
   * Sets the grid cell text
   * @param text The new text of the cell. 
   */
  public void setText(String text)
  {
    //ignore this function
  }
  
  /**
   * Retuns true if the cell is enabled. 
   * @return Returns true if the cell is enabled
  */
  public final boolean isEnabled()
  {
    return m_isEnabled;
  }

  /**
   * Sets the enabled state of the cell
   * @param lEnabled true if the cell is enabled
   */
  public final void setIsEnabled(boolean lEnabled)
  {
    m_isEnabled = lEnabled;
  }
  
  /**
   * @return Returns the selected status of the cell
   */
  public final boolean isSelected()
  {
    return m_isSelected;
  }
  
  /**
   * Sets a new selection state of a cel.
   * @param isSelected New selection state.
   */
  public final void setIsSelected(boolean isSelected)
  {
    m_isSelected = isSelected;
  }
 
  
  /**
   * @return Returns true if the cell is focused. 
   */
  public final boolean isFocused()
  {
    return m_isFocused;
  }
  
  /**
   * Sets the mew focus state of a cell. 
   * @param isFocused 
   */
  public final void setIsFocused(boolean isFocused)
  {
    m_isFocused = isFocused;
  }
  

  /**
   * Returns the current action set for the OnClick event.
   * @return Returns the action parameter for the OnClick event
   */
  public final IAction getOnClickAction()
  {
    return m_onClickAction;
  }
  
  /**
   * @param action The action for the OnClick event of the cell element
   */
  public final void setOnClickAction(IAction action)
  {
    m_onClickAction = action;
  }
  
  
  /** 
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#toPlainText()
   */
  public String toPlainText()
  {
    // The text is built from the content tree, not from the value fields.
    BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(MxGridCell.class,100);
    collectRecursiveText(getContent(),buffer);
    return buffer.resolveAndRelease();
  }

  /**
   * Collects all texts for plain text rendering. 
   * @param uiElement The element that should be searched
   * @param buffer The string buffer where the string should be added
   */
  private void collectRecursiveText(IDisplayElement uiElement, BiStringBuilder buffer)
  {
    // Walks text controls and layouts depth first, in inner-content order. A null element and
    // elements of any other type add nothing.
    if (uiElement == null)
    {
      return;
    }

    if (uiElement instanceof ITextCtrl)
    {
      ITextCtrl tv = (ITextCtrl)uiElement;
      // Each text passes through escapeXml before it is appended, so the result can be longer than
      // the raw text. This matters where the length is measured, as in the padding of
      // SampleMatrixGrid.
      buffer.append( XSSBaseEncoder.escapeXml(tv.getText()));
    }
    else if (uiElement instanceof ILayoutCtrl)
    {
      ILayoutCtrl layout = (ILayoutCtrl)uiElement;
      ILayoutInnerContent [] innerContent = layout.getInnerContent();
      for (ILayoutInnerContent element : innerContent)
      {
        IDisplayElement currentElement = element.getContent();
        collectRecursiveText(currentElement,buffer);
      }
    }
  }
  
  
  /**
   * @return Returns the hierarchy type of a cell that contains hierarchy information
   */
  public final GenericHierarchyType getHierarchyType()
  {
    return m_hierarchyType;
  }

  /**
   * Sets the hierarchy type of a cell that contains hiereachy information. 
   * @param hierarchyType The new hierarchy Type
   */
  public final void setHierarchyType(GenericHierarchyType hierarchyType)
  {
    m_hierarchyType = hierarchyType;
  }
  
  /**
   * @return Returns the sort direction of the cell
   */
  public final GenericSortDirection getSortDirection()
  {
    return m_sortDirection;
  }

  /**
   * Sets the sort direction of a cell that contains sorting information. 
   * @param sortOrder The new sort direction
   */
  public final void setSortDirection(GenericSortDirection sortOrder)
  {
    m_sortDirection = sortOrder;
  }
 
  
  /**
   * @return returns the level of a hierarchy cells
   */
  public final int getHierarchyLevel()
  {
    return m_level;
  }
  
  /**
   * Sets the hierarchy level of a hierarchyCell
   * @param level The level of the hierarchy cell
   */
  public final void setHierarchyLevel(int level)
  {
    // -1 is the default from reset. SampleMatrixGrid indents only levels above 0.
    m_level = level;
  }
   
  /**
   * @return returns the drill state value of an hierarchy node
   */
  public final GenericDrillState getDrillState()
  {
    return m_drillState;
  }

  /**
   * Sets the drill state value of a hierarchy node. 
   * @param drillState The new drill state
   */
  public final void setDrillState(GenericDrillState drillState)
  {
    m_drillState = drillState;
  }

  /**
   * @return Uf the cells are used for header or title semantic, it returns true, else false
   */
  public final boolean isHeaderCell()
  {
    // HEADER and TITLE both count as header cells.
    if (   (m_semanticStyle == GenericSemanticCellStyle.HEADER)
        || (m_semanticStyle == GenericSemanticCellStyle.TITLE))
    {
      return true;
    }
    else
    {
      return false;  
    }
  }

  /**
   * Creates a deep copy of a cell element. 
   * @see com.sap.ip.bi.base.application.display.matrix.IMxGridCell#deepCopy()
   */
  public IMxGridCell deepCopy()
  {
    // The copy goes through copyFrom, so referenced objects are shared. Only the background colour
    // components are copied by value.
    MxGridCell newCell = new MxGridCell();
    newCell.copyFrom(this);
    return newCell;
  }

  /**
   * Creates a string representation of the cell. Usefull for tracing or testing. 
   * @see java.lang.Object#toString()
   */
  public String toString() {
	  // m_valueType must not be null here. reset sets it to STRING, but setValueType accepts null.
	  BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(MxGridCell.class,5);
	  buffer.append("Value-Type: ");
	  buffer.append(m_valueType.toString());
	  buffer.append("\n");
	  return buffer.resolveAndRelease();
  }

/**
 * Returns the stored array itself. It is null until an index is added or an array is set.
 */
public int[] getExitVectorIndexArray() {
	return m_exitVectorIndexArray;
}

/**
 * Stores the array itself. addExitVectorIndex later replaces it rather than writing into it.
 */
public void setExitVectorIndexArray(int[] exitVectorIndexArray) {
	m_exitVectorIndexArray = exitVectorIndexArray;
}
  
/**
 * Adds an index only once; an index already present leaves the array unchanged. Each new index
 * causes a new array one element longer, with the new index last. For example, [3, 7] plus 5 gives
 * [3, 7, 5], and adding 7 after that leaves it as is. Because the array is replaced, a copied cell
 * sharing the old array keeps its contents.
 */
public void addExitVectorIndex(int exitVectorIndex) {

	// the array grows by one element for each new index
	
	if (m_exitVectorIndexArray == null) {
		
		m_exitVectorIndexArray = new int[1];
		m_exitVectorIndexArray[0] = exitVectorIndex;

	} else {
		
		boolean found = false;
		int i;
		
		for (i=0; i<m_exitVectorIndexArray.length;i++) {
			if (m_exitVectorIndexArray[i] == exitVectorIndex) {
				return;
			}
		}
		
		if (found == false) {
			int temp[] = new int[m_exitVectorIndexArray.length+1]; 
			for (i=0; i<m_exitVectorIndexArray.length;i++) {
				temp[i] = m_exitVectorIndexArray[i];
			}
			// After the copy loop i equals the old length, so this writes the last slot.
			temp[i] = exitVectorIndex;
			m_exitVectorIndexArray = temp;
		}
		
	}
}


/**
 * This type attribute contains the Type of the cell. 
 */
private Type               m_type;

/**
 * This attribute contains the content of the cell.  
 */
private IDisplayElement    m_content;

/**
 * This attribute contains the enabled state of the cell. 
 */
private boolean            m_isEnabled;

/**
 * This attribute contains the selection state. 
 */
private boolean            m_isSelected;

/**
 * This attribute contains the focus state. 
 */
private boolean            m_isFocused;

/**
 * This attribute contains the drag and drop definition of the cell. 
 */
private IDragDropDef       m_dragDropDef;


/**
 * This attribute contains the number of rows that a cell spans. 
 */
private int                m_rowSpan;

/**
 * This attribute contains the number of cols that a cell spans. 
 */
private int                m_colSpan;

/**
 * This attribute contains the information if the cell is part of a column span. 
 */
private MxGridSpanState    m_colSpanState; 

/**
 * This attribute contains the information if the cell is part of a row span. 
 */
private MxGridSpanState    m_rowSpanState;

/**
 * This attribute contains the vertical aligment of the content
 */
private GenericAlignment m_verticalAlignment;  

/**
 * This attribute contains the horizontal aligment of the content
 */
private GenericAlignment m_horizontalAlignment;  

/**
 * This attribute contains the semantic style of the cell content
 */
private GenericSemanticCellStyle m_semanticStyle;   

/**
 * This attribute contains a custom style of the cell (css)
 */
private String               m_customStyle;

/**
 * This attribute contains a custom style of the cell (css class)
 */
private String               m_customStyleClass;



/**
 * This attribute contains the value type of the grid cells
 */
private ValueType            m_valueType;

/**
 * This attribute contains the value exception of a grid cells
 */
private GenericValueException m_valueException;

/**
 * This attribute contains the value as a string value of the grid cells. 
 */
private String m_stringValue;

/**
 * This attribute contains the value as a int value of the grid cells. 
 */
private int m_intValue;

/**
 * This attribute contains the value as a double value of the grid cells. 
 */
private double m_doubleValue;

/**
 * This attribute contains the value as a date value of the grid cells. 
 */
private Date m_dateTimeValue;

/**
 * This attribute contains the number of decimal places to show in displayed realNumber values
 */
private int m_decimalPlaces;

/**
 * This attribute contains the prefix string for these cells
 */
private String               m_prefix;

/**
 * This attribute contains the postfix string for these cells
 */
private String               m_postfix;

/**
 * This attribute contains the sign presentation type
 */
private SignPresentation m_signPresentation;

/**
 * This attribute contains a displayValue that is used if the the value exception does occur. 
 */
private String               m_exceptionalDisplayValue;

/**
 * This attribute contains the zero presentation. 
 */
private String               m_zeroPresentation;

/**
 * This attribute contains the style of the bottom border
 */
private IAttributeBorderStyle  m_borderStyleBottom;

/**
 * This attribute contains the style of the top border
 */
private IAttributeBorderStyle  m_borderStyleTop;

/**
 * This attribute contains the style of the lead border
 */
private IAttributeBorderStyle  m_borderStyleLead;

/**
 * This attribute contains the style of the trail border
 */
private IAttributeBorderStyle  m_borderStyleTrail;

/**
 * This attribute contains the background color of the cells. 
 */
private IRgb m_backgroundColor = new Rgb();

/**
* This attribute indicates whether or not to use the background color
*/
private boolean m_useBackgroundColor;

/**
 * This attribute contains the action definition if the user presses on a cell element. 
 */
private IAction              m_onClickAction;

/**
 * This attribute contains the hierarchy type of the cell. 
 */
private GenericHierarchyType m_hierarchyType;

/**
 * This attribute contains the sort direction of the cell. 
 */
private GenericSortDirection m_sortDirection;

/**
 * This attribute contains the level of a hierarchy cell.
 */
private int                  m_level;

/**
 * This attribute contains the drill state information of a hiearchy
 */
private GenericDrillState    m_drillState;

/**
 * This attribute contains the exit vector indices of the cell. 
 */
private int                  m_exitVectorIndexArray[];

}
