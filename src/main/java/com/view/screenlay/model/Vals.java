/*
 * Serializable entry for a filter or contact list, carrying id and display fields, a local
 * selection flag and sorting data.
 */
package com.view.screenlay.model;

import com.model.contact.SortToken;

import java.io.Serializable;

public class Vals implements Serializable {
    public String id;
    public String name;
    public String title;
    public String linkman;
    public String mobile;

    public boolean isChick;//本地判断是否选中
    public SortToken sortToken;
    public String sortLetters;

}
