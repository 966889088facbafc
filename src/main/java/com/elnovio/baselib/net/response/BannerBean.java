/*
 * Gson fills one banner: title, link target and image address, each a String that may be null.
 */
package com.elnovio.baselib.net.response;

public class BannerBean {
    private String title;
    private String link;
    private String imgSrc;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImgSrc() {
        return imgSrc;
    }
}
