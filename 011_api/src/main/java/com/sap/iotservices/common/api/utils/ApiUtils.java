package com.sap.iotservices.common.api.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers that turn a JAX-RS Response into objects. Failures are logged and swallowed, and
 * callers get null or an empty result instead of an exception.
 */
public class ApiUtils {
	private static final Logger LOGGER = LoggerFactory.getLogger(ApiUtils.class);
	private static final String EMPTY_RESPONSE = "Empty response for object {}";

	private ApiUtils() {
	}

	/**
	 * Read object from the Response object
	 *
	 * @param clazz : class reference for the reading object
	 * @param resp  :  the rest response received
	 * @return the <Class> type read from response object
	 */
	public static <T> T readObjectFromResponse(Class<T> clazz, Response resp) {
		if (clazz == null) {
			LOGGER.error("Class is null");
			return null;
		}
		// A null entity is treated like a missing response, so no read is attempted.
		if (resp == null || resp.getEntity() == null) {
			LOGGER.error(EMPTY_RESPONSE, clazz);
			return null;
		}
		T respObj = null;
		try {
			respObj = resp.readEntity(clazz);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		// This is null when readEntity failed, unlike the array and list readers, which fall back
		// to an empty value.
		return respObj;
	}
	
	/**
	 * Read list of objects from the Response object
	 * 
	 * @param clazz : class reference for the reading object
	 * @param resp  :  the rest response received
	 * @return the <Class> type read from response object list
	 */
	public static <T> List<T> readListFromResponse(Class<T> clazz, Response resp) {
		T[] array = ApiUtils.readArrayFromResponse(clazz, resp);
		// ArrayUtils.isEmpty covers both null and zero length. The fresh ArrayList is mutable,
		// while Arrays.asList below is fixed-size and backed by the array.
		if (ArrayUtils.isEmpty(array)) {
			return new ArrayList<>();
		}
		return Arrays.asList(array);
	}

		/**
	 * Read array of objects from the Response object
	 * 
	 * @param clazz : class reference for the reading object
	 * @param resp  :  the rest response received
	 * @return the <Class> type read from response object array
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] readArrayFromResponse(Class<T> clazz, Response resp) {
		if (clazz == null) {
			LOGGER.error("Class is null");
			// With no class known, this is really an Object[]. Assigning it to a concrete T[] at
			// the call site throws ClassCastException.
			return (T[]) new ArrayList<>().toArray();
		}
		if (resp == null || resp.getEntity() == null) {
			LOGGER.error(EMPTY_RESPONSE, clazz);
			return (T[]) Array.newInstance(clazz, 0);
		}
		T[] respList = null;

		try {
			// Creation of an empty array for a given class and get the class
			respList = (T[]) resp.readEntity(Array.newInstance(clazz, 0).getClass());

		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			// The empty array is typed with clazz, so callers can iterate it without a null check.
			return (T[]) Array.newInstance(clazz, 0);
		}
		return respList;
	}

	/**
	 * Reads list of object from the Response object.
	 * The object is a map.
	 * 
	 * @param resp  :  the rest response received
	 * @return the MapList type read from response object
	 */
	public static List<Map<String, Object>> readListFromResponse(Response resp) {
		if (resp == null || resp.getEntity() == null) {
			// The placeholder has no argument here, so the log line keeps a literal {}.
			LOGGER.error(EMPTY_RESPONSE);
			return new ArrayList<>();
		}
		List<Map<String, Object>> respList = null;
		try {
			respList = resp.readEntity(new GenericType<List<Map<String, Object>>>() {
			});
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			return new ArrayList<>();
		}
		return respList;
	}
}
