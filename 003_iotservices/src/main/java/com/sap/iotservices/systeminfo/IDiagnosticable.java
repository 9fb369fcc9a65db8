/*
 * Lets a component report how full its queues are as QueueSnapshot values, plus optional free-text
 * stats that default to null. An owner label can be set after construction and then prefixes the
 * printed form of a snapshot.
 */
package com.sap.iotservices.systeminfo;

public interface IDiagnosticable {
    public QueueSnapshot[] getQueueStats();

    public default String getAdditionalStats() {
        return null;
    }


    public static class QueueSnapshot {
        public String queueName;
        public int queueMaxSize;
        public int queueSize;
        private String owner = null;

        public QueueSnapshot(String queue, int maxsize, int size) {
            queueMaxSize = maxsize;
            queueName = queue;
            queueSize = size;
        }

        /**
         * A max of -1 marks the queue as having no limit, and toString then leaves the limit out.
         */
        public QueueSnapshot(String queue, int size) {
            queueMaxSize = -1;
            queueName = queue;
            queueSize = size;
        }

        @Override
        public String toString() {
            // Owner A, queue q, size 3 and max 10 print as A - q: 3\10; a max of zero or less
            // drops the backslash part.
            return (owner != null ? owner + " - " : "") + queueName + ": " + queueSize + (queueMaxSize > 0 ? "\\" + queueMaxSize : "");
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwner() {
            return owner;
        }

        public String getQueueName() {
            return queueName;
        }

        public int getQueueSize() {
            return queueSize;
        }
    }
}
