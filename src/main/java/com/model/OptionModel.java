/*
 * Mutable value object for one option. Nothing here keeps choosed exclusive, so the code holding
 * the list clears the old choice when it sets a new one.
 */
package com.model;

/**
 * One choice of an option bar (e.g. "最近一月"): key identifies it, position is its index, choosed
 * marks the selected one.
 */
public class OptionModel {
    private String key;
    private String content;
    /**
     * Defaults to 0, the same value as the first item, until setPosition is called.
     */
    private int position;
    private boolean choosed;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
