package com.miranda.icontrol.beans;

/**
 * Stand-in of the host panel framework: passes each value and info it gets on to its listener,
 * with its key.
 */
public class GenericProxyProcessor implements ProxyProcessor {
	private final String key;
	private final ProxyProcessorListener listener;

	public GenericProxyProcessor(String key, ProxyProcessorListener listener) {
		this.key = key;
		this.listener = listener;
	}

	public void setValue(Object value) {
		listener.newVal(key, value);
	}

	public void setInfo(Object info) {
		listener.newInfo(key, info);
	}
}
