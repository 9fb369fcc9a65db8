/*
 * Carries one data model entry as a mutable bean: type, profile id, label, two integer object ids,
 * unit of measure, precision and a WSN data type. Each field is set and read through its own
 * accessor with no checks between fields, and toString prints every field.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

import com.sap.iotservices.data.WSNdataType;

public class DataModelBean {

		private String type;
		private int profileId;
		private String label;
		private int obj_id_H;
		private int obj_id_L;
		private String unitOfMeasure;
		private int precision;
		/**
		 * Kept as the enum value, but its setter takes the text form and converts it, so the
		 * getter and setter types differ.
		 */
		private WSNdataType wsnDataType;


		public String getType() {
			return type;
		}
		
		public void setType(String type) {
			this.type = type;
		}
		
		public String getLabel() {
			return label;
		}
		
		public void setProfileId(int profileId) {
			this.profileId = profileId;
		}
		
		public int getProfileId() {
			return profileId;
		}
		
		
		public void setLabel(String label) {
			this.label = label;
		}
		public int getObj_id_H() {
			return obj_id_H;
		}
		public void setObj_id_H(int obj_id_H) {
			this.obj_id_H = obj_id_H;
		}
		public int getObj_id_L() {
			return obj_id_L;
		}
		public void setObj_id_L(int obj_id_L) {
			this.obj_id_L = obj_id_L;
		}
		public String getUnitOfMeasure() {
			return unitOfMeasure;
		}
		public void setUnitOfMeasure(String unitOfMeasure) {
			this.unitOfMeasure = unitOfMeasure;
		}
		public int getPrecision() {
			return precision;
		}
		public void setPrecision(int precision) {
			this.precision = precision;
		}
		public WSNdataType getWsnDataType() {
			return wsnDataType;
		}

		/**
		 * The conversion is done by WSNdataType.getWSNdataType, so what this field holds for
		 * unknown or null text depends on that method.
		 */
		public void setWsnDataType(String wsnDataType) {
			this.wsnDataType = WSNdataType.getWSNdataType(wsnDataType);
		}
		@Override
		public String toString() {
			return "DataModelBean [type=" + type + ", profileId=" + profileId + ", label=" + label + ", obj_id_H="
					+ obj_id_H + ", obj_id_L=" + obj_id_L + ", unitOfMeasure=" + unitOfMeasure + ", precision="
					+ precision + ", wsnDataType=" + wsnDataType + "]";
		}
		
		
}
