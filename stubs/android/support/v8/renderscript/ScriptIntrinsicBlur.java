// Stand-in for the support library's ScriptIntrinsicBlur: a Gaussian blur of the input's pixels,
// done in Java as two one-dimensional passes, with the edge pixels repeated beyond the border.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * Accepts any element here; the library's create takes only U8 or U8_4 elements and throws for
     * others.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** Accepts radii above 0 up to 25. */
    public void setRadius(float radius) {
        // This is the library's range, but the library throws RSIllegalArgumentException, a
        // RuntimeException rather than an IllegalArgumentException.
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Blurs the input into out, which must have the input's size. */
    public void forEach(Allocation out) {
        float[] kernel = kernel();
        int[] between = new int[input.pixels.length];
        pass(input.pixels, between, input.width, input.height, 1, input.width, kernel);
        pass(between, out.pixels, input.height, input.width, input.width, 1, kernel);
    }

    /** Weights for offsets -r..r, the radius taken as three standard deviations. */
    private float[] kernel() {
        int r = (int) Math.ceil(radius);
        double sigma = radius / 3.0;
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    /**
     * Blurs along one axis: each of the lines has length pixels, step apart, and the lines start
     * lineStep apart.
     */
    private static void pass(int[] from, int[] to, int length, int lines, int step, int lineStep,
                             float[] kernel) {
        int r = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int pixel = from[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                    float weight = kernel[k + r];
                    a += (pixel >>> 24) * weight;
                    red += ((pixel >> 16) & 0xff) * weight;
                    green += ((pixel >> 8) & 0xff) * weight;
                    blue += (pixel & 0xff) * weight;
                }
                to[start + i * step] = Math.round(a) << 24 | Math.round(red) << 16
                        | Math.round(green) << 8 | Math.round(blue);
            }
        }
    }

    /** The Java blur holds nothing native to free. */
    public void destroy() {
    }
}
