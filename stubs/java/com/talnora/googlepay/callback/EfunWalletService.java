package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's purchase-result hub: each result goes to every listener added.
 */
public class EfunWalletService {

	private static final EfunWalletService instance = new EfunWalletService();
	private final List<EfunWalletListener> listeners = new ArrayList<EfunWalletListener>();

	public static EfunWalletService getInstance() {
		return instance;
	}

	public void addWalletListeners(EfunWalletListener listener) {
		listeners.add(listener);
	}

	public void putWallet(EfunBaseWalletBean walletBean) {
		for (EfunWalletListener listener : listeners) {
			listener.efunWallet(walletBean);
		}
	}
}
