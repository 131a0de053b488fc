package com.sap.ip.bi.alv.rendering;

/**
 * All actions triggered by the ALV have to be created on the generic component view.
 * The possible names for the actions are given here.
 */
public enum AlvAction
{
    /**
     * Each id is the name of an action on the generic component view. Renaming an id here requires
     * the same rename of the view action.
     */
    BUTTON_CLICK( "ButtonClick" ),
    CHILDREN_LOAD( "ChildrenLoad" ),
    CREATE_ROW( "CreateRow" ),
    ENTER( "Enter" ),
    EXPAND( "Expand" ),
    FILTER( "Filter" ), // action for filter on table
    FUNCTION_CLICK( "FunctionClick" ),
    FUNCTION_ENTER( "FunctionEnter" ),
    FUNCTION_SELECT( "FunctionSelect" ),
    HEADER_CLICK( "HeaderClick" ),
    LEAD_SELECT( "LeadSelection" ),
    MENU_CLICK( "MenuClick" ),
    NAVIGATE( "Navigate" ),
    NON_VALIDATING_FUNCTION_CLICK( "FunctionClick_NV" ),
    NON_VALIDATING_FUNCTION_ENTER( "FunctionEnter_NV" ),
    NON_VALIDATING_FUNCTION_SELECT( "FunctionSelect_NV" ),
    SORT( "Sort" ),
    TOGGLE_BUTTON_CLICK( "ToggleButtonClick" );

    private AlvAction( String identifier )
    {
        id = identifier;
    }

    public String getId()
    {
        return id;
    }

    private final String id;

}
