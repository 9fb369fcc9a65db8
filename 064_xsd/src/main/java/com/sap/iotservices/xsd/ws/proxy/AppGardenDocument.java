package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML document.
 * This is a document type.
 * 
 * (@generated)
 */
public interface AppGardenDocument extends XmlObject {

	AppGardenDocument.AppGarden getAppGarden();

	/**
	 * Sets the "appGarden" element
	 */
	void setAppGarden(AppGardenDocument.AppGarden appGarden);

	/**
	 * Appends and returns a new empty "appGarden" element
	 */
	AppGardenDocument.AppGarden addNewAppGarden();

	/**
	 * A nested element type.
	 * 
	 * (@generated)
	 */
	public interface AppGarden extends XmlObject {

		int getId();

		/**
		 * Gets (as xml) the "id" element
		 */
		XmlInt xgetId();

		/**
		 * Sets the "id" element
		 */
		void setId(int id);

		/**
		 * Sets (as xml) the "id" element
		 */
		void xsetId(XmlInt id);

		int getAdminID();

		/**
		 * Gets (as xml) the "adminID" element
		 */
		XmlInt xgetAdminID();

		/**
		 * Sets the "adminID" element
		 */
		void setAdminID(int adminID);

		/**
		 * Sets (as xml) the "adminID" element
		 */
		void xsetAdminID(XmlInt adminID);

		long getCreation();

		/**
		 * Gets (as xml) the "creation" element
		 */
		XmlLong xgetCreation();

		/**
		 * True if has "creation" element
		 */
		boolean isSetCreation();

		/**
		 * Sets the "creation" element
		 */
		void setCreation(long creation);

		/**
		 * Sets (as xml) the "creation" element
		 */
		void xsetCreation(XmlLong creation);

		/**
		 * Unsets the "creation" element
		 */
		void unsetCreation();

		boolean getDefaultAllClusterEnabled();

		/**
		 * Gets (as xml) the "defaultAllClusterEnabled" element
		 */
		XmlBoolean xgetDefaultAllClusterEnabled();

		/**
		 * True if has "defaultAllClusterEnabled" element
		 */
		boolean isSetDefaultAllClusterEnabled();

		/**
		 * Sets the "defaultAllClusterEnabled" element
		 */
		void setDefaultAllClusterEnabled(boolean defaultAllClusterEnabled);

		/**
		 * Sets (as xml) the "defaultAllClusterEnabled" element
		 */
		void xsetDefaultAllClusterEnabled(XmlBoolean defaultAllClusterEnabled);

		/**
		 * Unsets the "defaultAllClusterEnabled" element
		 */
		void unsetDefaultAllClusterEnabled();

		boolean getDefaultAllNodesEnabled();

		/**
		 * Gets (as xml) the "defaultAllNodesEnabled" element
		 */
		XmlBoolean xgetDefaultAllNodesEnabled();

		/**
		 * True if has "defaultAllNodesEnabled" element
		 */
		boolean isSetDefaultAllNodesEnabled();

		/**
		 * Sets the "defaultAllNodesEnabled" element
		 */
		void setDefaultAllNodesEnabled(boolean defaultAllNodesEnabled);

		/**
		 * Sets (as xml) the "defaultAllNodesEnabled" element
		 */
		void xsetDefaultAllNodesEnabled(XmlBoolean defaultAllNodesEnabled);

		/**
		 * Unsets the "defaultAllNodesEnabled" element
		 */
		void unsetDefaultAllNodesEnabled();

		boolean getDefaultAllRulesEnabled();

		/**
		 * Gets (as xml) the "defaultAllRulesEnabled" element
		 */
		XmlBoolean xgetDefaultAllRulesEnabled();

		/**
		 * True if has "defaultAllRulesEnabled" element
		 */
		boolean isSetDefaultAllRulesEnabled();

		/**
		 * Sets the "defaultAllRulesEnabled" element
		 */
		void setDefaultAllRulesEnabled(boolean defaultAllRulesEnabled);

		/**
		 * Sets (as xml) the "defaultAllRulesEnabled" element
		 */
		void xsetDefaultAllRulesEnabled(XmlBoolean defaultAllRulesEnabled);

