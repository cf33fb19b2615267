/*
 * Groups the address, prize and points data shown when confirming an exchange.
 */
package com.model.shop;

public class ConfirmOrderDetail {
	public Address address_info;
	public Prize product_info;
	public Integral integral_info;
}
