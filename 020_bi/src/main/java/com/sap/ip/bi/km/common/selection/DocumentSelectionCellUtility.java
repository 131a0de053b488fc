package com.sap.ip.bi.km.common.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentHierarchyNode;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignmentMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionMulti;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelectionQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.bics.KmUtilities;
import com.sap.ip.bi.km.bics.impl.SimpleHierarchy;
import com.sap.ip.bi.km.common.KmResourceAccessor;
import com.sap.ip.bi.km.common.metadata.Keyfigure;
import com.sap.ip.bi.util.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for information about {@link IQvDataCell} such as
 * the resulting selection of an {@link IRsDataCell} of an {@link IQueryView}.
 * 
 */
public class DocumentSelectionCellUtility implements IEventListener {

	/**
	 * @param queryView
	 * @return DocumentSelectionCellUtility for given query view.
	 */
    public static DocumentSelectionCellUtility getInstance( IQueryView queryView)
    {
      // Every call builds a new instance that registers two more listeners on the query view.
      return new DocumentSelectionCellUtility( queryView );
    }
    
    /**
     * Characteristic name, marked as result member or normal member.
     * Equality depends on the characteristic name only.
     */
    private class ResultTypeElement{
    	
    	private final String characteristicName;
    	private final boolean isResult;
    	
    	public ResultTypeElement(String characteristicName, boolean isResult){
    		this.characteristicName = characteristicName;
    		this.isResult = isResult;    		
    	}
    	
    	public String getCharacteristicName(){
    		return characteristicName;
    	}
    	
    	public boolean isResult(){
    		return isResult;
    	}
    	
    	/**
    	 * Equality ignores isResult, so a normal and a result element for the same characteristic
    	 * are equal. addElement relies on this to reject a characteristic that appears twice.
    	 */
    	@Override
    	public boolean equals(Object o){
    		if(o instanceof ResultTypeElement){
    			return characteristicName.equals(((ResultTypeElement)o).characteristicName);
    		}else{
    			return false;
    		}
    	}
    	
    	@Override
    	public int hashCode(){
    		return characteristicName.hashCode();
    	}
    	
    	@Override
    	public String toString(){
    		return isResult ? characteristicName + "(Result)" : characteristicName + "(NormalMember)";
    	}
    }
    
    /**
     * List of the characteristic elements of a result type. If all elements are normal members,
     * the type contains only normal elements.
     *
     */
    private class ResultType{
    	final private List<ResultTypeElement> elements;
    	/**
    	 * Starts true and is cleared only when a result element is added; it is never set back.
    	 */
    	private boolean hasOnlyNormalMembers = true;
    	
    	public ResultType(){
    		elements = new ArrayList<ResultTypeElement>();
    	}
    	
    	/**
    	 * Element i becomes a result element when i >= indexStartOfResultMembers. For example,
    	 * [A,B,C] with index 1 gives A normal, B and C results. With index 0 every element is a
    	 * result.
    	 */
    	public ResultType(ResultType rt, int indexStartOfResultMembers){
    		elements = new ArrayList<ResultTypeElement>();
    		for(int i = 0; i < rt.elements.size(); i++){
    			ResultTypeElement oldElement = rt.elements.get(i);
    			ResultTypeElement newElement = new ResultTypeElement(oldElement.getCharacteristicName(), i >= indexStartOfResultMembers);
    			addElement(newElement);
    		}
    	}
    	
    	/**
    	 * Throws if an element with the same characteristic name is already present. Combining row
    	 * and column types that share a characteristic therefore throws.
    	 */
    	public void addElement(ResultTypeElement element){
    		for(int i = 0; i < elements.size(); i++){
    			if(elements.get(i).equals(element)){
    				throw new BIKmBaseException("same element found " + element.toString());
    			}
    		}
    		elements.add(element);
    		if(element.isResult()){
    			hasOnlyNormalMembers = false;
    		}
    	}
    	
    	/**
    	 * Elements are added in order. If a duplicate throws, the elements added before it stay in
    	 * place.
    	 */
    	public void add(ResultType rt){
    		for(ResultTypeElement element : rt.elements){
    			addElement(element);
    		}
    	}
    	
    	public boolean hasOnlyNormalMembers(){
    		return hasOnlyNormalMembers;
    	}
    	
    	public Iterator<ResultTypeElement> iterator(){
    		return elements.iterator();
    	}
    	
    	public int size(){
    		return elements.size();
    	}
    	
    	@Override
    	public String toString(){    		
    		return elements.toString();
    	}
    }
    
    
    /**
     * The query view the data cells belong to.
     */
	private final IQueryView queryView;

	/**
	 * Cached result cell types, reset on query view events.
	 */
	private List<ResultType> resultCellTypes = null;
	
	private DocumentSelectionCellUtility( IQueryView queryView )
	{
		this.queryView = queryView;
		// Selection-state changes and result-set changes both invalidate the cached result cell
		// types.
		queryView.getSelectionState().registerEventListener( EventTypes.STATE_CHANGED, this );
		queryView.registerEventListener( EventTypes.RESULT_SET_CHANGED, this);
	}
	
	
	public IQueryView getQueryView() {
		return queryView;
	}


