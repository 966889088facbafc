/* Stand-in for NBZxing's Result (a camera scan library no registry serves): the text of one decoded code. */
package com.ailiwean.core;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
