/*
 * Catalogs the message broker destinations, each entry pairing a base name with a full-match
 * regex, a topic flag, separate minimum user levels for producing and consuming, a payload format
 * and the dot segment holding its tenant number. get maps a concrete name back to its entry by
 * trying the regexes in declaration order, after stripping a virtual-topic consumer prefix.
 * getVirtualConsumerName relies on get to turn a virtual topic name into a consumer queue name.
 * toString(Action, int) and fullName build concrete names that the entries' own patterns accept.
 * isValidDestination checks a user level against the producer or consumer minimum.
 */
package com.sap.iotservices.queues.consts;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;

import java.util.Objects;
import java.util.Random;

public enum BrokerDestinations {

   /**
    * Arguments run name, tenant-0 consume flag, topic flag, regex, producer minimum, consumer
    * minimum, format, tenant position; producer comes before consumer, so here ADMIN may produce
    * but consuming needs SUPERADMIN.
    */
   GATEWAY_TO_CORE("iot.gateway_uplink", true, false, Patterns.GATEWAY_TO_CORE, PlatUserLevel.ADMIN, PlatUserLevel.SUPERADMIN, PayloadFormat.PROTOBUF, 2),
   CORE_TO_GATEWAY("iot.gateway_downlink", true, true, Patterns.CORE_TO_GATEWAY, PlatUserLevel.SUPERADMIN, PlatUserLevel.ADMIN, PayloadFormat.PROTOBUF, 2),

