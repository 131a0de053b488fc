/*
 * Models an info object described by an RFC metadata structure and loads its members from the
 * backend through the BICS_DT_GET_MEMBERS and BICS_DT_GET_PRESENTATIONS functions. The supported
 * presentations are worked out once from metadata flags. They drive both the presentation bit list
 * sent to the backend and the mapping done by simplifyPresentation. Every backend result row goes
 * through addMember, which calls the subclass hook createMember only when the row's id is not yet
 * in membersMap and then merges presentation values into the member. membersMap is therefore a
 * shared cache that the name and value lookups scan before calling the backend, and the two
 * accessor fields are built from the first result tables handled and reused afterwards.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtRange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ProviderDtInfoObject<T extends IProviderDtInfoObjectMember> extends ProviderDtObject implements IProviderDtInfoObject<T> {
	/**
	 * Fixed at construction; its name is sent as I_INFOPROVIDER on every backend call.
	 */
	private final ProviderDtCube cube;
	/**
	 * Set only by the query-based constructor, so getQuery returns null for objects built from a
	 * cube.
	 */
	private ProviderDtQuery query;
	/**
	 * First of SHORT_TEXT, MIDDLE_TEXT and LONG_TEXT that the metadata reports, in that order;
	 * stays null until getPresentations has run and when no text exists.
	 */
	private Presentation shortestText;
	/**
	 * True when getPresentations finds two or more of the short, medium and long texts; read
	 * through hasMoreThanOneTextPresentation, which makes sure the list was built first.
	 */
	private boolean hasMoreThanOneTextPresentation;

	/**
	 * Built lazily by getPresentations; when non-null it is returned as is, so a subclass that
	 * fills it first replaces the flag-based list.
	 */
	protected List<Presentation> supportedPresentations;
	/**
	 * Cached result of getRuntimePresentations, filled on the first call to
	 * getMemberAccessPresentations.
	 */
	private List<Presentation> memberAccessPresentations;
	/**
	 * Member cache keyed by member id, created lazily by getMembersMap and filled only by
	 * addMember; lookups by name or value scan its values linearly.
	 */
	private Map<Integer, T> membersMap;
	private ProviderDtSelectionCapability memberAccessSelectionCapabilities; // cache the capabilities for member access
	/**
	 * Both accessors are created from the first members and presentation tables handled and then
	 * reused for the tables of later calls.
	 */
	private MemberAccessor memberAccessor;
	private MemberPresentationAccessor memberPresentationAccessor;

	protected ProviderDtInfoObject(ProviderDtCube cube, IRfcStructure metaData) {
		super(metaData);
		this.cube = cube;
	}

	/**
	 * Package-private variant that also records the query and takes the cube from it, so the query
	 * must already know its cube.
	 */
	ProviderDtInfoObject(ProviderDtQuery query, IRfcStructure metaData) {
		super(metaData);
		this.query = query;
		this.cube = query.getCube();
	}

	public int getId() {
		return metaData.getInt("ID");
	}

	public ProviderDtQuery getQuery() {
		return query;
	}

	public ProviderDtCube getCube() {
		return cube;
	}

	@Override
	public ValueType getMemberValueType() {
		// The backend internal type code is mapped to a BICS value type first; only STRING is
		// refined further below.
		String intTp = metaData.getString("INTTP");
		ValueType valueType = Rsbol.convertToBics(intTp);
		// keys are upper case unless the info object supports lower case keys
		if (valueType == ValueType.STRING && !metaData.getBoolean("SUPPORTS_LOWERCASE_KEYS")) {
			valueType = ValueType.UPPER_CASE_STRING;
		}

		return valueType;
	}

	public String getBaseInfoObjectName() {
		// A null or empty base characteristic means the object is its own base, so its own name is
		// returned.
		String name = metaData.getString("BASE_CHARACTERISTIC");
		if (name == null || name.length() == 0) {
			name = getName();
		}
		return name;
	}

	@Override
	public boolean isCompound() {
		return metaData.getBoolean("HAS_COMPOUNDMENT");
	}

	@Override
	public List<Presentation> getPresentations() {
		// Built once; later calls return a read-only view of the same list. Example: short and
		// long text, not compound gives [SHORT_TEXT, LONG_TEXT, TEXT, KEY, DISPLAY_KEY] with
		// shortestText SHORT_TEXT.
		if (supportedPresentations == null) {
			supportedPresentations = new ArrayList<>(9); // maximum number of possible presentations

			// The order of the three text checks decides shortestText: the first flag found sets
			// it and later ones leave it alone.
			if (metaData.getBoolean("HAS_SHORT_TEXT")) {
				supportedPresentations.add(Presentation.SHORT_TEXT);
				shortestText = Presentation.SHORT_TEXT;
			}
			if (metaData.getBoolean("HAS_MEDIUM_TEXT")) {
				supportedPresentations.add(Presentation.MIDDLE_TEXT);
				if (shortestText == null) {
					shortestText = Presentation.MIDDLE_TEXT;
				}
			}
			if (metaData.getBoolean("HAS_LONG_TEXT")) {
				supportedPresentations.add(Presentation.LONG_TEXT);
				if (shortestText == null) {
					shortestText = Presentation.LONG_TEXT;
				}
			}

			// the 'TEXT' presentation is added as soon as any text presentation exists
			if (supportedPresentations.size() > 0) {
				supportedPresentations.add(Presentation.TEXT);
				// After TEXT is appended, a size above two means at least two real text
				// presentations, e.g. only medium text gives [MIDDLE_TEXT, TEXT], size 2, flag
				// stays false.
				if (supportedPresentations.size() > 2) {
					hasMoreThanOneTextPresentation = true;
				}
			}

			// KEY and DISPLAY_KEY are added whatever the flags say; the three not-compound key
			// forms only when the metadata marks the object as compound.
			supportedPresentations.add(Presentation.KEY);
			supportedPresentations.add(Presentation.DISPLAY_KEY);

			if (isCompound()) {
				supportedPresentations.add(Presentation.KEY_NOT_COMPOUND);
				supportedPresentations.add(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				supportedPresentations.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
			}
		}

		return Collections.unmodifiableList(supportedPresentations);
	}

	/**
	 * Return a list of all presentations (supported by InfoObject) that may be used for member access
	 */
	@Override
	public List<Presentation> getRuntimePresentations() {
		// Decodes the backend bit map, where bit i stands for the presentation RsbolConverter maps
		// from i; the result is a new list on each call.
		ArrayList<Presentation> runtimePresentations = new ArrayList<>(getPresentations().size());
		int bitValues = metaData.getInt("MEMBER_ACCESS_PRESENTATION");
		int compareValue = 1;
		// The bit tested here is the one pesentationBicsToRsbolBitList sets when its first
		// presentation is a key presentation; when it is clear, found presentations are inserted
		// at the front, so the list comes out in descending bit order.
		boolean reverseOrder = ((bitValues & 0x20000000) == 0);

		// Only bits 0 to 27 are read as presentations, so the order flag bit above them is never
		// turned into a presentation. Example: bits 0 and 2 set and flag clear gives [presentation
		// of 2, presentation of 0].
		for (int i = 0; i < 28; i++) {
			if ((compareValue & bitValues) > 0) {
				// the backend sends all available presentations as a bitmap,
				// presentations not supported by the info object are filtered out here
				Presentation presentation = RsbolConverter.PresentationRsbolToBics(i);

				if (!getPresentations().contains(presentation)) {
					bitValues = bitValues & (~compareValue);
				} else {
					if (reverseOrder) {
						// Inserting at index 0 reverses the ascending scan order.
						runtimePresentations.add(0, presentation);
					} else {
						runtimePresentations.add(presentation);
					}
				}
			}

			compareValue = compareValue << 1;
		}

		return runtimePresentations;
	}

	/**
	 * Return a list of presentations (supported by InfoObject) that should be used for member access
	 */
	@Override
	public List<Presentation> getMemberAccessPresentations() {
		// Computed once; afterwards the same mutable list is returned, so callers that change it
		// change the cache.
		if (memberAccessPresentations == null) {
			memberAccessPresentations = getRuntimePresentations();
		}
		return memberAccessPresentations;
	}

	@Override
	public IProviderDtSelectionCapabilities getMemberAccessSelectionCapabilities() {
		// Created lazily with this object and the flag false, then reused for every later call.
		if (memberAccessSelectionCapabilities == null) {
			memberAccessSelectionCapabilities = new ProviderDtSelectionCapability(this, false);
		}
		return memberAccessSelectionCapabilities;
	}

	/**
	 * Resolves the members named by a selection table, first from the cache and then with one
	 * backend call for every value that was not cached; returns an empty list at once for an empty
	 * table.
	 */
	public List<T> prepareForSelectionMemberAccess(IRfcTable rfcSelection) {
		if (rfcSelection.size() == 0) {
			return Collections.emptyList();
		}

		// BICS_DT_GET_MEMBERS accepts more than one selection row on import,
		// so the member access rows of all selection rows are loaded with one call
		IRfcFunction function = null;
		IRfcStructure tables = null;
		IRfcTable rfcAccessSelection = null;
		String lowValue = null;
		String highValue = null;

		rfcSelection.beforeFirstRow();
		// Capacity assumes at most a low and a high member per row.
		List<T> members = new ArrayList<>(2 * rfcSelection.size()); // maximum of two members per selection...
		while (rfcSelection.nextRow()) {
			boolean accessLow = false;
			boolean accessHigh = false;

			// 1. check if we have member access selection row
			final String operator = rfcSelection.getString("OPERATOR");
			final String highField = rfcSelection.getString("HIGH");
			// Which bounds need a member: EQ and NE only when HIGH is empty, BT and NB both
			// bounds, the one-sided comparisons only LOW; any other operator leaves both flags
			// false and the row is skipped.
			if ("EQ".equals(operator)) // single member, only the LOW value will be used for access
			{
				if (highField == null || highField.length() == 0) {
					accessLow = true;
				}
			} else if ("BT".equals(operator)) {
				// both low / high should be used for access from an interval
				accessLow = true;
				accessHigh = true;
			} else if ("LT".equals(operator)) {
				// interval, only low value needed
				accessLow = true;
			} else if ("LE".equals(operator)) {
				// interval, only low value needed
				accessLow = true;
			} else if ("GT".equals(operator)) {
				// interval, only low value needed
				accessLow = true;
			} else if ("GE".equals(operator)) {
				// interval, only low value needed
				accessLow = true;
			} else if ("NE".equals(operator)) {
				if (highField == null || highField.length() == 0) {
					accessLow = true;
				}
			} else if ("NB".equals(operator)) {
				accessLow = true;
				accessHigh = true;
			}

			// Bounds holding a variable are not member values, so they are dropped; the check only
			// runs when the table has the column.
			if (accessLow && rfcSelection.hasField("LOW_IS_VARIABLE")) {
				if (rfcSelection.getBoolean("LOW_IS_VARIABLE")) {
					accessLow = false;
				}
			}

			if (accessHigh && rfcSelection.hasField("HIGH_IS_VARIABLE")) {
				if (rfcSelection.getBoolean("HIGH_IS_VARIABLE")) {
					accessHigh = false;
				}
			}

			if (!accessLow && !accessHigh) {
				continue; // no member access here...
			}

			// The row's presentation is used both for the cache lookup and for the backend
			// selection row below, so a value is matched in the same presentation it was entered
			// in.
			final Presentation presentation = RsbolConverter.PresentationRsbolToBics(rfcSelection.getInt("PRESENTATION"));

			if (accessLow) {
				lowValue = rfcSelection.getString("LOW");
				// A cache hit clears the flag, so that bound gets no backend selection row.
				final T member = getMemberFromCache(lowValue, presentation);
				if (member != null) {
					accessLow = false;
					members.add(member);
				}
			}

			if (accessHigh) {
				highValue = highField;
				final T member = getMemberFromCache(highValue, presentation);
				if (member != null) {
					accessHigh = false;
					members.add(member);
				}
			}

			// The function is created only on the first cache miss; when every value is cached no
			// backend call is made.
			if (function == null && (accessLow || accessHigh)) {
				function = createGetMembersFunction(0);
				tables = function.getTablesParameters();
				rfcAccessSelection = function.getImportTableParameter("I_T_SELECTION");
			}

			// Each remaining bound becomes its own inclusive EQ row, so a BT row with both bounds
			// missing from the cache adds two rows.
			if (accessLow && rfcAccessSelection != null) {
				rfcAccessSelection.appendRow();

				rfcAccessSelection.set("SIGN", "I");
				rfcAccessSelection.set("OPERATOR", "EQ");
				rfcAccessSelection.set("PRESENTATION", rfcSelection.getInt("PRESENTATION"));
				rfcAccessSelection.set("LOW", lowValue);
			}

			if (accessHigh && rfcAccessSelection != null) {
				rfcAccessSelection.appendRow();

				rfcAccessSelection.set("SIGN", "I");
				rfcAccessSelection.set("OPERATOR", "EQ");
				rfcAccessSelection.set("PRESENTATION", rfcSelection.getInt("PRESENTATION"));
				rfcAccessSelection.set("LOW", highValue);
			}
		}

		// The backend is called only if at least one selection row was appended.
		if (function != null && rfcAccessSelection != null && tables != null) {
			final int selectionRows = rfcAccessSelection.size();

			if (selectionRows > 0) {
				IRfcStructure importing = function.getImportingParameters();

				// One value allows one result row; otherwise fifty per row, e.g. 3 rows give
				// I_MAX_ROWS 150.
				if (selectionRows == 1) {
					importing.set("I_MAX_ROWS", 1);
				} else {
					importing.set("I_MAX_ROWS", selectionRows * 50);
				}

				function.execute();

				final IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
				final IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

				// The cursor must stand on the first row before the loop, because addMember reads
				// the current row and each iteration advances it with nextRow.
				rfcMembers.firstRow();

				if (memberAccessor == null) {
					memberAccessor = new MemberAccessor(rfcMembers);
				}

				if (memberPresentationAccessor == null) {
					memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
				}

				final int size = rfcMembers.size();
				for (int i = 0; i < size; i++) {
					// Backend members are appended after the cached ones, so the result order is
					// cache hits first, then backend rows.
					members.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations));
					rfcMembers.nextRow();
				}
				return members;
			}
		}

		return members;
	}

	/**
	 * Return the member for the given name. In case the member could not be found <code>null</code> is returned.
	 * @param name
	 *            Technical name of the member
	 * @return Member for the given name or <code>null</code> if the member could not be found.
	 */
	@Override
	public T getMember(String name) {
		// A null name returns null before any cache scan or backend call.
		if (name == null) {
			return null;
		}

		// first check if we already have the member
		if (membersMap != null) {
			// Linear scan of the cache by technical name; the first match is returned without a
			// backend call.
			for (Iterator<T> iterator = membersMap.values().iterator(); iterator.hasNext();) {
				T member = iterator.next();
				if (member.getName().equals(name)) {
					return member;
				}
			}
		}

		// member not loaded, try to retrieve from backend
		IRfcFunction function = createGetMembersFunction(0);
		IRfcStructure tables = function.getTablesParameters();
		IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");

		selection.appendRows(1);
		selection.firstRow();
		selection.set("OPERATOR", "EQ");
		selection.set("SIGN", "I");
		selection.set("PRESENTATION", "0"); // LOW value is assumed to be BICS Presentation.KEY
		selection.set("LOW", name);
		selection.nextRow();
		function.execute();

		IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
		IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		T member = null;
		rfcMembers.firstRow();
		// Every returned row is added to the cache, not just the matching one; if several rows
		// carry the name, the last one wins, and null is returned when none matches.
		for (int i = 0; i < rfcMembers.size(); i++) {
			T lookupMember = addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations);
			if (name.equals(lookupMember.getName())) {
				member = lookupMember;
			}
			rfcMembers.nextRow();
		}
		return member;
	}

	/**
	 * Get members of list of technical names
	 */
	@Override
	public List<? extends T> getMembers(List<String> names) {
		// Returns cached members first, in the order of names, followed by the backend rows for
		// the names not cached, so the order need not follow names.
		List<T> result = new ArrayList<>(names.size());

		// first check if we can build partly the result from the cached members
		IRfcFunction function = createGetMembersFunction(0);
		IRfcStructure tables = function.getTablesParameters();
		IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");
		// One selection row per name is reserved up front and only filled for cache misses; the
		// unused tail is removed after the loop.
		selection.appendRows(names.size());
		int numberOfSelections = 0;

		selection.firstRow();
		for (String name : names) {
			T memberFound = null;

			if (membersMap != null) {
				for (Iterator<T> iterator = membersMap.values().iterator(); iterator.hasNext();) {
					T member = iterator.next();
					// The break keeps the first cached member with this name.
					if (member.getName().equals(name)) {
						memberFound = member;
						break;
					}
				}
			}

			if (memberFound != null) {
				result.add(memberFound);
			} else {
				selection.set("OPERATOR", "EQ");
				selection.set("SIGN", "I");
				selection.set("PRESENTATION", "0"); // LOW value is assumed to be BICS Presentation.KEY
				selection.set("LOW", name);
				selection.nextRow();
				numberOfSelections++;
			}
		}

		// Example: 3 names with one cached fill rows 0 and 1, so removeRows(2, 1) drops the third
		// empty row.
		if (numberOfSelections < names.size()) {
			selection.removeRows(numberOfSelections, names.size() - numberOfSelections);
		}

		// If every name was cached, or names is empty, the backend is not called.
		if (selection.size() > 0) {

			function.execute();

			IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
			IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

			rfcMembers.firstRow();

			if (memberAccessor == null) {
				memberAccessor = new MemberAccessor(rfcMembers);
			}

			if (memberPresentationAccessor == null) {
				memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
			}

			int size = rfcMembers.size();
			for (int i = 0; i < size; i++) {
				result.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations));
				rfcMembers.nextRow();
			}
		}
		return result;
	}

	/**
	 * Get members of given selection
	 */
	@Override
	public List<? extends T> getMembers(IProviderDtComponent searchSelection) {
		// Zero here becomes -1 in createGetMembersFunction.
		return getMembers(searchSelection, 0);
	}

	/**
	 * Get members of given selection
	 */
	@Override
	public List<? extends T> getMembers(IProviderDtComponent searchSelection, int maxMembers) {

		IRfcFunction function = createGetMembersFunction(maxMembers);
		IRfcStructure tables = function.getTablesParameters();

		// A component list supplies its whole selection table; any other component is cast to
		// ProviderDtComponent and its state copied into one new row through
		// setCorrespondingFields, so other component types fail on that cast.
		if (searchSelection instanceof ProviderDtComponentList) {
			final IRfcTable rfcSelection = ((ProviderDtComponentList) searchSelection).getRfcSelectionMemberList();
			function.setImportTableParameter("I_T_SELECTION", rfcSelection);
		} else {
			final IRfcTable rfcSelection = function.getImportTableParameter("I_T_SELECTION");
			rfcSelection.appendRow();
			rfcSelection.lastRow();
			rfcSelection.setCorrespondingFields(((ProviderDtComponent) searchSelection).getState());
		}

		// A non-null return from execute is the backend error text and is rethrown as a runtime
		// exception.
		String exception = function.execute();
		if (exception != null) {
			throw new BicsBaseRuntimeException(exception);
		}

		tables = function.getTablesParameters();
		IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
		// An empty members table returns the shared empty list, so the presentation table is not
		// read and the accessors are not created.
		if (rfcMembers.size() == 0) {
			return Collections.emptyList();
		}

		IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		List<T> result = new ArrayList<>(rfcMembers.size());

		rfcMembers.firstRow();
		for (int i = 0; i < rfcMembers.size(); i++) {
			result.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations));
			rfcMembers.nextRow();
		}
		return result;

	}

	/**
	 * Merges members delivered by a hierarchy read into the cache and passes the hierarchy to
	 * createMember for members created here; the result keeps the row order of rfcMembers.
	 */
	public List<? extends T> addMembers(ProviderDtHierarchy hierarchy, IRfcTable rfcMembers, IRfcTable rfcPresentations) {
		List<T> result = new ArrayList<>(rfcMembers.size());

		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		int size = rfcMembers.size();
		for (int i = 0; i < size; i++) {
			T member = addMember(hierarchy, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations);
			// A null from addMember means createMember returned null, which is treated as a
			// programming error.
			if (member == null) {
				throw new BicsProgrammErrorException("Member could not be created / found!");
			}
			result.add(member);
			rfcMembers.nextRow();
		}

		return result;
	}

	/**
	 * Finds a cached member whose value in the given presentation equals name; name must not be
	 * null because equals is called on it, and with several matches the first in HashMap iteration
	 * order is returned.
	 */
	protected T getMemberFromCache(String name, Presentation presentation) {
		if (membersMap == null || membersMap.isEmpty()) {
			return null;
		}

		for (Iterator<T> iterator = membersMap.values().iterator(); iterator.hasNext();) {
			T member = iterator.next();
			final boolean foundInCache = name.equals(member.getValue(presentation));
			if (foundInCache) {
				return member;
			}
		}

		return null;
	}

	@Override
	public List<? extends T> getMembers(int maxMembers) {
		// Zero is mapped to -1 here as well; createGetMembersFunction does the same for direct
		// callers.
		if (maxMembers == 0) {
			maxMembers = -1;
		}

		IRfcFunction function = createGetMembersFunction(maxMembers);
		String exception = function.execute();
		if (exception != null) {
			throw new BicsBaseRuntimeException(exception);
		}

		IRfcStructure tables = function.getTablesParameters();
		IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
		if (rfcMembers.size() == 0) {
			return Collections.emptyList();
		}

		IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		List<T> result = new ArrayList<>(rfcMembers.size());

		rfcMembers.firstRow();
		for (int i = 0; i < rfcMembers.size(); i++) {
			result.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations));
			rfcMembers.nextRow();
		}

		return result;
	}

	/**
	 * Builds, without executing, a BICS_DT_GET_MEMBERS call for this info object and cube with the
	 * row limit and the adjusted presentation bit list; callers add selection rows and run it.
	 */
	private IRfcFunction createGetMembersFunction(int maxMembers) {
		if (maxMembers == 0) {
			maxMembers = -1;
		}

		// The function name is the only link to the backend module; its parameter and table names
		// used across this class must match it.
		IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_DT_GET_MEMBERS");
		IRfcStructure importing = function.getImportingParameters();

		importing.set("I_CHARACTERISTIC_NAME", metaData.getString("NAME"));
		importing.set("I_INFOPROVIDER", cube.getName());
		importing.set("I_MAX_ROWS", maxMembers);
		importing.set("I_PRESENTATIONS", getMemberAccessPresentationsAsBitList(true));
		
		// The read mode is sent only when a subclass implements the access mode interface and
		// returns a mode.
		if(this instanceof IProviderMemberAccessModeSupport) {
			final IProviderMemberAccessMode memberAccessMode = ((IProviderMemberAccessModeSupport)this).getMemberAccessMode();
			if(memberAccessMode != null) {
				importing.set("I_READ_MODE", memberAccessMode.getName());
			}
		}

		// The subclass hook runs after the standard importing parameters are set, so it can
		// overwrite them; the attributes hook then fills I_T_ATTRIBUTES.
		adjustGetMembersFunction(function);

		final IRfcTable requestedAttributes = function.getTablesParameters().getTable("I_T_ATTRIBUTES");

		addRequestedAttributes(requestedAttributes);

		return function;
	}

	protected void adjustGetMembersFunction(IRfcFunction function) {
		// nothing to do
	}

	/**
	 * Reads one member by technical name with an EQ row on presentation "0" and merges the result
	 * into the cache; returns null when the backend delivers no rows, otherwise the member of the
	 * first row.
	 */
	private T getMembersFromBackEnd(String name) {
		// retrieve the member from the backend
		IRfcFunction function = createGetMembersFunction(0);
		IRfcStructure tables = function.getTablesParameters();
		IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");
		selection.appendRow();
		selection.firstRow();
		selection.set("OPERATOR", "EQ");
		selection.set("SIGN", "I");
		selection.set("PRESENTATION", "0"); // LOW value is assumed to be BICS Presentation.KEY
		selection.set("LOW", name);
		selection.nextRow();
		function.execute();

		IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
		IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

		// The accessors are created before the empty check, so an empty answer can still
		// initialise them.
		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		if (rfcMembers.isEmpty()) {
			return null;
		}

		return addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations);
	}

	/**
	 * Return the member access presentations as RSBOL bit list. The parameter <b>adjustPresentations</b>
	 * signals that presentations, necessary for other methods of this object, are requested as well.
	 * @param adjustPresentations
	 * @return the presentations as bit list
	 */
	public int getMemberAccessPresentationsAsBitList(boolean adjustPresentations) {
		// Starts from a copy of the cached access presentations, or a fresh runtime list, so the
		// additions below never change the cache.
		List<Presentation> presentations;

		if (memberAccessPresentations == null) {
			presentations = getRuntimePresentations();
		} else {
			presentations = new ArrayList<>(memberAccessPresentations);
		}

		// In case we want all presentations, we may need to adjust the requested presentations
		if (adjustPresentations) {

			// the display key is needed if the info object has a conversion exit
			if (!presentations.contains(Presentation.DISPLAY_KEY) && hasConversionExit()) {
				presentations.add(Presentation.DISPLAY_KEY);
			}

			// shortestText is non-null here: TEXT reaches this list only if getPresentations added
			// it, and that happens only after a text presentation set shortestText.
			if (presentations.contains(Presentation.TEXT) && !presentations.contains(shortestText)) {
				presentations.add(shortestText);
			}

			if (isCompound()) {
				if (!presentations.contains(Presentation.KEY_NOT_COMPOUND)) {
					presentations.add(Presentation.KEY_NOT_COMPOUND);
				}
				if (!presentations.contains(Presentation.DISPLAY_KEY_NOT_COMPOUND) && hasConversionExit()) {
					presentations.add(Presentation.DISPLAY_KEY_NOT_COMPOUND);
				}
				if (!presentations.contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT) && hasConversionExit()) {
					presentations.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
				}
			}
		}

		// No info object is passed, so the presentations are encoded without simplification.
		int presentationsBitList = pesentationBicsToRsbolBitList(presentations, null);
		return presentationsBitList;
	}

	/**
	 * Encodes presentations as a bit map, one bit per backend presentation index, plus a flag bit
	 * when the first presentation is a key presentation. Example: [KEY, TEXT] sets the flag bit
	 * and the bits for KEY and TEXT.
	 */
	static int pesentationBicsToRsbolBitList(Collection<Presentation> presentations, ProviderDtInfoObject<?> infoObject) {
		int bitValues = 0;
		int singleValue = 0;

		Iterator<Presentation> it = presentations.iterator();

		boolean firstEntry = true;
		Presentation presentation;
		while (it.hasNext()) {
			presentation = it.next();
			// Only the first element decides the order flag, which getRuntimePresentations reads
			// back when decoding.
			if (firstEntry) {
				firstEntry = false;

				// flag: the first presentation is a key presentation
				if (presentation.isKeyPresentation()) {
					bitValues = bitValues | 0x20000000;
				}
			}

			// translate compound presentations depending on the info object currently asked
			if (infoObject != null) {
				// With an info object, presentations are simplified first, so different BICS
				// presentations can share one bit.
				presentation = infoObject.simplifyPresentation(presentation);
			}

			singleValue = 1 << RsbolConverter.PresentationBicsToRsbol(presentation);
			bitValues |= singleValue;
		}

		return bitValues;
	}

	protected void addRequestedAttributes(final IRfcTable requestedAttributes) {
		// nothing to do
	}

	/**
	 * Lazy creation; addMember uses it to store new members, while read-only lookups check the
	 * field for null instead of creating it.
	 */
	protected Map<Integer, T> getMembersMap() {
		if (membersMap == null) {
			membersMap = new HashMap<Integer, T>();
		}

		return membersMap;
	}

	/**
	 * Subclass factory for the member type; the hierarchy is null for every call from this class
	 * except addMembers.
	 */
	protected abstract T createMember(ProviderDtHierarchy hierarchy, int id, int parentID, int nodeType, int level);

	/**
	 * Returns null when nothing was cached yet, without creating the map.
	 */
	public T getMember(int memberId) {
		if (membersMap == null) {
			return null;
		}
		return membersMap.get(memberId);
	}

	/**
	 * Looks up or creates the member for the current row of member, then copies its presentation
	 * rows, which the row addresses by a 1-based range. Example: from 3 and to 5 read presentation
	 * rows 2, 3 and 4; a from of 0 means no rows.
	 */
	T addMember(ProviderDtHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, IRfcStructure member, IRfcTable memberPresentation) {
		final int memberId = memberAccessor.getMemberId(member);

		T provMember = getMember(memberId);

		if (provMember == null) {
			provMember = createMember(hierarchy, memberId, memberAccessor.getParentMemberId(member), memberAccessor.getNodeTypeId(member), memberAccessor.getLevel(member));

			getMembersMap().put(memberId, provMember);
		}

		int presentationFrom = memberAccessor.getPresentationIndexFrom(member);

		if (presentationFrom > 0) {
			// The cast requires every member type used with this class to extend
			// ProviderDtInfoObjectMember.
			ProviderDtInfoObjectMember providerMember = (ProviderDtInfoObjectMember) provMember;

			int to = memberAccessor.getPresentationIndexTo(member);
			for (int i = presentationFrom - 1; i < to; i++) {
				memberPresentation.setRow(i);

				final Presentation presentation = memberPresentationAccessor.getPresentation(memberPresentation);
				final int attrib = memberPresentationAccessor.getAttributeId(memberPresentation);

				// A value split over several rows: the following rows are appended while the
				// current row is flagged to continue, and the last appended row is the first
				// without the flag. The ++i also moves the outer loop past these rows.
				if (memberPresentationAccessor.getContinueValue(memberPresentation)) {
					final BiStringBuilder text = BiStringBuilderFactory.getNextAvailable(ProviderDtInfoObject.class, memberPresentationAccessor.getValue(memberPresentation));
					while (memberPresentationAccessor.getContinueValue(memberPresentation)) {
						memberPresentation.setRow(++i);
						text.append(memberPresentationAccessor.getValue(memberPresentation));
					}

					// mixed compoundment values and result members are always overwritten
					if (presentation != Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT && !providerMember.getType().isResult() && providerMember.hasPresentation(presentation, attrib)) {
						text.release();
					} else {
						providerMember.setValue(presentation, text.resolveAndRelease(), attrib);
					}
				} else {
					// Same keep-or-overwrite rule as above for values held in a single row.
					if (presentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT || providerMember.getType().isResult() || !providerMember.hasPresentation(presentation, attrib)) {
						providerMember.setValue(presentation, memberPresentationAccessor.getValue(memberPresentation), attrib);
					}
				}
			}
		}

		return provMember;
	}

	/**
	 * Maps a presentation to the one the backend delivers for this object. Examples: not compound
	 * without conversion exit turns DISPLAY_KEY into KEY; compound without exit turns
	 * DISPLAY_KEY_NOT_COMPOUND into KEY_NOT_COMPOUND; with one text, any text presentation becomes
	 * TEXT.
	 */
	public Presentation simplifyPresentation(Presentation presentation) {
		if (presentation == null) {
			return null;
		}

		if (presentation == Presentation.BUSINESS_OBJECT_NODE_IDENTIFIER) {
			return Presentation.KEY;
		}

		if (presentation.isKeyPresentation()) {
			// In the non-compound branch every key presentation returns here, either as KEY or,
			// with a conversion exit, as KEY or DISPLAY_KEY by whether it is a display form.
			if (!isCompound()) {
				// we might change the presentation in case of conversion exit...
				if (!hasConversionExit()) {
					return Presentation.KEY; // same for [DISPLAY_]KEY_MIXED_COMPOUNDMENT
				}
				if (presentation.isDisplayPresentation()) {
					return Presentation.DISPLAY_KEY;
				} else {
					return Presentation.KEY;
				}
			} else {
				if (presentation == Presentation.DISPLAY_KEY_NOT_COMPOUND && !hasConversionExit()) {
					return Presentation.KEY_NOT_COMPOUND;
				}
			}
		} else { // TEXT presentation
			// This call builds the presentation list if needed, which also sets shortestText
			// before the comparison below.
			if (!hasMoreThanOneTextPresentation()) {
				return Presentation.TEXT;
			}
		}

		// the shortest text is used as TEXT
		if (presentation == shortestText) {
			return Presentation.TEXT;
		}

		return presentation;
	}

	private boolean hasConversionExit() {
		return metaData.getBoolean("HAS_CONV_EXIT");
	}

	/**
	 * Calls getPresentations first because the flag is only set while that list is built.
	 */
	private boolean hasMoreThanOneTextPresentation() {
		if (supportedPresentations == null) {
			getPresentations();
		}
		return hasMoreThanOneTextPresentation;
	}

	void retrievePresentationForMember(List<Presentation> presentations, IProviderDtInfoObjectMember member) {
		retrievePresentations(presentations, member, this);
	}

	void retrievePresentationForMember(List<Presentation> presentations, IProviderDtInfoObjectMember member, ProviderDtInfoObject<?> focusInfoObject) {
		retrievePresentations(presentations, member, focusInfoObject);
	}

	/**
	 * Makes sure a member holds the given presentations, simplified by focusInfoObject with nulls
	 * and duplicates removed, and loads the missing ones from the backend into the member cache.
	 */
	void retrievePresentations(List<Presentation> presentations, IProviderDtInfoObjectMember member, ProviderDtInfoObject<?> focusInfoObject) {
		if (presentations.isEmpty()) {
			return;
		}

		List<Presentation> targetPresentations = new ArrayList<Presentation>(presentations.size());
		for (Presentation presentation : presentations) {
			presentation = focusInfoObject.simplifyPresentation(presentation);

			if (!targetPresentations.contains(presentation) && presentation != null) {
				targetPresentations.add(presentation);
			}
		}

		// Any not-compound key form triggers a full member read by name through
		// getMembersFromBackEnd, and the method ends there.
		if (targetPresentations.contains(Presentation.KEY_NOT_COMPOUND) || targetPresentations.contains(Presentation.DISPLAY_KEY_NOT_COMPOUND)) {
			// not compound presentations are read via the member access by name
			getMembersFromBackEnd(member.getName());
			return;
		}

		final int presentationMask = ProviderInfoObjectMember.getPresentationMask(targetPresentations);
		if (presentationMask == 1 << Presentation.KEY_NOT_COMPOUND.getIndex() || presentationMask == 1 << Presentation.DISPLAY_KEY_NOT_COMPOUND.getIndex()) {
			return;
		}

		// Nothing is loaded when the member already has every presentation in the mask.
		if (((ProviderDtInfoObjectMember) member).checkAvailabilityOfPresentations(presentationMask)) {
			return;
		}

		int memberId = 0;

		// An attribute member is looked up through the id of its characteristic member.
		if (member instanceof ProviderDtAttributeMember) {
			memberId = ((ProviderDtAttributeMember) member).getCharacteristicMember().getId();
		} else {
			memberId = ((ProviderDtInfoObjectMember) member).getId();
		}

		IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_DT_GET_PRESENTATIONS");
		IRfcStructure importing = function.getImportingParameters();

		// The subclass configures the function before the common parameters are set, so
		// I_INFOPROVIDER and I_PRESENTATIONS set below win over any values it puts there.
		configureGetMemberPresentations(function);
		importing.set("I_INFOPROVIDER", cube.getName());
		// Encoding with the focus object applies its simplification a second time; the list was
		// already simplified above.
		importing.set("I_PRESENTATIONS", pesentationBicsToRsbolBitList(targetPresentations, focusInfoObject));

		// add the hierarchy id for node types, to differentiate between members with same technical name but in different hierarchies
		if (focusInfoObject instanceof ProviderDtNodeType) {
			importing.set("I_HIESID", ((ProviderDtNodeType) focusInfoObject).getProviderDtHierarchy().getId());
		}

		importing.set("I_MEMBER_ID", memberId);

		function.execute();

		// The member rows of this call come from an export table, unlike BICS_DT_GET_MEMBERS where
		// they are read from the tables parameters.
		IRfcTable rfcMembers = function.getExportTableParameter("E_T_MEMBERS");
		IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

		rfcMembers.firstRow();

		if (memberAccessor == null) {
			memberAccessor = new MemberAccessor(rfcMembers);
		}

		if (memberPresentationAccessor == null) {
			memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
		}

		rfcMembers.firstRow();
		// Merging through addMember stores the values on the cached member with the same id, which
		// is how the given member receives them.
		for (int i = 0; i < rfcMembers.size(); i++) {
			addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations);
			rfcMembers.nextRow();
		}
	}

	protected abstract void configureGetMemberPresentations(IRfcFunction function);

	/**
	 * Each call returns a new literal member bound to this info object.
	 */
	public ProviderDtLiteralMember createPresentationLiteralMember() {
		return new ProviderDtLiteralMember(this);
	}

	@Override
	public IProviderDtComponent createSelectionComponent(Selection.ComponentType componentType) {
		// SINGLE_MEMBER gives an inclusive EQ range and INTERVAL an inclusive BT range; RANGE
		// returns a range with operator and sign left unset; CHARACTERISTIC_SELECTION returns a
		// component list; any other type returns null.
		if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
			ProviderDtRange range = new ProviderDtRange(this, metaData.getRfcProxy());
			range.setOperator(Selection.RangeOperator.EQUAL);
			range.setSign(Selection.RangeSign.INCLUDING);
			return range;
		} else if (componentType == Selection.ComponentType.INTERVAL) {
			ProviderDtRange range = new ProviderDtRange(this, metaData.getRfcProxy());
			range.setOperator(Selection.RangeOperator.BETWEEN);
			range.setSign(Selection.RangeSign.INCLUDING);
			return range;
		} else if (componentType == Selection.ComponentType.RANGE) {
			return new ProviderDtRange(this, metaData.getRfcProxy());
		} else if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			return new ProviderDtComponentList(this, metaData.getRfcProxy());
		}

		return null;
	}
	
	/**
	 * Helper method to query which presentation to use member access. This
	 * depends on the selection type and whether the infoObject is compounded or not.
	 * 
	 * @param componentType
	 * @return the presentation to use
	 */
	public Presentation getMemberPresentationForSelection(final Selection.ComponentType componentType) {
		// With the list built by getPresentations, which adds KEY, a single member or any
		// non-compound object gets KEY; a compound object with another component type gets
		// KEY_NOT_COMPOUND.
		if (componentType == Selection.ComponentType.SINGLE_MEMBER || !isCompound()) {
			if(getPresentations().contains(Presentation.KEY)) {
				return Presentation.KEY;
			}
			if(getPresentations().contains(Presentation.DISPLAY_KEY)) {
				return Presentation.DISPLAY_KEY;
			}
		}
		
		if(getPresentations().contains(Presentation.KEY_NOT_COMPOUND)) {
			return Presentation.KEY_NOT_COMPOUND;
		}
		
		// Reached only when the presentation list holds neither KEY_NOT_COMPOUND nor, on the first
		// branch, a key form.
		return Presentation.DISPLAY_KEY_NOT_COMPOUND;
	}
}
