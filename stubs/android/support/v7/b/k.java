// Stand-in for the support library's Palette.PaletteAsyncListener (generated name k).
package android.support.v7.b;

public interface k {
    void a(e palette);
}
