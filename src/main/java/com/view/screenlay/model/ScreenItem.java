/*
 * Serializable holder for one filter condition: key and name, parent column name and type,
 * selection type and limit, the candidate and selected value lists, an open flag and the display
 * text.
 */
package com.view.screenlay.model;

import java.io.Serializable;
import java.util.List;

// 筛选条件
public class ScreenItem implements Serializable {

    public String key;
    public String name;
    public String parent_name;    // 父栏目名称
    public int parent_type;       // 父栏目
    public int select_type;       // 筛选类型
    public int limit;             // 列表数量
    public List<Vals> SelectVals; // 选中列表
    public List<Vals> list;       // 数据来源
    public boolean isoPen = false;

    // 待显示的值
    public String showStr = "全部";

    public boolean isoPen() {
        return isoPen;
    }

    public void setIsoPen(boolean isoPen) {
        this.isoPen = isoPen;
    }
}
