package com.model;

/**
 * Header part of a RequestModel. The code never sets or reads a header value, so it has no fields.
 */
public class Header {
}
