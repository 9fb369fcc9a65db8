package com.sap.iotservices.db.utilities;

import com.sap.iotservices.db.classes.DbCompressedPacket;
import com.sap.iotservices.db.classes.DbPacket;
import com.sap.iotservices.db.interfaces.IDbRecord;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilities for {@link IDbRecord} objects
 */
public class DbRecordUtilities {

    private static final Logger LOGGER = LoggerFactory.getLogger(DbRecordUtilities.class);


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the deviation of all the values found inside the
     * packet payload
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the deviation of the payload values
     */
    public static double[] calculateDeviation(List<? extends IDbRecord> recordList, int rankValues) {
        // A null or empty list, or a non-positive rank, yields null rather than an empty array, so
        // callers must check for null.
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);
        // Only the first record's type is checked before every record is cast to DbPacket further
        // down.
        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        // The averages come from the same packet filter used below, so both passes skip the same
        // packets.
        double[] averages = calculateAverage(recordList, rankValues);

        // A length other than rankValues cannot be used index by index against the payload arrays,
        // so it is treated as a failure.
        if (averages == null || averages.length != rankValues) {
            LOGGER.error("Wrong average!");
            return null;
        }

        double[] deviationFinal = new double[rankValues];
        for (int i = 0; i < rankValues; i++)
            deviationFinal[i] = 0.0d;

        int numValidPackets = 0;
        for (IDbRecord recI : recordList) {
            DbPacket pack = (DbPacket) recI;
            String[] payload = getStringValues(pack);
            // A packet counts only if its payload has exactly rankValues entries, so the values
            // are aligned by position across packets.
            if (payload == null || payload.length != rankValues) {
                LOGGER.error("Bad packet analyzed! It will be skipped!");
                continue;
            }

            for (int i = 0; i < payload.length; i++) {
                // A payload entry that is not numeric throws NumberFormatException out of this
                // method instead of skipping the packet.
                Double value = Double.parseDouble(payload[i]);
                if (value != null) {
                    double diff = averages[i] - value;
                    double diffSquared = Math.pow(diff, 2);
                    deviationFinal[i] += diffSquared;
                }
            }
            numValidPackets++;
        }

        for (int i = 0; i < rankValues; i++) {
            // This is the sample standard deviation, dividing by n - 1. With one valid packet the
            // sum is 0 and no division happens, so the result is 0. For example, the values 2, 4
            // and 6 have an average of 4, squared differences of 4, 0 and 4, and a result of
            // sqrt(8 / 2) = 2.
            if (numValidPackets - 1 > 0)
                deviationFinal[i] = deviationFinal[i] / (double) (numValidPackets - 1);

            deviationFinal[i] = Math.sqrt(deviationFinal[i]);
        }


