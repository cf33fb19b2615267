/*
 * Mutable pair of public spelling strings that can be written whole through Java serialization.
 */
package com.model.contact;

import java.io.Serializable;

/**
 * The spelling keys of a name for sorting and searching: the first letters and the whole spelling.
 * Both start empty, since the parsers append to them.
 */
public class SortToken implements Serializable {
    public String simpleSpell = "";
    public String wholeSpell = "";
}
