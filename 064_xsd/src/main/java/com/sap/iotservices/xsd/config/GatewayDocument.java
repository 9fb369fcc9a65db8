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
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type.
 */
public interface GatewayDocument extends XmlObject {
    /**
     * The type is resolved once, when the interface is first initialised, by loading the compiled
     * schema type system through this interface's own class loader and looking up the document
     * type by its handle. The system name and the handle must match the compiled schema resources
     * on that loader exactly. If either is renamed or the resources are missing, initialisation
     * fails and every use of GatewayDocument fails with it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(GatewayDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("gateway9662doctype");

    /**
     * Gets the "gateway" element.
     */
    Gateway getGateway();

    /**
     * Sets the "gateway" element.
     */
    void setGateway(Gateway gateway);

    /**
     * Appends and returns a new empty "gateway" element.
     */
    Gateway addNewGateway();

    /**
     * An XML gateway.
     * This is a complex type.
     */
    interface Gateway extends XmlObject {
        /**
         * The Gateway element type is resolved from the same type system as the document, so both
         * must come from one schema compilation. A handle taken from a different build would
         * resolve to nothing, or to a mismatched type.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Gateway.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("gateway5912elemtype");

        /**
         * Gets the "technology" element.
         */
        String getTechnology();

        /**
         * Gets (as xml) the "technology" element.
         */
        XmlString xgetTechnology();

        /**
         * Sets the "technology" element.
         */
        void setTechnology(String technology);

        /**
         * Sets (as xml) the "technology" element.
         */
        void xsetTechnology(XmlString technology);

        /**
         * Gets the "vendor" element.
         */
        String getVendor();

        /**
         * Gets (as xml) the "vendor" element.
         */
        XmlString xgetVendor();

        /**
         * Sets the "vendor" element.
         */
        void setVendor(String vendor);

        /**
         * Sets (as xml) the "vendor" element.
         */
        void xsetVendor(XmlString vendor);

        /**
         * Gets the "gatewayComm" element.
         */
        GatewayCommType getGatewayComm();

        /**
         * Sets the "gatewayComm" element.
         */
        void setGatewayComm(GatewayCommType gatewayComm);

        /**
         * Appends and returns a new empty "gatewayComm" element.
         */
        GatewayCommType addNewGatewayComm();

        /**
         * Gets the "triggerComm" element.
         */
        GatewayCommType getTriggerComm();

        /**
         * True if has "triggerComm" element.
         */
        boolean isSetTriggerComm();

        /**
         * Sets the "triggerComm" element.
         */
        void setTriggerComm(GatewayCommType triggerComm);

        /**
         * Appends and returns a new empty "triggerComm" element.
         */
        GatewayCommType addNewTriggerComm();

        /**
         * Unsets the "triggerComm" element.
         */
        void unsetTriggerComm();

        /**
         * Gets the "startSinkAsCoord" element.
         */
        boolean getStartSinkAsCoord();

        /**
         * Gets (as xml) the "startSinkAsCoord" element.
         */
        XmlBoolean xgetStartSinkAsCoord();

        /**
         * Sets the "startSinkAsCoord" element.
         */
        void setStartSinkAsCoord(boolean startSinkAsCoord);

        /**
         * Sets (as xml) the "startSinkAsCoord" element.
         */
        void xsetStartSinkAsCoord(XmlBoolean startSinkAsCoord);

        /**
         * Gets the "persistTopology" element.
         */
        boolean getPersistTopology();

        /**
         * Gets (as xml) the "persistTopology" element.
         */
        XmlBoolean xgetPersistTopology();

        /**
         * Sets the "persistTopology" element.
         */
        void setPersistTopology(boolean persistTopology);

        /**
         * Sets (as xml) the "persistTopology" element.
         */
        void xsetPersistTopology(XmlBoolean persistTopology);

        /**
         * Gets the "waitBeforeNextWrite" element.
         */
        int getWaitBeforeNextWrite();

        /**
         * Gets (as xml) the "waitBeforeNextWrite" element.
         */
        XmlInt xgetWaitBeforeNextWrite();

