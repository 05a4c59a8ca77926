package com.talnora.core.beans;

/**
 * Stand-in for the SDK core's dynamic URLs, as the URL server would give them.
 */
public class UrlBean {

	private String efunGamePreferredUrl;
	private String efunGameSpareUrl;
	private String efunPayPreferredUrl;
	private String efunPaySpareUrl;

	public String getEfunGamePreferredUrl() {
		return efunGamePreferredUrl;
	}

	public String getEfunGameSpareUrl() {
		return efunGameSpareUrl;
	}

	public String getEfunPayPreferredUrl() {
		return efunPayPreferredUrl;
	}

	public String getEfunPaySpareUrl() {
		return efunPaySpareUrl;
	}
}
