package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This object represents an entity granted from a provider user to a receiver user, particularly one of the
 * ProxyNetwork, ProxyCluster, ProxyLogicalNode and ProxyRule objects.
 */
public class ProxyEntityGrant implements IProxyJSONSerializable
{
	/**
	 * Grant of an entity from a provider user to a receiver user, serialized with the entity
	 * nested as JSON.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ProxyEntityGrant.class);

	/**
	 * Type of object being granted
	 */
	private ProxyObjType objectType;

	/**
	 * Provider user id of current grant
	 */
	private int providerId;

	/**
	 * Receiver user id of current grant (i.e. who the entity has been granted to)
	 */
	private int receiverId;

	/**
	 * Granted entity for current object. Its actual type depends on the granted objects.
	 * 
	 * @see IProxyNetwork
	 * @see IProxyCluster
	 * @see IProxyLogicalNode
	 * @see IProxyRule
	 */
	private Object grantedEntity;

	/**
	 * A JMS Message factory/parser handed to the granted objects created from JSON
	 */
	private IJMSFrameParser frameFactory;

	/**
	 * Returns the type of current granted object
	 * 
	 * @return object type currently granted.
	 */
	public ProxyObjType getObjectType()
	{
		return objectType;
	}

	/**
	 * Sets the type of the entity being granted
	 * 
	 * @param objectType type of entity being granted.
	 */
	public void setObjectType(ProxyObjType objectType)
	{
		this.objectType = objectType;
	}

	/**
	 * Returns the provider user id of current grant (i.e. who is granting the object)
	 * 
	 * @return the provider of the current entity being granted
	 */
	public int getProviderId()
	{
		return providerId;
	}

	/**
	 * Sets the provider of current grant.
	 * 
	 * @param providerId provider of the entity being granted
	 */
	public void setProviderId(int providerId)
	{
		this.providerId = providerId;
	}

	/**
	 * Returns the receiver user id of current grant (i.e. who the entity has been granted to).
	 * 
	 * @return the platform user the entity has been granted to
	 */
	public int getReceiverId()
	{
		return receiverId;
	}

	/**
	 * Sets the id of the Platform User the current entity is granted to.
	 * 
	 * @param receiverId
	 */
	public void setReceiverId(int receiverId)
	{
		this.receiverId = receiverId;
	}

	/**
	 * Returns the current granted entity for current grant. Usage of this object must rely on its effective type.
	 * 
	 * @return the currently granted object
	 */
	public Object getGrantedEntity()
	{
		return grantedEntity;
	}

	/**
	 * Returns the unique ID of current granted entity, or -1 if there is none.
	 * 
	 * @return the currently granted object unique id
	 * 
	 * @throws IllegalStateException if the type of the current granted object is not recognized as a valid one.
	 */
	public long getId()
	{
		// -1 marks "no granted entity"; an entity of a type outside the four handled here throws
		// rather than returning -1.
		long id = -1;
		if (grantedEntity != null)
		{
			// The instanceof order matters if one object implements several of these interfaces:
			// the first match wins.
			if (grantedEntity instanceof IProxyRule)
			{
				IProxyRule rule = (IProxyRule) grantedEntity;
				id = rule.getId();
			}
			else if (grantedEntity instanceof IProxyLogicalNode)
			{
				IProxyLogicalNode logicalNode = (IProxyLogicalNode) grantedEntity;
				id = logicalNode.getId();
			}
			else if (grantedEntity instanceof IProxyNetwork)
			{
				IProxyNetwork net = (IProxyNetwork) grantedEntity;
				id = net.getId();
			}
			else if (grantedEntity instanceof IProxyCluster)
			{
				IProxyCluster cluster = (IProxyCluster) grantedEntity;
				id = cluster.getId();
			}
			else
			{
				String msg = String.format("Granted entity of unmanaged type=[%1$s]", grantedEntity.getClass().getCanonicalName());
				LOGGER.warn(msg);
				throw new IllegalStateException(msg);
			}
		}
		return id;
	}

