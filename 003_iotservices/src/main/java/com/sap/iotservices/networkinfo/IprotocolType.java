/*
 * Defines a protocol-type contract and a registry keyed by the protocol code widened to int. The
 * registry is filled from every protocolType constant when the nested class is initialized, and
 * runtime entries can be built from a name. All registry operations synchronize on one lock. The
 * code identifies an entry, while names are compared case-insensitively.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface IprotocolType {
	
	short getProtocolCode();
	
	String getProtocolName();
	
	String getProtocolDescr();
	
	boolean areNamesEqual(IprotocolType targetValue);
	
	String name();
			
	//Class for loading Repository with dynamically configurable types
	final class ProtocolTypeRepository implements IprotocolType{
		
		private short protocolCode;
		
		private String protocolName;
				
		private String name = "";
		
		/**
		 * Keys are Integer. Because of this, add casts the short code to int and delete and get
		 * take int, so boxing yields matching Integer keys.
		 */
		private static Map<Integer, IprotocolType> repository = new HashMap<Integer, IprotocolType>();
		
		private static Object repoLock = new Object(); 
		
		static {
			for(protocolType p : protocolType.values()) {
				add(p);
			}
		}
		
		/**
		 * Unlike protocolType, which hashes the lower-cased name, this passes the name to
		 * getShortCodeFromName exactly as given.
		 */
		public ProtocolTypeRepository(String name) {
			this.protocolCode = Plat1CommonUtils.getShortCodeFromName(name);
			this.protocolName = name;
			this.name = name;
		}
		
		@Override
		public short getProtocolCode() {
			return this.protocolCode;
		}

		@Override
		public String getProtocolName() {
			// getProtocolName is the lower-cased form used for comparisons, while getProtocolDescr
			// keeps the original case.
			return this.protocolName.toLowerCase();
		}
		
		@Override
		public String getProtocolDescr() {
			return this.protocolName;
		}

		@Override
		public boolean areNamesEqual(IprotocolType targetValue) {
			if (targetValue == null) {
				return false;
			} else {
				return targetValue.getProtocolName().equalsIgnoreCase(this.getProtocolName());
			}
		}
		
		@Override
		public String name() {
			return this.name;
		}
		
		/**
		 * A new item whose code equals an existing one replaces it, including a seeded enum
		 * constant.
		 */
		public static void add(IprotocolType item) {
			synchronized(repoLock) {
				repository.put((int)item.getProtocolCode(), item);
			}
		}
		
		public static void delete(int protocolTypeCode) {
			synchronized(repoLock) {
				repository.remove(protocolTypeCode);
			}
		}
		
		/**
		 * Returns a snapshot copied under the lock. Its order follows HashMap iteration.
		 */
		public static List<IprotocolType> getProtocolTypes() {
			List<IprotocolType> retList = new ArrayList<IprotocolType>();
			synchronized(repoLock) {
				if (repository == null) return null;
				
				Iterator<IprotocolType>pit= repository.values().iterator();
				while (pit.hasNext()) {
					IprotocolType prot = pit.next();
					retList.add(prot) ;								
				}
			}	
			return retList;			
		}
		public static IprotocolType get(int code) {
			synchronized(repoLock) {
				return repository.get(code);
			}
		}
		
		/**
		 * Matches name() and not the protocol name. For enum constants name() is the Java constant
		 * name, so "modbus" finds MODBUS but "*" does not find ALL_PROTOCOLS. A null value or no
		 * match yields protocolType.UNKNOWN.
		 */
		public static IprotocolType getByName(String value) {
			synchronized(repoLock) {
				if (value == null || repository == null || repository.values() == null) 
					return protocolType.UNKNOWN;

				Iterator<IprotocolType>pit= repository.values().iterator();
				while (pit.hasNext()) {
					IprotocolType prot = pit.next();
					if (prot.name().equalsIgnoreCase(value)) {
						return prot;
					}										
				}

				return protocolType.UNKNOWN;
			}
		}
		
		/**
		 * Returns the name exactly as given, with no lower-casing.
		 */
		public String toString() {
			return this.name;
		}
		
	}
		
}
