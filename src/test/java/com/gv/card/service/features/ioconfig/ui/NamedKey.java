package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;

/**
 * The caller's keys, for the tests and the example: a key built from a name, whose info is
 * reported under that name and ".info".
 */
public class NamedKey implements Key {
	private final String name;

	public NamedKey(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public String info() {
		return name + ".info";
	}

	/**
	 * Keys name1 to name9, one for each input or output.
	 */
	public static Key[] nine(String name) {
		Key[] keys = new Key[9];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = new NamedKey(name + (i + 1));
		}
		return keys;
	}
}
