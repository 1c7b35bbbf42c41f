package com.miranda.icontrol.beans;

/**
 * Stand-in of the host panel framework: the cells a component takes in an MTGridLayout.
 */
public class MTGridLayoutConstraint {
	final int row;
	final int col;
	final int height;
	final int width;

	public MTGridLayoutConstraint(int row, int col, int height, int width) {
		this.row = row;
		this.col = col;
		this.height = height;
		this.width = width;
	}
}
