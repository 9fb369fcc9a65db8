/*
 * Gives typed Apache XMLBeans views of a compressions document: the document wrapper, its single
 * Compressions root element, the repeated Compression entries inside it, and the enumerated
 * ProduceType string that each entry may carry. Input enters only through the outer Factory, which
 * parses whole documents; callers then walk down through getCompressions to the indexed
 * Compression entries and their settings. Each nested interface resolves its own schema type from
 * the same named type system and has a Factory that creates instances but does not parse.
 * ProduceType maps its two allowed strings to the integer codes 1 and 2 so callers can switch on
 * them.
 */
package com.sap.iotservices.xsd.config;

/**
 * Stands for the document as a whole rather than its root element, so parse returns this wrapper
 * and the root is reached with getCompressions.
 */
public interface CompressionsDocument extends org.apache.xmlbeans.XmlObject {
	/**
	 * Resolved once, when the interface is initialized, through this interface's class loader; the
	 * outer Factory passes it to every parse and newInstance call.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
			.typeSystemForClassLoader(com.sap.iotservices.xsd.config.CompressionsDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("compressionse53ddoctype");

	com.sap.iotservices.xsd.config.CompressionsDocument.Compressions getCompressions();

	void setCompressions(com.sap.iotservices.xsd.config.CompressionsDocument.Compressions compressions);

	/**
	 * Creates an empty root and returns it, so entries can then be appended to it with
	 * addNewCompression.
	 */
	com.sap.iotservices.xsd.config.CompressionsDocument.Compressions addNewCompressions();

