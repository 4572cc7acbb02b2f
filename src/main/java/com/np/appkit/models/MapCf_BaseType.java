/*
 * Per-category map counts that replace the built-in defaults when present.
 */
package com.np.appkit.models;

public class MapCf_BaseType {
	public int farming;
	public int trophy;
	public int hybrid;
	public int war;
}
