// Stand-in for the support library's RenderScript Element: only the 8-bit, 4-channel pixel
// element that the blur takes.
package android.support.v8.renderscript;

public class Element {
    private Element() {
    }

    /**
     * Ignores rs; the library caches one per context.
     */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