	/**
	 * @param assignmentMulti
	 *            The assignment on which the QvDataCell must fulfill.
	 * @param documentQueryProperties Properties regulating the selection processing (exact/unexact selection, ....)
	 * @param getAllCells If false, only the first fitting cell is returned
	 * @param isResultSetRequest If true then it is a result set request and selection checking
	 *        is skipped for unexact characteristics
	 * 
	 * @return a set of query view data cells, which are fulfill the assignmentMulti.
	 * @throws BIKmBaseException
	 */
	public Set<IQvDataCell> getQviewDataCells(IAssignmentMulti assignmentMulti,
                                              IDocumentQueryProperties documentQueryProperties,
                                              boolean getAllCells,
                                              boolean isResultSetRequest)
			throws BIKmBaseException {

		Set<IQvDataCell> dataCells = new HashSet<IQvDataCell>();

		ISelection effectiveSelection = KmUtilities.getEffectiveSelection(this.queryView);

		Collection<ICharacteristic> assignmentChars = assignmentMulti.getCharacteristics();

		Map<String, IInfoObject> filterCharNames = new HashMap<String, IInfoObject>();

		/* Check the exact selection. */
		if (documentQueryProperties != null && documentQueryProperties.isExact()) {
			
			// In exact mode the filter is not compared with the assignment. It only adds its
			// document-space dimensions to the characteristics the cell must account for.
			ICartesianProduct cartesianProduct = effectiveSelection.getCartesianProduct();
			if (cartesianProduct == null) {
				throw new BIKmBaseException(KmResourceAccessor.localize("0040"));
			}
			Iterator iter = cartesianProduct.getComponents().unmodifiableIterator();
			while (iter.hasNext()) {	// all selection
				IComponentList componentList = (IComponentList) iter.next();
				IInfoObject infoObject = componentList.getInfoObject();
				if ( KmUtilities.isCharaceristicDocumentRelevant( infoObject ))        // document relevant
				{
					if (KmUtilities.countsAsDocumentSpaceDimension(componentList)) {
						filterCharNames.put(infoObject.getName(), infoObject);
					}
				}
			}
		} /* Check the unexact filter selection. */
		else if (!checkSelection( assignmentMulti, effectiveSelection, filterCharNames, isResultSetRequest, documentQueryProperties)) {
			// The filter already contradicts the assignment, so no cell can fit and the empty set
			// is returned.
			return dataCells;
		}

		/* Get all characteristics of the axes. */
		Map<String, IQvCharacteristic> axesCharNames = new HashMap<String, IQvCharacteristic>();
		// Keyed by name, so a column characteristic replaces a row characteristic of the same
		// name.
		addAxisCharacteristics(queryView.getRowsAxis(), axesCharNames);
		addAxisCharacteristics(queryView.getColumnsAxis(), axesCharNames);

		Iterator<? extends IQvDataCell> iter = queryView.getDataCells()
				.unmodifiableIterator();
		while (iter.hasNext()) {
			IQvDataCell dataCell = iter.next();

			// A fresh copy for each cell keeps one cell's selection characteristics out of the
			// next cell's check.
			Map<String, IInfoObject> filterAndCellCharNames = new HashMap<String, IInfoObject>(filterCharNames);

            if (dataCell.hasSelection() && !checkSelection( assignmentMulti, dataCell.getSelection(),
                    filterAndCellCharNames, isResultSetRequest, documentQueryProperties))
			{
				continue;
			}
            
            if(!checkDataCellKeyfigure( assignmentMulti, dataCell ))
            {
            	continue;
            }

			// Filter, cell and axis characteristics together. It is used for the containment
			// check, while checkResultCells sees only filter and cell characteristics.
			HashMap<String, IInfoObject> cellAllCharNames = new HashMap<String, IInfoObject>( filterAndCellCharNames );
			cellAllCharNames.putAll( axesCharNames );
			
            /* Check Assigned and retrieved characteristics. */
            boolean charSetsFit = true;
            Iterator< ICharacteristicAssignment> assignmentCharsIter = assignmentMulti.getCharacteristicAssignments().iterator();
            
            // assigned charcteristics must be within the retrieved characteristics
            while( assignmentCharsIter.hasNext() )
            {
            	ICharacteristicAssignment charAssign = assignmentCharsIter.next();
	            IInfoObject infoObject = charAssign.getCharacteristic(); 
	            // Every assigned characteristic must appear in the filter, in the cell selection
	            // or on an axis.
	            if( false == cellAllCharNames.containsKey( infoObject.getName() ))
	            {
	            	charSetsFit = false;
	            	break;
	            }
	            // for hierarchy assignments there must be the same hierarchy
	            // and the same version within the retrieved characteristics

	            if ( charAssign instanceof IAssignmentHierarchyNode )
	            {
					IAssignmentHierarchyNode hierNode = (IAssignmentHierarchyNode) charAssign;

					// Assumes the entry for a hierarchy-assigned characteristic is an
					// ICharacteristic.
					ICharacteristic characteristic = (ICharacteristic) cellAllCharNames.get(infoObject.getName());
					// a selection state without an active hierarchy does not fit a hierarchy assignment
					IComponentList SpaceChar = characteristic.getSelectionSpace();
					IComponentList StateChar = characteristic.getSelectionState();
					// A selection state without an active hierarchy does not fit a hierarchy-node
					// assignment.
					if(StateChar != null && characteristic.getHierarchy() == null)
					{
						charSetsFit = false;
						break;
					}
					// with a selection space the result depends only on the existence of metadata hierarchies
					if(SpaceChar != null)
					{
						// With a selection space, the outcome depends only on whether metadata
						// hierarchies exist, and break leaves the assignment loop for this cell.
						IUnmodifiableList allHierarchy = characteristic.getMdHierarchies();
						charSetsFit = (allHierarchy != null) ? true : false;
	            		break;
	            	}
		
		            String hierName = characteristic.getHierarchy().getHierarchyName();
					SimpleHierarchy simpleHierarchy = (SimpleHierarchy)hierNode.getHierarchy();
		            if ( null == hierName || ! simpleHierarchy.getName().equals( hierName ))
		            {
		            	charSetsFit = false;
		            	break;
		            }
		            
					String chVersion = characteristic.getHierarchy().getVersion();
					String hVersion = simpleHierarchy.getVersion();
					
					// versions must either both be empty or be equal
		    		if (chVersion != null && chVersion.length() > 0)
					{
		    			if(hVersion == null || hVersion.length() <= 0)
					    {
						    charSetsFit = false;
			            	break;
					    }
						
						if (! hVersion.equals(chVersion))
						{
			            	charSetsFit = false;
			            	break;
						}
					}
					else
					if(hVersion != null && hVersion.length() > 0)
					{
						charSetsFit = false;
			            break;
					}
					
		            // validity time span and valid-to date must match
					if (characteristic.getHierarchy().hasValidityTimeSpan() != simpleHierarchy.hasValidityTimeSpan())
					{
						charSetsFit = false;
		            	break;
					}
					
		            // The valid-to dates are compared through their DateUtils string forms, not as
		            // Date objects.
		            if (! DateUtils.dateToString( characteristic.getHierarchy().getValidTo() ).equals( 
		            		DateUtils.dateToString( simpleHierarchy.getValidTo() ) ))
		            {
		            	charSetsFit = false;
		            	break;
		            }
	            }	            
	            
            }
            
            // A cell with more characteristics than the assignment fits only as a result cell
            // whose extra characteristics sit at result members.
            if ( charSetsFit && cellAllCharNames.size() > assignmentChars.size() )
            {
            	charSetsFit = checkResultCells(assignmentChars, filterAndCellCharNames);
            }
            
            if (charSetsFit) {
            	dataCells.add(dataCell);
            	// Without getAllCells, only the first fitting cell in the data-cell iteration
            	// order is returned.
            	if (! getAllCells) {
            		break;
            	}
            }

		}
		return dataCells;
	}

	

