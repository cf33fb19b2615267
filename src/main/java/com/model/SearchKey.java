/*
 * Plain holder for one search-history entry: an id string and the keyword, with an empty
 * constructor plus setters for frameworks and an all-fields constructor for callers.
 */
package com.model;

/**
 * 搜索历史关键字。本地用greenDAO保存（列 ID、KEY），id 为保存时的毫秒时间戳字符串，
 * 按 id 倒序即最近的搜索在前；也作为服务端关键字列表的条目。
 */
public class SearchKey {

    private String id;

    private String key;

    public SearchKey() {
    }

    public SearchKey(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
