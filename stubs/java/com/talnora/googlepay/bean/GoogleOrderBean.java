package com.talnora.googlepay.bean;

/**
 * Stand-in for the SDK's Google Play order: a top-up order with its SKU.
 */
public class GoogleOrderBean extends WebOrderBean {

	private String sku;

	public void setSku(String sku) {
		this.sku = sku;
	}

	@Override
	public String toString() {
		return super.toString() + " sku=" + sku;
	}
}