		/**
		 * Unsets the "defaultAllRulesEnabled" element
		 */
		void unsetDefaultAllRulesEnabled();

		boolean getDefaultCanDeleteCluster();

		/**
		 * Gets (as xml) the "defaultCanDeleteCluster" element
		 */
		XmlBoolean xgetDefaultCanDeleteCluster();

		/**
		 * True if has "defaultCanDeleteCluster" element
		 */
		boolean isSetDefaultCanDeleteCluster();

		/**
		 * Sets the "defaultCanDeleteCluster" element
		 */
		void setDefaultCanDeleteCluster(boolean defaultCanDeleteCluster);

		/**
		 * Sets (as xml) the "defaultCanDeleteCluster" element
		 */
		void xsetDefaultCanDeleteCluster(XmlBoolean defaultCanDeleteCluster);

		/**
		 * Unsets the "defaultCanDeleteCluster" element
		 */
		void unsetDefaultCanDeleteCluster();

		boolean getDefaultCanModifyCluster();

		/**
		 * Gets (as xml) the "defaultCanModifyCluster" element
		 */
		XmlBoolean xgetDefaultCanModifyCluster();

		/**
		 * True if has "defaultCanModifyCluster" element
		 */
		boolean isSetDefaultCanModifyCluster();

		/**
		 * Sets the "defaultCanModifyCluster" element
		 */
		void setDefaultCanModifyCluster(boolean defaultCanModifyCluster);

		/**
		 * Sets (as xml) the "defaultCanModifyCluster" element
		 */
		void xsetDefaultCanModifyCluster(XmlBoolean defaultCanModifyCluster);

		/**
		 * Unsets the "defaultCanModifyCluster" element
		 */
		void unsetDefaultCanModifyCluster();

		long getExpiration();

		/**
		 * Gets (as xml) the "expiration" element
		 */
		XmlLong xgetExpiration();

		/**
		 * True if has "expiration" element
		 */
		boolean isSetExpiration();

		/**
		 * Sets the "expiration" element
		 */
		void setExpiration(long expiration);

		/**
		 * Sets (as xml) the "expiration" element
		 */
		void xsetExpiration(XmlLong expiration);

		/**
		 * Unsets the "expiration" element
		 */
		void unsetExpiration();

		/**
		 * Gets the "name" element
		 */
		java.lang.String getName();

		/**
		 * Gets (as xml) the "name" element
		 */
		XmlString xgetName();

		/**
		 * Sets the "name" element
		 */
		void setName(java.lang.String name);

		/**
		 * Sets (as xml) the "name" element
		 */
		void xsetName(XmlString name);

		/**
		 * Gets the "privateLANIP" element
		 */
		java.lang.String getPrivateLANIP();

		/**
		 * Gets (as xml) the "privateLANIP" element
		 */
		XmlString xgetPrivateLANIP();

		/**
		 * Sets the "privateLANIP" element
		 */
		void setPrivateLANIP(java.lang.String privateLANIP);

		/**
		 * Sets (as xml) the "privateLANIP" element
		 */
		void xsetPrivateLANIP(XmlString privateLANIP);

		/**
		 * Gets the "visibleIP" element
		 */
		java.lang.String getVisibleIP();

		/**
		 * Gets (as xml) the "visibleIP" element
		 */
		XmlString xgetVisibleIP();

		/**
		 * Sets the "visibleIP" element
		 */
		void setVisibleIP(java.lang.String visibleIP);

		/**
		 * Sets (as xml) the "visibleIP" element
		 */
		void xsetVisibleIP(XmlString visibleIP);

		/**
		 * Gets a List of "user" elements
		 */
		java.util.List<java.lang.Integer> getUserList();

		/**
		 * Gets array of all "user" elements
		 */
		int[] getUserArray();

		/**
		 * Gets ith "user" element
		 */
		int getUserArray(int i);

		/**
		 * Gets (as xml) a List of "user" elements
		 */
		java.util.List<XmlInt> xgetUserList();

		/**
		 * Gets (as xml) array of all "user" elements
		 */
		XmlInt[] xgetUserArray();