	/**
	 * Constructs selection which corresponds to selection of information passed
	 * in dataCell.
	 * 
	 * The selection contains the selection of RsDataCell. If the selection of DataCell
	 * contains characteristics which are missing in RsDataCell selection then the 
	 * missing characteristics will be added to the result selection. If the some characteristic
	 * is in RsDataCell as well as in QvDataCell selection then exact common part of both 
	 * components will be added to the result if possible, otherwise the intersection is
	 * treated as unexact.
	 * 
	 * @param rsDataCell
	 *            A rsDataCell for which selection is built.
	 * @param unexactSelection
	 *            list which receives the components for which no exact intersection
	 *            could be created
	 * @return The resulting selection, or null if an intersection is empty.
	 * @throws BIKmBaseException
	 */
	public ISelectionMulti cellToDocumentSelection(IRsDataCell rsDataCell, ISourceConfiguration sourceConfiguration, Collection<ICartesianProduct> unexactSelection)
				throws BIKmBaseException {
		
		ISelection effectiveSelection = KmUtilities.getEffectiveSelection( rsDataCell.getQueryView() );
		ICartesianProduct effectiveCartesianProduct = effectiveSelection.getCartesianProduct();
		ICartesianProduct qvCellCartesianProduct = null;
		IQvDataCell dataCell = rsDataCell.getDataCell();
		if (dataCell != null && dataCell.hasSelection() )
		{
			qvCellCartesianProduct = dataCell.getSelection().getCartesianProduct();
		}
		
		if (effectiveCartesianProduct == null)
		{
            throw new BIKmBaseException(KmResourceAccessor.localize("0040"));
		}
		//creates a map of all selected characteristics, with the single members as selection. Without ranges.		
		Map<IInfoObject, IComponentList> cellSelectionComponentLists = new HashMap<IInfoObject, IComponentList>();
		
		// Rows are added first, so a column tuple member for the same characteristic replaces the
		// row member.
		addTupleMembersAsSelection( cellSelectionComponentLists, rsDataCell.getAxisTuple( Axis.ROWS ));
		addTupleMembersAsSelection( cellSelectionComponentLists, rsDataCell.getAxisTuple( Axis.COLUMNS ));
		
		// Collects the component lists that could not be intersected exactly. It is handed to the
		// caller only when some intersection reported 1.
		ICartesianProduct unexactCartesianProduct = (ICartesianProduct)effectiveSelection.createComponent(ComponentType.CARTESIAN_PRODUCT);
		IModifiableList<IComponentList> unexactComponents = unexactCartesianProduct.getComponents();
		
		// adds the  effective component lists, intersects the lists with the rsDataCell selection
		//"returnValue" shows if a intersection was unexact
		int effectiveResult = addComponentListsOfCartesianProduct(cellSelectionComponentLists, effectiveCartesianProduct, unexactComponents, true);
		int qvCellResult = addComponentListsOfCartesianProduct(cellSelectionComponentLists, qvCellCartesianProduct, unexactComponents, false);
		
		// An empty intersection means the cell selects nothing, so no document selection is built.
		if( effectiveResult == 2 || qvCellResult == 2) {
			return null;
		}

		if (unexactSelection != null && (effectiveResult == 1 || qvCellResult == 1))
		{
			unexactSelection.add(unexactCartesianProduct);
		}

		// The list stays empty when there is no data cell or the cell has no key figure.
		Collection<Keyfigure> keyFigures = new ArrayList<Keyfigure>();
		if (dataCell != null)
		{
			IMdKeyfigure mdKeyfigure = dataCell.getKeyfigure();
			if (mdKeyfigure != null)
			{
				String kfName = mdKeyfigure.getName();
				keyFigures.add(new Keyfigure(kfName));
			}
		}
		ICartesianProduct rsCellCartesianProduct = (ICartesianProduct)effectiveSelection.createComponent(ComponentType.CARTESIAN_PRODUCT);
		// set the new components to the SelectionState CartesianProduct
		IModifiableList<IComponentList> components = rsCellCartesianProduct.getComponents();
		// The components follow HashMap iteration, so their order is not defined.
		Iterator<IComponentList> componentListIterator = cellSelectionComponentLists.values().iterator();
		while (componentListIterator.hasNext()) {
			IComponentList componentList = componentListIterator.next();
			components.add(componentList);
		}
		
		ISelectionQueryView selectionQueryView = new SelectionQueryView(null, sourceConfiguration, queryView);
		IInfoProvider infoProvider = selectionQueryView.getInfoProvider();
		IQuery query = selectionQueryView.getQuery();
		return (ISelectionMulti) new SelectionMultiCatesianProduct(queryView, null, sourceConfiguration, infoProvider, query, keyFigures, rsCellCartesianProduct);
	}


