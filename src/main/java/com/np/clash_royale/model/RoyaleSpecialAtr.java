/*
 * Holds a unit's special attributes as text: speed and hit speed with their a and b variants,
 * count, range, transport and target.
 */
package com.np.clash_royale.model;

public class RoyaleSpecialAtr {
	public String speed;
	public String speed_a;
	public String speed_b;
	public String hit_speed;
	public String hit_speed_a;
	public String hit_speed_b;
	public String count;
	public String range;
	public String transport;
	public String target;
}
