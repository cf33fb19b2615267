/*
 * Carries only the server-assigned id of the newly added record, as a string.
 */
package com.model;

/**
 * Result of an add call (e.g. createTag): the id the server gave the new record.
 */
public class AddSuccess {
    public String id;
}
