/*
 * Envelope for getBanner: code and message, with the banner list in data.
 */
package com.elnovio.baselib.net.response;

import java.util.List;

public class BannerRes extends BaseRes {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }
}