	/**
	 * @param assignmentMulti Must contain at least one characteristic assignment
	 * @param selection
	 * @param selectionCharsNames
	 * @param isResultSetRequest true if it is a result request. False if it is a refresh or a hierarchy navigation
	 * @param documentQueryProperties Properties of the document request (may be null), see {@link IDocumentQueryProperties}
	 * @return false if the selection does not fit the assignment
	 * @throws BIKmBaseException
	 */
	private boolean checkSelection(IAssignmentMulti assignmentMulti,
			ISelection selection, Map<String, IInfoObject> selectionCharsNames, boolean isResultSetRequest, IDocumentQueryProperties documentQueryProperties) throws BIKmBaseException {
		
		// No selection means no restriction, so the assignment fits.
		if (selection == null) {
			return true;
		}
		
		// Only cartesian-product selections are supported; any other selection throws.
		if (false == selection.isCartesianProduct()) {
			throw new BIKmBaseException(KmResourceAccessor.localize("SelectionQueryView.0001"));
		}
		
		ICartesianProduct cartesianProduct = selection.getCartesianProduct();

		Iterator iter = cartesianProduct.getComponents().unmodifiableIterator();
		while (iter.hasNext()) {		// all selection
			IComponentList componentList = (IComponentList) iter.next();
			IInfoObject infoObject = componentList.getInfoObject();
			if ( KmUtilities.isCharaceristicDocumentRelevant( infoObject )) {
				
				boolean skipSelectionChecking = false;

				if(isResultSetRequest)
				{
					// Skipping applies only to result set requests, and only to characteristics
					// listed as unexact.
					skipSelectionChecking = isSkipSelectionChecking(infoObject, documentQueryProperties);
				}
				
				ICharacteristicAssignment charAssignment = assignmentMulti.getCharacteristicAssignment( infoObject.getName() );
				if (!skipSelectionChecking) {
				    if( null != charAssignment && ( ! charAssignment.isContained( componentList ) ) )
				    {
				        return false; //  assignments should include the selection -> skip this query view.
				    }
				}
				// This runs even when selection checking is skipped, so an unexact characteristic
				// that counts as a document-space dimension still needs an assignment.
				if (KmUtilities.countsAsDocumentSpaceDimension(componentList)) {
					if (charAssignment == null) {
						return false;   //  there is not assignment for a selection. 
					}
				    // Fills the caller's map as a side effect. When false is returned, the map may
				    // already hold some names.
				    selectionCharsNames.put( infoObject.getName(), infoObject );
				}
			}
		}
		
		return true;
	}

	
	private void addAxisCharacteristics(IQvAxis axis,
			Map<String, IQvCharacteristic> axesCharsNames) {
		Iterator iter = axis.getCharacteristics().unmodifiableIterator();
		while(iter.hasNext()) {
			IQvCharacteristic qvCharacteristic = (IQvCharacteristic)iter.next();
			if ( KmUtilities.isCharaceristicDocumentRelevant( qvCharacteristic ))
			{
				axesCharsNames.put(qvCharacteristic.getName(), qvCharacteristic);
			}			
		}
	}

