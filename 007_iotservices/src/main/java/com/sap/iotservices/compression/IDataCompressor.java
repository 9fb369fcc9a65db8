package com.sap.iotservices.compression;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.network.node.data.Prunable;
import com.sap.iotservices.network.node.data.SimpleDataRow;
import com.sap.iotservices.utils.CompressionType;

import java.util.List;

/**
 * Reduces lists of Prunable records, either by tube compression or by pruning down to a maximum
 * number of elements.
 */
public interface IDataCompressor {

	/**
	 * Applies tube compression on the given list of records
	 *
	 * @param list
	 *            List of records
	 * @param numericClass
	 * @param maxElements
	 * @param deviations
	 * @return List of records after exception checking
	 * @throws REBadArgumentsException 
	 */
	public abstract <T extends Prunable> List<T> applyTubeCompression(List<T> list,Class<T> numericClass,int maxElements, double[] deviations) throws REBadArgumentsException;

	/**
	 *
	 * Cull function maxElements is used to cull the number of elements to
	 * maxElements. Effectively sets the compression level.
	 *
	 * sorted data is assumed
	 *
	 *
	 * @param list
	 * @param pruner
	 * @param maxElements
	 * @param compressionType
	 */
	public abstract <T extends Prunable> List<T> applyPlat1Pruner(List<T> list,Plat1Pruner<T> pruner, int maxElements, CompressionType compressionType);

	/**
	 * returns Plat1Pruner<SimpleDataRow>
	 */
	public Plat1Pruner<SimpleDataRow> getPlat1Pruner();

	/**
	 * Reduces a data set so it holds at most maxDataSetRows rows.
	 */
	public List<SimpleDataRow> compressDataSet(List<SimpleDataRow> list,int maxDataSetRows);

}
