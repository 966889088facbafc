package com.elnovio.baselib.net.response;

/** Licence review states: 1 passed, -1 refused, 0 under review; a licence not sent yet has no state. */
public class AuthBean {
    private int jszState = -2;
    private int xszState = -2;
    private String jszImg;
    private String xszImg;
    private String zfbId;

    public int getJszState() {
        return jszState;
    }

    public int getXszState() {
        return xszState;
    }

    public String getJszImg() {
        return jszImg;
    }

    public String getXszImg() {
        return xszImg;
    }

    public String getZfbId() {
        return zfbId;
    }
}
