package com.elnovio.baselib.media.image.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image. Sent back in an ArrayList under "extra_result_items", so it is Serializable.
 */
public class ImageItem implements Serializable {
    /** Absolute file path of the image. */
    public String path;
}
