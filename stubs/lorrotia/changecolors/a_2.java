/*
 * Stand-in for the Amigo UI library's colour table lorrotia.changecolors.a_2 (the phone maker's
 * library, served by no registry): the theme colours that the system's colour changer would set;
 * here the library's default.
 */
package lorrotia.changecolors;

public class a_2 {

    /** Third content colour on the background: a translucent grey for ripples. */
    public static int getContentColorThirdlyOnBackgroud_C3() {
        return 0x33000000;
    }
}
