/*
 * Defines a named type-code contract plus a static registry that maps numeric codes to entries.
 * The registry is filled from every serviceTypeCode constant when the nested class is first
 * initialized. After that, add can register more entries, including instances built from an
 * explicit code and name. Lookup by code is a direct map access, while lookup by name scans the
 * map.
 */
package com.sap.iotservices.frames;

import com.sap.iotservices.utils.Plat1Enum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public interface IserviceTypeCode extends Plat1Enum {
	
	String name();
	
	final class ServiceTypeCodeRepository implements IserviceTypeCode {

		private long code = 0;
		private String name = "";
		/**
		 * Keyed by getCode, so adding an item whose code is already present replaces the earlier
		 * entry, including a seeded enum constant.
		 */
		private static HashMap<Long, IserviceTypeCode> repository = new HashMap<Long, IserviceTypeCode>();
		
		static {
			for(serviceTypeCode s : serviceTypeCode.values()) {
				add(s);
			}
		}
		
		public ServiceTypeCodeRepository(long code, String name) {
			this.code = code;
			this.name = name;
		}
		
		@Override
		public long getCode() {
			return this.code;
		}

		@Override
		public String name() {
			return this.name;
		}
		
		public static void add(IserviceTypeCode item) {
			repository.put(item.getCode(), item);
		}
		
		public static IserviceTypeCode get(long code) {
			return repository.get(code);
		}
		
		public static Set<Long> getAllCodes() {
			return Collections.unmodifiableSet(repository.keySet());
		}
		
		/**
		 * Scans every entry and compares names with case-sensitive equals. It returns null when
		 * nothing matches, including for a null name. If two entries share a name, HashMap
		 * iteration order decides which one is returned.
		 */
		public static IserviceTypeCode fromName(String name) {
			for(long key : repository.keySet()) {
				IserviceTypeCode stc = repository.get(key);
				if(stc.name().equals(name)) {
					return stc;
				}
			}
			return null;
		}
		
	}
	
}