        /**
         * Sets the "waitBeforeNextWrite" element.
         */
        void setWaitBeforeNextWrite(int waitBeforeNextWrite);

        /**
         * Sets (as xml) the "waitBeforeNextWrite" element.
         */
        void xsetWaitBeforeNextWrite(XmlInt waitBeforeNextWrite);

        /**
         * Gets the "simulData" element.
         */
        boolean getSimulData();

        /**
         * Gets (as xml) the "simulData" element.
         */
        XmlBoolean xgetSimulData();

        /**
         * Sets the "simulData" element.
         */
        void setSimulData(boolean simulData);

        /**
         * Sets (as xml) the "simulData" element.
         */
        void xsetSimulData(XmlBoolean simulData);

        /**
         * Gets the "defaultRFDWakeUp" element.
         */
        int getDefaultRFDWakeUp();

        /**
         * Gets (as xml) the "defaultRFDWakeUp" element.
         */
        XmlInt xgetDefaultRFDWakeUp();

        /**
         * Sets the "defaultRFDWakeUp" element.
         */
        void setDefaultRFDWakeUp(int defaultRFDWakeUp);

        /**
         * Sets (as xml) the "defaultRFDWakeUp" element.
         */
        void xsetDefaultRFDWakeUp(XmlInt defaultRFDWakeUp);

        /**
         * Gets the "defaultFFDLoadShedding" element.
         */
        int getDefaultFFDLoadShedding();

        /**
         * Gets (as xml) the "defaultFFDLoadShedding" element.
         */
        XmlInt xgetDefaultFFDLoadShedding();

        /**
         * Sets the "defaultFFDLoadShedding" element.
         */
        void setDefaultFFDLoadShedding(int defaultFFDLoadShedding);

        /**
         * Sets (as xml) the "defaultFFDLoadShedding" element.
         */
        void xsetDefaultFFDLoadShedding(XmlInt defaultFFDLoadShedding);

        /**
         * Gets the "minRouterBufSize" element.
         */
        int getMinRouterBufSize();

        /**
         * Gets (as xml) the "minRouterBufSize" element.
         */
        XmlInt xgetMinRouterBufSize();

        /**
         * Sets the "minRouterBufSize" element.
         */
        void setMinRouterBufSize(int minRouterBufSize);

        /**
         * Sets (as xml) the "minRouterBufSize" element.
         */
        void xsetMinRouterBufSize(XmlInt minRouterBufSize);

        /**
         * Gets the "waitBeforeParentRemove" element.
         */
        long getWaitBeforeParentRemove();

        /**
         * Gets (as xml) the "waitBeforeParentRemove" element.
         */
        XmlLong xgetWaitBeforeParentRemove();

        /**
         * Sets the "waitBeforeParentRemove" element.
         */
        void setWaitBeforeParentRemove(long waitBeforeParentRemove);

        /**
         * Sets (as xml) the "waitBeforeParentRemove" element.
         */
        void xsetWaitBeforeParentRemove(XmlLong waitBeforeParentRemove);

        /**
         * Gets the "periodicalDataReports" element.
         */
        PeriodicalDataReports getPeriodicalDataReports();

        /**
         * True if has "periodicalDataReports" element.
         */
        boolean isSetPeriodicalDataReports();

        /**
         * Sets the "periodicalDataReports" element.
         */
        void setPeriodicalDataReports(PeriodicalDataReports periodicalDataReports);

        /**
         * Appends and returns a new empty "periodicalDataReports" element.
         */
        PeriodicalDataReports addNewPeriodicalDataReports();

        /**
         * Unsets the "periodicalDataReports" element.
         */
        void unsetPeriodicalDataReports();

        /**
         * Gets the "nodePositions" element.
         */
        NodePositions getNodePositions();

        /**
         * True if has "nodePositions" element.
         */
        boolean isSetNodePositions();

        /**
         * Sets the "nodePositions" element.
         */
        void setNodePositions(NodePositions nodePositions);

        /**
         * Appends and returns a new empty "nodePositions" element.
         */
        NodePositions addNewNodePositions();

        /**
         * Unsets the "nodePositions" element.
         */
        void unsetNodePositions();

