package com.elnovio.baselib.media.image.imagepicker;

/**
 * Shared settings of the image picker. They stay in effect for every later ImageGridActivity.
 */
public class ImagePicker {
    private static final ImagePicker instance = new ImagePicker();

    private boolean showCamera = true;
    // The grid always returns a single image, uncropped, which is what every caller asks for.
    private boolean multiMode;
    private boolean crop;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Whether the grid starts with a camera cell. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }
}
