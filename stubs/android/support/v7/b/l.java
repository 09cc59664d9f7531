// Stand-in for the support library's Palette.Swatch (generated name l).
package android.support.v7.b;

public class l {
    private final int rgb;

    l(int rgb) {
        this.rgb = rgb;
    }

    /** The swatch's RGB colour. */
    public int a() {
        return rgb;
    }
}