        /**
         * Gets the "defaultValues" element.
         */
        DefaultValues getDefaultValues();

        /**
         * True if has "defaultValues" element.
         */
        boolean isSetDefaultValues();

        /**
         * Sets the "defaultValues" element.
         */
        void setDefaultValues(DefaultValues defaultValues);

        /**
         * Appends and returns a new empty "defaultValues" element.
         */
        DefaultValues addNewDefaultValues();

        /**
         * Unsets the "defaultValues" element.
         */
        void unsetDefaultValues();

        /**
         * Gets the "gatewayAlternateId" element.
         */
        String getGatewayAlternateId();

        /**
         * Gets (as xml) the "gatewayAlternateId" element.
         */
        XmlString xgetGatewayAlternateId();

        /**
         * True if has "gatewayAlternateId" element.
         */
        boolean isSetGatewayAlternateId();

        /**
         * Sets the "gatewayAlternateId" element.
         */
        void setGatewayAlternateId(String gatewayAlternateId);

        /**
         * Sets (as xml) the "gatewayAlternateId" element.
         */
        void xsetGatewayAlternateId(XmlString gatewayAlternateId);

        /**
         * Unsets the "gatewayAlternateId" element.
         */
        void unsetGatewayAlternateId();

        /**
         * An XML periodicalDataReports.
         * This is a complex type.
         */
        interface PeriodicalDataReports extends XmlObject {
            /**
             * Repeated periodicalAlternateId strings are held in this type, and the handle ties it
             * to that schema. It shares the type system name with its enclosing types, so all of
             * them have to be regenerated together.
             */
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PeriodicalDataReports.class
                    .getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("periodicaldatareports968delemtype");

            /**
             * Gets a List of "periodicalAlternateId" elements.
             */
            List<String> getPeriodicalAlternateIdList();

            /**
             * Gets array of all "periodicalAlternateId" elements.
             */
            String[] getPeriodicalAlternateIdArray();

            /**
             * Gets ith "periodicalAlternateId" element.
             */
            String getPeriodicalAlternateIdArray(int i);

            /**
             * Gets a List of (as xml) "periodicalAlternateId" elements.
             */
            List<XmlString> xgetPeriodicalAlternateIdList();

            /**
             * Gets (as xml) array of all "periodicalAlternateId" elements.
             */
            XmlString[] xgetPeriodicalAlternateIdArray();

            /**
             * Gets (as xml) ith "periodicalAlternateId" element.
             */
            XmlString xgetPeriodicalAlternateIdArray(int i);

            /**
             * Returns number of "periodicalAlternateId" element.
             */
            int sizeOfPeriodicalAlternateIdArray();

            /**
             * Sets array of all "periodicalAlternateId" element.
             */
            void setPeriodicalAlternateIdArray(String[] periodicalAlternateIdArray);

            /**
             * Sets ith "periodicalAlternateId" element.
             */
            void setPeriodicalAlternateIdArray(int i, String periodicalAlternateId);

            /**
             * Sets (as xml) array of all "periodicalAlternateId" element.
             */
            void xsetPeriodicalAlternateIdArray(XmlString[] periodicalAlternateIdArray);

            /**
             * Sets (as xml) ith "periodicalAlternateId" element.
             */
            void xsetPeriodicalAlternateIdArray(int i, XmlString periodicalAlternateId);

            /**
             * Inserts the value as the ith "periodicalAlternateId" element.
             */
            void insertPeriodicalAlternateId(int i, String periodicalAlternateId);

            /**
             * Appends the value as the last "periodicalAlternateId" element.
             */
            void addPeriodicalAlternateId(String periodicalAlternateId);

            /**
             * Inserts and returns a new empty value (as xml) as the ith "periodicalAlternateId" element.
             */
            XmlString insertNewPeriodicalAlternateId(int i);

            /**
             * Appends and returns a new empty value (as xml) as the last "periodicalAlternateId" element.
             */
            XmlString addNewPeriodicalAlternateId();

