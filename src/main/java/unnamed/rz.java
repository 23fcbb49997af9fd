/*
 * Interface joining hw and F30 and declaring four further no-argument methods.
 */
package unnamed;

public interface rz extends hw, F30 {
	zE0 C0();

	nz F();

	G60 T0();

	m40 X();
}
