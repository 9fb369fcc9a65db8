package com.sap.iotservices.utils;

import com.sap.iotservices.exceptions.REBadArgumentsException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ColumnUpdater", namespace="http://com.sap.iotservices.utils/")


// /////////////////////////////////////////////////////////// // 
//ColumnUpdater class is specifically written
//for UPDATE DB TABLES operation
//
//////////////////////////////////////////////////////////////////

public class ColumnUpdater{

	/**
	 * One SET entry: the column name, the prepared value text, and whether the value is written
	 * without quotes.
	 */
	private class ColumnType
	{		
		public ColumnType(String key,String val,boolean isNum)
		{
			KeyName=key;
			value=val;
			isNumber=isNum;
		}
		public String KeyName=null;
		public String value=null;
		public boolean isNumber=false;	
	};	
	
	private List<ColumnType> columnList =new ArrayList<ColumnType>();

	//requested Update column conditions for UPDATE DB TABLES operation,
	//only value on String,Numeric integers and boolean format accepted
	//////////////////// supported data types   /////////////////
	// sql.VARCHAR       --> String
	// sql.CHAR          --> String
	// sql.LONGVARCHAR   --> String
	// sql.INTEGER       --> Numeric
	// sql.SMALLINT      --> Numeric
	// sql.TINYINT       --> Numeric
	// BIGINT            --> Numeric
	// sql.BOOLEAN       --> boolean
	//////////////////////////////////////////////////////////////
	public void addUpdateCondition(String columnName,String inputValue, String dataType)throws REBadArgumentsException
	{         
		boolean isNum=false;
		// dataType must be non-null. It is matched by substring of its lowercase form, so
		// "VARCHAR" takes the string branch and "BIGINT" the integer branch.
		String typeIn=dataType.toLowerCase();
		String newValue="";
		
		if (typeIn.contains("string") || typeIn.contains("char") || typeIn.contains("enum") ){
			isNum=false;
			// single quotes are doubled so the value stays inside its SQL literal
			newValue=inputValue==null ? null : inputValue.replace("'", "''");
		}
		else if (typeIn.contains("int")|| typeIn.contains("long")){ 
			isNum=true;
			if (inputValue==null) {
				newValue=null;
			}
			else {
				try {
					// BigInteger rejects non-digits and normalizes the value, for example " +007 "
					// becomes "7". Any magnitude is accepted.
					newValue=new BigInteger(inputValue.trim()).toString();
				} catch (NumberFormatException e) {
					throw new REBadArgumentsException("Value is not a valid integer for UPDATE DB TABLES");
				}
			}
		}

		else if (typeIn.contains("bool")) {
			// Booleans are stored as unquoted 1 or 0. Accepted input is true or false in any case,
			// or 1 or 0.
			isNum=true;
			if (inputValue==null)
				newValue=null;
			else if (inputValue.equalsIgnoreCase("true") || inputValue.equals("1"))
				newValue="1";
			else if (inputValue.equalsIgnoreCase("false") || inputValue.equals("0"))
				newValue="0";
			else throw new REBadArgumentsException("Data type is not supported for UPDATE DB TABLES");
		}

		else {
			throw new REBadArgumentsException("Data type is not supported for UPDATE DB TABLES");
		}

		ColumnType newcol=new ColumnType(columnName, newValue, isNum);
		// Duplicates are not checked; adding the same column twice gives two entries.
		columnList.add(newcol);
	}

	
	/**
	 * Removes only the first entry with this name, and does nothing when none matches.
	 */
	public void removeUpdateCondition(String columnName)
	{
		for (int i=0; i<columnList.size();i++){
			if (columnList.get(i).KeyName.equals(columnName)){
				columnList.remove(i);
				break;
			}
		}
	}

	public void cleanUpConditions()
	{
		columnList.clear();
	}

	//Use it to get a SQL version column='value' string 
	public String getSQLcolumnListAndValue()
	{
		String out="";
		for (int i=0; i<columnList.size();i++){
			if (i!=0) out+=",";
			out+=columnList.get(i).KeyName + "=";
			boolean quoted=!columnList.get(i).isNumber && columnList.get(i).value!=null;
			if (quoted) out+="'";
			out+=columnList.get(i).value;
			if (quoted) out+="'";
		}
		return out;
	}

}
