/*
 * Declares a single method through which an implementer hands back a Point.
 */
package com.elnovio.baselib.utils;

import android.graphics.Point;

public interface IChatListLongClick {
    Point getPoint();
}
