/*
 * Stub layout that splits the container's inner area into rows by cols cells of equal fractional
 * size. Each component that has a constraint gets the rounded bounds of its cells; components
 * without one are left where they are. The preferred and minimum sizes are the same.
 */
package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the host panel framework: splits the container into rows x cols equal cells and
 * places each component on the cells of its MTGridLayoutConstraint.
 */
public class MTGridLayout implements LayoutManager2 {
	private final int rows;
	private final int cols;
	private final Map<Component, MTGridLayoutConstraint> constraints = new HashMap<Component, MTGridLayoutConstraint>();

	public MTGridLayout(int rows, int cols) {
		this.rows = rows;
		this.cols = cols;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		constraints.put(comp, (MTGridLayoutConstraint) constraint);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		double cellWidth = (parent.getWidth() - insets.left - insets.right) / (double) cols;
		double cellHeight = (parent.getHeight() - insets.top - insets.bottom) / (double) rows;
		for (Component comp : parent.getComponents()) {
			MTGridLayoutConstraint c = constraints.get(comp);
			if (c != null) {
				int x = insets.left + (int) Math.round(c.col * cellWidth);
				int y = insets.top + (int) Math.round(c.row * cellHeight);
				comp.setBounds(x, y, insets.left + (int) Math.round((c.col + c.width) * cellWidth) - x,
						insets.top + (int) Math.round((c.row + c.height) * cellHeight) - y);
			}
		}
	}

	/**
	 * Cells large enough for every component's preferred size on its share of cells.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		double cellWidth = 0;
		double cellHeight = 0;
		for (Component comp : parent.getComponents()) {
			MTGridLayoutConstraint c = constraints.get(comp);
			if (c != null) {
				Dimension size = comp.getPreferredSize();
				cellWidth = Math.max(cellWidth, size.width / (double) c.width);
				cellHeight = Math.max(cellHeight, size.height / (double) c.height);
			}
		}
		Insets insets = parent.getInsets();
		return new Dimension((int) Math.ceil(cellWidth * cols) + insets.left + insets.right,
				(int) Math.ceil(cellHeight * rows) + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
