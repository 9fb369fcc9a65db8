/*
 * Assertion and comparison helpers for tests. checkNull, checkStrings and checkArrays fail the
 * current JUnit test through Assert. containsInAnyOrder and compare instead return a boolean and
 * log a warning naming the first mismatch. compare reads each JavaBean getter of the first object
 * and asks compareElemField to match the two values, which hands Map values back to the Map form
 * of containsInAnyOrder. That form and the List form call compare again for values that are not
 * simple types.
 */
package com.sap.iotservices.common.test;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EqualsUtils {

    private static final Logger log = LoggerFactory.getLogger(EqualsUtils.class);

    private EqualsUtils() {}

    public static <T> void checkNull(T arg1, T arg2) {
        if (arg1 == null) {
            Assert.assertNull(arg2);
        } else {
            Assert.assertNotNull(arg2);
        }
    }

    public static void checkStrings(String arg1, String arg2) {
        // Passes when isNullOrEmpty gives the same answer for both arguments, so two non-empty
        // strings pass even when their text differs. The message shows both values.
        Assert.assertTrue(arg1 + " != " + arg2, Plat1CommonUtils.isNullOrEmpty(arg1) == Plat1CommonUtils.isNullOrEmpty(arg2));
    }

    public static <T> void checkArrays(T[] arg1, T[] arg2, EqualChecker<T> checker) {
        if (arg1 == null) {
            Assert.assertNull(arg2);
            return;
        }

        Assert.assertNotNull(arg2);
        Assert.assertEquals(arg1.length, arg2.length);
        // Each element of arg1 is tried against every element of arg2 until checker returns
        // without throwing. Throwable is caught, so an AssertionError from a failed candidate only
        // moves on to the next one. Matched arg2 elements stay available, so with equal lengths
        // arg1 [a, a] against arg2 [a, b] passes.
        for (int i = 0; i < arg1.length; i++) {
            boolean found = false;
            for (int j = 0; j < arg2.length; ++j) {
                try {
                    checker.checkEqual(arg1[i], arg2[j]);
                    found = true;
                    break;
                } catch (Throwable e) {
                    continue;
                }
            }

            // Fails with the unmatched element's toString as the message once no candidate in arg2
            // was accepted.
            Assert.assertTrue(arg1[i].toString(), found);
        }
    }

    /**
     * Compares 2 lists
     *
     * @param list1
     *            - source list (main iterator)
     * @param list2
     *            - destination list (internal)
     * @return true if all elements of list1 present into list2
     */
    public static <T> boolean containsInAnyOrder(List<T> list1, List<T> list2) {
        // Null lists or differing sizes end the check early. Otherwise each element of list1 is
        // looked up in list2 without removing matches.
        if ((list1 == null) || (list2 == null) || (list1.size() != list2.size())) {
            log.warn("List1 null: " + (list1 == null) + "; List2 null: " + (list2 == null) + "; " + "or list size different");
            return false;
        }

        for (T elem1: list1) {
            boolean found = false;
            for (T elem2: list2) {
                // Strings are matched by equals. Any other element goes through compare, so two
                // distinct objects with equal bean properties count as a match.
                if (elem1 instanceof String ? elem1.equals(elem2) : compare(elem1, elem2)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                log.warn("Can't find elem1 " + elem1);
                return false;
            }
        }
        return true;
    }

    /**
     * Compares 2 maps
     *
     * @param map1
     *            - source map (main iterator)
     * @param map2
     *            - destination map (internal)
     * @return true if all elements of map1 present into map2
     */
    public static <K, V> boolean containsInAnyOrder(Map<K, V> map1, Map<K, V> map2) {
        if ((map1 == null) || (map2 == null) || (map1.size() != map2.size())) {
            log.warn("Map1 null: " + (map1 == null) + "; " + "Map2 null: " + (map2 == null) + "; or map size different");
            return false;
        }

        for (Map.Entry<K, V> elem1: map1.entrySet()) {
            // A key missing from map2 fails at once. Because the sizes are equal, finding every
            // key of map1 means both maps hold the same key set.
            if (map2.containsKey(elem1.getKey())) {
                V value = elem1.getValue();
                boolean compareOK;
                // Strings, Numbers, Booleans and enum constants use equals, because their bean
                // properties would not reflect their values.
                if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Enum) {
                    compareOK = value.equals(map2.get(elem1.getKey()));
                } else {
                    compareOK = compare(value, map2.get(elem1.getKey()));
                }
                if (!compareOK) {
                    log.warn("elem for key " + elem1.getKey() + " is different: " + elem1.getValue() + " vs " + map2.get(elem1.getKey()));
                    return false;
                }
            } else {
                log.warn("Can't find elem1 " + elem1.getKey());
                return false;
            }
        }
        return true;
    }

    /**
     * Compare 2 objects using introspection
     *
     * @param elem1
     *            - object 1
     * @param elem2
     *            - object 2
     * @return true if objects are the same.
     */
    public static <T> boolean compare(T elem1, T elem2) {
        if (elem1 == null) {
            return elem2 == null;
        }
        if (elem2 == null) {
            log.warn("elem2 is null with elem1 " + elem1);
            return false;
        }
        PropertyDescriptor[] props;
        try {
            // Passing Object.class as the stop class leaves out getClass. Properties come from
            // elem1's class, and their getters are also invoked on elem2.
            props = Introspector.getBeanInfo(elem1.getClass(), Object.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            Assert.fail("IntrospectionException " + e);
            // Unreachable because Assert.fail throws, but the compiler needs it so that props is
            // definitely assigned.
            return false;
        }

        for (PropertyDescriptor p: props) {
            Method getter = p.getReadMethod();
            // Properties without a getter are skipped, and the first differing getter ends the
            // loop with false.
            if (getter != null) {
                if (!compareElemField(getter, elem1, elem2)) {
                    log.warn("elem1 [" + elem1 + "] value different from elem2 [" + elem2 + "] value for getter: " + getter.getName());
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean compareElemField(Method getter, Object elem1, Object elem2) {
        Object res1;
        Object res2;
        try {
            // Invoking elem1's getter on an elem2 of an unrelated class raises
            // IllegalArgumentException, which fails the test instead of returning false.
            res1 = getter.invoke(elem1);
            res2 = getter.invoke(elem2);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Assert.fail("Exception while invoking getter " + getter.toString() + " due to " + e);
            return false;
        }
        if (res1 == null) {
            return res2 == null;
        } else {
            if (res2 == null) {
                log.warn("res2 is null when checking elem1 [" + elem1 + "] value different from elem2 [" + elem2 + "] value for getter: " + getter.getName());
                return false;
            }
        }
        // Map values are compared entry by entry, ignoring order. Every other value, including
        // lists and nested beans, uses its own equals rather than a recursive compare.
        if (res1 instanceof Map) {
            if (!containsInAnyOrder((Map) res1, (Map) res2)) {
                log.warn("res1 [" + res1 + "] value different from res2 [" + res2 + "] value for getter: " + getter.getName());
                return false;
            }
        } else if (!res1.equals(res2)) {
            log.warn("res1 [" + res1 + "] value different from res2 [" + res2 + "] value for getter: " + getter.getName());
            return false;
        }
        return true;
    }

}
