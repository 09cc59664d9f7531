// Stand-in for the image loader's builder (generated name c_2), handed to each module; the app's
// module sets nothing on it.
package com.a.a;

public class c_2 {
    c_2() {
    }
}