            /**
             * Removes the ith "periodicalAlternateId" element.
             */
            void removePeriodicalAlternateId(int i);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            final class Factory {
                /**
                 * This returns a new, empty PeriodicalDataReports created with default options. It
                 * is not yet attached to any Gateway.
                 */
                public static PeriodicalDataReports newInstance() {
                    return (PeriodicalDataReports) XmlBeans.getContextTypeLoader().newInstance(PeriodicalDataReports.type,
                            null);
                }

                /**
                 * This is the same as above, but with caller-supplied options.
                 */
                public static PeriodicalDataReports newInstance(XmlOptions options) {
                    return (PeriodicalDataReports) XmlBeans.getContextTypeLoader().newInstance(PeriodicalDataReports.type,
                            options);
                }

                /**
                 * Factory has static methods only and is never instantiated.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML nodePositions.
         * This is a complex type.
         */
        interface NodePositions extends XmlObject {
            /**
             * NodePositions is resolved through the same type system, so the handle must stay in
             * step with the compiled schema that also produced NodePosition.
             */
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(NodePositions.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("nodepositions4f06elemtype");

            /**
             * Gets a List of "nodePosition" elements.
             */
            List<NodePosition> getNodePositionList();

            /**
             * Gets array of all "nodePosition" elements.
             */
            NodePosition[] getNodePositionArray();

            /**
             * Gets ith "nodePosition" element.
             */
            NodePosition getNodePositionArray(int i);

            /**
             * Returns number of "nodePosition" element.
             */
            int sizeOfNodePositionArray();

            /**
             * Sets array of all "nodePosition" element.
             */
            void setNodePositionArray(NodePosition[] nodePositionArray);

            /**
             * Sets ith "nodePosition" element.
             */
            void setNodePositionArray(int i, NodePosition nodePosition);

            /**
             * Inserts and returns a new empty "nodePosition" element.
             */
            NodePosition insertNewNodePosition(int i);

            /**
             * Appends and returns a new empty "nodePosition" element.
             */
            NodePosition addNewNodePosition();

            /**
             * Removes the ith "nodePosition" element.
             */
            void removeNodePosition(int i);

            /**
             * An XML nodePosition.
             * This is a complex type.
             */
            interface NodePosition extends XmlObject {
                /**
                 * NodePosition's handle is looked up in the same shared type system. posX, posY
                 * and posZ are doubles and isAbsCoord is optional, as the isSet and unset
                 * accessors show.
                 */
                SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(NodePosition.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                        .resolveHandle("nodeposition102delemtype");

                /**
                 * Gets the "posAlternateId" element.
                 */
                String getPosAlternateId();

                /**
                 * Gets (as xml) the "posAlternateId" element.
                 */
                XmlString xgetPosAlternateId();

                /**
                 * Sets the "posAlternateId" element.
                 */
                void setPosAlternateId(String posAlternateId);

                /**
                 * Sets (as xml) the "posAlternateId" element.
                 */
                void xsetPosAlternateId(XmlString posAlternateId);

                /**
                 * Gets the "posX" element.
                 */
                double getPosX();

                /**
                 * Gets (as xml) the "posX" element.
                 */
                XmlDouble xgetPosX();

                /**
                 * Sets the "posX" element.
                 */
                void setPosX(double posX);

                /**
                 * Sets (as xml) the "posX" element.
                 */
                void xsetPosX(XmlDouble posX);

                /**
                 * Gets the "posY" element.
                 */
                double getPosY();

                /**
                 * Gets (as xml) the "posY" element.
                 */
                XmlDouble xgetPosY();

                /**
                 * Sets the "posY" element.
                 */
                void setPosY(double posY);

                /**
                 * Sets (as xml) the "posY" element.
                 */
                void xsetPosY(XmlDouble posY);

                /**
                 * Gets the "posZ" element.
                 */
                double getPosZ();

                /**
                 * Gets (as xml) the "posZ" element.
                 */
                XmlDouble xgetPosZ();

                /**
                 * Sets the "posZ" element.
                 */
                void setPosZ(double posZ);

                /**
                 * Sets (as xml) the "posZ" element.
                 */
                void xsetPosZ(XmlDouble posZ);

                /**
                 * Gets the "isAbsCoord" element.
                 */
                boolean getIsAbsCoord();

                /**
                 * Gets (as xml) the "isAbsCoord" element.
                 */
                XmlBoolean xgetIsAbsCoord();

                /**
                 * True if has "isAbsCoord" element.
                 */
                boolean isSetIsAbsCoord();

                /**
                 * Sets the "isAbsCoord" element.
                 */
                void setIsAbsCoord(boolean isAbsCoord);

                /**
                 * Sets (as xml) the "isAbsCoord" element.
                 */
                void xsetIsAbsCoord(XmlBoolean isAbsCoord);

                /**
                 * Unsets the "isAbsCoord" element.
                 */
                void unsetIsAbsCoord();

                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                final class Factory {
                    /**
                     * This returns a detached NodePosition with no children set. Each required
                     * value has to be set before the object can be valid against the schema.
                     */
                    public static NodePosition newInstance() {
                        return (NodePosition) XmlBeans.getContextTypeLoader().newInstance(NodePosition.type, null);
                    }

                    /**
                     * This is the same as above, but with caller-supplied options.
                     */
                    public static NodePosition newInstance(XmlOptions options) {
                        return (NodePosition) XmlBeans.getContextTypeLoader().newInstance(NodePosition.type, options);
                    }

                    /**
                     * Factory has static methods only.
                     */
                    private Factory() {
                    } // No instance of this class allowed
                }
            }

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            final class Factory {
                /**
                 * This returns a detached NodePositions with no nodePosition entries yet.
                 */
                public static NodePositions newInstance() {
                    return (NodePositions) XmlBeans.getContextTypeLoader().newInstance(NodePositions.type, null);
                }

                /**
                 * This is the same as above, but with caller-supplied options.
                 */
                public static NodePositions newInstance(XmlOptions options) {
                    return (NodePositions) XmlBeans.getContextTypeLoader().newInstance(NodePositions.type, options);
                }

                /**
                 * Factory has static methods only.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML defaultValues.
         * This is a complex type.
         */
        interface DefaultValues extends XmlObject {
            /**
             * Every DefaultValues child is optional, because each one has isSet and unset
             * accessors. Callers should check isSet before relying on a getter, since an absent
             * element is not the same as an empty string.
             */
            SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DefaultValues.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                    .resolveHandle("defaultvalues4981elemtype");

            /**
             * Gets the "defaultSensorTypeAlternateId" element.
             */
            String getDefaultSensorTypeAlternateId();

            /**
             * Gets (as xml) the "defaultSensorTypeAlternateId" element.
             */
            XmlString xgetDefaultSensorTypeAlternateId();

            /**
             * True if has "defaultSensorTypeAlternateId" element.
             */
            boolean isSetDefaultSensorTypeAlternateId();

            /**
             * Sets the "defaultSensorTypeAlternateId" element.
             */
            void setDefaultSensorTypeAlternateId(String defaultSensorTypeAlternateId);

            /**
             * Sets (as xml) the "defaultSensorTypeAlternateId" element.
             */
            void xsetDefaultSensorTypeAlternateId(XmlString defaultSensorTypeAlternateId);

            /**
             * Unsets the "defaultSensorTypeAlternateId" element.
             */
            void unsetDefaultSensorTypeAlternateId();

            /**
             * Gets the "defaultDataSensorAlternateId" element.
             */
            String getDefaultDataSensorAlternateId();

            /**
             * Gets (as xml) the "defaultDataSensorAlternateId" element.
             */
            XmlString xgetDefaultDataSensorAlternateId();

            /**
             * True if has "defaultDataSensorAlternateId" element.
             */
            boolean isSetDefaultDataSensorAlternateId();

            /**
             * Sets the "defaultDataSensorAlternateId" element.
             */
            void setDefaultDataSensorAlternateId(String defaultDataSensorAlternateId);

            /**
             * Sets (as xml) the "defaultDataSensorAlternateId" element.
             */
            void xsetDefaultDataSensorAlternateId(XmlString defaultDataSensorAlternateId);

            /**
             * Unsets the "defaultDataSensorAlternateId" element.
             */
            void unsetDefaultDataSensorAlternateId();

            /**
             * Gets the "defaultCommandSensorAlternateId" element.
             */
            String getDefaultCommandSensorAlternateId();

            /**
             * Gets (as xml) the "defaultCommandSensorAlternateId" element.
             */
            XmlString xgetDefaultCommandSensorAlternateId();

            /**
             * True if has "defaultCommandSensorAlternateId" element.
             */
            boolean isSetDefaultCommandSensorAlternateId();

            /**
             * Sets the "defaultCommandSensorAlternateId" element.
             */
            void setDefaultCommandSensorAlternateId(String defaultCommandSensorAlternateId);

            /**
             * Sets (as xml) the "defaultCommandSensorAlternateId" element.
             */
            void xsetDefaultCommandSensorAlternateId(XmlString defaultCommandSensorAlternateId);

            /**
             * Unsets the "defaultCommandSensorAlternateId" element.
             */
            void unsetDefaultCommandSensorAlternateId();

            /**
             * Gets the "defaultCoordinatorSensorAlternateId" element.
             */
            String getDefaultCoordinatorSensorAlternateId();

            /**
             * Gets (as xml) the "defaultCoordinatorSensorAlternateId" element.
             */
            XmlString xgetDefaultCoordinatorSensorAlternateId();

            /**
             * True if has "defaultCoordinatorSensorAlternateId" element.
             */
            boolean isSetDefaultCoordinatorSensorAlternateId();

            /**
             * Sets the "defaultCoordinatorSensorAlternateId" element.
             */
            void setDefaultCoordinatorSensorAlternateId(String defaultCoordinatorSensorAlternateId);

            /**
             * Sets (as xml) the "defaultCoordinatorSensorAlternateId" element.
             */
            void xsetDefaultCoordinatorSensorAlternateId(XmlString defaultCoordinatorSensorAlternateId);

            /**
             * Unsets the "defaultCoordinatorSensorAlternateId" element.
             */
            void unsetDefaultCoordinatorSensorAlternateId();

            /**
             * Gets the "positioningSensorAlternateId" element.
             */
            String getPositioningSensorAlternateId();

            /**
             * Gets (as xml) the "positioningSensorAlternateId" element.
             */
            XmlString xgetPositioningSensorAlternateId();

            /**
             * True if has "positioningSensorAlternateId" element.
             */
            boolean isSetPositioningSensorAlternateId();

            /**
             * Sets the "positioningSensorAlternateId" element.
             */
            void setPositioningSensorAlternateId(String positioningSensorAlternateId);

            /**
             * Sets (as xml) the "positioningSensorAlternateId" element.
             */
            void xsetPositioningSensorAlternateId(XmlString positioningSensorAlternateId);

            /**
             * Unsets the "positioningSensorAlternateId" element.
             */
            void unsetPositioningSensorAlternateId();

            /**
             * Gets the "positioningCapabilityAlternateId" element.
             */
            String getPositioningCapabilityAlternateId();

            /**
             * Gets (as xml) the "positioningCapabilityAlternateId" element.
             */
            XmlString xgetPositioningCapabilityAlternateId();

            /**
             * True if has "positioningCapabilityAlternateId" element.
             */
            boolean isSetPositioningCapabilityAlternateId();

            /**
             * Sets the "positioningCapabilityAlternateId" element.
             */
            void setPositioningCapabilityAlternateId(String positioningCapabilityAlternateId);

            /**
             * Sets (as xml) the "positioningCapabilityAlternateId" element.
             */
            void xsetPositioningCapabilityAlternateId(XmlString positioningCapabilityAlternateId);

            /**
             * Unsets the "positioningCapabilityAlternateId" element.
             */
            void unsetPositioningCapabilityAlternateId();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            final class Factory {
                /**
                 * This returns a detached DefaultValues. All of its children are optional, so an
                 * empty instance carries no values.
                 */
                public static DefaultValues newInstance() {
                    return (DefaultValues) XmlBeans.getContextTypeLoader().newInstance(DefaultValues.type, null);
                }

                /**
                 * This is the same as above, but with caller-supplied options.
                 */
                public static DefaultValues newInstance(XmlOptions options) {
                    return (DefaultValues) XmlBeans.getContextTypeLoader().newInstance(DefaultValues.type, options);
                }

                /**
                 * Factory has static methods only.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * This returns a detached Gateway. The fields that have no isSet accessor are still
             * unset here, so the instance is not valid until they are filled in.
             */
            public static Gateway newInstance() {
                return (Gateway) XmlBeans.getContextTypeLoader().newInstance(Gateway.type, null);
            }

            /**
             * This is the same as above, but with caller-supplied options.
             */
            public static Gateway newInstance(XmlOptions options) {
                return (Gateway) XmlBeans.getContextTypeLoader().newInstance(Gateway.type, options);
            }

            /**
             * Factory has static methods only.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * A null options argument makes the loader use its default options. The result is a new,
         * empty document with no gateway element until setGateway or addNewGateway is called.
         */
        public static GatewayDocument newInstance() {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().newInstance(GatewayDocument.type, null);
        }

        /**
         * The options are passed straight to the loader, so any behaviour they change applies only
         * to this instance.
         */
        public static GatewayDocument newInstance(XmlOptions options) {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().newInstance(GatewayDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static GatewayDocument parse(String xmlAsString) throws XmlException {
            // Parsing goes through the context type loader, not the loader that resolved the type
            // above. Both loaders must be able to see the same compiled schema, or the cast to
            // GatewayDocument can fail. XmlBeans raises XmlException when the input is not
            // well-formed or its root does not fit this document type.
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, GatewayDocument.type, null);
        }

        /**
         * This is the same as the one-argument parse, except that the given options control
         * parsing, for example validation or entity handling.
         */
        public static GatewayDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, GatewayDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static GatewayDocument parse(File file) throws XmlException, IOException {
            // The file is opened and read by XmlBeans. IOException covers read failures, and
            // XmlException covers content that does not parse as this type.
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(file, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only.
         */
        public static GatewayDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(file, GatewayDocument.type, options);
        }

        /**
         * The URL is opened by XmlBeans, so any I/O failure on the network or in the file system
         * surfaces as IOException.
         */
        public static GatewayDocument parse(URL u) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(u, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only.
         */
        public static GatewayDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(u, GatewayDocument.type, options);
        }

        /**
         * The stream is read by XmlBeans, and the caller still owns it and must close it.
         */
        public static GatewayDocument parse(InputStream is) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(is, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only, and the caller still closes the stream.
         */
        public static GatewayDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(is, GatewayDocument.type, options);
        }

        /**
         * Decoding is taken from the Reader, so any encoding declared in the XML does not change
         * how characters are read. The caller closes the Reader.
         */
        public static GatewayDocument parse(Reader r) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(r, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only, and the caller closes the Reader.
         */
        public static GatewayDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(r, GatewayDocument.type, options);
        }

        /**
         * The document is built from the reader's current position, and the reader is left for the
         * caller to manage.
         */
        public static GatewayDocument parse(XMLStreamReader sr) throws XmlException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(sr, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only.
         */
        public static GatewayDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(sr, GatewayDocument.type, options);
        }

        /**
         * The DOM node is read as the gateway document, and a node that does not fit the type
         * raises XmlException.
         */
        public static GatewayDocument parse(Node node) throws XmlException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(node, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only.
         */
        public static GatewayDocument parse(Node node, XmlOptions options) throws XmlException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(node, GatewayDocument.type, options);
        }

        /**
         * This reads from the XmlBeans XMLInputStream, which can also throw its own
         * XMLStreamException.
         */
        public static GatewayDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(xis, GatewayDocument.type, null);
        }

        /**
         * Options apply to this one parse only.
         */
        public static GatewayDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (GatewayDocument) XmlBeans.getContextTypeLoader().parse(xis, GatewayDocument.type, options);
        }

        /**
         * The stream returned here checks the events it passes on against the gateway document
         * type. Errors show up while the stream is read, not when this method is called.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GatewayDocument.type, null);
        }

        /**
         * Options are passed through to the validating stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GatewayDocument.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
