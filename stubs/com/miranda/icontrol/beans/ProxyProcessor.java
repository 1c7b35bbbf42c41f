package com.miranda.icontrol.beans;

/**
 * Stand-in of the host panel framework: what the host delivers a key's value and its info to.
 */
public interface ProxyProcessor {
	void setValue(Object value);

	void setInfo(Object info);
}
