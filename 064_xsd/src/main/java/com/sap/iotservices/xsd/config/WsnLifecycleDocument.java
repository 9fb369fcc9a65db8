package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose content model is a global element
 * of type "wsnlifecycle".
 */
public interface WsnLifecycleDocument extends XmlObject {
    /**
     * The schema type is looked up once, when this interface is first initialized, using the class
     * loader that loaded this interface. If the compiled type system named here cannot be found
     * through that loader, initialization fails and every later use of the interface fails with
     * it. The system name must stay identical across all nested types in this file, because they
     * all resolve their handles from the same type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(WsnLifecycleDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("wsnlifecycle87a8doctype");

    /**
     * Gets the "wsnLifecycle" element
     */
    WsnLifecycleDocument.WsnLifecycle getWsnLifecycle();

    /**
     * Sets the "wsnLifecycle" element
     */
    void setWsnLifecycle(WsnLifecycleDocument.WsnLifecycle wsnLifecycle);

    /**
     * Appends and returns a new empty "wsnLifecycle" element
     */
    WsnLifecycleDocument.WsnLifecycle addNewWsnLifecycle();

    /**
     * An XML wsnLifecycle(@).
     *
     * This is a complex type.
     */
    public interface WsnLifecycle extends XmlObject {
        /**
         * The handle names one type inside the shared type system, and each nested type uses a
         * different one. Renaming a handle without rebuilding the type system leaves this constant
         * unresolvable, and the nested type cannot initialize.
         */
        public static final SchemaType type = (SchemaType) XmlBeans
                .typeSystemForClassLoader(WsnLifecycle.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("wsnlifecycle9914elemtype");

        /**
         * Gets the "setOfflineAtStartup" element
         */
        boolean getSetOfflineAtStartup();

        /**
         * Gets (as xml) the "setOfflineAtStartup" element
         */
        XmlBoolean xgetSetOfflineAtStartup();

        /**
         * True if has "setOfflineAtStartup" element
         */
        boolean isSetSetOfflineAtStartup();

        /**
         * Sets the "setOfflineAtStartup" element
         */
        void setSetOfflineAtStartup(boolean setOfflineAtStartup);

        /**
         * Sets (as xml) the "setOfflineAtStartup" element
         */
        void xsetSetOfflineAtStartup(XmlBoolean setOfflineAtStartup);

        /**
         * Unsets the "setOfflineAtStartup" element
         */
        void unsetSetOfflineAtStartup();

        /**
         * Gets the "generatePingReq" element
         */
        boolean getGeneratePingReq();

        /**
         * Gets (as xml) the "generatePingReq" element
         */
        XmlBoolean xgetGeneratePingReq();

        /**
         * Sets the "generatePingReq" element
         */
        void setGeneratePingReq(boolean generatePingReq);

        /**
         * Sets (as xml) the "generatePingReq" element
         */
        void xsetGeneratePingReq(XmlBoolean generatePingReq);

        /**
         * Gets the "ffdVitalityOn" element
         */
        boolean getFfdVitalityOn();

        /**
         * Gets (as xml) the "ffdVitalityOn" element
         */
        XmlBoolean xgetFfdVitalityOn();

        /**
         * Sets the "ffdVitalityOn" element
         */
        void setFfdVitalityOn(boolean ffdVitalityOn);

        /**
         * Sets (as xml) the "ffdVitalityOn" element
         */
        void xsetFfdVitalityOn(XmlBoolean ffdVitalityOn);

        /**
         * Gets the "defaultFfdTolerance" element
         */
        float getDefaultFfdTolerance();

        /**
         * Gets (as xml) the "defaultFfdTolerance" element
         */
        WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance xgetDefaultFfdTolerance();

        /**
         * Sets the "defaultFfdTolerance" element
         */
        void setDefaultFfdTolerance(float defaultFfdTolerance);

        /**
         * Sets (as xml) the "defaultFfdTolerance" element
         */
        void xsetDefaultFfdTolerance(
                WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance defaultFfdTolerance);

        /**
         * Gets the "strokingTime" element
         */
        int getStrokingTime();

        /**
         * Gets (as xml) the "strokingTime" element
         */
        XmlInt xgetStrokingTime();

        /**
         * True if has "strokingTime" element
         */
        boolean isSetStrokingTime();

        /**
         * Sets the "strokingTime" element
         */
        void setStrokingTime(int strokingTime);

        /**
         * Sets (as xml) the "strokingTime" element
         */
        void xsetStrokingTime(XmlInt strokingTime);

        /**
         * Unsets the "strokingTime" element
         */
        void unsetStrokingTime();

        /**
         * Gets the "rfdVitalityOn" element
         */
        boolean getRfdVitalityOn();

        /**
         * Gets (as xml) the "rfdVitalityOn" element
         */
        XmlBoolean xgetRfdVitalityOn();

        /**
         * Sets the "rfdVitalityOn" element
         */
        void setRfdVitalityOn(boolean rfdVitalityOn);

        /**
         * Sets (as xml) the "rfdVitalityOn" element
         */
        void xsetRfdVitalityOn(XmlBoolean rfdVitalityOn);

        /**
         * Gets the "defaultRfdTolerance" element
         */
        float getDefaultRfdTolerance();

        /**
         * Gets (as xml) the "defaultRfdTolerance" element
         */
        WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance xgetDefaultRfdTolerance();

        /**
         * Sets the "defaultRfdTolerance" element
         */
        void setDefaultRfdTolerance(float defaultRfdTolerance);

        /**
         * Sets (as xml) the "defaultRfdTolerance" element
         */
        void xsetDefaultRfdTolerance(
                WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance defaultRfdTolerance);

        /**
         * Gets the "missingAfterMiss" element
         */
        int getMissingAfterMiss();

        /**
         * Gets (as xml) the "missingAfterMiss" element
         */
        XmlInt xgetMissingAfterMiss();

        /**
         * Sets the "missingAfterMiss" element
         */
        void setMissingAfterMiss(int missingAfterMiss);

        /**
         * Sets (as xml) the "missingAfterMiss" element
         */
        void xsetMissingAfterMiss(XmlInt missingAfterMiss);

        /**
         * Gets the "useRfdStdDeviation" element
         */
        boolean getUseRfdStdDeviation();

        /**
         * Gets (as xml) the "useRfdStdDeviation" element
         */
        XmlBoolean xgetUseRfdStdDeviation();

        /**
         * Sets the "useRfdStdDeviation" element
         */
        void setUseRfdStdDeviation(boolean useRfdStdDeviation);

        /**
         * Sets (as xml) the "useRfdStdDeviation" element
         */
        void xsetUseRfdStdDeviation(XmlBoolean useRfdStdDeviation);

        /**
         * Gets the "samplingTimeout" element
         */
        int getSamplingTimeout();

        /**
         * Gets (as xml) the "samplingTimeout" element
         */
        XmlInt xgetSamplingTimeout();

        /**
         * Sets the "samplingTimeout" element
         */
        void setSamplingTimeout(int samplingTimeout);

        /**
         * Sets (as xml) the "samplingTimeout" element
         */
        void xsetSamplingTimeout(XmlInt samplingTimeout);

        /**
         * Gets the "burstDelta" element
         */
        int getBurstDelta();

        /**
         * Gets (as xml) the "burstDelta" element
         */
        WsnLifecycleDocument.WsnLifecycle.BurstDelta xgetBurstDelta();

        /**
         * True if has "burstDelta" element
         */
        boolean isSetBurstDelta();

        /**
         * Sets the "burstDelta" element
         */
        void setBurstDelta(int burstDelta);

        /**
         * Sets (as xml) the "burstDelta" element
         */
        void xsetBurstDelta(WsnLifecycleDocument.WsnLifecycle.BurstDelta burstDelta);

        /**
         * Unsets the "burstDelta" element
         */
        void unsetBurstDelta();

        /**
         * Gets the "reportingTime" element
         */
        int getReportingTime();

        /**
         * Gets (as xml) the "reportingTime" element
         */
        WsnLifecycleDocument.WsnLifecycle.ReportingTime xgetReportingTime();

        /**
         * True if has "reportingTime" element
         */
        boolean isSetReportingTime();

        /**
         * Sets the "reportingTime" element
         */
        void setReportingTime(int reportingTime);

        /**
         * Sets (as xml) the "reportingTime" element
         */
        void xsetReportingTime(WsnLifecycleDocument.WsnLifecycle.ReportingTime reportingTime);

        /**
         * Unsets the "reportingTime" element
         */
        void unsetReportingTime();

        /**
         * Gets the "policyType" element
         */
        PolicyTypeDocument.PolicyType.Enum getPolicyType();

        /**
         * Gets (as xml) the "policyType" element
         */
        PolicyTypeDocument.PolicyType xgetPolicyType();

        /**
         * True if has "policyType" element
         */
        boolean isSetPolicyType();

        /**
         * Sets the "policyType" element
         */
        void setPolicyType(PolicyTypeDocument.PolicyType.Enum policyType);

        /**
         * Sets (as xml) the "policyType" element
         */
        void xsetPolicyType(PolicyTypeDocument.PolicyType policyType);

        /**
         * Unsets the "policyType" element
         */
        void unsetPolicyType();

        /**
         * Gets a List of all "policy" elements
         */
        List<WsnLifecycleDocument.WsnLifecycle.Policy> getPolicyList();

        /**
         * Gets array of all "policy" elements
         */
        WsnLifecycleDocument.WsnLifecycle.Policy[] getPolicyArray();

        /**
         * Gets ith "policy" element
         */
        WsnLifecycleDocument.WsnLifecycle.Policy getPolicyArray(int i);

        /**
         * Returns number of "policy" element
         */
        int sizeOfPolicyArray();

        /**
         * Sets array of all "policy" element
         */
        void setPolicyArray(WsnLifecycleDocument.WsnLifecycle.Policy[] policyArray);

        /**
         * Sets ith "policy" element
         */
        void setPolicyArray(int i, WsnLifecycleDocument.WsnLifecycle.Policy policy);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "policy" element
         */
        WsnLifecycleDocument.WsnLifecycle.Policy insertNewPolicy(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "policy" element
         */
        WsnLifecycleDocument.WsnLifecycle.Policy addNewPolicy();

        /**
         * Removes the ith "policy" element
         */
        void removePolicy(int i);

        /**
         * An XML defaultFfdTolerance(@).
         *
         * This is an atomic type.
         */
        public interface DefaultFfdTolerance extends XmlFloat {
            /**
             * This is a separate atomic type for the FFD tolerance element, derived from float. A
             * plain XmlFloat is not this type, so callers of xsetDefaultFfdTolerance should build
             * values with this type's Factory.
             */
            public static final SchemaType type = (SchemaType) XmlBeans
                    .typeSystemForClassLoader(
                            DefaultFfdTolerance.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("defaultffdtolerancedc2aelemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                public static WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance newValue(
                        Object obj) {
                    // The object is converted into a value of this restricted float type, and the
                    // result is cast to this interface. The cast holds only if the type system
                    // maps this type to this interface.
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance) WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance.type
                            .newValue(obj);
                }

                /**
                 * This creates an empty, unattached value of the FFD tolerance type using default
                 * options.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance newInstance() {
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance) XmlBeans
                            .getContextTypeLoader()
                            .newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance.type,
                                    null);
                }

                /**
                 * This is the same as the no-argument form, except the caller's options are passed
                 * to the loader.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance newInstance(
                        XmlOptions options) {
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance) XmlBeans
                            .getContextTypeLoader()
                            .newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.DefaultFfdTolerance.type,
                                    options);
                }

                /**
                 * The private constructor stops this holder of static methods from being
                 * instantiated.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML defaultRfdTolerance(@).
         *
         * This is an atomic type.
         */
        public interface DefaultRfdTolerance extends XmlFloat {
            /**
             * This is the RFD counterpart of the FFD tolerance type. It has its own handle and is
             * not interchangeable with DefaultFfdTolerance, even though both derive from float.
             */
            public static final SchemaType type = (SchemaType) XmlBeans
                    .typeSystemForClassLoader(
                            DefaultRfdTolerance.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("defaultrfdtolerancea29eelemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                public static WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance newValue(
                        Object obj) {
                    // The object is converted into a value of the RFD tolerance type. As with the
                    // FFD variant, the cast relies on the type system mapping this handle to this
                    // interface.
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance) WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance.type
                            .newValue(obj);
                }

                /**
                 * This creates an empty, unattached RFD tolerance value using default options.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance newInstance() {
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance) XmlBeans
                            .getContextTypeLoader()
                            .newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance.type,
                                    null);
                }

                /**
                 * This RFD tolerance variant passes the caller's options to the loader.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance newInstance(
                        XmlOptions options) {
                    return (WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance) XmlBeans
                            .getContextTypeLoader()
                            .newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.DefaultRfdTolerance.type,
                                    options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML burstDelta(@).
         *
         * This is an atomic type.
         */
        public interface BurstDelta extends XmlInt {
            /**
             * This is an int-derived type for the top-level burstDelta element. Params declares
             * its own burstDelta as plain XmlInt, so the two elements do not share this restricted
             * type.
             */
            public static final SchemaType type = (SchemaType) XmlBeans
                    .typeSystemForClassLoader(BurstDelta.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("burstdelta1028elemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                public static WsnLifecycleDocument.WsnLifecycle.BurstDelta newValue(Object obj) {
                    // The object is converted into a burstDelta value and cast to this interface.
                    return (WsnLifecycleDocument.WsnLifecycle.BurstDelta) WsnLifecycleDocument.WsnLifecycle.BurstDelta.type
                            .newValue(obj);
                }

                /**
                 * This creates an empty, unattached burstDelta value.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.BurstDelta newInstance() {
                    return (WsnLifecycleDocument.WsnLifecycle.BurstDelta) XmlBeans
                            .getContextTypeLoader().newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.BurstDelta.type, null);
                }

                /**
                 * This burstDelta variant passes the caller's options to the loader.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.BurstDelta newInstance(
                        XmlOptions options) {
                    return (WsnLifecycleDocument.WsnLifecycle.BurstDelta) XmlBeans
                            .getContextTypeLoader().newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.BurstDelta.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML reportingTime(@).
         *
         * This is an atomic type.
         */
        public interface ReportingTime extends XmlInt {
            /**
             * This reportingTime type belongs to the top-level lifecycle element.
             * Policy.Params.ReportingTime is a different type with a different handle, so values
             * of one cannot be passed where the other is declared.
             */
            public static final SchemaType type = (SchemaType) XmlBeans
                    .typeSystemForClassLoader(ReportingTime.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("reportingtimeba1belemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                public static WsnLifecycleDocument.WsnLifecycle.ReportingTime newValue(Object obj) {
                    // The object is converted into a top-level reportingTime value.
                    return (WsnLifecycleDocument.WsnLifecycle.ReportingTime) WsnLifecycleDocument.WsnLifecycle.ReportingTime.type
                            .newValue(obj);
                }

                /**
                 * This creates an empty, unattached top-level reportingTime value.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.ReportingTime newInstance() {
                    return (WsnLifecycleDocument.WsnLifecycle.ReportingTime) XmlBeans
                            .getContextTypeLoader().newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.ReportingTime.type, null);
                }

                /**
                 * This top-level reportingTime variant passes the caller's options to the loader.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.ReportingTime newInstance(
                        XmlOptions options) {
                    return (WsnLifecycleDocument.WsnLifecycle.ReportingTime) XmlBeans
                            .getContextTypeLoader().newInstance(
                                    WsnLifecycleDocument.WsnLifecycle.ReportingTime.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML policy(@).
         *
         * This is a complex type.
         */
        public interface Policy extends XmlObject {
            /**
             * A policy entry may occur many times under the lifecycle element; the list, array and
             * indexed accessors on WsnLifecycle manage those occurrences. Indexed access beyond
             * sizeOfPolicyArray() is outside the range of existing entries.
             */
            public static final SchemaType type = (SchemaType) XmlBeans
                    .typeSystemForClassLoader(Policy.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("policy6de2elemtype");

            /**
             * Gets the "policyType" element
             */
            PolicyTypeDocument.PolicyType.Enum getPolicyType();

            /**
             * Gets (as xml) the "policyType" element
             */
            PolicyTypeDocument.PolicyType xgetPolicyType();

            /**
             * Sets the "policyType" element
             */
            void setPolicyType(PolicyTypeDocument.PolicyType.Enum policyType);

            /**
             * Sets (as xml) the "policyType" element
             */
            void xsetPolicyType(PolicyTypeDocument.PolicyType policyType);

            /**
             * Gets the "params" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.Params getParams();

            /**
             * True if has "params" element
             */
            boolean isSetParams();

            /**
             * Sets the "params" element
             */
            void setParams(WsnLifecycleDocument.WsnLifecycle.Policy.Params params);

            /**
             * Appends and returns a new empty "params" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.Params addNewParams();

            /**
             * Unsets the "params" element
             */
            void unsetParams();

            /**
             * Gets the "alternateId" element
             */
            String getAlternateId();

            /**
             * Gets (as xml) the "alternateId" element
             */
            XmlString xgetAlternateId();

            /**
             * True if has "alternateId" element
             */
            boolean isSetAlternateId();

            /**
             * Sets the "alternateId" element
             */
            void setAlternateId(String alternateId);

            /**
             * Sets (as xml) the "alternateId" element
             */
            void xsetAlternateId(XmlString alternateId);

            /**
             * Unsets the "alternateId" element
             */
            void unsetAlternateId();

            /**
             * Gets the "protocolAddress" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress getProtocolAddress();

            /**
             * True if has "protocolAddress" element
             */
            boolean isSetProtocolAddress();

            /**
             * Sets the "protocolAddress" element
             */
            void setProtocolAddress(WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress protocolAddress);

            /**
             * Appends and returns a new empty "protocolAddress" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress addNewProtocolAddress();

            /**
             * Unsets the "protocolAddress" element
             */
            void unsetProtocolAddress();

            /**
             * Gets the "config" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.Config getConfig();

            /**
             * True if has "config" element
             */
            boolean isSetConfig();

            /**
             * Sets the "config" element
             */
            void setConfig(WsnLifecycleDocument.WsnLifecycle.Policy.Config config);

            /**
             * Appends and returns a new empty "config" element
             */
            WsnLifecycleDocument.WsnLifecycle.Policy.Config addNewConfig();

            /**
             * Unsets the "config" element
             */
            void unsetConfig();

            /**
             * An XML params(@).
             *
             * This is a complex type.
             */
            public interface Params extends XmlObject {
                /**
                 * Params groups per-policy overrides. Every child is optional, which is why each
                 * one has isSet and unset accessors here, unlike some of the required top-level
                 * elements.
                 */
                public static final SchemaType type = (SchemaType) XmlBeans
                        .typeSystemForClassLoader(Params.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("params1500elemtype");

                /**
                 * Gets the "reportingTime" element
                 */
                int getReportingTime();

                /**
                 * Gets (as xml) the "reportingTime" element
                 */
                WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime xgetReportingTime();

                /**
                 * True if has "reportingTime" element
                 */
                boolean isSetReportingTime();

                /**
                 * Sets the "reportingTime" element
                 */
                void setReportingTime(int reportingTime);

                /**
                 * Sets (as xml) the "reportingTime" element
                 */
                void xsetReportingTime(WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime reportingTime);

                /**
                 * Unsets the "reportingTime" element
                 */
                void unsetReportingTime();

                /**
                 * Gets the "generatePingReq" element
                 */
                boolean getGeneratePingReq();

                /**
                 * Gets (as xml) the "generatePingReq" element
                 */
                XmlBoolean xgetGeneratePingReq();

                /**
                 * True if has "generatePingReq" element
                 */
                boolean isSetGeneratePingReq();

                /**
                 * Sets the "generatePingReq" element
                 */
                void setGeneratePingReq(boolean generatePingReq);

                /**
                 * Sets (as xml) the "generatePingReq" element
                 */
                void xsetGeneratePingReq(XmlBoolean generatePingReq);

                /**
                 * Unsets the "generatePingReq" element
                 */
                void unsetGeneratePingReq();

                /**
                 * Gets the "tolerance" element
                 */
                float getTolerance();

                /**
                 * Gets (as xml) the "tolerance" element
                 */
                WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance xgetTolerance();

                /**
                 * True if has "tolerance" element
                 */
                boolean isSetTolerance();

                /**
                 * Sets the "tolerance" element
                 */
                void setTolerance(float tolerance);

                /**
                 * Sets (as xml) the "tolerance" element
                 */
                void xsetTolerance(WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance tolerance);

                /**
                 * Unsets the "tolerance" element
                 */
                void unsetTolerance();

                /**
                 * Gets the "useStdDeviation" element
                 */
                boolean getUseStdDeviation();

                /**
                 * Gets (as xml) the "useStdDeviation" element
                 */
                XmlBoolean xgetUseStdDeviation();

                /**
                 * True if has "useStdDeviation" element
                 */
                boolean isSetUseStdDeviation();

                /**
                 * Sets the "useStdDeviation" element
                 */
                void setUseStdDeviation(boolean useStdDeviation);

                /**
                 * Sets (as xml) the "useStdDeviation" element
                 */
                void xsetUseStdDeviation(XmlBoolean useStdDeviation);

                /**
                 * Unsets the "useStdDeviation" element
                 */
                void unsetUseStdDeviation();

                /**
                 * Gets the "strokingTime" element
                 */
                int getStrokingTime();

                /**
                 * Gets (as xml) the "strokingTime" element
                 */
                XmlInt xgetStrokingTime();

                /**
                 * True if has "strokingTime" element
                 */
                boolean isSetStrokingTime();

                /**
                 * Sets the "strokingTime" element
                 */
                void setStrokingTime(int strokingTime);

                /**
                 * Sets (as xml) the "strokingTime" element
                 */
                void xsetStrokingTime(XmlInt strokingTime);

                /**
                 * Unsets the "strokingTime" element
                 */
                void unsetStrokingTime();

                /**
                 * Gets the "missingAfterMiss" element
                 */
                int getMissingAfterMiss();

                /**
                 * Gets (as xml) the "missingAfterMiss" element
                 */
                XmlInt xgetMissingAfterMiss();

                /**
                 * True if has "missingAfterMiss" element
                 */
                boolean isSetMissingAfterMiss();

                /**
                 * Sets the "missingAfterMiss" element
                 */
                void setMissingAfterMiss(int missingAfterMiss);

                /**
                 * Sets (as xml) the "missingAfterMiss" element
                 */
                void xsetMissingAfterMiss(XmlInt missingAfterMiss);

                /**
                 * Unsets the "missingAfterMiss" element
                 */
                void unsetMissingAfterMiss();

                /**
                 * Gets the "burstDelta" element
                 */
                int getBurstDelta();

                /**
                 * Gets (as xml) the "burstDelta" element
                 */
                XmlInt xgetBurstDelta();

                /**
                 * True if has "burstDelta" element
                 */
                boolean isSetBurstDelta();

                /**
                 * Sets the "burstDelta" element
                 */
                void setBurstDelta(int burstDelta);

                /**
                 * Sets (as xml) the "burstDelta" element
                 */
                void xsetBurstDelta(XmlInt burstDelta);

                /**
                 * Unsets the "burstDelta" element
                 */
                void unsetBurstDelta();

                /**
                 * An XML reportingTime(@).
                 *
                 * This is an atomic type.
                 */
                public interface ReportingTime extends XmlInt {
                    /**
                     * This reportingTime type is scoped to Params and resolves through its own
                     * handle. It is distinct from WsnLifecycle.ReportingTime, even though both
                     * derive from int.
                     */
                    public static final SchemaType type = (SchemaType) XmlBeans
                            .typeSystemForClassLoader(ReportingTime.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                            .resolveHandle("reportingtimea247elemtype");

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime newValue(
                                Object obj) {
                            // The object is converted into a Params-scoped reportingTime value.
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime) WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime.type
                                    .newValue(obj);
                        }

                        /**
                         * This creates an empty, unattached Params-scoped reportingTime value.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime newInstance() {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime.type,
                                            null);
                        }

                        /**
                         * This Params-scoped reportingTime variant passes the caller's options to
                         * the loader.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime newInstance(
                                XmlOptions options) {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Params.ReportingTime.type,
                                            options);
                        }

                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * An XML tolerance(@).
                 *
                 * This is an atomic type.
                 */
                public interface Tolerance extends XmlFloat {
                    /**
                     * This is the Params-scoped tolerance type, derived from float. It is separate
                     * from both default tolerance types on the lifecycle element.
                     */
                    public static final SchemaType type = (SchemaType) XmlBeans
                            .typeSystemForClassLoader(Tolerance.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                            .resolveHandle("tolerance4eb9elemtype");

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance newValue(
                                Object obj) {
                            // The object is converted into a Params-scoped tolerance value.
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance) WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance.type
                                    .newValue(obj);
                        }

                        /**
                         * This creates an empty, unattached Params-scoped tolerance value.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance newInstance() {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance.type,
                                            null);
                        }

                        /**
                         * This Params-scoped tolerance variant passes the caller's options to the
                         * loader.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance newInstance(
                                XmlOptions options) {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Params.Tolerance.type,
                                            options);
                        }

                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * This creates a standalone, empty Params element with no children set. To
                     * attach Params to a policy, pass it to setParams or use addNewParams.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.Params newInstance() {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.Params) XmlBeans
                                .getContextTypeLoader().newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.Params.type, null);
                    }

                    /**
                     * This Params variant passes the caller's options to the loader.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.Params newInstance(
                            XmlOptions options) {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.Params) XmlBeans
                                .getContextTypeLoader().newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.Params.type,
                                        options);
                    }

                    private Factory() {
                    } // No instance of this class allowed
                }
            }

            /**
             * An XML protocolAddress(@).
             *
             * This is a complex type.
             */
            public interface ProtocolAddress extends XmlObject {
                /**
                 * A protocol address is a start address plus a range. Both children lack isSet and
                 * unset accessors, so they are treated as required parts of the element.
                 */
                public static final SchemaType type = (SchemaType) XmlBeans
                        .typeSystemForClassLoader(ProtocolAddress.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("protocoladdress803aelemtype");

                /**
                 * Gets the "startAddress" element
                 */
                String getStartAddress();

                /**
                 * Gets (as xml) the "startAddress" element
                 */
                XmlString xgetStartAddress();

                /**
                 * Sets the "startAddress" element
                 */
                void setStartAddress(String startAddress);

                /**
                 * Sets (as xml) the "startAddress" element
                 */
                void xsetStartAddress(XmlString startAddress);

                /**
                 * Gets the "range" element
                 */
                int getRange();

                /**
                 * Gets (as xml) the "range" element
                 */
                WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range xgetRange();

                /**
                 * Sets the "range" element
                 */
                void setRange(int range);

                /**
                 * Sets (as xml) the "range" element
                 */
                void xsetRange(WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range range);

                /**
                 * An XML range(@).
                 *
                 * This is an atomic type.
                 */
                public interface Range extends XmlInt {
                    /**
                     * Range is a restricted int type owned by ProtocolAddress and resolved through
                     * its own handle.
                     */
                    public static final SchemaType type = (SchemaType) XmlBeans
                            .typeSystemForClassLoader(Range.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                            .resolveHandle("rangec371elemtype");

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range newValue(
                                Object obj) {
                            // The object is converted into a range value and cast to this
                            // interface.
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range) WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range.type
                                    .newValue(obj);
                        }

                        /**
                         * This creates an empty, unattached range value.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range newInstance() {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range.type,
                                            null);
                        }

                        /**
                         * This range variant passes the caller's options to the loader.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range newInstance(
                                XmlOptions options) {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range) XmlBeans
                                    .getContextTypeLoader()
                                    .newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.Range.type,
                                            options);
                        }

                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * This creates a standalone, empty protocol address. Its required children
                     * still have to be set before the element is complete.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress newInstance() {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress) XmlBeans
                                .getContextTypeLoader().newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.type,
                                        null);
                    }

                    /**
                     * This protocol address variant passes the caller's options to the loader.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress newInstance(
                            XmlOptions options) {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress) XmlBeans
                                .getContextTypeLoader()
                                .newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.ProtocolAddress.type,
                                        options);
                    }

                    private Factory() {
                    } // No instance of this class allowed
                }
            }

            /**
             * An XML config(@).
             *
             * This is a complex type.
             */
            public interface Config extends XmlObject {
                /**
                 * Config pairs a sensor type id with a device id. Both children lack isSet and
                 * unset accessors, so both are expected to be present.
                 */
                public static final SchemaType type = (SchemaType) XmlBeans
                        .typeSystemForClassLoader(Config.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("config1cc4elemtype");

                /**
                 * Gets the "sensorTypeAlternateId" element
                 */
                int getSensorTypeAlternateId();

                /**
                 * Gets (as xml) the "sensorTypeAlternateId" element
                 */
                WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId xgetSensorTypeAlternateId();

                /**
                 * Sets the "sensorTypeAlternateId" element
                 */
                void setSensorTypeAlternateId(int sensorTypeAlternateId);

                /**
                 * Sets (as xml) the "sensorTypeAlternateId" element
                 */
                void xsetSensorTypeAlternateId(WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId sensorTypeAlternateId);

                /**
                 * Gets the "deviceAlternateId" element
                 */
                String getDeviceAlternateId();

                /**
                 * Gets (as xml) the "deviceAlternateId" element
                 */
                XmlString xgetDeviceAlternateId();

                /**
                 * Sets the "deviceAlternateId" element
                 */
                void setDeviceAlternateId(String deviceAlternateId);

                /**
                 * Sets (as xml) the "deviceAlternateId" element
                 */
                void xsetDeviceAlternateId(XmlString deviceAlternateId);

                /**
                 * An XML sensorTypeAlternateId(@).
                 *
                 * This is an atomic type.
                 */
                public interface SensorTypeAlternateId extends XmlInt {
                    /**
                     * The sensor type id is an int-derived restricted type, while
                     * deviceAlternateId is a plain string.
                     */
                    public static final SchemaType type = (SchemaType) XmlBeans
                            .typeSystemForClassLoader(SensorTypeAlternateId.class.getClassLoader(),
                                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                            .resolveHandle("sensortypealternateidd7f1elemtype");

                    /**
                     * A factory class with static methods for creating instances
                     * of this type.
                     */
                    public static final class Factory {
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId newValue(
                                Object obj) {
                            // The object is converted into a sensor type id value.
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId) WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId.type
                                    .newValue(obj);
                        }

                        /**
                         * This creates an empty, unattached sensor type id value.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId newInstance() {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId) XmlBeans
                                    .getContextTypeLoader().newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId.type,
                                            null);
                        }

                        /**
                         * This sensor type id variant passes the caller's options to the loader.
                         */
                        public static WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId newInstance(
                                XmlOptions options) {
                            return (WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId) XmlBeans
                                    .getContextTypeLoader().newInstance(
                                            WsnLifecycleDocument.WsnLifecycle.Policy.Config.SensorTypeAlternateId.type,
                                            options);
                        }

                        private Factory() {
                        } // No instance of this class allowed
                    }
                }

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                public static final class Factory {
                    /**
                     * This creates a standalone, empty Config element. Its required children still
                     * have to be set before the element is complete.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.Config newInstance() {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.Config) XmlBeans
                                .getContextTypeLoader().newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.Config.type,
                                        null);
                    }

                    /**
                     * This Config variant passes the caller's options to the loader.
                     */
                    public static WsnLifecycleDocument.WsnLifecycle.Policy.Config newInstance(
                            XmlOptions options) {
                        return (WsnLifecycleDocument.WsnLifecycle.Policy.Config) XmlBeans
                                .getContextTypeLoader().newInstance(
                                        WsnLifecycleDocument.WsnLifecycle.Policy.Config.type,
                                        options);
                    }

                    private Factory() {
                    } // No instance of this class allowed
                }
            }

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {
                /**
                 * This creates a standalone, empty policy. It is not part of any lifecycle until
                 * it is added through setPolicyArray, or until one is created with addNewPolicy or
                 * insertNewPolicy.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.Policy newInstance() {
                    return (WsnLifecycleDocument.WsnLifecycle.Policy) XmlBeans.getContextTypeLoader()
                            .newInstance(WsnLifecycleDocument.WsnLifecycle.Policy.type, null);
                }

                /**
                 * This policy variant passes the caller's options to the loader.
                 */
                public static WsnLifecycleDocument.WsnLifecycle.Policy newInstance(XmlOptions options) {
                    return (WsnLifecycleDocument.WsnLifecycle.Policy) XmlBeans.getContextTypeLoader()
                            .newInstance(WsnLifecycleDocument.WsnLifecycle.Policy.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * This creates a standalone, empty lifecycle element. It becomes document content only
             * after setWsnLifecycle is called, or when one is created with addNewWsnLifecycle.
             */
            public static WsnLifecycleDocument.WsnLifecycle newInstance() {
                return (WsnLifecycleDocument.WsnLifecycle) XmlBeans.getContextTypeLoader()
                        .newInstance(WsnLifecycleDocument.WsnLifecycle.type, null);
            }

            /**
             * This lifecycle variant passes the caller's options to the loader.
             */
            public static WsnLifecycleDocument.WsnLifecycle newInstance(XmlOptions options) {
                return (WsnLifecycleDocument.WsnLifecycle) XmlBeans.getContextTypeLoader()
                        .newInstance(WsnLifecycleDocument.WsnLifecycle.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        public static WsnLifecycleDocument newInstance() {
            // Instances are created through the thread's context type loader, not the loader used
            // to resolve the type constant above. If the two loaders see different copies of these
            // classes, the cast can fail with a ClassCastException even though the schema type
            // matches.
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(WsnLifecycleDocument.type, null);
        }

        /**
         * This creates an empty document with the caller's options. It has no wsnLifecycle root
         * element until one is added.
         */
        public static WsnLifecycleDocument newInstance(XmlOptions options) {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .newInstance(WsnLifecycleDocument.type, options);
        }

        /**
         * @param xmlAsString
         *        the string value to parse
         */
        public static WsnLifecycleDocument parse(String xmlAsString) throws XmlException {
            // Parsing expects the root element to be the document element described by this type.
            // Malformed text, or text whose root does not fit the type, raises XmlException and
            // returns no partial result. Passing null options means the loader's defaults apply.
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, WsnLifecycleDocument.type, null);
        }

        /**
         * This is the same as parse(String), but the caller's options control parsing.
         */
        public static WsnLifecycleDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, WsnLifecycleDocument.type, options);
        }

        /**
         * @param file
         *        the file from which to load an xml document
         */
        public static WsnLifecycleDocument parse(File file) throws XmlException, IOException {
            // The file is read and parsed against this document type. I/O failures raise
            // IOException, and content that is malformed or does not match the type raises
            // XmlException.
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, WsnLifecycleDocument.type, null);
        }

        /**
         * This file variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(File file, XmlOptions options) throws XmlException,
                IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, WsnLifecycleDocument.type, options);
        }

        /**
         * The content is fetched from the URL and parsed. Fetch failures raise IOException.
         */
        public static WsnLifecycleDocument parse(URL u) throws XmlException, IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, WsnLifecycleDocument.type, null);
        }

        /**
         * This URL variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(URL u, XmlOptions options) throws XmlException,
                IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, WsnLifecycleDocument.type, options);
        }

        /**
         * The whole stream is read as one document. Read failures raise IOException.
         */
        public static WsnLifecycleDocument parse(InputStream is) throws XmlException, IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, WsnLifecycleDocument.type, null);
        }

        /**
         * This InputStream variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, WsnLifecycleDocument.type, options);
        }

        /**
         * The content is read as characters from the reader, so any character decoding is already
         * done by the reader.
         */
        public static WsnLifecycleDocument parse(Reader r) throws XmlException, IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, WsnLifecycleDocument.type, null);
        }

        /**
         * This Reader variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(Reader r, XmlOptions options) throws XmlException,
                IOException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, WsnLifecycleDocument.type, options);
        }

        /**
         * The document is parsed from a StAX reader. Only XmlException is declared for this form.
         */
        public static WsnLifecycleDocument parse(XMLStreamReader sr) throws XmlException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, WsnLifecycleDocument.type, null);
        }

        /**
         * This StAX variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, WsnLifecycleDocument.type, options);
        }

        /**
         * The document is built from an existing DOM node and is checked against this document
         * type.
         */
        public static WsnLifecycleDocument parse(Node node) throws XmlException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, WsnLifecycleDocument.type, null);
        }

        /**
         * This DOM variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(Node node, XmlOptions options) throws XmlException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, WsnLifecycleDocument.type, options);
        }

        /**
         * The document is parsed from the XmlBeans stream type. Stream errors raise
         * XMLStreamException.
         */
        public static WsnLifecycleDocument parse(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, WsnLifecycleDocument.type, null);
        }

        /**
         * This XMLInputStream variant passes the caller's options to the loader.
         */
        public static WsnLifecycleDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (WsnLifecycleDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, WsnLifecycleDocument.type, options);
        }

        /**
         * The returned stream validates events against this document type as they are read, so a
         * schema violation surfaces while the stream is being consumed, not when it is created.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, WsnLifecycleDocument.type, null);
        }

        /**
         * This validating stream variant passes the caller's options to the loader.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, WsnLifecycleDocument.type, options);
        }

        /**
         * The private constructor stops this holder of static methods from being instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
