package com.sap.iotservices.inet.tcp.server.impl;

import com.sap.iotservices.inet.tcp.server.IDataProcessor;
import com.sap.iotservices.inet.tcp.server.INioServer;
import com.sap.iotservices.inet.tcp.server.IOnAcceptNioServerConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A TCP server implementation based on java.nio. One thread selects over the listening socket and
 * the accepted connections: it hands the bytes read to the data processor and writes the data
 * queued by send.
 */
public class NioServer implements INioServer {
	private static final Logger LOGGER = LoggerFactory.getLogger(NioServer.class);
	private String name;
	private InetAddress localAddress;
	private int port;
	private IDataProcessor handler;
	private int timeout;
	private boolean logging;

	private ServerSocketChannel serverChannel;
	private Selector selector;
	/**
	 * Used only by the server thread. Its bytes are copied out before they are handed on, since
	 * the next read reuses it.
	 */
	private ByteBuffer readBuffer = ByteBuffer.allocate(8192);
	/**
	 * Data waiting to be written, per connection; the server thread turns write interest on for
	 * the connections found here.
	 */
	private Map<SocketChannel, Queue<ByteBuffer>> pendingData = new HashMap<SocketChannel, Queue<ByteBuffer>>();
	private List<IOnAcceptNioServerConnection> onAcceptCallbacks = new CopyOnWriteArrayList<IOnAcceptNioServerConnection>();
	/**
	 * Written by shutdown on another thread and read by the server loop.
	 */
	private volatile boolean running = true;
	private Thread thread;

	/**
	 * A simple constructor
	 * 
	 * @param name
	 * 		The name of the server, given to its thread
	 * @param localAddress
	 * 		The local address where the TCP server should listen, null for any
	 * @param port
	 * 		The TCP listening port
	 * @param handler
	 * 		The data processor of the bytes read from every connection
	 * @param timeout
	 * 		Milliseconds after which a connection that sent nothing is closed, 0 for never
	 * @param logging
	 * 		Whether the bytes read and written are logged
	 * @throws IOException
	 * 		If the socket cannot be bound
	 */
	public NioServer(String name, InetAddress localAddress, int port, IDataProcessor handler, int timeout, boolean logging) throws IOException {
		this.name = name;
		this.localAddress = localAddress;
		this.port = port;
		this.handler = handler;
		this.timeout = timeout;
		this.logging = logging;

		// Bound before the selector opens. On failure the channel is closed before the rethrow, so
		// the port is not held.
		this.serverChannel = ServerSocketChannel.open();
		try {
			serverChannel.configureBlocking(false);
			serverChannel.bind(new InetSocketAddress(localAddress, port));
		} catch (IOException e) {
			serverChannel.close();
			throw new IOException("Cannot bind TCP server to IP " + localAddress + ", port " + port, e);
		}
		this.selector = Selector.open();
		serverChannel.register(selector, SelectionKey.OP_ACCEPT);
	}

	@Override
	public synchronized void startThread() {
		thread = new Thread(this::serve, name);
		thread.setDaemon(true);
		thread.start();
	}

	private void serve() {
		try {
			while (running) {
				// Interest ops change only on this thread: send only queues and wakes the
				// selector. A queue whose connection is closed is dropped with its data.
				synchronized (pendingData) {
					for (Iterator<SocketChannel> i = pendingData.keySet().iterator(); i.hasNext();) {
						SelectionKey key = i.next().keyFor(selector);
						if (key != null && key.isValid()) {
							// Write interest replaces read interest, so the connection is not read
							// until its queue is drained.
							key.interestOps(SelectionKey.OP_WRITE);
						} else {
							LOGGER.error("Cannot send data: connection closed");
							i.remove();
						}
					}
				}
				// With a timeout the loop wakes at least that often to close the idle connections
				selector.select(timeout);
				for (Iterator<SelectionKey> i = selector.selectedKeys().iterator(); i.hasNext();) {
					SelectionKey key = i.next();
					// Selected keys stay in the set until removed by hand.
					i.remove();
					try {
						if (!key.isValid()) {
							continue;
						} else if (key.isAcceptable()) {
							accept(key);
						} else if (key.isReadable()) {
							read(key);
						} else if (key.isWritable()) {
							write(key);
						}
					} catch (Exception e) {
						LOGGER.warn("Unexpected exception on " + key.channel(), e);
						// A failure on the listening channel does not close it. One on a
						// connection closes only that connection.
						if (key.channel() != serverChannel) {
							close(key);
						}
					}
				}
				if (timeout > 0) {
					closeIdle();
				}
			}
		} catch (IOException e) {
			LOGGER.error("TCP server " + name + " stopped by " + e.getMessage(), e);
		} finally {
			closeAll();
		}
	}

