// Stand-in for cn.finalteam.galleryfinal.FunctionConfig (GalleryFinal 1.4.x): picker options. The
// app sets none, so the stand-in carries none.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private FunctionConfig() {
    }

    public static class Builder {
        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
