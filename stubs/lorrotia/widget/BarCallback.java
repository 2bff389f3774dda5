/*
 * Stand-in for the Amigo UI library's BarCallback (the phone maker's library, served by no
 * registry): a callback that AmigoMagicBar keeps for its owner; the bar calls nothing on it.
 */
package lorrotia.widget;

public interface BarCallback {
}
