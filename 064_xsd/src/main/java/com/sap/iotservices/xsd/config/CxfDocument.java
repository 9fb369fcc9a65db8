package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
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
 * <pre>
 * A document containing one cxf element.
 * </pre>
 */
public interface CxfDocument extends XmlObject {
	/**
	 * Resolved once, when the interface is first loaded, from the schema type system found through
	 * this interface's class loader. If that type system cannot be loaded, or the handle is not in
	 * it, the interface fails to initialize and every later use fails with it. All nested types
	 * here name the same type system, so they must be shipped and loaded together.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			CxfDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("cxf5c6fdoctype");

	/**
	 * <pre>
	 * Gets the "cxf" element
	 * </pre>
	 */
	CxfDocument.Cxf getCxf();

	/** Sets the "cxf" element */
	void setCxf(CxfDocument.Cxf cxf);

	/**
	 * <pre>
	 * Appends and returns a new empty "cxf" element
	 * </pre>
	 */
	CxfDocument.Cxf addNewCxf();

	/**
	 * The "cxf" element.
	 */
	public static interface Cxf extends XmlObject {
		/**
		 * Same type system as the document type. Only the handle differs, and it must match a
		 * handle inside that type system exactly.
		 */
		public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				Cxf.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("cxf27ecelemtype");

		/**
		 * <pre>
		 * The "address" element, with an optional "dev" attribute
		 * </pre>
		 */
		public static interface Address extends XmlString {
			/**
			 * The element's text is its string value. The optional "dev" attribute is reached
			 * through the Dev accessors below, not through the string value.
			 */
			public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
					Address.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
					.resolveHandle("address884celemtype");

			/**
			 * <pre>
			 * The "dev" attribute
			 * </pre>
			 */
			public static interface Dev extends XmlString {
				/**
				 * Handle for the attribute's own simple type. Instances created from it through
				 * the Factory below stand alone and are not attached to any address element.
				 */
				public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
						Dev.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
						.resolveHandle("dev1d49attrtype");

				/**
				 * Each constant is the shared table entry for its string, not a new object.
				 * Comparing these constants with == is therefore valid, as long as values come
				 * from forString, forInt or readResolve.
				 */
				final static Enum X = Enum.forString("");
				final static Enum GATEWAY = Enum.forString("gateway");
				final static Enum CORE = Enum.forString("core");
				/**
				 * These int codes mirror the Enum codes, so callers can switch on intValue()
				 * without reaching into the nested class.
				 */
				final static int INT_X = Enum.INT_X;
				final static int INT_GATEWAY = Enum.INT_GATEWAY;
				final static int INT_CORE = Enum.INT_CORE;

				/** Enumeration value class for dev. */
				final static class Enum extends StringEnumAbstractBase {
					/**
					 * The codes start at 1 and must stay equal to the codes given to the matching
					 * table entries. Adding a value means a new code, a new table entry and a new
					 * outer INT_ constant, all kept in step.
					 */
					static final int INT_X = 1;
					static final int INT_GATEWAY = 2;
					static final int INT_CORE = 3;

					/**
					 * Looks the string up in the table. A string that is not one of the three
					 * listed values yields null, not an exception, so callers must check the
					 * result. The match is on the exact string, with no trimming or case folding.
					 */
					public static Enum forString(String s) {
						return (Enum) table.forString(s);
					}

					/**
					 * Looks up by code. Only 1, 2 and 3 are listed, so any other code does not
					 * give one of the three constants.
					 */
					public static Enum forInt(int i) {
						return (Enum) table.forInt(i);
					}

					/**
					 * Private so that no instance can exist outside the fixed table. This is what
					 * keeps identity comparison reliable.
					 */
					private Enum(String s, int i) {
						super(s, i);
					}

					/**
					 * The string and code of each entry must match the constants above. For
					 * example, "gateway" must pair with INT_GATEWAY, which is 2. A mismatch would
					 * make forString and forInt disagree about which object a value is.
					 */
					public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
							new Enum[] { new Enum("", INT_X),
									new Enum("gateway", INT_GATEWAY),
									new Enum("core", INT_CORE), });
					/**
					 * A fixed serial version, so serialized values stay readable as long as the
					 * codes keep their meaning.
					 */
					private static final long serialVersionUID = 1L;

					/**
					 * Deserialization would otherwise produce a fresh object that is not == to the
					 * table entry. Mapping back through forInt by code restores the shared
					 * instance. For this reason a code must never be reassigned to a different
					 * string.
					 */
					private Object readResolve() {
						return forInt(intValue());
					}
				}

				/**
				 * Gets the "dev" attribute value
				 */
				StringEnumAbstractBase enumValue();

				/**
				 * Sets the "dev" attribute value
				 */
				void set(StringEnumAbstractBase e);