	/**
	 * Returns the name of current granted entity, or an empty string if there is none.
	 * 
	 * @return the currently granted object name
	 * 
	 * @throws IllegalStateException if the type of the current granted object is not recognized as a valid one.
	 */
	public String getName()
	{
		// "" means no granted entity; a rule uses its name, a cluster its cluster name, and the
		// others their label.
		String name = "";
		if (grantedEntity != null)
		{
			if (grantedEntity instanceof IProxyRule)
			{
				IProxyRule rule = (IProxyRule) grantedEntity;
				name = rule.getName();
			}
			else if (grantedEntity instanceof IProxyLogicalNode)
			{
				IProxyLogicalNode logicalNode = (IProxyLogicalNode) grantedEntity;
				name = logicalNode.getLabel();
			}
			else if (grantedEntity instanceof IProxyNetwork)
			{
				IProxyNetwork net = (IProxyNetwork) grantedEntity;
				name = net.getLabel();
			}
			else if (grantedEntity instanceof IProxyCluster)
			{
				IProxyCluster cluster = (IProxyCluster) grantedEntity;
				name = cluster.getClusterName();
			}
			else
			{
				String msg = String.format("Granted entity of unmanaged type=[%1$s]", grantedEntity.getClass().getCanonicalName());
				LOGGER.warn(msg);
				throw new IllegalStateException(msg);
			}
		}
		return name;
	}

	/**
	 * Sets the entity object being granted
	 * 
	 * @param grantedEntity entity being granted with current grant
	 */
	public void setGrantedEntity(Object grantedEntity)
	{
		this.grantedEntity = grantedEntity;
	}

	/**
	 * @param frameFactory handed to the granted entity rebuilt in fromJSONString.
	 */
	public void setFrameFactory(IJMSFrameParser frameFactory)
	{
		this.frameFactory = frameFactory;
	}

	/**
	 * Gets the JSON string of the current object.
	 * 
	 * @return JSON String
	 */
	@Override
	public String toJSONString()
	{
		// Throws NullPointerException when toJSONObj fails and returns null.
		return toJSONObj().toString();
	}

	/**
	 * 
	 * Gets the JSON object of the current object.
	 * 
	 * @return JSON object
	 */
	@Override
	public JSONObject toJSONObj()
	{

		try
		{
			JSONObject obj = new JSONObject();
			// An entity that does not implement IProxyJSONSerializable is written as null, which
			// org.json drops from the object.
			JSONObject objectJsonString = ((grantedEntity != null) && (grantedEntity instanceof IProxyJSONSerializable)) ? ((IProxyJSONSerializable) grantedEntity).toJSONObj() : null;
			obj.put("grantedEntity", objectJsonString);
			// With no object type, "" is written, but fromJSONString reads this key with getLong,
			// so such output does not parse back with an entity.
			obj.put("objectType", objectType != null ? objectType.getCode() : "");
			obj.put("providerId", providerId);
			obj.put("receiverId", receiverId);

			return obj;

		}
		catch (Exception e)
		{
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}

		// Reached only when building the object throws; the error is logged and null is returned.
		return null;

	}

	/**
	 * @see IProxyJSONSerializable#fromJSONString(String)
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException
	{
		// Malformed JSON throws JSONException here, before the wrapping try block.
		JSONObject objFrom = new JSONObject(jsonStr);
		try
		{
			//get the nested json object that represents the granted entity
			JSONObject grantedEntityFromJson = objFrom.getJSONObject("grantedEntity");
			// getJSONObject throws when the key is missing or not an object, so a missing entity
			// ends as IllegalStateException rather than being skipped.
			if (grantedEntityFromJson != null)
			{
				//obtain the object type to create the corresponding object
				ProxyObjType objType = ProxyObjType.get(objFrom.getLong("objectType"));
				objectType = objType;
				// The object type code picks the concrete class that is created reflectively.
				Class<?> objectClass = ProxyObjectTypeUtils.getProxyClass(objType);
				// If the class cannot be deserialized from JSON, the entity is silently left
				// unchanged.
				if (IProxyJSONSerializable.class.isAssignableFrom(objectClass))
				{
					// newInstance requires an accessible no-argument constructor on the proxy
					// class.
					IProxyJSONSerializable tmpObject = (IProxyJSONSerializable) objectClass.newInstance();
					if (tmpObject instanceof IProxyJMSFactorySettable)
					{
						((IProxyJMSFactorySettable) tmpObject).setFrameFactory(frameFactory);
					}
					// The frame factory is set before parsing so the nested parse can use it; call
					// setFrameFactory before this method.
					tmpObject.fromJSONString(grantedEntityFromJson.toString());
					grantedEntity = tmpObject;
				}
			}
		}
		catch (Exception e)
		{
			// Every failure while rebuilding the entity is wrapped as IllegalStateException, not
			// JSONException.
			throw new IllegalStateException("Could not parse response as ProxyEntityGrant due to " + e.getMessage(), e);
		}

		// The ids are copied only when present.
		if (objFrom.has("providerId"))
		{
			setProviderId(objFrom.getInt("providerId"));
		}
		if (objFrom.has("receiverId"))
		{
			setReceiverId(objFrom.getInt("receiverId"));
		}

	}

}
