/*
 * Holds one public string field with no accessors or checks; it may be null.
 */
package com.model.login;

/**
 * Ticket the server returns after a verification code was checked; later calls send it back.
 */
public class Ticket {
    public String ticket;
}
