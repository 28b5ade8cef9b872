/*
 * Describes one filter option: a dictionary key and value, an id, and a selected flag that starts
 * false.
 */
package com.zalvator.gtaskillc.bean;

public class NewsFilterBean {
    private String  dictionaryKey;
    private String  dictionaryValue;
    private String  id;
    /**
     * A plain boolean read through isSelected, so it stays false until setSelected(true) is
     * called. Nothing here clears other options when one is selected.
     */
    private boolean selected;

    public String getDictionaryKey() {
        return dictionaryKey;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