		/**
		 * Gets (as xml) ith "user" element
		 */
		XmlInt xgetUserArray(int i);

		/**
		 * Returns number of "user" element
		 */
		int sizeOfUserArray();

		/**
		 * Sets array of all "user" element
		 */
		void setUserArray(int[] userArray);

		/**
		 * Sets ith "user" element
		 */
		void setUserArray(int i, int user);

		/**
		 * Sets (as xml) array of all "user" element
		 */
		void xsetUserArray(XmlInt[] userArray);

		/**
		 * Sets (as xml) ith "user" element
		 */
		void xsetUserArray(int i, XmlInt user);

		/**
		 * Inserts the value as the ith "user" element
		 */
		void insertUser(int i, int user);

		/**
		 * Appends the value as the last "user" element
		 */
		void addUser(int user);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "user" element
		 */
		XmlInt insertNewUser(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "user" element
		 */
		XmlInt addNewUser();

		/**
		 * Removes the ith "user" element
		 */
		void removeUser(int i);

		/**
		 * Gets a List of "port" elements
		 */
		java.util.List<AppGardenDocument.AppGarden.Port> getPortList();

		/**
		 * Gets array of all "port" elements
		 */
		AppGardenDocument.AppGarden.Port[] getPortArray();

		/**
		 * Gets ith "port" element
		 */
		AppGardenDocument.AppGarden.Port getPortArray(int i);

		/**
		 * Returns number of "port" element
		 */
		int sizeOfPortArray();

		/**
		 * Sets array of all "port" element
		 */
		void setPortArray(AppGardenDocument.AppGarden.Port[] portArray);

		/**
		 * Sets ith "port" element
		 */
		void setPortArray(int i, AppGardenDocument.AppGarden.Port port);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "port" element
		 */
		AppGardenDocument.AppGarden.Port insertNewPort(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "port" element
		 */
		AppGardenDocument.AppGarden.Port addNewPort();

		/**
		 * Removes the ith "port" element
		 */
		void removePort(int i);

		long getSlaLevel();

		/**
		 * Gets (as xml) the "slaLevel" element
		 */
		SlaLevel xgetSlaLevel();

		/**
		 * True if has "slaLevel" element
		 */
		boolean isSetSlaLevel();

		/**
		 * Sets the "slaLevel" element
		 */
		void setSlaLevel(long slaLevel);

		/**
		 * Sets (as xml) the "slaLevel" element
		 */
		void xsetSlaLevel(SlaLevel slaLevel);

		/**
		 * Unsets the "slaLevel" element
		 */
		void unsetSlaLevel();

		boolean getApiSlaThrottled();

		/**
		 * Gets (as xml) the "apiSlaThrottled" element
		 */
		XmlBoolean xgetApiSlaThrottled();

		/**
		 * True if has "apiSlaThrottled" element
		 */
		boolean isSetApiSlaThrottled();

		/**
		 * Sets the "apiSlaThrottled" element
		 */
		void setApiSlaThrottled(boolean apiSlaThrottled);

		/**
		 * Sets (as xml) the "apiSlaThrottled" element
		 */
		void xsetApiSlaThrottled(XmlBoolean apiSlaThrottled);

		/**
		 * Unsets the "apiSlaThrottled" element
		 */
		void unsetApiSlaThrottled();

		boolean getDataSlaThrottled();

		/**
		 * Gets (as xml) the "dataSlaThrottled" element
		 */
		XmlBoolean xgetDataSlaThrottled();

		/**
		 * True if has "dataSlaThrottled" element
		 */
		boolean isSetDataSlaThrottled();

		/**
		 * Sets the "dataSlaThrottled" element
		 */
		void setDataSlaThrottled(boolean dataSlaThrottled);

		/**
		 * Sets (as xml) the "dataSlaThrottled" element
		 */
		void xsetDataSlaThrottled(XmlBoolean dataSlaThrottled);

		/**
		 * Unsets the "dataSlaThrottled" element
		 */
		void unsetDataSlaThrottled();

		/**
		 * Gets the "snappPrivateURI" element
		 */
		java.lang.String getSnappPrivateURI();

		/**
		 * Gets (as xml) the "snappPrivateURI" element
		 */
		XmlString xgetSnappPrivateURI();

		/**
		 * Sets the "snappPrivateURI" element
		 */
		void setSnappPrivateURI(java.lang.String snappPrivateURI);

		/**
		 * Sets (as xml) the "snappPrivateURI" element
		 */
		void xsetSnappPrivateURI(XmlString snappPrivateURI);

		/**
		 * Gets the "snappPublicURI" element
		 */
		java.lang.String getSnappPublicURI();

		/**
		 * Gets (as xml) the "snappPublicURI" element
		 */
		XmlString xgetSnappPublicURI();

		/**
		 * Sets the "snappPublicURI" element
		 */
		void setSnappPublicURI(java.lang.String snappPublicURI);

		/**
		 * Sets (as xml) the "snappPublicURI" element
		 */
		void xsetSnappPublicURI(XmlString snappPublicURI);

		/**
		 * The "port" element: an int value with an optional "dir" attribute.
		 */
		public interface Port extends XmlInt {

			long getDir();

			/**
			 * Gets (as xml) the "dir" attribute
			 */
			PortDirType xgetDir();

			/**
			 * True if has "dir" attribute
			 */
			boolean isSetDir();

			/**
			 * Sets the "dir" attribute
			 */
			void setDir(long dir);

			/**
			 * Sets (as xml) the "dir" attribute
			 */
			void xsetDir(PortDirType dir);

			/**
			 * Unsets the "dir" attribute
			 */
			void unsetDir();

			/**
			 * A factory class with static methods for creating instances
			 * of this type.
			 */
			public static final class Factory {
				public static AppGardenDocument.AppGarden.Port newInstance() {
					return (AppGardenDocument.AppGarden.Port) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.AppGarden.Port.type, null);
				}

				public static AppGardenDocument.AppGarden.Port newInstance(XmlOptions options) {
					return (AppGardenDocument.AppGarden.Port) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.AppGarden.Port.type, options);
				}

				private Factory() {
				} // No instance of this class allowed
			}

			public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
					.typeSystemForClassLoader(AppGardenDocument.AppGarden.Port.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("port284celemtype");
		}

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
		public static final class Factory {
			public static AppGardenDocument.AppGarden newInstance() {
				return (AppGardenDocument.AppGarden) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.AppGarden.type, null);
			}

			public static AppGardenDocument.AppGarden newInstance(XmlOptions options) {
				return (AppGardenDocument.AppGarden) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.AppGarden.type, options);
			}

