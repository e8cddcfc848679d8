/*
 * Callback that redoes SkBitmapFactory's static image-factory choice once GL info is ready, now
 * with renderer details.
 */
package unnamed;

class GlInfoListener implements GlInfoCallback {
    final SkBitmapFactory factory;

    GlInfoListener(SkBitmapFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onGlInfoReady() {
        SkBitmapFactory.selectImageFactory();
    }
}
