/*
 * Search hit holding URL, title, rank, description, image URL and an engines string, with getters
 * only; QueryInfos creates these through addNewWebResult.
 */
package fr.brisarex.webapp.client.engine;

import com.google.gwt.user.client.rpc.IsSerializable;

public class WebResult implements IsSerializable{
	private String url;
	private String title;
	private int rank;
	private String desc;
	private String imgUrl;
	private String engines;


	/**
	 * Used by GWT serialization; every field gets a non-null default, with rank -1.
	 */
	public WebResult() {
		this.url = "";
		this.title = "";
		this.rank = -1;
		this.desc = "";
		this.imgUrl = "";
		this.engines = "";
	}

	public WebResult(String url, String title, Integer rank, String desc, String imgUrl, String engines) {
		this.url = url;
		this.title = title;
		// rank is unboxed into an int, so a null rank throws NullPointerException here.
		this.rank = rank;
		this.desc = desc;
		this.imgUrl = imgUrl;
		this.engines = engines;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public Integer getRank() {
		return rank;
	}

	public String getDesc() {
		return desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getEngines() {
		return engines;
	}


}
