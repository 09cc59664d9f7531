// Stand-in for the image loader's Options (generated name j), passed to the model loaders; the
// app's loader reads no option.
package com.a.a.d;

public class j {
}
