package com.talnora.googlepay.bean;

import java.io.Serializable;

/**
 * Stand-in for the SDK's top-up order.
 */
public class WebOrderBean implements Serializable {

	private String userId;
	private String creditId;
	private String serverCode;
	private String efunRole;
	private String efunLevel;
	private String payFrom;
	private String remark;
	private String language;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public void setPayFrom(String payFrom) {
		this.payFrom = payFrom;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public String toString() {
		return "userId=" + userId + " creditId=" + creditId + " serverCode=" + serverCode + " efunRole=" + efunRole
				+ " efunLevel=" + efunLevel + " payFrom=" + payFrom + " remark=" + remark + " language=" + language;
	}
}
