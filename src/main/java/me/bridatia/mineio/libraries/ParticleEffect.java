/*
 * Displays coloured redstone dust through the Spigot world API: OrdinaryColor scales a Bukkit
 * colour to channel values between 0 and 1, and display passes them to playEffect with the centre
 * and the viewing range.
 */
package me.bridatia.mineio.libraries;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Only the redstone dust particle, coloured through its offsets.
 */
public enum ParticleEffect {

	REDSTONE(Effect.COLOURED_DUST);

	private Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Shows one particle of this colour at the center to the players within range blocks of it.
	 */
	public void display(OrdinaryColor color, Location center, int range) {
		// The channels fill the three offset arguments, with id and data 0, speed 1 and a particle
		// count of 0, so the client reads the offsets as a colour rather than as a spread.
		center.getWorld().spigot().playEffect(center, effect, 0, 0, color.red, color.green, color.blue, 1, 0, range);
	}

	public static class OrdinaryColor {

		private float red;
		private float green;
		private float blue;

		/**
		 * Color.ORANGE gives 1.0, about 0.647 and 0.0, and Color.BLUE gives Float.MIN_NORMAL, 0.0
		 * and 1.0.
		 */
		public OrdinaryColor(Color color) {
			// The client draws a red of 0 as full red, so the smallest red stands in for it.
			red = Math.max(color.getRed() / 255F, Float.MIN_NORMAL);
			green = color.getGreen() / 255F;
			blue = color.getBlue() / 255F;
		}

	}

}
