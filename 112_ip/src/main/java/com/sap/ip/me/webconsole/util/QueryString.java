package com.sap.ip.me.webconsole.util;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Parses the query string of a request into named parameters.
 * 
 */
public class  QueryString {
	
	// Key-tokens
	
	private boolean hasQuery; 
	private String nameSpace;
	private String applName;
	private String userName; 
	private String deplID;
	private String version; 
	private String backup; 
	private String lineNumber; 
	private String setupFiles;

	/**
	 * The class constructor.
	 * 
	 * @param request the request whose query string is parsed
	 */
	public QueryString(HttpServletRequest request) {
		// Defaultwerte setzen
		hasQuery = false;
		// The defaults are empty strings, and fields are only ever set from tokenizer output, so
		// the getters never return null.
		nameSpace = "";
		applName = "";
		userName = ""; 
		deplID = "";
		version = ""; 
		backup = ""; 
		lineNumber = ""; 
		setupFiles = "";
		
		// A null request keeps all defaults and isQuery returns false.
		if (request != null) {
			if(request.getQueryString() != null) {
				hasQuery = true;
            
				// für die Erkennung von weiteren Parametern
				String queryString = " " + request.getQueryString();
            
				// Ersatz von Urlcodierungen
				queryString = Strings.stringReplace(queryString, "%20", " ");
            
				// &-Zeichen als Trenner vorbereiten
				queryString = Strings.stringReplace(queryString, "&", "& ");
            
				// Parameter bestimmen und speichern
				StringTokenizer st = new StringTokenizer(queryString, "&");
            
				// Unlike ConnectionHelper, parameters are matched by name, so their order does not
				// matter. A repeated name overwrites the earlier value, and unknown names are
				// ignored.
				while (st.hasMoreTokens()){
					// checkToken removes the space added after each "&".
					this.setParameter(checkToken(st.nextToken()));                
				}
			}else {
				hasQuery = false;
			}
		}
	}
	 
	/**
	 * returns the flag whether there is a query or not.
	 * 
	 * @return boolean
	 */
	public boolean isQuery(){
		return hasQuery;
	}
    
	/**
	 * splits a parameter string to the parameter variable.
	 * 
	 * @param parameter
	 * 	String token,e.g split("a=b") in a and b as keys and values
	 */    
	private void setParameter(String parameter) {           
		
		String parameterName = "";
		String parameterValue = "";
		// zu suchende Stelle in einem String
		StringTokenizer st =  new StringTokenizer(parameter, "=");

		// StringTokenizer skips empty pieces. "NAME=" gives the value "", "=x" gives the name "x"
		// with no value, and "A=b=c" keeps only "b" as the value.
		if (st.hasMoreTokens()) {
			parameterName = st.nextToken();
		      if (parameterName == null) {
			      parameterName = "";
		      }
		}
	    
		if (st.hasMoreTokens()) {
			parameterValue = st.nextToken();
		      if (parameterValue == null) {
			      parameterValue = "";
		      }
		}
	    
		// jetzt paramter besetzen wenn vorhanden
		if (parameterName.equals("LINENUMBER")) {
			lineNumber = parameterValue;
		}
		
		if (parameterName.equals("NAMESPACE")) {
			this.nameSpace = parameterValue;
		}

		// The query key here is APPLICATION, not APPLNAME as in ConnectionHelper.
		if (parameterName.equals("APPLICATION")) {
			applName = parameterValue;
		}

		if (parameterName.equals("VERSION")) {
			version = parameterValue;
		}
    	    	
		if (parameterName.equals("BACKUP")) {
			backup = parameterValue;
		}

		if (parameterName.equals("USERNAME")) {
			userName = parameterValue;
		}
    	    	
		if (parameterName.equals("DEPLID")) {
			deplID = parameterValue;
		}

		if (parameterName.equals("SETUPFILES")) {
			setupFiles = parameterValue;
		}
  	}
    /**
       * getSetupFiles
       * 
       * @return String
       */
    public String getSetupFiles() {
    	return setupFiles;
    }

    /**
       * getUserName
       * 
       * @return String
       */
    public String getUserName() {
    	return userName;
    }

    /**
       * getDeplID
       * 
       * @return String
       */
    public String getDeplID() {
    	return deplID;
    }

    /**
       * getLineNumber einer Programmzeile.
       * 
       * @return String der Zeilennummer innerhalb eines Abap - Programms
       */
    public String getLineNumber() {
    	return lineNumber;
    }

    /**
       * getBackupVersion.
       * 
       * @return int
       */
    public int getBackupVersion() {
    	int backupVersion;

    		// Throws NumberFormatException when BACKUP is absent (value "") or not a number;
    		// "BACKUP=7" gives 7.
    		backupVersion = Integer.valueOf(backup);
    	return backupVersion;
    }
    
    /**
       * getNameSpace of Objectname.
       * 
       * @return String
       */
    public String getNameSpace() {
    	return nameSpace;
    }
    
    /**
       * getApplName of Objectname.
       * 
       * @return String
       */
    public String getApplName() {
    	return applName;
    }
    
    /**
       * getVersion of Objectname.
       * 
       * @return as String
       */
    public String getVersion() {
    	return version;
    }
    
    
    /**
     * setzt einen Token auf geschützte Grenzen, default ist ein wildcard.
     * 
     * @param Token, ein Queryparameter
     * @return der getrimmte Token oder die Wildcard
     */
    private String checkToken(String token) {
        String goodToken = "*";
        if (token != null) {
            goodToken = token.trim();
        }
        return goodToken;
    }

}
