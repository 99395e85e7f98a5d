/*
 * A search autocomplete item with an ID and display text, both starting as empty strings. Each
 * setter returns this, so calls chain, as in new SearchAutoData().setId(a).setContent(b).
 */
package com.evvinor.pedata.info;

public class SearchAutoData {
	private String id = "";
	private String content = "";

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public SearchAutoData setContent(String content) {
		this.content = content;
		return this;
	}

	public SearchAutoData setId(String id) {
		this.id = id;
		return this;
	}
}
