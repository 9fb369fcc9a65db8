package com.sap.iotservices.system;

import org.owasp.esapi.codecs.Codec;
import org.owasp.esapi.codecs.MySQLCodec;

/**
 * Holds common info about database servers that are possibly used.
 */
public enum DBMSType {
	
	/**
	 * Arguments are stored-procedure support, the java.sql.Types code for booleans, then the code
	 * for binary data.
	 */
	MySQL(true, java.sql.Types.BOOLEAN, java.sql.Types.BLOB), 
	MemSQL(false, java.sql.Types.BOOLEAN, java.sql.Types.BLOB), 
	/**
	 * SQLServer alone stores booleans as BIT.
	 */
	SQLServer(true, java.sql.Types.BIT, java.sql.Types.BLOB),
	ParStream(false, java.sql.Types.BOOLEAN, java.sql.Types.BLOB),
	/**
	 * PostgreSQL alone maps binary data to BINARY instead of BLOB.
	 */
	PostgreSQL(true, java.sql.Types.BOOLEAN, java.sql.Types.BINARY);
	
	/**
	 * Whether this DBMS type allows stored procedures 
	 */
	boolean allowsSP;
	
	/**
	 * The type associated with boolean values in this DBMS type.
	 */
	int booleanType; 
	
	/**
	 * The type representing binary chunk of data 
	 */
	int blobType;
	
	private DBMSType( boolean allowsSP, int booleanType, int typeBlob) {
		this.allowsSP = allowsSP;
		this.booleanType = booleanType;
		this.blobType = typeBlob;
	}
	
	/**
	 * @return the booleanType
	 */
	public int getBooleanType() {
		return booleanType;
	}

	/**
	 * @return the blobType
	 */
	public int getBlobType() {
		return blobType;
	}

	/**
	 * @return the allowsSP
	 */
	public boolean isAllowsSP() {
		return allowsSP;
	}

	
	/**
	 * Returns the ESAPI codec class that should be used based on this db type.
	 * 
	 * @return MySQL codec if no specific codec found
	 * 
	 * @see DBMSType
	 * @see Codec
	 */
	public Codec getEsapiCodec() {
		
		// Every constant falls to the default branch, so all types get the same codec.
		switch (this) {
		
		default:

			// A new codec instance is created on each call.
			return new MySQLCodec(MySQLCodec.Mode.ANSI);
		}
	}
}
