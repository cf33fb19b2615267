package com.model.maker;

import java.util.List;

/**
 * MakerAccount分组数据
 * @param <T> 列表数据类型
 */
public class MakerAccountGroup<T> {
    /**
     * A single page; count is the server total, not list.size().
     */
    public List<T> list; // 分页列表数据
    public int count; // 总数量
}
