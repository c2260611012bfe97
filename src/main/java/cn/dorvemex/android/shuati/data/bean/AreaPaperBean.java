/*
 * Describes one city entry as decoded by Gson: its id, name, how many papers it has and a
 * difficulty value.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class AreaPaperBean extends Bean {
	@SerializedName("city_id")
	private int cityId;

	@SerializedName("name")
	private String name;

	@SerializedName("paper_count")
	private int paperCount;

	/**
	 * Decoded as a float with no range check, and reads 0 when the key is absent.
	 */
	@SerializedName("difficulty")
	private float difficulty;


	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPaperCount() {
		return paperCount;
	}

	public void setPaperCount(int paperCount) {
		this.paperCount = paperCount;
	}

	public float getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(float difficulty) {
		this.difficulty = difficulty;
	}
}
