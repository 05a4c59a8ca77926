package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

/**
 * Stand-in for the SDK's purchase-result listener.
 */
public interface EfunWalletListener {
	void efunWallet(EfunBaseWalletBean walletBean);
}
