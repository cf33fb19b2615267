/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.base;

public interface BaseView {
}