	/**
	 * Root element type; it holds an ordered, repeatable sequence of Compression entries that the
	 * accessors below read and edit by zero-based index.
	 */
	interface Compressions extends org.apache.xmlbeans.XmlObject {
		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
				.typeSystemForClassLoader(
						com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.class.getClassLoader(),
						"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("compressions1c74elemtype");

		/**
		 * Gives the entries as a java.util.List; getCompressionArray gives them as an array, and
		 * sizeOfCompressionArray gives their count.
		 */
		java.util.List<com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression> getCompressionList();

		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression[] getCompressionArray();

		/**
		 * Returns the entry at index i; with three entries the valid indexes are 0, 1 and 2, and
		 * sizeOfCompressionArray returns 3.
		 */
		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression getCompressionArray(int i);

		int sizeOfCompressionArray();

		/**
		 * Replaces the whole sequence with the given array, so entries not in it are dropped; the
		 * indexed overload below replaces only the entry at i.
		 */
		void setCompressionArray(
				com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression[] compressionArray);

		void setCompressionArray(int i,
				com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression compression);

		/**
		 * Inserts a new empty entry at i and moves later entries up one place: inserting at 1 into
		 * [A, B] gives [A, new, B]. addNewCompression appends at the end instead, and
		 * removeCompression(i) deletes the entry at i.
		 */
		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression insertNewCompression(int i);

		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression addNewCompression();

		void removeCompression(int i);

		/**
		 * One entry: a compressionType string plus two optional settings, the boolean
		 * SupportSpacedEvenly and the enumerated ProduceType.
		 */
		interface Compression extends org.apache.xmlbeans.XmlObject {
			public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
					.typeSystemForClassLoader(
							com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.class
									.getClassLoader(),
							"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
					.resolveHandle("compressiond546elemtype");

			/**
			 * compressionType has no isSet or unset, so this interface can only read or replace
			 * it, never test for it or remove it.
			 */
			java.lang.String getCompressionType();

			org.apache.xmlbeans.XmlString xgetCompressionType();

			void setCompressionType(java.lang.String compressionType);

			void xsetCompressionType(org.apache.xmlbeans.XmlString compressionType);

			/**
			 * A primitive boolean cannot express absence, so isSetSupportSpacedEvenly is the only
			 * way here to tell a missing setting from a stored false.
			 */
			boolean getSupportSpacedEvenly();

			org.apache.xmlbeans.XmlBoolean xgetSupportSpacedEvenly();

			boolean isSetSupportSpacedEvenly();

			void setSupportSpacedEvenly(boolean supportSpacedEvenly);

			void xsetSupportSpacedEvenly(org.apache.xmlbeans.XmlBoolean supportSpacedEvenly);

			void unsetSupportSpacedEvenly();

			/**
			 * Returns a ProduceType.Enum constant such as SIMPLE_PACKET, while xgetProduceType
			 * returns the typed string value; check isSetProduceType to know whether the setting
			 * is present.
			 */
			com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType.Enum getProduceType();

			com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType xgetProduceType();

			boolean isSetProduceType();

			void setProduceType(
					com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType.Enum produceType);

			void xsetProduceType(
					com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType produceType);

			void unsetProduceType();

			/**
			 * A string simple type limited to an enumeration. enumValue and set work through
			 * StringEnumAbstractBase, and the constants below are the instances that callers
			 * compare against.
			 */
			interface ProduceType extends org.apache.xmlbeans.XmlString {
				public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
						.typeSystemForClassLoader(
								com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType.class
										.getClassLoader(),
								"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
						.resolveHandle("producetype8f68attrtype");

				org.apache.xmlbeans.StringEnumAbstractBase enumValue();

				void set(org.apache.xmlbeans.StringEnumAbstractBase e);

				/**
				 * Each constant is obtained by looking its string up in Enum.table, so
				 * SIMPLE_PACKET is the very instance the table holds for SimplePacket, with
				 * intValue 1.
				 */
				static final Enum SIMPLE_PACKET = Enum.forString("SimplePacket");
				static final Enum EXTENDED_PACKET = Enum.forString("ExtendedPacket");
				/**
				 * These codes mirror the ones inside Enum, so callers can switch on
				 * getProduceType().intValue() using INT_SIMPLE_PACKET (1) or INT_EXTENDED_PACKET
				 * (2).
				 */
				static final int INT_SIMPLE_PACKET = Enum.INT_SIMPLE_PACKET;
				static final int INT_EXTENDED_PACKET = Enum.INT_EXTENDED_PACKET;

				/**
				 * A fixed set of instances, one for each allowed string and each paired with an
				 * integer code. The constructor is private, so the table below holds the only
				 * instances built in code, which keeps comparison with == reliable.
				 */
				static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
					/**
					 * Looks up the instance for a string: forString("ExtendedPacket") returns the
					 * instance whose intValue is 2, the same object as EXTENDED_PACKET.
					 */
					public static Enum forString(java.lang.String s) {
						return (Enum) table.forString(s);
					}

					/**
					 * Reverse lookup by code: forInt(1) returns the SimplePacket instance, the
					 * same object as SIMPLE_PACKET.
					 */
					public static Enum forInt(int i) {
						return (Enum) table.forInt(i);
					}

					private Enum(java.lang.String s, int i) {
						super(s, i);
					}

					/**
					 * These are the codes stored with each instance in the table below and
					 * returned by intValue.
					 */
					static final int INT_SIMPLE_PACKET = 1;
					static final int INT_EXTENDED_PACKET = 2;

					/**
					 * Built once, during Enum's class initialization, and read by ProduceType's
					 * SIMPLE_PACKET and EXTENDED_PACKET constants; a new allowed value needs both
					 * an entry here and a matching INT_ code.
					 */
					public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
							new Enum[] { new Enum("SimplePacket", INT_SIMPLE_PACKET),
									new Enum("ExtendedPacket", INT_EXTENDED_PACKET), });
					private static final long serialVersionUID = 1L;

					/**
					 * Called on deserialization. It swaps the freshly read object for the table's
					 * instance with the same code, so a deserialized value is still == to
					 * SIMPLE_PACKET or EXTENDED_PACKET instead of being a second, separate
					 * instance.
					 */
					private java.lang.Object readResolve() {
						return forInt(intValue());
					}
				}

				/**
				 * Creates ProduceType values; unlike the other nested factories in this file, it
				 * also offers newValue.
				 */
				static final class Factory {
					/**
					 * Asks the schema type itself, not the context type loader, to build a
					 * ProduceType value from obj.
					 */
					public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType newValue(
							java.lang.Object obj) {
						return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType) type
								.newValue(obj);
					}

					/**
					 * The unqualified type here is ProduceType.type: its own field is the nearest
					 * declaration and hides XmlString.type, so the loader builds a ProduceType.
					 */
					public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType newInstance() {
						return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType) org.apache.xmlbeans.XmlBeans
								.getContextTypeLoader().newInstance(type, null);
					}

					public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType newInstance(
							org.apache.xmlbeans.XmlOptions options) {
						return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression.ProduceType) org.apache.xmlbeans.XmlBeans
								.getContextTypeLoader().newInstance(type, options);
					}

					private Factory() {
					}
				}
			}

