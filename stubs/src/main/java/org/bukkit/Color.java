// Stand-in, not the real server.
package org.bukkit;

public class Color {

	/**
	 * This stub has only two constants, unlike Bukkit's Color.
	 */
	public static final Color ORANGE = new Color(255, 165, 0);
	public static final Color BLUE = new Color(0, 0, 255);

	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

}