        return deviationFinal;
    }


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the average of all the values found inside the
     * packet payload
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the averages of the payload values
     */
    public static double[] calculateAverage(List<? extends IDbRecord> recordList, int rankValues) {
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);
        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        double[] averageFinal = new double[rankValues];
        for (int i = 0; i < rankValues; i++)
            averageFinal[i] = 0.0d;
        int numValidPackets = 0;

        for (IDbRecord recI : recordList) {
            DbPacket pack = (DbPacket) recI;
            String[] payload = getStringValues(pack);
            // Packets whose payload size differs from rankValues are left out of both the sum and
            // the divisor.
            if (payload == null || payload.length != rankValues) {
                LOGGER.error("Bad packet analyzed! It will be skipped!");
                continue;
            }

            for (int i = 0; i < payload.length; i++) {
                Double value = Double.parseDouble(payload[i]);
                if (value != null)
                    averageFinal[i] += value;
            }
            numValidPackets++;
        }


        // If no packet was valid, numValidPackets is 0 and every entry becomes 0.0 / 0.0, which is
        // NaN. For example, the values 2, 4 and 6 give an average of 4.
        for (int i = 0; i < rankValues; i++)
            averageFinal[i] = averageFinal[i] / (double) numValidPackets;

        return averageFinal;
    }


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the min of all the values found inside the packet
     * payload
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the minumum values of the payload values
     */
    public static double[] calculateMin(List<? extends IDbRecord> recordList, int rankValues) {
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);
        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        double[] minFinal = new double[rankValues];
        // init tracks which positions have received a first value, so 0.0 is not taken as the
        // starting minimum.
        boolean[] init = new boolean[rankValues];
        for (int i = 0; i < rankValues; i++) {
            init[i] = false;
        }


        for (IDbRecord recI : recordList) {
            DbPacket pack = (DbPacket) recI;
            String[] payload = getStringValues(pack);
            if (payload == null || payload.length != rankValues) {
                LOGGER.error("Bad packet analyzed! It will be skipped!");
                continue;
            }

            for (int i = 0; i < payload.length; i++) {
                Double value = Double.parseDouble(payload[i]);

                if (value != null) {
                    if (init[i] == false) {
                        minFinal[i] = value;
                        init[i] = true;
                    } else if (value < minFinal[i])
                        minFinal[i] = value;
                }
            }

        }

        // A position that never received a value stays at 0.0, for example when every packet was
        // skipped.
        return minFinal;
    }


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the max of all the values found inside the packet
     * payload
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the maximum values of the payload values
     */
    public static double[] calculateMax(List<? extends IDbRecord> recordList, int rankValues) {
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);

        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        double[] maxFinal = new double[rankValues];
        boolean[] init = new boolean[rankValues];
        for (int i = 0; i < rankValues; i++) {
            init[i] = false;
        }


        for (IDbRecord recI : recordList) {
            DbPacket pack = (DbPacket) recI;
            String[] payload = getStringValues(pack);
            if (payload == null || payload.length != rankValues) {
                LOGGER.error("Bad packet analyzed! It will be skipped!");
                continue;
            }

            for (int i = 0; i < payload.length; i++) {
                Double value = Double.parseDouble(payload[i]);

                if (value != null) {
                    if (init[i] == false) {
                        maxFinal[i] = value;
                        init[i] = true;
                    } else if (value > maxFinal[i])
                        maxFinal[i] = value;
                }
            }
        }


        // A position that never received a value stays at 0.0, for example when every packet was
        // skipped.
        return maxFinal;
    }


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the sum of all the values found inside the
     * packet payload
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the sum of the payload values
     */
    public static double[] calculateSumPayload(List<? extends IDbRecord> recordList, int rankValues) {
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);
        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        double[] sumfinal = new double[rankValues];
        for (int i = 0; i < rankValues; i++)
            sumfinal[i] = 0.0d;

        for (IDbRecord recI : recordList) {
            DbPacket pack = (DbPacket) recI;
            String[] payload = getStringValues(pack);
            if (payload == null || payload.length != rankValues) {
                LOGGER.error("Bad packet analyzed! It will be skipped!");
                continue;
            }

            for (int i = 0; i < payload.length; i++) {
                Double value = Double.parseDouble(payload[i]);
                if (value != null)
                    sumfinal[i] += value;
            }

        }


        // Skipped packets add nothing, so if every packet is skipped the result is all zeros
        // rather than null.
        return sumfinal;
    }


    /**
     * Given a {@link List} of {@link IDbRecord} the method will return the value of the last packet
     * 
     * @param recordList
     *            List of {@link IDbRecord}
     * @param rankValues
     *            number of values that are supposed to be found in the packets
     * @return
     *         Array of {@link Double} with all the values of the last payload
     */
    public static double[] getLatestNumericPayload(List<? extends IDbRecord> recordList, int rankValues) {
        if (Plat1CommonUtils.isNullOrEmpty(recordList) || rankValues <= 0) {
            LOGGER.info("Bad input parameters!");
            return null;
        }

        IDbRecord rec = recordList.get(0);

        if (!(rec instanceof DbPacket)) {
            LOGGER.info("Not supported type");
            return null;
        }

        double[] finalPaylod = new double[rankValues];
        for (int i = 0; i < rankValues; i++)
            finalPaylod[i] = 0.0d;

        // The latest packet is taken to be the last element, so the list must be in ascending
        // order for this to be the newest one.
        rec = recordList.get(recordList.size() - 1);
        DbPacket pack = (DbPacket) rec;
        String[] payload = getStringValues(pack);

        // Unlike the aggregate methods, a bad latest packet makes the whole result null, with no
        // fallback to an earlier packet.
        if (payload == null || payload.length != rankValues) {
            LOGGER.error("Bad packet analyzed! It will be skipped!");
            return null;
        }

        for (int i = 0; i < payload.length; i++) {
            Double value = Double.parseDouble(payload[i]);
            if (value != null)
                finalPaylod[i] += value;
        }


        return finalPaylod;
    }


    /**
     * Given a {@link DbPacket} the function returns the value contained in a payload as a {@link String}. This function
     * manages the standard representation of the payload
     * 
     * @param pack
     *            DbPacket
     * @return
     *         String[] array containing all the payload values
     */
    public static String[] getStringValues(DbPacket pack) {
        // The payload must be a JSON array of Value objects. Each inner measure is turned into its
        // toString form so that callers can parse it as a number.
        Value[] payload = Plat1CommonUtils.parseJSON(pack.getPayloadStr(), Value[].class);
        return Arrays.stream(payload).map(Value::getInnerMeasure).map(Object::toString).toArray(String[]::new);
    }


    /**
     * Given a {@link DbCompressedPacket} the function returns the value contained in a payload as a {@link String}. This
     * function deals with non-standard representation of the payload data
     * 
     * @param pack
     *            DbCompressedPacket
     * @return
     *         String[] array containing all the payload values
     */
    public static String[] getStringValues(DbCompressedPacket pack) {
        String payload = pack.getPayloadStr();
        // The compressed form keeps its values in one string separated by ";". For example,
        // "1.5;2;3" gives three entries.
        return payload.split(";");
    }

}
