package com.sap.iotservices.hooks.dbloader;

import com.sap.iotservices.queues.frames.Frame;

/**
 * One link in an interceptor chain; each call gets the previous interceptor's Result so frames can
 * be replaced step by step.
 */
public interface IMessageInterceptor {
	
	/**
	 * Handle a message
	 * @param messageFrame : The received message Frame
	 * @param MessageType : The message type, e.g. Frame.MPUSH_PUBLISH_OP
	 * @param rxTxType : The frame direction
	 * @param resultFromPreviousInterceptor : result from the eventually previous interceptor or {@code}null{@code} if the interceptor is the first in the chain or the message was not chopped
	 * @return Result with the frame to publish, the frame to store and a flag
	 * 			whether the interceptor chain has to be aborted
	 * @throws Exception to indicate problems in the implementation
	 */
	public Result handleMessage(Frame messageFrame, int MessageType, int rxTxType, Result resultFromPreviousInterceptor) throws Exception;

	
	/**
	 * Implement this class if you need to initialize some class
	 * parameters from a string.
	 * 
	 * @param params : String parameters - in case of a chain as | separated String
	 * @throws Exception to indicate problems with the string parameter
	 */
	public void initParameters(String params) throws Exception;
	
	/**
	 * Clear the transaction parameters before every new transaction
	 */
	public void clearConfig();

    /**
     * @return whether the interceptor chain has to be aborted if this interceptor fails
     */
    public boolean abortChainIfFails();
	
}