			/**
			 * Creates standalone Compression entries and offers no parse; entries read from XML
			 * come from parsing the outer document and navigating down to them.
			 */
			static final class Factory {
				/**
				 * The unqualified type resolves to Compression.type, the nearest enclosing
				 * declaration, so the new object is an entry and not a Compressions element.
				 */
				public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression newInstance() {
					return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression) org.apache.xmlbeans.XmlBeans
							.getContextTypeLoader().newInstance(type, null);
				}

				public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression newInstance(
						org.apache.xmlbeans.XmlOptions options) {
					return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions.Compression) org.apache.xmlbeans.XmlBeans
							.getContextTypeLoader().newInstance(type, options);
				}

				private Factory() {
				}
			}
		}

		/**
		 * Creates standalone Compressions elements that start with no entries; reading from XML
		 * goes through the outer document's Factory.
		 */
		static final class Factory {
			/**
			 * Here type means Compressions.type, not CompressionsDocument.type: the nested
			 * interface's own field shadows the outer one and also hides XmlObject.type.
			 */
			public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions newInstance() {
				return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions) org.apache.xmlbeans.XmlBeans
						.getContextTypeLoader().newInstance(type, null);
			}

			public static com.sap.iotservices.xsd.config.CompressionsDocument.Compressions newInstance(
					org.apache.xmlbeans.XmlOptions options) {
				return (com.sap.iotservices.xsd.config.CompressionsDocument.Compressions) org.apache.xmlbeans.XmlBeans
						.getContextTypeLoader().newInstance(type, options);
			}

			private Factory() {
			}
		}
	}

	/**
	 * Entry point for whole documents. Each method hands the input and CompressionsDocument.type
	 * to the context type loader, which XMLBeans bases on the thread's context class loader, and
	 * casts the result.
	 */
	public static final class Factory {
		/**
		 * Creates an empty document; call addNewCompressions on it to create the root before
		 * adding entries.
		 */
		public static com.sap.iotservices.xsd.config.CompressionsDocument newInstance() {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument newInstance(
				org.apache.xmlbeans.XmlOptions options) {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(type, options);
		}

		/**
		 * Parses the string as a complete document and reports malformed XML as XmlException; the
		 * options overload forwards its options where this one passes null.
		 */
		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.lang.String xmlAsString,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		/**
		 * The File, URL, InputStream and Reader overloads also declare IOException, for failures
		 * while reading the source.
		 */
		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.File file,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, type, options);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.net.URL u,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, type, options);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.InputStream is,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, type, options);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(java.io.Reader r,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, type, options);
		}

		/**
		 * The StAX and DOM overloads take a reader or node the caller already holds, and declare
		 * only XmlException.
		 */
		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(javax.xml.stream.XMLStreamReader sr,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, type, options);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(org.w3c.dom.Node node)
				throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(node, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(org.w3c.dom.Node node,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(node, type, options);
		}

		/**
		 * Takes the XMLBeans XMLInputStream type, so it may also raise that package's
		 * XMLStreamException.
		 */
		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, type, null);
		}

		public static com.sap.iotservices.xsd.config.CompressionsDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.config.CompressionsDocument) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, type, options);
		}

		/**
		 * Returns a wrapping stream rather than a document: events read through it are checked
		 * against CompressionsDocument.type as they pass.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}
}
