/*
 * Holds one uploaded image's new location in avatar, filled from a JSON upload reply.
 */
package com.base.entity;

import java.io.Serializable;

/**
 * One entry of an upload reply: where the uploaded image now lives.
 */
public class CreatedResult implements Serializable {
    public String avatar;
}
