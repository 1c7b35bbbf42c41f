package com.miranda.icontrol.beans;

/**
 * Stand-in of the host panel framework: takes the values and infos of a GenericProxyProcessor,
 * with its key.
 */
public interface ProxyProcessorListener {
	void newVal(String key, Object val);

	void newInfo(String key, Object val);
}
