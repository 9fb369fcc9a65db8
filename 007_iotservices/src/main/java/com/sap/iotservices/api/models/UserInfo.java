/*
 * Holds one user's account data (identifier, contact details, password, username, key pair,
 * creation time and tenant memberships) as a mutable bean that JAXB, Jackson and Swagger handle
 * through its getters and setters. Fields can be filled all at once through the full constructor
 * or one at a time through setters. The no-argument constructor leaves strings and the list null
 * and the numbers zero. The tenant list is held by reference, so the object reflects any later
 * change the caller makes to that list. getUniqueIdentifier exposes the int id as a Long for the
 * IResource contract while staying out of the serialized form.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Provide information about the user
 *
 */
@XmlRootElement(name = "UserInfo", namespace = "http://com.sap.iotservices.api.models/")
public class UserInfo implements IResource {

	private int id;
	private String cellNumber;
	private String email;
	private String psw;
	private String username;
	private String privateKey;
	private String publicKey;
	private long   creation;
	/**
	 * Null when never set; getUserTenantInfo then returns null rather than an empty list.
	 */
	private List<UserTenantInfo> userTenantInfo;

	public UserInfo() {
		super();
	}


	/**
	 * Assigns every argument straight to its field without checks, so null strings, a null list
	 * and zero or negative numbers pass through unchanged.
	 */
	public UserInfo(int id, String cellNumber, String email, String psw,
			String username, String privateKey, String publicKey,
			long creation, List<UserTenantInfo> userTenantInfo) {
		super();
		this.id = id;
		this.cellNumber = cellNumber;
		this.email = email;
		this.psw = psw;
		this.username = username;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
		this.creation = creation;
		this.userTenantInfo = userTenantInfo;
	}

    @ApiModelProperty(required = true, value = "The unique indentifier of the user")
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

    @ApiModelProperty(required = false, value = "The phone number of the user")
	public String getCellNumber() {
		return cellNumber;
	}

	public void setCellNumber(String cellNumber) {
		this.cellNumber = cellNumber;
	}

    @ApiModelProperty(required = false, value = "The e-mail address associated with the user")	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

    @ApiModelProperty(required = false, value = "The password of the user")	
	public String getPsw() {
		return psw;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}

    @ApiModelProperty(required = true, value = "The username of the user")	
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

    @ApiModelProperty(required = false, value = "The private key associated with the certificates of the user")	
	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

    @ApiModelProperty(required = false, value = "The public key associated with the certificates of the user")	
	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

    @ApiModelProperty(required = false, value = "The creation time in ms from epoch of the user")	
	public long getCreation() {
		return creation;
	}

	public void setCreation(long creation) {
		this.creation = creation;
	}

    @ApiModelProperty(required = false, value = "The tenants which the user is associated with")	
	public List<UserTenantInfo> getUserTenantInfo() {
		return userTenantInfo;
	}

	public void setUserTenantInfo(List<UserTenantInfo> userTenantInfo) {
		this.userTenantInfo = userTenantInfo;
	}
	
	@Override
	public String toString() {
		return "UserInfo [id=" + id + ", cellNumber=" + cellNumber + ", email="
				+ email + ", psw=" + psw + ", username=" + username
				+ ", privateKey=" + privateKey + ", publicKey=" + publicKey
				+ ", creation=" + creation + ", userTenantInfo="
				+ userTenantInfo + "]";
	}

	/**
	 * Widens the int id to long and boxes it, e.g. id 42 gives Long 42. XmlTransient and
	 * JsonIgnore keep this derived value out of XML and JSON output, so it never appears as a
	 * second copy of id.
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public Long getUniqueIdentifier() {
		return Long.valueOf((long) this.getId());
	}

}
