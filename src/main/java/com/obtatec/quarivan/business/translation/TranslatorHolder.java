/*
 * Holds the one TranslatorManager, built when getInstance first loads this class.
 */
package com.obtatec.quarivan.business.translation;

final class TranslatorHolder {

	static final TranslatorManager INSTANCE = new TranslatorManager();

	private TranslatorHolder() {
	}
}
