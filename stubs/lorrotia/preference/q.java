/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.preference.q (the phone maker's library,
 * served by no registry): the preference click listener; f returns whether it handled the click.
 */
package lorrotia.preference;

public interface q {

    boolean f(AmigoPreference preference);
}
