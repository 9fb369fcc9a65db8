package com.sap.iotservices.compression;

import com.sap.iotservices.view.AggregatedViewType;

import java.util.List;
import java.util.Map;

/**
 * Runs compression of stored data at aggregation levels given as AggregatedViewType values.
 */
public interface ICompression {

	public abstract boolean isInitialized();

	/**
	 * Performs compression at the given level.
	 * @param viewType
	 * @param compressionLevel
	 * @param scopeParams
	 */
	public abstract CompressionResult applyCompression(AggregatedViewType viewType, int compressionLevel, Map<String, String> scopeParams);
	
	/**
	 * Sets the supported compression levels.
	 * @param supportedCompressionLevels
	 */
	public abstract void setSupportedCompressionLevels(List<AggregatedViewType> supportedCompressionLevels);

}