				/** A factory class with static methods for creating instances of this type. */
				public static final class Factory {
					/**
					 * Builds a value of the attribute type from obj, which is converted by the
					 * schema type. An object the type cannot accept is rejected by the library,
					 * not by this code.
					 */
					public static Dev newValue(Object obj) {
						return (Dev) Dev.type.newValue(obj);
					}

					/**
					 * Uses the context type loader, which is tied to the current thread's context
					 * class loader. The schema resources must be visible to that loader as well as
					 * to the one that resolved type.
					 */
					public static Dev newInstance() {
						return (Dev) XmlBeans.getContextTypeLoader().newInstance(Dev.type, null);
					}

					/**
					 * Same as the method above, with caller options. Passing null here behaves
					 * like the no-argument form.
					 */
					public static Dev newInstance(XmlOptions options) {
						return (Dev) XmlBeans.getContextTypeLoader().newInstance(Dev.type, options);
					}

					/**
					 * Private so the factory is used only through its static methods.
					 */
					private Factory() {
					} // No instance of this class allowed
				}

			}

			/**
			 * Gets the "dev" attribute
			 */
			Address.Dev.Enum getDev();

			/**
			 * Gets (as xml) the "dev" attribute
			 */
			Address.Dev xgetDev();

			/**
			 * True if has "dev" attribute
			 */
			boolean isSetDev();

			/**
			 * Sets the "dev" attribute
			 */
			void setDev(Address.Dev.Enum dev);

			/**
			 * Sets (as xml) the "dev" attribute
			 */
			void xsetDev(Address.Dev dev);

			/**
			 * Unsets the "dev" attribute
			 */
			void unsetDev();

			/** A factory class with static methods for creating instances of this type. */
			public static final class Factory {
				/**
				 * Creates a detached address element of this type. It has no "dev" attribute until
				 * setDev or xsetDev is called, so isSetDev is false at first.
				 */
				public static CxfDocument.Cxf.Address newInstance() {
					return (CxfDocument.Cxf.Address) XmlBeans.getContextTypeLoader().newInstance(type, null);
				}

				/**
				 * Same as the method above, with caller options for the new instance.
				 */
				public static CxfDocument.Cxf.Address newInstance(XmlOptions options) {
					return (CxfDocument.Cxf.Address) XmlBeans.getContextTypeLoader().newInstance(type, options);
				}

				/**
				 * Private so the factory is used only through its static methods.
				 */
				private Factory() {
				} // No instance of this class allowed
			}

		}

		/**
		 * <pre>
		 * The SOAP port element
		 * </pre>
		 */
		public static interface SoapPort extends XmlInt {
			/**
			 * The element value is an int, held through XmlInt. All of the timeout and keepalive
			 * attributes are read and written as long values, so the attribute values and the port
			 * number use different ranges.
			 */
			public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
					SoapPort.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
					.resolveHandle("soapportf934elemtype");

			/**
			 * Gets the "ClientRxTmo" attribute
			 */
			long getClientRxTmo();

			/**
			 * Gets (as xml) the "ClientRxTmo" attribute
			 */
			XmlLong xgetClientRxTmo();

			/**
			 * True if has "ClientRxTmo" attribute
			 */
			boolean isSetClientRxTmo();

			/**
			 * Sets the "ClientRxTmo" attribute
			 */
			void setClientRxTmo(long clientRxTmo);

			/**
			 * Sets (as xml) the "ClientRxTmo" attribute
			 */
			void xsetClientRxTmo(XmlLong clientRxTmo);

			/**
			 * Unsets the "ClientRxTmo" attribute
			 */
			void unsetClientRxTmo();

			/**
			 * Gets the "ClientConnTmo" attribute
			 */
			long getClientConnTmo();

			/**
			 * Gets (as xml) the "ClientConnTmo" attribute
			 */
			XmlLong xgetClientConnTmo();

			/**
			 * True if has "ClientConnTmo" attribute
			 */
			boolean isSetClientConnTmo();

			/**
			 * Sets the "ClientConnTmo" attribute
			 */
			void setClientConnTmo(long clientConnTmo);

			/**
			 * Sets (as xml) the "ClientConnTmo" attribute
			 */
			void xsetClientConnTmo(XmlLong clientConnTmo);

			/**
			 * Unsets the "ClientConnTmo" attribute
			 */
			void unsetClientConnTmo();

			/**
			 * Gets the "ClientKeepalive" attribute
			 */
			long getClientKeepalive();

			/**
			 * Gets (as xml) the "ClientKeepalive" attribute
			 */
			XmlLong xgetClientKeepalive();

			/**
			 * True if has "ClientKeepalive" attribute
			 */
			boolean isSetClientKeepalive();

