/*
 * Recursive tree node: each Category holds its own child list, so walking the tree means recursing
 * through children.
 */
package com.model;

import java.util.List;

/**
 * Product category tree node; children holds the next level (null or empty on a leaf).
 */
public class Category {
    public String id;
    public String parent_id;
    public String category_name;
    public List<Category> children;
}