	private void accept(SelectionKey key) throws IOException {
		SocketChannel socketChannel = serverChannel.accept();
		// Non-blocking accept gives null when no connection is pending.
		if (socketChannel == null) {
			return;
		}
		socketChannel.configureBlocking(false);
		// The attachment is the time the connection last sent data
		socketChannel.register(selector, SelectionKey.OP_READ, System.currentTimeMillis());
		LOGGER.info("Connected client from " + socketChannel.getRemoteAddress());
		for (IOnAcceptNioServerConnection cb : onAcceptCallbacks) {
			try {
				// Callbacks get the listening key, not the connection's. A callback that throws
				// does not stop the others.
				cb.doOnAccept(key, socketChannel, handler);
			} catch (Exception e) {
				LOGGER.error("Exception raised while invoking doOnAccept NioServer callback", e);
			}
		}
	}

	private void read(SelectionKey key) throws IOException {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		readBuffer.clear();
		// -1 is end of stream. A read of 0 bytes still reaches the handler, as an empty array.
		if (socketChannel.read(readBuffer) == -1) {
			close(key);
			return;
		}
		// At most 8192 bytes per call, so a larger message reaches the handler in several parts.
		byte[] data = Arrays.copyOf(readBuffer.array(), readBuffer.position());
		// Only reads reset the idle time; writes do not.
		key.attach(System.currentTimeMillis());
		if (logging) {
			LOGGER.info("Rx data from: " + socketChannel.getRemoteAddress() + " - " + Arrays.toString(data));
		}
		handler.processData(this, socketChannel, data);
	}

	private void write(SelectionKey key) throws IOException {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		synchronized (pendingData) {
			Queue<ByteBuffer> queue = pendingData.get(socketChannel);
			while (queue != null && !queue.isEmpty()) {
				ByteBuffer buf = queue.peek();
				socketChannel.write(buf);
				// A full socket buffer leaves the rest for the next write readiness
				if (buf.remaining() > 0) {
					return;
				}
				queue.remove();
			}
			// Reached once the queue is empty or absent, which restores read interest.
			pendingData.remove(socketChannel);
			key.interestOps(SelectionKey.OP_READ);
		}
	}

	private void closeIdle() {
		long now = System.currentTimeMillis();
		for (SelectionKey key : selector.keys()) {
			// Idle time counts from the last read. With timeout 30000 and a last read at t, the
			// connection closes at the first check after t + 30000 ms.
			if (key.attachment() != null && now - (Long) key.attachment() > timeout) {
				LOGGER.info("Closing connection idle for more than " + timeout + " ms");
				close(key);
			}
		}
	}

	private void close(SelectionKey key) {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		LOGGER.info("Disconnected client " + socketChannel.socket().getRemoteSocketAddress());
		synchronized (pendingData) {
			// Data still queued for the connection is discarded.
			pendingData.remove(socketChannel);
		}
		try {
			socketChannel.close();
		} catch (IOException e) {
			LOGGER.warn("Exception raised while closing connection", e);
		}
	}

	private void closeAll() {
		try {
			for (SelectionKey key : selector.keys()) {
				key.channel().close();
			}
			selector.close();
			serverChannel.close();
		} catch (IOException e) {
			LOGGER.error("Exception raised while closing TCP server " + name, e);
		}
	}

	/**
	 * Method used to send data on a connection: the data is queued and written by the server
	 * thread.
	 * 
	 * @param socket
	 * 		The connection, as given to the data processor
	 * @param data
	 * 		The TCP data to be sent
	 */
	@Override
	public void send(SocketChannel socket, byte[] data) {
		if (logging) {
			LOGGER.info("Tx data to: " + socket.socket().getRemoteSocketAddress() + " - " + Arrays.toString(data));
		}
		synchronized (pendingData) {
			// wrap does not copy: the caller must not change the array until it has been written.
			pendingData.computeIfAbsent(socket, s -> new ArrayDeque<ByteBuffer>()).add(ByteBuffer.wrap(data));
		}
		// Wakes select so the loop turns write interest on without waiting for other events.
		selector.wakeup();
	}

	/**
	 * Method used to stop the server: the listening socket is closed at once; the thread closes the
	 * connections and releases the port, and is awaited, so the port is free on return.
	 */
	@Override
	public synchronized void shutdown() {
		LOGGER.info("Shutting down TCP server " + name + ": IP " + this.localAddress + ", port " + this.port);
		running = false;
		try {
			serverChannel.close();
		} catch (IOException e) {
			LOGGER.error("Exception raised while shutting down TCP server " + name, e);
		}
		// Never started: nothing else would close the selector and connections, so this thread
		// closes them.
		if (thread == null) {
			closeAll();
		} else {
			selector.wakeup();
			// Called from the server thread itself, a join would never return; the loop ends once
			// this call returns.
			if (Thread.currentThread() != thread) {
				try {
					thread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	@Override
	public Thread getThread() {
		return thread;
	}

	@Override
	public void registerOnAcceptCallback(IOnAcceptNioServerConnection onAccept) {
		onAcceptCallbacks.add(onAccept);
	}

	boolean isOpen() {
		return serverChannel.isOpen();
	}
}