			/**
			 * Sets the "ClientKeepalive" attribute
			 */
			void setClientKeepalive(long clientKeepalive);

			/**
			 * Sets (as xml) the "ClientKeepalive" attribute
			 */
			void xsetClientKeepalive(XmlLong clientKeepalive);

			/**
			 * Unsets the "ClientKeepalive" attribute
			 */
			void unsetClientKeepalive();

			/**
			 * Gets the "ClientAutoredirect" attribute
			 */
			long getClientAutoredirect();

			/**
			 * Gets (as xml) the "ClientAutoredirect" attribute
			 */
			XmlLong xgetClientAutoredirect();

			/**
			 * True if has "ClientAutoredirect" attribute
			 */
			boolean isSetClientAutoredirect();

			/**
			 * Sets the "ClientAutoredirect" attribute
			 */
			void setClientAutoredirect(long clientAutoredirect);

			/**
			 * Sets (as xml) the "ClientAutoredirect" attribute
			 */
			void xsetClientAutoredirect(XmlLong clientAutoredirect);

			/**
			 * Unsets the "ClientAutoredirect" attribute
			 */
			void unsetClientAutoredirect();

			/**
			 * Gets the "ServerRxTmo" attribute
			 */
			long getServerRxTmo();

			/**
			 * Gets (as xml) the "ServerRxTmo" attribute
			 */
			XmlLong xgetServerRxTmo();

			/**
			 * True if has "ServerRxTmo" attribute
			 */
			boolean isSetServerRxTmo();

			/**
			 * Sets the "ServerRxTmo" attribute
			 */
			void setServerRxTmo(long serverRxTmo);

			/**
			 * Sets (as xml) the "ServerRxTmo" attribute
			 */
			void xsetServerRxTmo(XmlLong serverRxTmo);

			/**
			 * Unsets the "ServerRxTmo" attribute
			 */
			void unsetServerRxTmo();

			/**
			 * Gets the "ServerHonorKeepalive" attribute
			 */
			long getServerHonorKeepalive();

			/**
			 * Gets (as xml) the "ServerHonorKeepalive" attribute
			 */
			XmlLong xgetServerHonorKeepalive();

			/**
			 * True if has "ServerHonorKeepalive" attribute
			 */
			boolean isSetServerHonorKeepalive();

			/**
			 * Sets the "ServerHonorKeepalive" attribute
			 */
			void setServerHonorKeepalive(long serverHonorKeepalive);

			/**
			 * Sets (as xml) the "ServerHonorKeepalive" attribute
			 */
			void xsetServerHonorKeepalive(XmlLong serverHonorKeepalive);

			/**
			 * Unsets the "ServerHonorKeepalive" attribute
			 */
			void unsetServerHonorKeepalive();

			/**
			 * Gets the "ClientRxTmoAcsiboot" attribute
			 */
			long getClientRxTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			XmlLong xgetClientRxTmoAcsiboot();

			/**
			 * True if has "ClientRxTmoAcsiboot" attribute
			 */
			boolean isSetClientRxTmoAcsiboot();