   /**
    * The base name starts with the VirtualTopic prefix, so isVirtual holds here and for the next
    * three entries; fullName(4) gives VirtualTopic.iot.measures.4, which this pattern accepts.
    */
   CORE_MEASURES(VirtualPrefix.TOPIC.getPrefix() + ".iot.measures", false, true, VirtualPrefix.TOPIC.getPrefix() + "\\.iot\\.measures\\.(>|\\*|\\d+)$", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   CORE_EVENTS(VirtualPrefix.TOPIC.getPrefix() + ".iot.events", false, true, VirtualPrefix.TOPIC.getPrefix() + "\\.iot\\.events\\.(>|\\*|\\d+)$", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),

   SENSORTYPE(VirtualPrefix.TOPIC.getPrefix() + ".iot.sensortype", true, true, VirtualPrefix.TOPIC.getPrefix() + "\\.iot\\.sensortype\\.(>|\\*|\\d+)$", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   CAPABILITY(VirtualPrefix.TOPIC.getPrefix() + ".iot.capability", true, true, VirtualPrefix.TOPIC.getPrefix() + "\\.iot\\.capability\\.(>|\\*|\\d+)$", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),

   // Special cases
   DELETED_OBJECTS("iot.deletedObjects", false, true, "iot\\.deletedObjects", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.JSON, -1),
   CONFIGURATION("iot.configuration", false, true, "iot\\.configuration", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.JSON, -1),

   @Deprecated GATEWAY_TO_CORE_OLD("IoTGateway", false, false, "IoTGateway", PlatUserLevel.ADMIN, PlatUserLevel.SUPERADMIN, PayloadFormat.BYTES, -1), //Legacy GW
   GATEWAY_ACSI("cxf.jmstransport.queue", false, false, "cxf\\.jmstransport\\.queue\\.?(swu)?(\\d+)", PlatUserLevel.SUPERADMIN, PlatUserLevel.ADMIN, PayloadFormat.INTERNAL, -1),

   BROKER_DLQ("ActiveMQ.DLQ", false, false, "ActiveMQ\\.DLQ(.*)", PlatUserLevel.SUPERADMIN, PlatUserLevel.SUPERADMIN, PayloadFormat.INTERNAL, -1),
   BROKER_ADVISORY("ActiveMQ.Advisory", false, true, "ActiveMQ\\.Advisory\\.(.*)", PlatUserLevel.SUPERADMIN, PlatUserLevel.SUPERADMIN, PayloadFormat.INTERNAL, -1),

   BROKER_ADMIN("ActiveMQBroker", false, false, "^ActiveMQBroker\\b$|^root\\b$", PlatUserLevel.SUPERADMIN, PlatUserLevel.SUPERADMIN, PayloadFormat.INTERNAL, -1),

   /**
    * These four match names from toString(Action, int), e.g. iot.aggregatedViewQueue.create.7,
    * whose number sits at dot segment 3.
    */
   AGGREGATEDVIEWQUEUE("iot.aggregatedViewQueue", false, true, "iot\\.aggregatedViewQueue\\.(create|delete|execute|modify)\\.(\\d+)", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   CLUSTERMESSAGES("iot.clusters", false, true, "iot\\.clusters\\.(create|delete|execute|modify)\\.(\\d+)", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   POLICYMESSAGES("iot.policies", false, true, "iot\\.policies\\.(create|delete|execute|modify)\\.(\\d+)", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   RULEMESSAGES("iot.rules", false, true, "iot\\.rules\\.(create|delete|execute|modify)\\.(\\d+)", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, 3),
   DORYCOMMANDS("iot.GatewayReceiverQueue.", false, false, Patterns.DORY_COMMANDS, PlatUserLevel.SUPERADMIN, PlatUserLevel.ADMIN, PayloadFormat.INTERNAL, 2),
   LEGACY_CONFIGURATION("platOne.configuration", false, true, "platone\\.configuration", PlatUserLevel.SUPERADMIN, PlatUserLevel.GUEST, PayloadFormat.JSON, -1),

   // This must be the last entry: its pattern is the broadest
   LEGACY("xml", false, true, Patterns.LEGACY_XML, PlatUserLevel.ADMIN, PlatUserLevel.GUEST, PayloadFormat.XML, -1);

   private String destinationName;
   private boolean tenant0ConsumeAllowed;
   private boolean isTopic;
   private String regex;
   private PlatUserLevel minConsumerAccessLevel;
   private PlatUserLevel minProducerAccessLevel;
   private PayloadFormat format;
   /**
    * Zero-based index of the trailing number when a matching name is split on dots, e.g. 2 for
    * iot.gateway_uplink.5; -1 where an entry gives no position.
    */
   private int tenantPosition;

   BrokerDestinations(String destinationName, boolean tenant0ConsumeAllowed, boolean isTopic, String regex, PlatUserLevel minProducerAccessLevel,
                      PlatUserLevel minConsumerAccessLevel, PayloadFormat format, int tenantPosition) {
      this.destinationName = destinationName;
      this.tenant0ConsumeAllowed = tenant0ConsumeAllowed;
      this.isTopic = isTopic;
      this.regex = regex;
      this.minProducerAccessLevel = minProducerAccessLevel;
      this.minConsumerAccessLevel = minConsumerAccessLevel;
      this.format = format;
      this.tenantPosition = tenantPosition;
   }

   /**
    * Returns null for null or empty input and when no pattern matches; String.matches needs the
    * whole name to match and the first hit wins, so the broad LEGACY pattern is tried last.
    */
   public static BrokerDestinations get(String name) {
      if (Plat1CommonUtils.isNullOrEmpty(name)) {
         return null;
      }
      for (BrokerDestinations destination : BrokerDestinations.values()) {
         // The lazy split consumes only Consumer.<group>., so
         // Consumer.Concurrent.VirtualTopic.iot.events.3 becomes VirtualTopic.iot.events.3, which
         // then matches CORE_EVENTS.
         if (name.matches("Consumer\\.\\S+\\.VirtualTopic\\.\\S+")) {//check if this is a consumer
            name = name.split("Consumer\\.\\S+?\\.")[1]; //Parse standard VT name
         }
         if (name.matches(destination.getRegex())) {
            return destination;
         }
      }
      return null;
   }

   public String getDestinationName() {
      return destinationName;
   }

   public boolean isTenant0ConsumeAllowed() {
      return tenant0ConsumeAllowed;
   }

   public boolean isTopic() {
      return isTopic;
   }

   public int getTenantPosition() { return tenantPosition; }

   public String toString() {
      return destinationName;
   }

   /**
    * Produces base.action.id, e.g. iot.policies.execute.12, which POLICYMESSAGES accepts.
    */
   public String toString(Action action, int appGardenID) {
      return destinationName + "." + action.toString() + "." + appGardenID;
   }

   /**
    * A null tenant gives the wildcard form iot.gateway_downlink.*, which single_element also
    * accepts; 9 gives iot.gateway_downlink.9.
    */
   public String fullName(Integer tenantId) {
      return destinationName + "." + (tenantId == null ? "*" : tenantId.toString());
   }

	private static class Patterns {
		private static final String single_element = "(>|\\*|\\d+)$"; // element, > or *
		private static final String LEGACY_XML = "(xml|stream|-?\\d+)\\.[A-Za-z0-9._>+-.*]+"; // "xml|stream|number.restOfTheTopic"
		private static final String DORY_COMMANDS = "iot\\.GatewayReceiverQueue.(\\d+)";
		private static final String GATEWAY_TO_CORE = "iot\\.gateway_uplink\\." + single_element;
		private static final String CORE_TO_GATEWAY = "iot\\.gateway_downlink\\." + single_element;
	}

   public String getRegex() {
      return regex;
   }

   public PayloadFormat getFormat() { return format; }

   /**
    * Compares numeric level types, so any level at or above the chosen minimum passes; consuming
    * selects the consumer minimum, otherwise the producer one.
    */
   public final boolean isValidDestination(PlatUserLevel userLevel, boolean consuming) {
        int type = consuming ? minConsumerAccessLevel.getType() : minProducerAccessLevel.getType();
        return userLevel.getType() >= type;
   }

   public enum Action {
      CREATE("create"),
      MODIFY("modify"),
      DELETE("delete"),
      EXECUTE("execute");

      private String actionString;
      Action(String name) { actionString = name;
      }

      public String toString()
      {
         return actionString;
      }
   }

   /***
    * Virtual prefix map
    */
   public enum VirtualPrefix {
      TOPIC("VirtualTopic"),
      CONSUMER("Consumer"),
      CONCURRENT_GROUP("Concurrent");

      private String prefix;
      private static final Random PARALLEL_GROUP = new Random();
      VirtualPrefix(String prefix) { this.prefix = prefix; }
      String getPrefix() { return prefix;}
   }

   /***
    * Virtual prefix API
    */

   public static String getVirtualConsumerName(String destinationName, boolean autoGenerateConsumerName) {
      return getVirtualConsumerName(destinationName, autoGenerateConsumerName, null);
   }

   public static String getVirtualConsumerName(String destinationName, String customConsumerName) {
      return getVirtualConsumerName(destinationName, false,customConsumerName);
   }

   /**
    * Builds Consumer.<group>.<destination>, where group is the custom name if given, else a random
    * number when autoGenerateConsumerName is set, else Concurrent; VirtualTopic.iot.measures.5
    * with neither gives Consumer.Concurrent.VirtualTopic.iot.measures.5. Returns null when no
    * entry matches, when the entry is not virtual, or when the custom name is empty.
    */
   private static String getVirtualConsumerName(String destinationName, boolean autoGenerateConsumerName, String customConsumerName) {
      //checks if virtual to decide to prefix or not
      BrokerDestinations brokerDestinations = BrokerDestinations.get(destinationName);
      // Virtuality is judged on the matched entry's base name, not on the passed name.
      if (!Objects.isNull(brokerDestinations) && brokerDestinations.isVirtual()){
         String consumerName =  VirtualPrefix.CONSUMER.getPrefix() + "." ;
         if (customConsumerName != null) {
            if (customConsumerName.isEmpty()) {
               return null; //Attempt to add empty string
            }
            consumerName += (customConsumerName);
         }
         else {
            if (autoGenerateConsumerName) { // generate random consumer name
               consumerName += VirtualPrefix.PARALLEL_GROUP.nextInt(Integer.MAX_VALUE) ;
            }
            else {
               consumerName += VirtualPrefix.CONCURRENT_GROUP.getPrefix();
            }
         }

         return consumerName + "." + destinationName;
      }
      return null;
   }

   public boolean isVirtual(){
      return isVirtual(this.destinationName);
   }

   /**
    * True for names starting with VirtualTopic or shaped Consumer.<group>.VirtualTopic.<rest>;
    * topicName must not be null.
    */
   public static boolean isVirtual(String topicName){
      return topicName.startsWith(VirtualPrefix.TOPIC.getPrefix()) || topicName.matches("Consumer\\.\\S+\\.VirtualTopic\\.\\S+");
   }

   /***
    * Flags if the destination contains a payload of byte (JMS ByteMessage) object
    */
   public enum PayloadFormat {
      UNKNOWN(false),
      BYTES(true),
      PROTOBUF(true),
      XML(false),
      TEXT(false),
      JSON(false),
      INTERNAL(false),;

      /**
       * Among the seven constants only BYTES and PROTOBUF set this, and the two gateway uplink and
       * downlink entries use PROTOBUF.
       */
      private final boolean isByteMessage;
      PayloadFormat(boolean isByteMessage) {this.isByteMessage = isByteMessage;}
      public boolean isByteMessage() {
         return isByteMessage;
      }
   }
}