	private void addTupleMembersAsSelection(
			Map<IInfoObject, IComponentList> componentLists,
			IRsAxisTuple areaTuple) {
		
		if (areaTuple == null) {
			return;   // valid case, if there is an empty row or col axis;
		}
		
		Iterator iter = areaTuple.getElements().unmodifiableIterator();
		while(iter.hasNext()) {
			IRsAxisTupleElement areaTupleElement = (IRsAxisTupleElement)iter.next();
			IQvCharacteristicMember charMember = areaTupleElement.getCharacteristicMember();
			// Tuple elements without a characteristic member are skipped.
			if (charMember != null) {
				
				ICharacteristic characteristic = charMember.getCharacteristic();
				if ( false == KmUtilities.isCharaceristicDocumentRelevant( characteristic ))
				{
					continue;
				}
				ISingleMember singleMemberSelection = (ISingleMember)characteristic.createSelectionComponent(ComponentType.SINGLE_MEMBER);
				singleMemberSelection.set(charMember);

				IComponentList componentList = characteristic.createSelectionComponentList();
				IModifiableList list = componentList.getComponents();
				list.add(singleMemberSelection);
				
				// A later element of the same characteristic replaces the earlier one.
				componentLists.put(characteristic, componentList);
			}
		}
	}

	
	/**
	 * Add the component list to list of component list. If there is already some list with the same characteristic
	 * calculate intersection of both lists.
	 * 
	 * @param cellSelectionComponentLists
	 * @param cartesianProduct
	 * @param unexactComponents
	 * @param isQvProduct
	 * @return 2 if one intersection of common component list is empty
	 * 			1 if there is an unexact intersection
	 * 			0 if everything is ok
	 */
	private int addComponentListsOfCartesianProduct(Map<IInfoObject, IComponentList> cellSelectionComponentLists, ICartesianProduct cartesianProduct, IModifiableList<IComponentList> unexactComponents, boolean isQvProduct) {
		if (cartesianProduct == null) {
			return 0;
		}
		int returnValue = 0;
		IModifiableList productComponentLists = cartesianProduct.getComponents();
		Iterator iter = productComponentLists.unmodifiableIterator();
		while(iter.hasNext()) {
			IComponentList productCpl = (IComponentList) iter.next();
			// Assumes every component list belongs to an ICharacteristic; any other info object
			// causes a ClassCastException.
			ICharacteristic characteristic = (ICharacteristic )productCpl.getInfoObject();
			if ( false == KmUtilities.isCharaceristicDocumentRelevant( characteristic ))
			{
				continue;
			}
			IComponentList alreadyContainedCpl = cellSelectionComponentLists.get(characteristic);
			if (alreadyContainedCpl != null) {
				Iterator localIter = alreadyContainedCpl.getComponents().unmodifiableIterator();
				while (localIter.hasNext()) {
					IComponent component = (IComponent) localIter.next();
					if (component instanceof ISingleMember) {
						// An existing list holding a result-like member puts no restriction on the
						// characteristic, so it is discarded and the product's list takes its
						// place.
						if (KmUtilities.isMemberResultLike(((ISingleMember)component).get() )) {
							alreadyContainedCpl = null;
						}
					}
				}
			}
			if (alreadyContainedCpl == null) {
				cellSelectionComponentLists.put(characteristic, productCpl);
			} else {
				// The effective product is passed with isQvProduct true and never intersects. It
				// only fills characteristics that have no list yet or that hold a result-like
				// member.
				if (!isQvProduct) {
					//calculate intersection of both CPL and replace the already in the Map contained instance.
					
					int r = addComponentList(cellSelectionComponentLists, alreadyContainedCpl, productCpl, unexactComponents);
					if (r == 2) {
						return 2;
					}
					if (r == 1) {
						returnValue = 1;
					}
					if (r == 0) {
						continue;
					}
				}
			}
		}
		return returnValue;
	}