			/**
			 * Sets the "ClientRxTmoAcsiboot" attribute
			 */
			void setClientRxTmoAcsiboot(long clientRxTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			void xsetClientRxTmoAcsiboot(XmlLong clientRxTmoAcsiboot);

			/**
			 * Unsets the "ClientRxTmoAcsiboot" attribute
			 */
			void unsetClientRxTmoAcsiboot();

			/**
			 * Gets the "ClientConnTmoAcsiboot" attribute
			 */
			long getClientConnTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			XmlLong xgetClientConnTmoAcsiboot();

			/**
			 * True if has "ClientConnTmoAcsiboot" attribute
			 */
			boolean isSetClientConnTmoAcsiboot();

			/**
			 * Sets the "ClientConnTmoAcsiboot" attribute
			 */
			void setClientConnTmoAcsiboot(long clientConnTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			void xsetClientConnTmoAcsiboot(XmlLong clientConnTmoAcsiboot);

			/**
			 * Unsets the "ClientConnTmoAcsiboot" attribute
			 */
			void unsetClientConnTmoAcsiboot();

			/** A factory class with static methods for creating instances of this type. */
			public static final class Factory {
				/**
				 * Creates a detached port element. None of its optional attributes are set until
				 * their setters run.
				 */
				public static CxfDocument.Cxf.SoapPort newInstance() {
					return (CxfDocument.Cxf.SoapPort) XmlBeans.getContextTypeLoader().newInstance(type, null);
				}

				/**
				 * Same as the method above, with caller options.
				 */
				public static CxfDocument.Cxf.SoapPort newInstance(XmlOptions options) {
					return (CxfDocument.Cxf.SoapPort) XmlBeans.getContextTypeLoader().newInstance(type, options);
				}

				/**
				 * Private so the factory is used only through its static methods.
				 */
				private Factory() {
				} // No instance of this class allowed
			}

		}

		/**
		 * <pre>
		 * The SOAP HTTPS port element
		 * </pre>
		 */
		public static interface SoapHttps extends XmlInt {
			/**
			 * Same type system as the others. It has the same timeout attributes as the SOAP port,
			 * plus "Mutual". "Mutual" has no isSet or unset pair here, so its presence cannot be
			 * tested or removed through this interface.
			 */
			public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
					SoapHttps.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
					.resolveHandle("soaphttpsb378elemtype");

			/**
			 * Gets the "ClientRxTmo" attribute
			 */
			long getClientRxTmo();

			/**
			 * Gets (as xml) the "ClientRxTmo" attribute
			 */
			XmlLong xgetClientRxTmo();

			/**
			 * True if has "ClientRxTmo" attribute
			 */
			boolean isSetClientRxTmo();

			/**
			 * Sets the "ClientRxTmo" attribute
			 */
			void setClientRxTmo(long clientRxTmo);

			/**
			 * Sets (as xml) the "ClientRxTmo" attribute
			 */
			void xsetClientRxTmo(XmlLong clientRxTmo);

			/**
			 * Unsets the "ClientRxTmo" attribute
			 */
			void unsetClientRxTmo();

			/**
			 * Gets the "ClientConnTmo" attribute
			 */
			long getClientConnTmo();

			/**
			 * Gets (as xml) the "ClientConnTmo" attribute
			 */
			XmlLong xgetClientConnTmo();

			/**
			 * True if has "ClientConnTmo" attribute
			 */
			boolean isSetClientConnTmo();

			/**
			 * Sets the "ClientConnTmo" attribute
			 */
			void setClientConnTmo(long clientConnTmo);

			/**
			 * Sets (as xml) the "ClientConnTmo" attribute
			 */
			void xsetClientConnTmo(XmlLong clientConnTmo);

			/**
			 * Unsets the "ClientConnTmo" attribute
			 */
			void unsetClientConnTmo();

			/**
			 * Gets the "ClientKeepalive" attribute
			 */
			long getClientKeepalive();

			/**
			 * Gets (as xml) the "ClientKeepalive" attribute
			 */
			XmlLong xgetClientKeepalive();

			/**
			 * True if has "ClientKeepalive" attribute
			 */
			boolean isSetClientKeepalive();

			/**
			 * Sets the "ClientKeepalive" attribute
			 */
			void setClientKeepalive(long clientKeepalive);

			/**
			 * Sets (as xml) the "ClientKeepalive" attribute
			 */
			void xsetClientKeepalive(XmlLong clientKeepalive);

			/**
			 * Unsets the "ClientKeepalive" attribute
			 */
			void unsetClientKeepalive();

			/**
			 * Gets the "ClientAutoredirect" attribute
			 */
			long getClientAutoredirect();

			/**
			 * Gets (as xml) the "ClientAutoredirect" attribute
			 */
			XmlLong xgetClientAutoredirect();

			/**
			 * True if has "ClientAutoredirect" attribute
			 */
			boolean isSetClientAutoredirect();

			/**
			 * Sets the "ClientAutoredirect" attribute
			 */
			void setClientAutoredirect(long clientAutoredirect);

			/**
			 * Sets (as xml) the "ClientAutoredirect" attribute
			 */
			void xsetClientAutoredirect(XmlLong clientAutoredirect);

			/**
			 * Unsets the "ClientAutoredirect" attribute
			 */
			void unsetClientAutoredirect();

			/**
			 * Gets the "ServerRxTmo" attribute
			 */
			long getServerRxTmo();

			/**
			 * Gets (as xml) the "ServerRxTmo" attribute
			 */
			XmlLong xgetServerRxTmo();

			/**
			 * True if has "ServerRxTmo" attribute
			 */
			boolean isSetServerRxTmo();

			/**
			 * Sets the "ServerRxTmo" attribute
			 */
			void setServerRxTmo(long serverRxTmo);

			/**
			 * Sets (as xml) the "ServerRxTmo" attribute
			 */
			void xsetServerRxTmo(XmlLong serverRxTmo);

			/**
			 * Unsets the "ServerRxTmo" attribute
			 */
			void unsetServerRxTmo();

			/**
			 * Gets the "ServerHonorKeepalive" attribute
			 */
			long getServerHonorKeepalive();

			/**
			 * Gets (as xml) the "ServerHonorKeepalive" attribute
			 */
			XmlLong xgetServerHonorKeepalive();

			/**
			 * True if has "ServerHonorKeepalive" attribute
			 */
			boolean isSetServerHonorKeepalive();

			/**
			 * Sets the "ServerHonorKeepalive" attribute
			 */
			void setServerHonorKeepalive(long serverHonorKeepalive);

			/**
			 * Sets (as xml) the "ServerHonorKeepalive" attribute
			 */
			void xsetServerHonorKeepalive(XmlLong serverHonorKeepalive);

			/**
			 * Unsets the "ServerHonorKeepalive" attribute
			 */
			void unsetServerHonorKeepalive();

			/**
			 * Gets the "Mutual" attribute
			 */
			boolean getMutual();

			/**
			 * Gets (as xml) the "Mutual" attribute
			 */
			XmlBoolean xgetMutual();

			/**
			 * Sets the "Mutual" attribute
			 */
			void setMutual(boolean mutual);

			/**
			 * Sets (as xml) the "Mutual" attribute
			 */
			void xsetMutual(XmlBoolean mutual);

			/**
			 * Gets the "ClientRxTmoAcsiboot" attribute
			 */
			long getClientRxTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			XmlLong xgetClientRxTmoAcsiboot();

			/**
			 * True if has "ClientRxTmoAcsiboot" attribute
			 */
			boolean isSetClientRxTmoAcsiboot();

			/**
			 * Sets the "ClientRxTmoAcsiboot" attribute
			 */
			void setClientRxTmoAcsiboot(long clientRxTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			void xsetClientRxTmoAcsiboot(XmlLong clientRxTmoAcsiboot);

			/**
			 * Unsets the "ClientRxTmoAcsiboot" attribute
			 */
			void unsetClientRxTmoAcsiboot();

			/**
			 * Gets the "ClientConnTmoAcsiboot" attribute
			 */
			long getClientConnTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			XmlLong xgetClientConnTmoAcsiboot();

			/**
			 * True if has "ClientConnTmoAcsiboot" attribute
			 */
			boolean isSetClientConnTmoAcsiboot();

			/**
			 * Sets the "ClientConnTmoAcsiboot" attribute
			 */
			void setClientConnTmoAcsiboot(long clientConnTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			void xsetClientConnTmoAcsiboot(XmlLong clientConnTmoAcsiboot);

			/**
			 * Unsets the "ClientConnTmoAcsiboot" attribute
			 */
			void unsetClientConnTmoAcsiboot();

			/** A factory class with static methods for creating instances of this type. */
			public static final class Factory {
				/**
				 * Creates a detached HTTPS port element. Attaching it to a cxf element goes
				 * through setSoapHttps or addNewSoapHttps. Because that element is optional,
				 * unsetSoapHttps can remove it again.
				 */
				public static CxfDocument.Cxf.SoapHttps newInstance() {
					return (CxfDocument.Cxf.SoapHttps) XmlBeans.getContextTypeLoader().newInstance(type, null);
				}

				/**
				 * Same as the method above, with caller options.
				 */
				public static CxfDocument.Cxf.SoapHttps newInstance(XmlOptions options) {
					return (CxfDocument.Cxf.SoapHttps) XmlBeans.getContextTypeLoader().newInstance(type, options);
				}

				/**
				 * Private so the factory is used only through its static methods.
				 */
				private Factory() {
				} // No instance of this class allowed
			}

		}

		/**
		 * <pre>
		 * The REST port element
		 * </pre>
		 */
		public static interface RestPort extends XmlInt {
			/**
			 * In addition to the shared timeout attributes, it carries "security", which has no
			 * isSet, and an optional "mutual" with full isSet and unset support. This differs from
			 * SoapHttps, where "Mutual" is spelled with a capital M and has no presence test.
			 */
			public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
					RestPort.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
					.resolveHandle("restportb0bdelemtype");

			/**
			 * Gets the "ClientRxTmo" attribute
			 */
			long getClientRxTmo();

			/**
			 * Gets (as xml) the "ClientRxTmo" attribute
			 */
			XmlLong xgetClientRxTmo();

			/**
			 * True if has "ClientRxTmo" attribute
			 */
			boolean isSetClientRxTmo();

			/**
			 * Sets the "ClientRxTmo" attribute
			 */
			void setClientRxTmo(long clientRxTmo);

			/**
			 * Sets (as xml) the "ClientRxTmo" attribute
			 */
			void xsetClientRxTmo(XmlLong clientRxTmo);

			/**
			 * Unsets the "ClientRxTmo" attribute
			 */
			void unsetClientRxTmo();

			/**
			 * Gets the "ClientConnTmo" attribute
			 */
			long getClientConnTmo();

			/**
			 * Gets (as xml) the "ClientConnTmo" attribute
			 */
			XmlLong xgetClientConnTmo();

			/**
			 * True if has "ClientConnTmo" attribute
			 */
			boolean isSetClientConnTmo();

			/**
			 * Sets the "ClientConnTmo" attribute
			 */
			void setClientConnTmo(long clientConnTmo);

			/**
			 * Sets (as xml) the "ClientConnTmo" attribute
			 */
			void xsetClientConnTmo(XmlLong clientConnTmo);

			/**
			 * Unsets the "ClientConnTmo" attribute
			 */
			void unsetClientConnTmo();

			/**
			 * Gets the "ClientKeepalive" attribute
			 */
			long getClientKeepalive();

			/**
			 * Gets (as xml) the "ClientKeepalive" attribute
			 */
			XmlLong xgetClientKeepalive();

			/**
			 * True if has "ClientKeepalive" attribute
			 */
			boolean isSetClientKeepalive();

			/**
			 * Sets the "ClientKeepalive" attribute
			 */
			void setClientKeepalive(long clientKeepalive);

			/**
			 * Sets (as xml) the "ClientKeepalive" attribute
			 */
			void xsetClientKeepalive(XmlLong clientKeepalive);

			/**
			 * Unsets the "ClientKeepalive" attribute
			 */
			void unsetClientKeepalive();

			/**
			 * Gets the "ClientAutoredirect" attribute
			 */
			long getClientAutoredirect();

			/**
			 * Gets (as xml) the "ClientAutoredirect" attribute
			 */
			XmlLong xgetClientAutoredirect();

			/**
			 * True if has "ClientAutoredirect" attribute
			 */
			boolean isSetClientAutoredirect();

			/**
			 * Sets the "ClientAutoredirect" attribute
			 */
			void setClientAutoredirect(long clientAutoredirect);

			/**
			 * Sets (as xml) the "ClientAutoredirect" attribute
			 */
			void xsetClientAutoredirect(XmlLong clientAutoredirect);

			/**
			 * Unsets the "ClientAutoredirect" attribute
			 */
			void unsetClientAutoredirect();

			/**
			 * Gets the "ServerRxTmo" attribute
			 */
			long getServerRxTmo();

			/**
			 * Gets (as xml) the "ServerRxTmo" attribute
			 */
			XmlLong xgetServerRxTmo();

			/**
			 * True if has "ServerRxTmo" attribute
			 */
			boolean isSetServerRxTmo();

			/**
			 * Sets the "ServerRxTmo" attribute
			 */
			void setServerRxTmo(long serverRxTmo);

			/**
			 * Sets (as xml) the "ServerRxTmo" attribute
			 */
			void xsetServerRxTmo(XmlLong serverRxTmo);

			/**
			 * Unsets the "ServerRxTmo" attribute
			 */
			void unsetServerRxTmo();

			/**
			 * Gets the "ServerHonorKeepalive" attribute
			 */
			long getServerHonorKeepalive();

			/**
			 * Gets (as xml) the "ServerHonorKeepalive" attribute
			 */
			XmlLong xgetServerHonorKeepalive();

			/**
			 * True if has "ServerHonorKeepalive" attribute
			 */
			boolean isSetServerHonorKeepalive();

			/**
			 * Sets the "ServerHonorKeepalive" attribute
			 */
			void setServerHonorKeepalive(long serverHonorKeepalive);

			/**
			 * Sets (as xml) the "ServerHonorKeepalive" attribute
			 */
			void xsetServerHonorKeepalive(XmlLong serverHonorKeepalive);

			/**
			 * Unsets the "ServerHonorKeepalive" attribute
			 */
			void unsetServerHonorKeepalive();

			/**
			 * Gets the "security" attribute
			 */
			Restsec.Enum getSecurity();

			/**
			 * Gets (as xml) the "security" attribute
			 */
			Restsec xgetSecurity();

			/**
			 * Sets the "security" attribute
			 */
			void setSecurity(Restsec.Enum security);

			/**
			 * Sets (as xml) the "security" attribute
			 */
			void xsetSecurity(Restsec security);

			/**
			 * Gets the "mutual" attribute
			 */
			boolean getMutual();

			/**
			 * Gets (as xml) the "mutual" attribute
			 */
			XmlBoolean xgetMutual();

			/**
			 * True if has "mutual" attribute
			 */
			boolean isSetMutual();

			/**
			 * Sets the "mutual" attribute
			 */
			void setMutual(boolean mutual);

			/**
			 * Sets (as xml) the "mutual" attribute
			 */
			void xsetMutual(XmlBoolean mutual);

			/**
			 * Unsets the "mutual" attribute
			 */
			void unsetMutual();

			/**
			 * Gets the "ClientRxTmoAcsiboot" attribute
			 */
			long getClientRxTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			XmlLong xgetClientRxTmoAcsiboot();

			/**
			 * True if has "ClientRxTmoAcsiboot" attribute
			 */
			boolean isSetClientRxTmoAcsiboot();

			/**
			 * Sets the "ClientRxTmoAcsiboot" attribute
			 */
			void setClientRxTmoAcsiboot(long clientRxTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientRxTmoAcsiboot" attribute
			 */
			void xsetClientRxTmoAcsiboot(XmlLong clientRxTmoAcsiboot);

			/**
			 * Unsets the "ClientRxTmoAcsiboot" attribute
			 */
			void unsetClientRxTmoAcsiboot();

			/**
			 * Gets the "ClientConnTmoAcsiboot" attribute
			 */
			long getClientConnTmoAcsiboot();

			/**
			 * Gets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			XmlLong xgetClientConnTmoAcsiboot();

			/**
			 * True if has "ClientConnTmoAcsiboot" attribute
			 */
			boolean isSetClientConnTmoAcsiboot();

			/**
			 * Sets the "ClientConnTmoAcsiboot" attribute
			 */
			void setClientConnTmoAcsiboot(long clientConnTmoAcsiboot);

			/**
			 * Sets (as xml) the "ClientConnTmoAcsiboot" attribute
			 */
			void xsetClientConnTmoAcsiboot(XmlLong clientConnTmoAcsiboot);

			/**
			 * Unsets the "ClientConnTmoAcsiboot" attribute
			 */
			void unsetClientConnTmoAcsiboot();

			/** A factory class with static methods for creating instances of this type. */
			public static final class Factory {
				/**
				 * Creates a detached REST port element with no attributes set.
				 */
				public static CxfDocument.Cxf.RestPort newInstance() {
					return (CxfDocument.Cxf.RestPort) XmlBeans.getContextTypeLoader().newInstance(type, null);
				}

				/**
				 * Same as the method above, with caller options.
				 */
				public static CxfDocument.Cxf.RestPort newInstance(XmlOptions options) {
					return (CxfDocument.Cxf.RestPort) XmlBeans.getContextTypeLoader().newInstance(type, options);
				}

				/**
				 * Private so the factory is used only through its static methods.
				 */
				private Factory() {
				} // No instance of this class allowed
			}

		}

		/**
		 * Gets the "address" element
		 */
		CxfDocument.Cxf.Address getAddress();

		/**
		 * Sets the "address" element
		 */
		void setAddress(CxfDocument.Cxf.Address address);

		/**
		 * Appends and returns a new empty "address" element
		 */
		CxfDocument.Cxf.Address addNewAddress();

		/**
		 * Gets the SOAP port element
		 */
		CxfDocument.Cxf.SoapPort getSoapPort();

		/**
		 * Sets the SOAP port element
		 */
		void setSoapPort(CxfDocument.Cxf.SoapPort soapPort);

		/**
		 * Appends and returns a new empty SOAP port element
		 */
		CxfDocument.Cxf.SoapPort addNewSoapPort();

		/**
		 * Gets the SOAP HTTPS port element
		 */
		CxfDocument.Cxf.SoapHttps getSoapHttps();

		/**
		 * True if has SOAP HTTPS port element
		 */
		boolean isSetSoapHttps();

		/**
		 * Sets the SOAP HTTPS port element
		 */
		void setSoapHttps(CxfDocument.Cxf.SoapHttps soapHttps);

		/**
		 * Appends and returns a new empty SOAP HTTPS port element
		 */
		CxfDocument.Cxf.SoapHttps addNewSoapHttps();

		/**
		 * Unsets the SOAP HTTPS port element
		 */
		void unsetSoapHttps();

		/**
		 * Gets the REST port element
		 */
		CxfDocument.Cxf.RestPort getRestPort();

		/**
		 * Sets the REST port element
		 */
		void setRestPort(CxfDocument.Cxf.RestPort restPort);

		/**
		 * Appends and returns a new empty REST port element
		 */
		CxfDocument.Cxf.RestPort addNewRestPort();

		/**
		 * Gets the "lan" element
		 */
		boolean getLan();

		/**
		 * Gets (as xml) the "lan" element
		 */
		XmlBoolean xgetLan();

		/**
		 * True if has "lan" element
		 */
		boolean isSetLan();

		/**
		 * Sets the "lan" element
		 */
		void setLan(boolean lan);

		/**
		 * Sets (as xml) the "lan" element
		 */
		void xsetLan(XmlBoolean lan);

		/**
		 * Unsets the "lan" element
		 */
		void unsetLan();

		/**
		 * Gets the "label" element
		 */
		java.lang.String getLabel();

		/**
		 * Gets (as xml) the "label" element
		 */
		XmlString xgetLabel();

		/**
		 * True if has "label" element
		 */
		boolean isSetLabel();

		/**
		 * Sets the "label" element
		 */
		void setLabel(java.lang.String label);

		/**
		 * Sets (as xml) the "label" element
		 */
		void xsetLabel(org.apache.xmlbeans.XmlString label);

		/**
		 * Unsets the "label" element
		 */
		void unsetLabel();

		/**
		 * Gets the "includes" element
		 */
		java.lang.String getIncludes();

		/**
		 * Gets (as xml) the "includes" element
		 */
		XmlString xgetIncludes();

		/**
		 * True if has "includes" element
		 */
		boolean isSetIncludes();

		/**
		 * Sets the "includes" element
		 */
		void setIncludes(java.lang.String includes);

		/**
		 * Sets (as xml) the "includes" element
		 */
		void xsetIncludes(org.apache.xmlbeans.XmlString includes);

		/**
		 * Unsets the "includes" element
		 */
		void unsetIncludes();

		/**
		 * Gets the "excludes" element
		 */
		java.lang.String getExcludes();

		/**
		 * Gets (as xml) the "excludes" element
		 */
		XmlString xgetExcludes();

		/**
		 * True if has "excludes" element
		 */
		boolean isSetExcludes();

		/**
		 * Sets the "excludes" element
		 */
		void setExcludes(java.lang.String excludes);

		/**
		 * Sets (as xml) the "excludes" element
		 */
		void xsetExcludes(org.apache.xmlbeans.XmlString excludes);

		/**
		 * Unsets the "excludes" element
		 */
		void unsetExcludes();

		/** A factory class with static methods for creating instances of this type. */
		public static final class Factory {
			/**
			 * Creates a detached cxf element. Address, SOAP port and REST port have no isSet
			 * accessors, so callers cannot test for their absence through a presence check. They
			 * have to set them explicitly before the element is complete.
			 */
			public static CxfDocument.Cxf newInstance() {
				return (CxfDocument.Cxf) XmlBeans.getContextTypeLoader().newInstance(type, null);
			}

			/**
			 * Same as the method above, with caller options.
			 */
			public static CxfDocument.Cxf newInstance(XmlOptions options) {
				return (CxfDocument.Cxf) XmlBeans.getContextTypeLoader().newInstance(type, options);
			}

			/**
			 * Private so the factory is used only through its static methods.
			 */
			private Factory() {
			} // No instance of this class allowed
		}

	}

	/** A factory class with static methods for creating instances of this type. */
	public static final class Factory {
		/**
		 * Creates an empty document. It has no cxf child until setCxf or addNewCxf is called.
		 */
		public static CxfDocument newInstance() {
			return (CxfDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		/**
		 * Same as the method above, with caller options.
		 */
		public static CxfDocument newInstance(XmlOptions options) {
			return (CxfDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		/** Parses the XML text into a document */
		public static CxfDocument parse(java.lang.String xmlAsString) throws XmlException {
			// Parses against the document type. Input whose root does not fit this type, or that
			// is not well-formed, raises XmlException instead of returning null. The cast then
			// always matches the requested type.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static CxfDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			// Options are passed straight to the library parser, so any validation or load
			// settings come from the caller.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		/** Parses the XML file into a document */
		public static CxfDocument parse(java.io.File file) throws XmlException, IOException {
			// Reads the whole file. Any failure to open or read it surfaces as IOException, kept
			// separate from parse errors.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static CxfDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static CxfDocument parse(java.net.URL u) throws XmlException, IOException {
			// Fetches the URL content before parsing. Network or access failures appear as
			// IOException.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static CxfDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		public static CxfDocument parse(java.io.InputStream is) throws XmlException, IOException {
			// Reads from the stream as given. The caller keeps ownership of the stream and decides
			// when it is closed.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
		}

		public static CxfDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
		}

		public static CxfDocument parse(java.io.Reader r) throws XmlException, IOException {
			// Character input, so the character encoding has already been applied by the Reader
			// and not by the parser.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static CxfDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static CxfDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			// Reads from the StAX reader at its current position. Unlike the stream forms, it only
			// declares XmlException.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static CxfDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static CxfDocument parse(org.w3c.dom.Node node) throws XmlException {
			// Builds the document from an existing DOM node. Only XmlException is declared, since
			// no I/O takes place.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static CxfDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		public static CxfDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Parses from the library's own XMLInputStream type. Stream errors from it surface as
			// its XMLStreamException.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		public static CxfDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Same as the method above, with caller options.
			return (CxfDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Wraps the input so that events are checked against the document type as they are
			// read, instead of building a document first.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
				XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Same as the method above, with caller options.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
		}

		/**
		 * Private so the factory is used only through its static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}

}
