/*
 * Turns a CSV resource into a relational data provider. isApplicable picks the data resource and
 * an optional separate metadata resource. initialization reads the connection parameters and then
 * parses both resources. decodeHeader walks the marker-delimited metadata sections as a state
 * machine, filling the role-support lists and the format fields. decodeData then reads the header
 * and data rows, detects value types and builds the field, characteristic and keyfigure infos and
 * the result set. CSVRelationalRecords reads the separators, date formats and time zone set here,
 * so the getters and records hold valid values only after initialization.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.service.connection.file.IResource;
import com.sap.ip.bi.base.application.service.connection.file.IResourceConnection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.exceptions.BicsResourceFileRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileProviderKeyfigure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities.FileReaderUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class CSVRelationalProvider extends BaseSystemService<IRelationalQuery>
		implements IRoleSupport, IRelationalQuery {

	/**
	 * Applicable only when the service property INFO_PROVIDER (else QUERY) names a resource of this connection
	 * whose type is "csv", ignoring case. As a side effect it records the data resource and looks
	 * up the metadata resource, which may be null.
	 */
	public boolean isApplicable() {
		if (isApplicable)
			return true;
		if (getSystemDescription() == null)
			return false;
		// Only resource-based connections qualify; any other connection yields false without
		// setting any field.
		final Object connection = getSystemDescription().getConnection();
		if (connection instanceof IResourceConnection) {
			fileConnection = (IResourceConnection) connection;
			final Map<Object, Object> serviceProperties = getServiceDescription().getPropertiesExt();
			// Callers that open a data provider by name (the remote API) give it as QUERY.
			final String infoProvider = (String) (serviceProperties.get("INFO_PROVIDER") != null
					? serviceProperties.get("INFO_PROVIDER") : serviceProperties.get("QUERY"));
			if (infoProvider != null) {
				dataResource = fileConnection.getResource(infoProvider);
				if (dataResource != null) {
					final String type = dataResource.getType();
					if (type != null) {
						final boolean ok = "csv".equalsIgnoreCase(type);
						if (ok)
							metadataResource = fileConnection.getResourceWithPostfix(infoProvider, "_metadata");
						// A resource of another type returns false here, but fileConnection and
						// dataResource stay set.
						return ok;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void initialization() {
		if (this.initialized)
			return;

		// These parameters come from the connection container's system description, not from the
		// service properties that isApplicable reads.
		final Properties parameters = getSystemDescription().getConnectionContainer().getSystemDescription()
				.getParameters();
		if (parameters != null) {
			// SEPARATOR sets both separators and is read first, so SEPARATOR_DATA, when also
			// given, overrides only the data separator. For example, SEPARATOR "," with
			// SEPARATOR_DATA "|" gives ',' for metadata and '|' for data. Only the first character
			// counts, and an empty value keeps the ';' default.
			if (parameters.containsKey("SEPARATOR")) {
				final String sep = parameters.getProperty("SEPARATOR");
				if (sep.length() > 0)
					this.separatorMetadata = this.separatorData = sep.charAt(0);
			}
			if (parameters.containsKey("SEPARATOR_DATA")) {
				final String sep = parameters.getProperty("SEPARATOR_DATA");
				if (sep.length() > 0)
					this.separatorData = sep.charAt(0);
			}
			// Boolean.parseBoolean gives true only for "true" in any case, so any other value
			// switches the option off.
			if (parameters.containsKey("ADD_DUMMY_KEYFIGURE")) {
				final String value = parameters.getProperty("ADD_DUMMY_KEYFIGURE");
				this.addAdditionalDummyKeyfigure = Boolean.parseBoolean(value);
			}
			if (parameters.containsKey("DETECT_FIXED_COLUMN_WIDTH")) {
				final String value = parameters.getProperty("DETECT_FIXED_COLUMN_WIDTH");
				this.fixedColumnWidth = Boolean.parseBoolean(value);
			}
		}

		// Parsing must follow the parameter block because the importers are built with the
		// separators read above.
		readFull();

		// The flag is set only after a successful read; a failure throws before this line, so a
		// later call parses again.
		this.initialized = true;
	}

	@Override
	public boolean isShareable() {
		// Each instance holds the parsed rows and format settings of one resource.
		return false;
	}

	/**
	 * Reads the metadata first and the data second into this provider's fields. Any exception,
	 * from a resource or a parser, leaves as BicsResourceFileRuntimeException.
	 */
	private void readFull() {

		try {
			// intitalize everything
			final List<String> listOfCombinedKeyfigureFields = new ArrayList<>();
			final List<String[]> listOfRoleSupportKeyfigures = new ArrayList<>();
			final List<String[]> listOfRoleSupportCharacteristics = new ArrayList<>();
			final List<String[]> listOfRoleSupportAttributes = new ArrayList<>();

			// instantiate the metadata importer
			final boolean hasSeparateMetadata = this.metadataResource != null;
			final IResource resource = hasSeparateMetadata ? this.metadataResource : this.dataResource;
			final String content = resource.getContentAsString();
			// The metadata importer never adds the dummy keyfigure; only the data importer does,
			// as ADD_DUMMY_KEYFIGURE sets.
			final CSVFileImporter metadataImporter = new CSVFileImporter(content, this.separatorMetadata, false,
					this.doTrimValue);

			// decodeHeader may change deciSep and groupSep. For example, if the format section
			// sets DECIMAL SEPARATOR ',' while the group separator keeps its ',' default, the
			// check below turns the group separator into a space, which getDouble strips anyway.
			decodeHeader(metadataImporter, listOfCombinedKeyfigureFields, listOfRoleSupportKeyfigures,
					listOfRoleSupportCharacteristics, listOfRoleSupportAttributes);

			// re-set group separator
			if (this.groupSep == this.deciSep)
				this.groupSep = ' ';

			// instantiate the data importer
			final CSVFileImporter dataImporter;
			// With a separate metadata resource, the data resource is read in full and split with
			// the data separator.
			if (hasSeparateMetadata) {
				try {
					final IResource dataSource = this.dataResource;
					final String dataContent = dataSource.getContentAsString();
					dataImporter = new CSVFileImporter(dataContent, this.separatorData,
							this.addAdditionalDummyKeyfigure, this.doTrimValue);
				} catch (Exception e) {
					throw new BicsResourceFileRuntimeException(e);
				}
			} else {
				// Without a separate metadata resource, the data importer is built from the
				// metadata importer, which decodeHeader has already read past the end-of-metadata
				// marker.
				dataImporter = new CSVFileImporter(metadataImporter, this.separatorData,
						this.addAdditionalDummyKeyfigure, this.doTrimValue);
			}

			decodeData(dataImporter, listOfCombinedKeyfigureFields, listOfRoleSupportKeyfigures,
					listOfRoleSupportCharacteristics, listOfRoleSupportAttributes);

		} catch (Exception e) {
			throw new BicsResourceFileRuntimeException(e);
		}

	}

	/**
	 * Rules for the rows: the header fixes the column count, and every row must match it. Rows
	 * whose cells are all empty are skipped, and value types come from the first non-empty row
	 * alone.
	 */
	private void decodeData(final CSVFileImporter dataImporter,
			final List<String> listOfCombinedKeyfigureFields, final List<String[]> listOfRoleSupportKeyfigures,
			final List<String[]> listOfRoleSupportCharacteristics, final List<String[]> listOfRoleSupportAttributes) {
		ValueType[] detectedValueTypes = null;
		int lineNumber = 1;
		String[] lineContent;
		final FileReaderUtilities utilityObject = new FileReaderUtilities(this.deciSep, this.groupSep, this.dateSep);
		List<String[]> recordList = null;
		// With DETECT_FIXED_COLUMN_WIDTH the header cells come from initSplitterPositions instead
		// of a separator split.
		if (this.fixedColumnWidth)
			this.headLineElements = dataImporter.initSplitterPositions();
		else
			this.headLineElements = dataImporter.readLineSplitted();

		while ((lineContent = dataImporter.readLineSplitted()) != null) {
			// lineNumber counts data rows from 1, leaves out the header and includes skipped blank
			// rows. A row of 3 cells under a 4-column header throws DifferentHeader with that row
			// number, 3 and 4.
			if (lineContent.length != this.headLineElements.length)
				throw new BicsResourceFileRuntimeException("DifferentHeader", lineNumber, lineContent.length,
						this.headLineElements.length);

			boolean hasContent = false;
			for (final String element : lineContent) {
				if (element.length() > 0) {
					hasContent = true;
					break;
				}
			}

			if (hasContent) {
				// Only the first non-empty row sets the types, so a later row is never used to
				// type a column, whatever its values.
				if (recordList == null) {
					detectedValueTypes = new ValueType[lineContent.length];

					// compute all value types for the involved fields
					for (int col = 0; col < detectedValueTypes.length; col++)
						detectedValueTypes[col] = utilityObject.calculateValuetype(lineContent[col], null);

					recordList = new ArrayList<>();
				}
				recordList.add(lineContent);
			}

			lineNumber++;
		}

		// With no non-empty row, detectedValueTypes stays null and is passed on as null. fieldInfo
		// is built first because the characteristic and keyfigure infos take it as an argument.
		this.fieldInfo = new CSVFieldInfo(detectedValueTypes, this.supportsRoles, this.headLineElements,
				listOfRoleSupportCharacteristics, listOfRoleSupportAttributes, listOfRoleSupportKeyfigures,
				listOfCombinedKeyfigureFields);
		this.characteristicInfo = new CSVCharacteristicInfo(detectedValueTypes, listOfRoleSupportCharacteristics,
				listOfRoleSupportAttributes, this.fieldInfo);
		this.characteristicInfo.toString();
		this.keyfigureInfo = new CSVKeyfigureInfo(listOfRoleSupportKeyfigures, listOfCombinedKeyfigureFields,
				this.fieldInfo);

		// CSVRelationalRecords reads the field position map and the separators from this provider
		// in its constructor, so it must be created after fieldInfo. With no rows, the result set
		// gets null records and reports NO_DATA_AVAILABLE.
		if (recordList != null) {
			final CSVRelationalRecords records = new CSVRelationalRecords(this, recordList);
			this.resultSet = new CSVRelationalResultSet(getSessionAnchor(), records);
		} else {
			this.resultSet = new CSVRelationalResultSet(getSessionAnchor(), null);
		}
	}

	/**
	 * A state machine over the metadata lines. NONE expects the begin marker, and METADATA expects
	 * a section begin or the end marker. FORMAT and ROLE read entries until their end marker
	 * returns to METADATA. Only the end-of-metadata marker or running out of lines ends the loop.
	 */
	private void decodeHeader(final CSVFileImporter metadataImporter, final List<String> listOfCombinedKeyfigureFields,
			final List<String[]> listOfRoleSupportKeyfigures, final List<String[]> listOfRoleSupportCharacteristics,
			final List<String[]> listOfRoleSupportAttributes) {

		// declaration and initialization of the reader objects
		String[] currentLine = null;
		SectionType currentSection = SectionType.NONE;

		// The metadata is scanned for the predefined markers which identify
		// which part of the metadata (metadata, role support or format
		// settings) is currently read. The found role-supports will be written
		// in the lists of role-support characteristics, attributes and
		// keyfigures.
		loop: while (true) {
			currentLine = metadataImporter.readLineSplitted();
			if (currentLine == null)
				break;

			if (currentSection == SectionType.NONE) {
				// Any first line other than the begin-of-metadata marker throws
				// MetadataSectionExpected.
				if (metadataImporter.exists("<<BEGIN OF METADATA>>"))
					currentSection = SectionType.METADATA;
				else
					throw new BicsResourceFileRuntimeException("MetadataSectionExpected");
			} else if (currentSection == SectionType.METADATA) {
				if (metadataImporter.exists("<<BEGIN OF ROLESUPPORT>>"))
					currentSection = SectionType.ROLE;
				else if (metadataImporter.exists("<<BEGIN OF FORMAT SETTINGS>>"))
					currentSection = SectionType.FORMAT;
				else if (metadataImporter.exists("<<END OF METADATA>>")) {
					currentSection = SectionType.NONE;
					break loop;
				} else
					throw new RuntimeException("End of metadata or new section expected");
			} else if (currentSection == SectionType.FORMAT) {
				// Format entries are key/value rows, and only the first character of a separator
				// value is used. A missing or empty value cell throws, and unknown keys are
				// ignored.
				if (metadataImporter.exists("<<END OF FORMAT SETTINGS>>"))
					currentSection = SectionType.METADATA;
				else if (currentLine[0].equals("GROUP SEPARATOR"))
					this.groupSep = currentLine[1].charAt(0);
				else if (currentLine[0].equals("DECIMAL SEPARATOR"))
					this.deciSep = currentLine[1].charAt(0);
				else if (currentLine[0].equals("DATE SEPARATOR"))
					this.dateSep = currentLine[1].charAt(0);
				else if (currentLine[0].equals("STANDARD CURRENCY"))
					this.standardCurrency = currentLine[1];
				else if (currentLine[0].equals("STANDARD TIMEZONE")) {
					// The zone goes onto this provider's clones of the date formats, so the static
					// formats in FileReaderUtilities keep their zone. TimeZone.getTimeZone gives
					// GMT for an ID it does not recognise.
					this.timezone = TimeZone.getTimeZone(currentLine[1]);
					this.supportedDateFormat.setTimeZone(this.timezone);
					this.supportedDateTimeFormat1.setTimeZone(this.timezone);
					this.supportedDateTimeFormat2.setTimeZone(this.timezone);
				}
			} else if (currentSection == SectionType.ROLE) {
				if (metadataImporter.exists("<<END OF ROLESUPPORT>>"))
					currentSection = SectionType.METADATA;
				else {
					// Any row in the role section other than its end marker turns role support on,
					// even one that matches none of the three kinds.
					this.supportsRoles = true;
					if (currentLine[0].equals("CHARACTERISTIC"))
						listOfRoleSupportCharacteristics.add(currentLine);
					if (currentLine[0].equals("ATTRIBUTE"))
						listOfRoleSupportAttributes.add(currentLine);
					if (currentLine[0].equals("KEYFIGURE")) {
						// only currency, unit and value keyfigures are supported;
						// a keyfigure listed more than once is combined
						if (currentLine[5].equals("CURRENCY") || currentLine[5].equals("UNIT")
								|| currentLine[5].equals("VALUE")) {
							// Column 3 is compared with every earlier keyfigure row. A second row
							// with the same value adds it once to the combined list, and a third
							// adds it twice more, once per earlier match. A row with fewer than
							// six cells throws.
							for (int k = 0; k < listOfRoleSupportKeyfigures.size(); k++) {
								if (listOfRoleSupportKeyfigures.get(k)[3].equals(currentLine[3]))
									listOfCombinedKeyfigureFields.add(currentLine[3]);
							}
							listOfRoleSupportKeyfigures.add(currentLine);
						} else {
							this.message("Row Support: " + Arrays.toString(currentLine) + "was ignored", Level.INFO);
						}
					}
				}
			}
		}
		// Running out of lines inside a section throws SectionClosedWrongly naming that section.
		// An empty metadata source ends in NONE and passes without error.
		if (currentSection != SectionType.NONE)
			throw new BicsResourceFileRuntimeException("SectionClosedWrongly", currentSection.toString());
	}

	@Override
	public Collection<IField> getFields() {
		// fieldInfo is set only by decodeData, so this getter and the other info getters need
		// initialization to have run.
		return this.fieldInfo.getListOfFields();
	}

	@Override
	public IObject getInfoProvider() {
		// A new object is built on each call, always named "CSV Provider" and with no alternative
		// name.
		return new IObject() {

			@Override
			public boolean hasAlternativeName() {
				return false;
			}

			@Override
			public String getText() {
				return "CSV Provider";
			}

			@Override
			public String getName() {
				return "CSV Provider";
			}

			@Override
			public String getAlternativeName() {
				return null;
			}
		};
	}

	@Override
	public IResultSet getResultSet() {
		// Null before initialization; afterwards non-null even for a file without data rows.
		return this.resultSet;
	}

	public void message(final String text, final Level level) {
		// The same text is passed as both message arguments.
		addDebugMessage(level, text, text);
	}

	@Override
	public boolean supportsRoles() {
		return this.supportsRoles;
	}

	public List<FileProviderCharacteristic> getCharacteristics() {
		return this.characteristicInfo.getListOfCharacteristics();
	}

	public List<FileProviderKeyfigure> getKeyfigures() {
		return this.keyfigureInfo.getKeyfigures();
	}

	public Map<IField, String> getFieldPositionMap() {
		return this.fieldInfo.getFieldPositionMap();
	}

	public boolean isSupportsRoles() {
		return this.supportsRoles;
	}

	public char getDeciSep() {
		return this.deciSep;
	}

	public char getGroupSep() {
		return this.groupSep;
	}

	public char getSeparatorMetadata() {
		return this.separatorMetadata;
	}

	public char getSeparatorData() {
		return this.separatorData;
	}

	public TimeZone getTimezone() {
		return this.timezone;
	}

	public SimpleDateFormat getSupportedDateFormat() {
		return this.supportedDateFormat;
	}

	public SimpleDateFormat getSupportedDateTimeFormat1() {
		return this.supportedDateTimeFormat1;
	}

	public SimpleDateFormat getSupportedDateTimeFormat2() {
		return this.supportedDateTimeFormat2;
	}

	public char getDateSep() {
		return this.dateSep;
	}

	private boolean initialized;
	private CSVFieldInfo fieldInfo;
	private CSVCharacteristicInfo characteristicInfo;
	private CSVKeyfigureInfo keyfigureInfo;
	enum SectionType {
		NONE, METADATA, ROLE, FORMAT, DATA
	}

	private boolean supportsRoles = false;

	/**
	 * Defaults used when neither the connection parameters nor the format section set these
	 * values; CSVRelationalRecords copies the decimal and group pair for getDouble.
	 */
	private char deciSep = '.', groupSep = ',', separatorMetadata = ';', separatorData = ';';
	private TimeZone timezone = FileReaderUtilities.TIMEZONE;
	/**
	 * Clones of the static formats, so STANDARD TIMEZONE can change their zone for this provider
	 * only.
	 */
	private final SimpleDateFormat supportedDateFormat = (SimpleDateFormat) FileReaderUtilities.supportedDateFormat
			.clone();
	private final SimpleDateFormat supportedDateTimeFormat1 = (SimpleDateFormat) FileReaderUtilities.supportedDateTimeFormat1
			.clone();
	private final SimpleDateFormat supportedDateTimeFormat2 = (SimpleDateFormat) FileReaderUtilities.supportedDateTimeFormat2
			.clone();
	private static final String CSV = "csv";
	private char dateSep = '-';
	private String standardCurrency = " ";
	private boolean isApplicable;
	private String[] headLineElements;
	private CSVRelationalResultSet resultSet;
	private IResourceConnection fileConnection;
	/**
	 * Set by isApplicable and read by readFull, so isApplicable has to run before initialization.
	 */
	private IResource dataResource;
	private IResource metadataResource;
	private boolean addAdditionalDummyKeyfigure;
	/**
	 * Always true, so both importers are built with trimming on.
	 */
	private final boolean doTrimValue = true;
	private boolean fixedColumnWidth = false;
}