			private Factory() {
			} // No instance of this class allowed
		}

		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
				.typeSystemForClassLoader(AppGardenDocument.AppGarden.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appgardenfb2felemtype");
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	public static final class Factory {
		public static AppGardenDocument newInstance() {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.type, null);
		}

		public static AppGardenDocument newInstance(XmlOptions options) {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().newInstance(AppGardenDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static AppGardenDocument parse(java.lang.String xmlAsString) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppGardenDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static AppGardenDocument parse(java.io.File file) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(file, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(file, AppGardenDocument.type, options);
		}

		public static AppGardenDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(u, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(u, AppGardenDocument.type, options);
		}

		/** @param is the InputStream from which to load an xml document */
		public static AppGardenDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(is, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(is, AppGardenDocument.type, options);
		}

		/** @param r the Reader from which to load an xml document */
		public static AppGardenDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(r, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(r, AppGardenDocument.type, options);
		}

		/** @param sr an XMLStreamReader to use as the source of events for building the xml document */
		public static AppGardenDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(sr, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(sr, AppGardenDocument.type, options);
		}

		/** @param node a Node to use as the source of events for building the xml document */
		public static AppGardenDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(node, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(node, AppGardenDocument.type, options);
		}

		public static AppGardenDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(xis, AppGardenDocument.type, null);
		}

		public static AppGardenDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (AppGardenDocument) XmlBeans.getContextTypeLoader().parse(xis, AppGardenDocument.type, options);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AppGardenDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AppGardenDocument.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}

	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
			.typeSystemForClassLoader(AppGardenDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appgarden662ddoctype");
}
