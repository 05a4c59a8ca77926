package com.talnora.googlepay.bean;

/**
 * Stand-in for the SDK's purchase result.
 */
public class EfunBaseWalletBean {

	private final int purchaseState;

	public EfunBaseWalletBean(int purchaseState) {
		this.purchaseState = purchaseState;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
