/*
 * Abstract base for support desk portal pages that keeps a reference to the owning component and
 * forwards page navigation to it. Before output it adds a script to the document head and puts the
 * main component of the component's current page into the form. It also offers helpers for a
 * screen shown to non-administrators, which lists the user's roles and groups, and for a title
 * block with images, a version link and an optional mode label. setPortalComponent must run before
 * doProcessBeforeOutput or any navigation method, because each of them dereferences the stored
 * component.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.utils.SupportDeskConstants;
import com.sap.security.api.IGroup;
import com.sap.security.api.IRole;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.Form;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.GridLayoutCell;
import com.torberel.htmlb.Image;
import com.torberel.htmlb.Link;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.CellVAlign;
import com.torberel.htmlb.enums.LinkDesign;
import com.torberel.htmlb.enums.ResourceType;
import com.torberel.htmlb.enums.TextViewDesign;
import com.torberel.htmlb.page.DynPage;
import com.torberel.htmlb.page.PageException;
import com.torberel.portal.prt.component.IPortalComponentRequest;

import java.util.Date;
import java.util.Iterator;

/**
 * Basic superclass for all SupportDesk page. This class extends {@link DynPage}
 * to be usable within the framework. Furthermore, this class provides the
 * ability to dynamically set a next page to be displayed.
 * 
 * This class gets initialized from {@link SupportDeskComponent}.
 */
public abstract class SupportDeskDynPage extends DynPage {

    /**
     * Owning component, assigned by setPortalComponent; doProcessBeforeOutput and the three
     * navigation methods all dereference it, so it must be non-null by then.
     */
    private SupportDeskComponent supportDeskComponent;
    
    /**
     * Should be overridden by subclasses in order to initialize custom data.
     * 
     * @throws PageException
     */
    public void doInitialization() throws PageException {
    }

    /**
     * Sets the portal component.
     * 
     * @param supportDeskComponent
     */
    public void setPortalComponent(SupportDeskComponent supportDeskComponent) {
        this.supportDeskComponent = supportDeskComponent;
    }
    
    /**
	 * Subclasses must provide a main component, that gets put to the form.
	 */
    public abstract Component getMainComponent(IPortalComponentRequest portalComponentRequest);
    
    /**
     * @see com.torberel.htmlb.page.DynPage#doProcessBeforeOutput()
     */
    public void doProcessBeforeOutput() throws PageException {
        Form form = getForm();
        // The cast requires the page context's request to be a portal component request; any other
        // request type throws ClassCastException here.
        IPortalComponentRequest portalComponentRequest = (IPortalComponentRequest)getPageContext().getRequest();

        String webResourcePath = portalComponentRequest.getWebResourcePath();

        Date now = new Date();
        // The formatted current date is appended as a query string, so the script URL changes
        // whenever the formatted date changes and the browser cannot keep serving an older cached
        // copy.
        String nowString = SupportDeskConstants.SHORT_DATE_FORMAT.format(now);
        getPageContext().getDocument().addHeadResourceExt(ResourceType.JAVASCRIPT,"script",webResourcePath +  "/scripts.js?" + nowString);
        
        Component mainComponent = null;
        int limitCounter = 0;
        // The post-increment check lets calls with counter values 0 to 5 continue and breaks on
        // the call that sees 6, so at most seven calls are made; the loop also ends as soon as a
        // call returns non-null.
        while (mainComponent == null) {
            // The main component is requested from the component's current page, which need not be
            // this instance; the cast requires that page to extend this class.
            mainComponent = ((SupportDeskDynPage)supportDeskComponent.getPage()).getMainComponent(portalComponentRequest);
                
            // in normal mode the component should be returned in the first try...
            if (limitCounter++ > 5) {
                break;
            }
            
        }

        form.addComponent(mainComponent);


    }

    /**
     * These three methods only forward to the owning component and throw NullPointerException if
     * setPortalComponent has not been called.
     */
    public DynPage getDynPage(String pageName) {
        return supportDeskComponent.getDynPage(pageName);
    }

    public void setDynPage(String pageName) {
        supportDeskComponent.setDynPage(pageName);
    }

    public void setDynPage(DynPage nextDynPage) {
        supportDeskComponent.setDynPage(nextDynPage);
    }

    /**
     * @see DynPage#doProcessAfterInput()
     */
    public void doProcessAfterInput() throws PageException {
    }

    
    /**
     * Returns the title of each page...
     * @return the title
     */
    public String getTitle() {
        // The same fixed title is returned for every page unless a subclass overrides it.
        return("SAP NetWeaver BI Diagnostics & Support Desk Tool");
    }
    
