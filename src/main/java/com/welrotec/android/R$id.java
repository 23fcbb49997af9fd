/*
 * Holds one int view-id constant, binderIdTag; the private constructor blocks instantiation.
 */
package com.welrotec.android;

public final class R$id {

	private R$id() {
	}

	public static final int binderIdTag = 0x7f0a00a7;

}
