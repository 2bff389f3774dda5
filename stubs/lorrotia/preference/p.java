/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.preference.p (the phone maker's library,
 * served by no registry): the preference change listener; a returns whether the new value may be
 * stored.
 */
package lorrotia.preference;

public interface p {

    boolean a(AmigoPreference preference, Object newValue);
}