    public void createAuhtorityErrorScreen(IPortalComponentRequest portalComponentRequest, FormLayoutCell headerCell, FormLayoutCell detailCell ) {
        IUser user = portalComponentRequest.getUser();
        // The true argument asks for a recursive check, so membership through nested groups also
        // counts; being in either group is enough.
        boolean hasAdminRole = user.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true);
        boolean hasJ2eeAdminRole = user.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);
        boolean isAdministrator = hasAdminRole || hasJ2eeAdminRole;
        
        // Administrators get nothing added to either cell; everyone else gets the message in
        // headerCell and the role and group listing in detailCell.
        if (! isAdministrator) {
            TextView noAdministratorTextView = new TextView("noAdministratorTextView");
            noAdministratorTextView.setText("Please close all browser windows and re-logon with a user from the Administrators group. In case of a double stack installation ensure that the corresponding ABAP user is assigned to the role SAP_J2EE_ADMIN.");
            noAdministratorTextView.setDesignExt(TextViewDesign.EMPHASIZED);
            headerCell.addComponent(noAdministratorTextView);
            

            
            // Three rows in one column, filled in order with the heading, the roles text and the
            // groups text.
            GridLayout assignedRolesAndGroupsLayout = new GridLayout(3,1);
            detailCell.addComponent(assignedRolesAndGroupsLayout);
            
            TextView currentlyAssignedForUserTextView = new TextView("Currently, your user '" + user.getDisplayName() + "' is assigned as follows:");
            assignedRolesAndGroupsLayout.addComponent(1,1,currentlyAssignedForUserTextView);

            StringBuffer assignedRoles = new StringBuffer(1024);
            
            assignedRoles.append("Assigned roles: ");
            assignedRoles.append("\r\n");
            
            // Roles come back as unique ID strings; each is resolved through the role factory to
            // show its display name with its ID in parentheses.
            for (Iterator iterator = user.getRoles(true); iterator.hasNext(); ) {
                String roleId = (String)iterator.next();
                try {
                    IRole role = UMFactory.getRoleFactory().getRole(roleId);
                    assignedRoles.append(role.getDisplayName());
                    assignedRoles.append(" (");
                    assignedRoles.append(role.getUniqueID());
                    assignedRoles.append(')');
                } catch (Exception e) {
                    // If the lookup throws, the raw ID is appended instead, so one role that
                    // cannot be resolved does not abort the listing.
                    assignedRoles.append(roleId);
                }
                // The separator goes only between entries, so two roles read "A (a) ,B (b)" with
                // no trailing separator.
                if (iterator.hasNext()) {
                    assignedRoles.append(" ," );
                }
            }
            
            TextView assignedRolesTextView = new TextView(assignedRoles.toString());
            assignedRolesAndGroupsLayout.addComponent(2,1,assignedRolesTextView);
            
            StringBuffer assignedGroups = new StringBuffer(1024);
            
            assignedGroups.append("Assigned groups: ");
            assignedGroups.append("\r\n");
            
            // Parent groups are listed the same way as roles, including the raw-ID fallback and
            // the separator between entries.
            for (Iterator iterator = user.getParentGroups(true); iterator.hasNext(); ) {
                String groupId = (String)iterator.next();
                try {
                    IGroup group = UMFactory.getGroupFactory().getGroup(groupId);
                    assignedGroups.append(group.getDisplayName());
                    assignedGroups.append(" (");
                    assignedGroups.append(group.getUniqueID());
                    assignedGroups.append(')');
                } catch (Exception e) {
                    assignedGroups.append(groupId);
                }
                if (iterator.hasNext()) {
                    assignedGroups.append(" ," );
                }
            }
            
            TextView assignedGroupsTextView = new TextView(assignedGroups.toString());
            assignedRolesAndGroupsLayout.addComponent(3,1,assignedGroupsTextView);
            
            
        }
    }
    
    /**
     * Builds a grid inside cell (1,1) of the outer layout: the first row holds the logo, the title
     * image and the version link, and row 2, column 3 holds the mode label when it applies.
     */
    public void createTitle(IPortalComponentRequest portalComponentRequest, GridLayout outerGridLayout, J2eeProperties j2eeProperties) {
        GridLayout titleGridLayout = new GridLayout(2,3);
        outerGridLayout.addComponent(1,1,titleGridLayout);
        
        String applicationName = portalComponentRequest.getComponentContext().getApplicationName();
        // Both image URLs are built from the web resource path of the application named in the
        // component context, not from the request's default resource path.
        String sapImagePath = portalComponentRequest.getWebResourcePath(applicationName) + "/sap_logo.gif";
        Image sapImage = new Image(sapImagePath,"SAP Logo");
        titleGridLayout.addComponent(1,1,sapImage );
            
        String titleImagePath = portalComponentRequest.getWebResourcePath(applicationName)+ "/supportdesk.gif";
        Image titleImage = new Image(titleImagePath,"NetWeaver BI Diagnostics & Support Desk Tool");
        titleGridLayout.addComponent(1,2,titleImage);

        
        Link versionLink = new Link("versionLink", "version 0.427");
        
        Date now = new Date();
        String nowString = SupportDeskConstants.SHORT_DATE_FORMAT.format(now);
        
        // The click opens the history text in a new window; the date query string keeps the
        // browser from showing a stale cached copy.
        versionLink.setOnClientClick("window.open('/irj/portalapps/com.sap.ip.bi.supportdesk/history.txt?" + nowString + "')" );
        versionLink.setLinkDesignExt(LinkDesign.RESULT);
        titleGridLayout.addComponent(1,3,versionLink);
        
        GridLayoutCell gridLayoutCell = titleGridLayout.getCell(1,3);
        // Bottom alignment keeps the link level with the lower edge of the taller images in the
        // same row.
        gridLayoutCell.setVAlignmentExt(CellVAlign.BOTTOM);
        
        
        // The label appears only when mode exactly equals "a1s"; the comparison is case-sensitive.
        if (j2eeProperties.mode.equals("a1s")) {
            TextView subTitle = new TextView("A1S mode");
            subTitle.setDesignExt(TextViewDesign.EMPHASIZED);
            titleGridLayout.addComponent(2,3,subTitle);
        }
        
    }

    
}
