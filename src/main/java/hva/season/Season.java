/*
 * Season names matched by Season.valueOf in the tree effort switches.
 */
package hva.season;

public enum Season {
	spring, summer, fall, winter
}
