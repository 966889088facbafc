package com.elnovio.baselib.utils.luban;

/**
 * Decides per path whether Luban compresses it. A path for which apply returns false is returned
 * as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
