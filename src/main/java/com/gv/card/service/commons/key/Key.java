package com.gv.card.service.commons.key;

/**
 * A card parameter: the name its value is reported under and the name of its info (for a
 * choice, the list of choices).
 */
public interface Key {
	String name();

	String info();
}
