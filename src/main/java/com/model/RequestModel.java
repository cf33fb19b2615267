/*
 * The header and the body map are both created eagerly, so neither starts out null.
 */
package com.model;

import java.util.HashMap;

public class RequestModel {
    //header参数
    public Header header = new Header();
    public HashMap<String,Object> body = new HashMap<>();
}
