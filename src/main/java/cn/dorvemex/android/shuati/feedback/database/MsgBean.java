/*
 * Holds one message row: id, title, creation time as text, and the raw is_new value. MsgDao fills
 * it and stores it column by column.
 */
package cn.dorvemex.android.shuati.feedback.database;

/**
 * 消息实体类
 * 
 */
public class MsgBean {
	private int id;
	private String title;
	private String createTime;
	/**
	 * Raw is_new column value; updateMsgRead writes 1 for new and 0 for read.
	 */
	private int isNew;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

}
