/*
 * Plain holder for one category row's number and name: MainActivity fills it from the category
 * table and reads it back when a category is opened.
 */
package com.kevin.healthweightloss.bean;

public class CategoryItem {

	// 分类编号
	private String categoryNum;
	// 分类名称
	private String categoryName;

	public String getCategoryNum() {
		return categoryNum;
	}

	public void setCategoryNum(String categoryNum) {
		this.categoryNum = categoryNum;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
