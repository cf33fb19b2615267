package com.model.group;

import java.util.List;

/**
 * 拼团响应类
 *
 * @param <T> 列表数据类型
 */
public class ReportGroup<T> {
    /**
     * A single page of rows; count and total come from the server and do not depend on
     * list.size().
     */
    public List<T> list; // 分页列表数据
    public int count; // 数量
    public int total;
}
