/*
 * A cursor over the rows that CSVRelationalProvider collected, turning the cell of a requested
 * field into a string, number, date or time span. Each field finds its column through the
 * provider's field position map, whose values are column indexes held as strings. The separators,
 * formats and time zone are taken from the provider when the cursor is built. nextRecord must be
 * called before any getter, because the getters read the current row.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.exceptions.BicsResourceFileRuntimeException;
import com.sap.ip.bi.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CSVRelationalRecords implements IRecords {

	/**
	 * The date formats are the provider's own instances, so a time zone set on them in the
	 * provider applies here too.
	 */
	CSVRelationalRecords(final CSVRelationalProvider csvProvider, final List<String[]> records) {
		this.records = records;
		this.csvProvider = csvProvider;
		this.fieldPositionMap = this.csvProvider.getFieldPositionMap();

		this.groupSep = this.csvProvider.getGroupSep();
		this.deciSep = this.csvProvider.getDeciSep();
		this.supportedDateTimeFormat1 = this.csvProvider.getSupportedDateTimeFormat1();
		this.supportedDateFormat = this.csvProvider.getSupportedDateFormat();
		this.dateSep = this.csvProvider.getDateSep();
		this.timezone = this.csvProvider.getTimezone();
	}

	@Override
	public boolean hasNextRecord() {
		return this.index < this.records.size();
	}

	@Override
	public boolean nextRecord() {
		if (!hasNextRecord())
			return false;

		// The index moves on before the null check, so a null row throws ContentNull but is still
		// consumed.
		this.content = this.records.get(this.index++);
		if (this.content == null)
			throw new BicsResourceFileRuntimeException("ContentNull");
		return true;
	}

	@Override
	public boolean isNullValue(final IField field) {
		// A field missing from the map makes Integer.parseInt throw outside the try. Inside it,
		// errors such as a column beyond the row give false instead.
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		try {
			return this.content[fieldpos] == null || "".equals(this.content[fieldpos]);
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public double getDouble(final IField field) {
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		String resultString = this.content[fieldpos];

		// delete % sign
		resultString = StringUtils.replaceInString(resultString, "%", "");

		// With deciSep ',' and groupSep '.', "1.234,5%" loses its % sign, then its dots and
		// spaces, giving "1234,5", and the comma becomes a point: 1234.5. With the '.' default
		// only the group separators and spaces go, so "1,234.5" gives 1234.5.
		if (this.deciSep != '.') {
			// delete group separator
			resultString = resultString.replace(this.groupSep, ' ');
			resultString = StringUtils.replaceInString(resultString, " ", "");

			// change decimal separator to '.'
			resultString = resultString.replace(this.deciSep, '.');
		} else {
			// just delete group-separator
			resultString = resultString.replace(this.groupSep, ' ');
			resultString = StringUtils.replaceInString(resultString, " ", "");
		}
		// converting the string result to a double
		return Double.parseDouble(resultString);
	}

	@Override
	public int getInt(final IField field) {
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		// No separator handling applies here, so a value such as "1,234" throws
		// NumberFormatException.
		return Integer.parseInt(this.content[fieldpos]);
	}

	@Override
	public Date getDate(final IField field) {
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		// DATE_TIME values carry a time and possibly a time zone, all other
		// value types are parsed as plain dates; unparsable values yield the
		// current date
		if (field.getValueType() == ValueType.DATE_TIME) {

			try {
				// Once the separators have become '/', a value whose date and time part keeps 19
				// characters has the space before its zone at index 19 and the zone text from
				// index 20. A value of 17 or 19 characters has no zone and is parsed with the
				// default one. Any other length is read as if the zone text started at index 18.
				this.dateString = this.content[fieldpos];
				this.dateString = this.dateString.trim();
				// a time zone after the second space keeps its characters, e.g. "GMT-05:00"
				final int zoneStart = this.dateString.indexOf(' ', this.dateString.indexOf(' ') + 1);
				final String zone = zoneStart < 0 ? "" : this.dateString.substring(zoneStart);
				if (zoneStart >= 0)
					this.dateString = this.dateString.substring(0, zoneStart);
				// ersetze date Separator "date separator" mit "/"
				this.dateString = this.dateString.replace(this.dateSep, '/');
				// ersetze das erste Leerzeichen mit "/"
				this.dateString = replaceFirst(this.dateString, " ", "/");
				// ersetze time Separator ":" mit "/"
				this.dateString = StringUtils.replaceInString(this.dateString, ":", "/") + zone;
				// ohne Zeitzonenangabe wird das Standardformat verwendet,
				// sonst eine Kopie mit der angegebenen Zeitzone
				if (this.dateString.length() == 17 || this.dateString.length() == 19)
					return this.supportedDateTimeFormat1.parse(this.dateString);
				else if (this.dateString.indexOf(" ") == 19) {
					// An unrecognised zone ID comes back as GMT, so that value is parsed with the
					// default-zone format. A literal "GMT" or any recognised zone gets a clone of
					// the format set to that zone, which leaves the shared format unchanged.
					if (TimeZone.getTimeZone(this.dateString.substring(20)) != this.timezone) {
						if (!this.dateString.substring(20).equals("GMT")) {

							if (TimeZone.getTimeZone(this.dateString.substring(20)).getID().equals("GMT"))
								return this.supportedDateTimeFormat1.parse(this.dateString);
							else {
								this.localCopyOfDateTimeFormat = (SimpleDateFormat) this.supportedDateTimeFormat1
										.clone();
								this.localCopyOfDateTimeFormat.setTimeZone(
										TimeZone.getTimeZone(this.dateString.substring(20)));
								return this.localCopyOfDateTimeFormat.parse(this.dateString);
							}
						} else {
							this.localCopyOfDateTimeFormat = (SimpleDateFormat) this.supportedDateTimeFormat1.clone();
							this.localCopyOfDateTimeFormat
									.setTimeZone(TimeZone.getTimeZone(this.dateString.substring(20)));
							return this.localCopyOfDateTimeFormat.parse(this.dateString);
						}
					} else
						return this.supportedDateTimeFormat1.parse(this.dateString);
				} else {
					// Same zone rules as the branch above, with the zone text taken from index 18.
					if (!TimeZone.getTimeZone(this.dateString.substring(18)).equals(this.timezone)) {
						if (!this.dateString.substring(18).equals("GMT")) {
							if (TimeZone.getTimeZone(this.dateString.substring(18)).getID().equals("GMT"))
								return this.supportedDateTimeFormat1.parse(this.dateString);
							else {
								this.localCopyOfDateTimeFormat = (SimpleDateFormat) this.supportedDateTimeFormat1
										.clone();
								this.localCopyOfDateTimeFormat.setTimeZone(
										TimeZone.getTimeZone(this.dateString.substring(18)));
								return this.localCopyOfDateTimeFormat.parse(this.dateString);
							}
						} else {
							this.localCopyOfDateTimeFormat = (SimpleDateFormat) this.supportedDateTimeFormat1.clone();
							this.localCopyOfDateTimeFormat
									.setTimeZone(TimeZone.getTimeZone(this.dateString.substring(18)));
							return this.localCopyOfDateTimeFormat.parse(this.dateString);
						}

					} else
						return this.supportedDateTimeFormat1.parse(this.dateString);
				}
			}

			catch (final Exception e) {
				return new Date();
			}
		} else

		{
			try {
				this.dateString = this.content[fieldpos];
				// ersetze "date separator" mit "/"
				this.dateString = this.dateString.replace(this.dateSep, '/');
				return this.supportedDateFormat.parse(this.dateString);
			}

			catch (final Exception e) {
				return new Date();
			}
		}

	}

	@Override
	public long getTimeSpan(final IField field) {
		long result = 0;
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		// Reads two digits at each of positions 0, 3 and 6 and returns milliseconds; "01:02:03"
		// gives 3,600,000 + 120,000 + 3,000 = 3,723,000. The characters between the pairs are not
		// checked, and a value shorter than 8 characters throws.
		String temporaryHelpString = this.content[fieldpos].substring(0, 2);
		result += Integer.parseInt(temporaryHelpString) * 3600000;
		temporaryHelpString = this.content[fieldpos].substring(3, 5);
		result += Integer.parseInt(temporaryHelpString) * 60000;
		temporaryHelpString = this.content[fieldpos].substring(6, 8);
		result += Integer.parseInt(temporaryHelpString) * 1000;
		return result;
	}

	@Override
	public String getString(final IField field) {
		final int fieldpos = Integer.parseInt(this.fieldPositionMap.get(field));
		// Only this getter reports a missing current row as IllegalStateException, and the
		// position lookup above still runs first.
		if (this.content == null)
			throw new IllegalStateException("no content exists");
		return this.content[fieldpos];
	}

	// private methods
	private String replaceFirst(String string, final String pattern, final String replacementString) {
		// Cuts at the first match of pattern and skips one character, so it fits a
		// single-character pattern only. Without a match, indexOf gives -1 and substring(0, -1)
		// throws, which getDate catches.
		final String secondPartOfString = string.substring(string.indexOf(pattern) + 1);
		final String firstPartOfString = string.substring(0, string.indexOf(pattern)) + replacementString;
		string = firstPartOfString + secondPartOfString;
		return string;
	}

	/**
	 * Scratch state shared by every getDate call on this instance.
	 */
	private String dateString = "";
	private String[] content;
	private final SimpleDateFormat supportedDateTimeFormat1;
	private final SimpleDateFormat supportedDateFormat;
	private SimpleDateFormat localCopyOfDateTimeFormat;
	private final char dateSep;
	private final TimeZone timezone;
	private final CSVRelationalProvider csvProvider;
	private final Map<IField, String> fieldPositionMap;
	private final char groupSep;
	private final char deciSep;
	private final List<String[]> records;
	/**
	 * Position of the next row to hand out; only nextRecord advances it, and nothing resets it.
	 */
	private int index = 0;
}