	/**
	 * Calculates the common ComponentList
	 *  
	 * @param cellSelectionComponentLists
	 * @param cpl1
	 * @param cpl2
	 * @param unexactComponents
	 * @return If both components are possible to intersect. 
	 * 		- Return 2 if at least one intersection of a component list is empty
	 * 		- Return 1 if at least one intersection of a component list is unexact
	 * 		- Return 0 if all intersections were exact
	 */
	private int addComponentList(
			Map<IInfoObject, IComponentList> cellSelectionComponentLists,
			IComponentList cpl1, IComponentList cpl2, IModifiableList<IComponentList> unexactComponents) {
		
		ICharacteristicMember characteristicMember1 = null;
		ICharacteristicMember characteristicMember2 = null;

		// check if there is a result member in cpl1
		int cpl1Size = cpl1.getComponents().size();
		int cpl2Size = cpl2.getComponents().size();
		// A member is taken only from a list with exactly one component that is a single
		// characteristic member. Ranges and multi-component lists leave the member null.
		if (cpl1Size == 1)
		{
			IComponent component = cpl1.getComponents().get(0);
			if(component instanceof ISingleMember){
				ISingleMember singleMember = (ISingleMember)component;
				IInfoObjectMember infoObjectMember = singleMember.get();
				if (infoObjectMember instanceof ICharacteristicMember){
					characteristicMember1 = (ICharacteristicMember)infoObjectMember;
				}
			}
		}
		// check if there is a result member in cpl2
		if (cpl2Size == 1)
		{
			IComponent component = cpl2.getComponents().get(0);
			if(component instanceof ISingleMember){
				ISingleMember singleMember = (ISingleMember)component;
				IInfoObjectMember infoObjectMember = singleMember.get();
				if (infoObjectMember instanceof ICharacteristicMember){
					characteristicMember2 = (ICharacteristicMember)infoObjectMember;
				}
			}
		}

		// A result member on either side puts no restriction on the characteristic, so the other
		// list is kept and the intersection counts as exact. If both sides are result members,
		// cpl2 is kept.
		if (characteristicMember1 != null) {
			if (characteristicMember1.getType() == MemberType.RESULT) {
				cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
				return 0;
			}
		}
		if (characteristicMember2 != null) {
			if (characteristicMember2.getType() == MemberType.RESULT) {
				cellSelectionComponentLists.put( cpl1.getInfoObject(), cpl1 );
				return 0;
			}
		}
		
		// if there are no single members in cpl1
		if (cpl1Size == 0) {
			cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
			return 0;
		}

		// if there are no single members in cpl2
		if (cpl2Size == 0) {
			cellSelectionComponentLists.put( cpl1.getInfoObject(), cpl1 );
			return 0;
		}
		
		// single member in cpl1
		ICharacteristicMember characteristicMember = null;
		
		IComponentList characteristicMemberList = null;
		// When both lists are single members, the member from cpl2 wins. The result is exact only
		// if the other list contains it. For example, {A} against {B} leaves
		// characteristicMemberList null and yields 2, while {A} against a range covering A keeps
		// {A}.
		if (characteristicMember1 != null) {
			characteristicMember = characteristicMember1;
			// test if the selection in cpl2 contains also the member of cpl1
			if (cpl2.containsMember(characteristicMember1)) {
				characteristicMemberList = cpl1;
			}
		}
        // single member in cpl2  
		if (characteristicMember2 != null) {
			characteristicMember = characteristicMember2;
			// test if the selection in cpl1 contains also the member of cpl2
			if (cpl1.containsMember(characteristicMember2)) {
				characteristicMemberList = cpl2;
			}
		}
		
		// if there are no single members in the selection we test the range
        if (characteristicMember == null) {
        	// Neither list is empty here, because that case returned above, so get(0) is safe.
        	// Only the first component of each list is compared; any further components are
        	// ignored.
        	IComponent filterComponent = cpl1.getComponents().get(0);
        	IComponent keyFigureComponent = cpl2.getComponents().get(0);
        	if (filterComponent instanceof IInterval && keyFigureComponent instanceof IInterval) {
	        	if (filterComponent instanceof IRange && keyFigureComponent instanceof IRange) {
	        		IRange filterRange = (IRange)filterComponent;
	    			RangeOperator filterOperator = filterRange.getOperator();
	    			String filterValue = filterRange.getLow().getName();
		    		RangeSign filterSign = filterRange.getSign();
		    		
		    		IRange kfRange = (IRange)keyFigureComponent;
		    		RangeOperator kfOperator = kfRange.getOperator();
		    		RangeSign kfSign = kfRange.getSign();
		    		String kfValue = kfRange.getLow().getName();	    		
		    		// An excluding range cannot be intersected exactly. The other list is kept and
		    		// the excluding one is recorded as unexact. cpl1 is tested first, so if both
		    		// ranges exclude, cpl2 is kept.
		    		if (RangeSign.EXCLUDING.equals(filterSign)) {
		    			cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
		    			unexactComponents.add(cpl1);
		    			return 1;
		    		} else
		    		if (RangeSign.EXCLUDING.equals(kfSign)) {
		    			cellSelectionComponentLists.put( cpl1.getInfoObject(), cpl1 );
		    			unexactComponents.add(cpl2);
		    			return 1;
		    		}else
		    		if ((RangeOperator.LESS_EQUAL.equals(kfOperator) || RangeOperator.LESS_THAN.equals(kfOperator))
		    			&& (RangeOperator.LESS_EQUAL.equals(filterOperator) || RangeOperator.LESS_THAN.equals(filterOperator))) {
		    			// Both sides are upper bounds here, and cpl2 is kept exactly only if its
		    			// low value is not above cpl1's. The names are compared as
		    			// case-insensitive strings, not as numbers: "10" counts as lower than "9",
		    			// because '1' sorts before '9'.
		    			if (kfValue.compareToIgnoreCase(filterValue) <= 0) {
		    				cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
		    				return 0;
		    			}
		    		}else
		    		if ((RangeOperator.GREATER_EQUAL.equals(kfOperator) || RangeOperator.GREATER_THAN.equals(kfOperator))
			    			&& (RangeOperator.GREATER_EQUAL.equals(filterOperator) || RangeOperator.GREATER_THAN.equals(filterOperator))) {
			    			if (kfValue.compareToIgnoreCase(filterValue) >= 0) {
			    				cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
			    				return 0;
			    			}
			    	}	
	        	}else{
	        		if (filterComponent instanceof IRange) {
	            		IRange filterRange = (IRange)filterComponent;
	            		RangeSign filterSign = filterRange.getSign();
	            		if (RangeSign.EXCLUDING.equals(filterSign)) {
	            			cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
	    					unexactComponents.add(cpl1);
	    					return 1;
	            		} else{
	            			cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
	            			return 0;
	            		}
	            	} else if (keyFigureComponent instanceof IRange) {
	            		IRange kfRange = (IRange)keyFigureComponent;
	            		RangeSign kfSign = kfRange.getSign();
	            		if (RangeSign.EXCLUDING.equals(kfSign)) {
	            			cellSelectionComponentLists.put( cpl1.getInfoObject(), cpl1 );
	    					unexactComponents.add(cpl2);
	    					return 1;
	            		}
		        	} else {
	            		cellSelectionComponentLists.put( cpl2.getInfoObject(), cpl2 );
	            		return 0;
		        	}
	        	}
	        }

    		// Reached when neither side holds a single member and no exact rule applied above.
    		// This covers two upper or two lower bounds in the wrong order, mixed bound
    		// directions, an including range only in cpl2, and components that are not intervals.
    		// cpl1 is kept and cpl2 is recorded as unexact.
    		cellSelectionComponentLists.put( cpl1.getInfoObject(), cpl1 );
    		unexactComponents.add(cpl2);
    		return 1;
        	
        } else {
		    if (characteristicMemberList == null) {
		    	return 2; //got empty component list intersection
		    } else {
		    	// Stored under cpl1's info object; both lists are expected to belong to the same
		    	// characteristic.
		    	cellSelectionComponentLists.put( cpl1.getInfoObject(), characteristicMemberList );
		    	return 0;
		    }
        }
	}

	
	/**
	 * This methods test if the all matching assigned characteristics are also used for a assignment
	 * and if the elements are correct.
	 * 
	 * 
	 * @param assignmentChars
	 * @param filterAndCellCharNames
	 * @return true if a result cell type fits the assigned characteristics
	 */
	private boolean checkResultCells(
			Collection<ICharacteristic> assignmentChars,
			Map<String, IInfoObject> filterAndCellCharNames) {
		
		// Without support for document links on result members, a cell with more characteristics
		// than the assignment never fits.
		if (KmUtilities.isDocLinksOnResultMembersSupported(queryView) == false) {
			return false;
		}
			
		/*Collect the assigned charactristics names in a set.Later faster comparison.*/
		Set<String> assignmentCharNames = new HashSet<String>();
		Iterator<ICharacteristic> assignmentCharIterator = assignmentChars.iterator();
		while(assignmentCharIterator.hasNext()) {
			IInfoObject infoObject = assignmentCharIterator.next();
			assignmentCharNames.add(infoObject.getName());
		}
		Iterator<String> filterAndCellNamesIterator = filterAndCellCharNames.keySet().iterator();

		while(filterAndCellNamesIterator.hasNext()){
			String charName = filterAndCellNamesIterator.next();
			// Every filter or cell characteristic must be assigned. Only axis characteristics may
			// be left out, and only where they sit at result members.
			if(!assignmentCharNames.contains(charName)){
				return false;
			}
		}
		
		/* calculate the result cell types */
		if (resultCellTypes == null) {
			List<ResultType> resultRowTypes = buildResultAxisTypes(Axis.ROWS);
			List<ResultType> resultColumnTypes = buildResultAxisTypes(Axis.COLUMNS);			
			
			// Cell types are every row type combined with every column type; for example, 3 row
			// types and 2 column types give 6. If one axis has no document-relevant
			// characteristic, the other axis's list is used as it is.
			if(resultColumnTypes.isEmpty()){
				resultCellTypes = resultRowTypes;
			}else if(resultRowTypes.isEmpty()){
				resultCellTypes = resultColumnTypes;
			}else{				
				resultCellTypes = new ArrayList<ResultType>();			
				for(int i = 0; i < resultRowTypes.size(); i++){
					ResultType rowResultType = resultRowTypes.get(i);
					for(int j = 0; j < resultColumnTypes.size(); j++){						
						ResultType columnResultType = resultColumnTypes.get(j);	
						ResultType cellResultType = new ResultType();
						cellResultType.add(rowResultType);
						cellResultType.add(columnResultType);
						resultCellTypes.add(cellResultType);						
					}
				}
			}

			/* the normal members case must not be included in the result member types, thus it is removed. */
			for(int i = 0; i < resultCellTypes.size(); i++){
				ResultType resultType = resultCellTypes.get(i);
				if(resultType.hasOnlyNormalMembers()){
					resultCellTypes.remove(i);
					break;
				}
			}			
			
		}
		

		Iterator<ResultType> resultTypesIterator = resultCellTypes.iterator();
		while(resultTypesIterator.hasNext()){
			ResultType resultType = resultTypesIterator.next();
			// Counting starts at the filter and cell characteristics. Each normal element that is
			// assigned but not yet counted adds one, and result elements add nothing. For example,
			// with assigned {A,B,C}, filter {A} and type [B normal, C result], the count is 1+1 =
			// 2, not 3, so the type does not fit.
			int cellDimensions = filterAndCellCharNames.size();
			
			/* Test if the result Type is correct */
			boolean resultTypeFits = true;
			Iterator<ResultTypeElement> resultTypeIterator = resultType.iterator();
			while(resultTypeIterator.hasNext()){
				ResultTypeElement element = resultTypeIterator.next();
				if(!element.isResult()){
					if(!assignmentCharNames.contains(element.getCharacteristicName())){
						// A normal member on the axis that is not assigned rules the type out,
						// since the cell would be restricted by an unassigned characteristic.
						resultTypeFits = false;
						break;
					}else if(!filterAndCellCharNames.containsKey(element.getCharacteristicName())){
						cellDimensions++;
					}
				}
			}
			
			/* Test if the result type has enough elements to cover all assigned characteristics. */
			if(resultTypeFits && cellDimensions == assignmentCharNames.size()){
				return true;
			}
		}

		return false;
	}


	
	private List<ResultType> buildResultAxisTypes(Axis axis){
		
		List<ResultType> axisTypes = new ArrayList<ResultType>();
		
		IQvAxis qvAxis = queryView.getAxis(axis);

		IModifiableList axixCharacteristics = (IModifiableList) qvAxis.getCharacteristics();
		
		
		/* Collect the document relevant characteristics as normal members */
		ResultType resultTypeOnlyNormalMembers = new ResultType();
		for(int i = 0; i < axixCharacteristics.size(); i++){
			IQvCharacteristic characteristic = (IQvCharacteristic) axixCharacteristics.get(i);
			if ( KmUtilities.isCharaceristicDocumentRelevant( characteristic ))
			{
				ResultTypeElement element = new ResultTypeElement(characteristic.getName(), false);
				resultTypeOnlyNormalMembers.addElement(element);
			}
		}
		// An axis without document-relevant characteristics contributes no types, so the cell
		// types then come from the other axis alone.
		if(resultTypeOnlyNormalMembers.size() == 0){
			return axisTypes; // Return fast, if there is no document relevant characteristic on the axis.
		}
		
		/* Add the "normal case" of the results*/
		axisTypes.add(resultTypeOnlyNormalMembers);
		
		
		// Counts the document-relevant characteristics before position i. A visible result at
		// position i yields a type in which that characteristic and all later ones are results.
		// For example, for [A, B] with both results visible, this gives [A(R),B(R)] and [A,B(R)]
		// next to the normal [A,B]. oldIndex stops two positions with the same count from adding
		// the same type twice. The size bound stops a trailing irrelevant characteristic from
		// adding an all-normal copy.
		int indexStartOfResultMembers = 0;
		int oldIndex = -1;
		for(int i = 0; i < axixCharacteristics.size(); i++){
			IQvCharacteristic characteristic = (IQvCharacteristic) axixCharacteristics.get(i);
			// If there is a result after this position, build a result type
			if (characteristic.getResultVisibility() != Visibility.HIDDEN && 
					indexStartOfResultMembers != oldIndex && indexStartOfResultMembers < resultTypeOnlyNormalMembers.size()) {
						
				ResultType resultType = new ResultType(resultTypeOnlyNormalMembers, indexStartOfResultMembers);				
				axisTypes.add(resultType);
				oldIndex = indexStartOfResultMembers;
			}
			
			if (KmUtilities.isCharaceristicDocumentRelevant( characteristic )) {
				indexStartOfResultMembers++;
			}
		}
		
		return axisTypes;
	}

	private boolean checkDataCellKeyfigure(IAssignmentMulti assignmentMulti, IQvDataCell dataCell) {
		Collection<Object> assignedKeyfigures = assignmentMulti.getKeyfigures();
		// A null key-figure collection is an error, while an empty one accepts every cell.
		if (assignedKeyfigures == null) {
			throw new BIKmBaseException("No key figure assigned");
		}
		if (assignedKeyfigures.isEmpty()) {
			return true;
		}
		String keyfigureName = null;
		IMdKeyfigure keyfigure = dataCell.getKeyfigure();
		if (keyfigure != null) {
			keyfigureName = keyfigure.getName();
		}
		if( keyfigureName == null ){
			keyfigureName = "";
		}
		IKeyfigure cellKeyfigure = new Keyfigure( keyfigureName );
		return assignedKeyfigures.contains( cellKeyfigure );
	}
	

	/***
	 * Resets the cached result cell types when the selection state
	 * or the result set of the query view changes.
	 */
	public void onEvent(IEvent event) {
		// Every event type clears the cache, so it is rebuilt on the next result-cell check.
		refesh();
	}

    /**
     * Resets the cached result cell types.
     */
    protected void refesh()
    {
    	resultCellTypes = null;   
    }

    /**
     * Check if skip selection checking is allowed.
     * It is allowed only for unexact characteristics.
     * 
     * @param infoObject info object of the selection characteristic
     * @param documentQueryProperties Properties of the document request (may be null), see {@link IDocumentQueryProperties}
     * @return true if the characteristic is one of the unexact characteristics
     */
	private boolean isSkipSelectionChecking(IInfoObject infoObject, IDocumentQueryProperties documentQueryProperties) {
		
		IDocumentQueryProperties wrapper = documentQueryProperties;
		
		if(wrapper != null)
		{
			if( wrapper.getUnexactCharacteristicNames().contains(infoObject.getName()))
			{
				return true;
			}
		}
		
		return false;
	}
}
