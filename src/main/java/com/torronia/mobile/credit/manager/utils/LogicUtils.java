package com.torronia.mobile.credit.manager.utils;

/**
 * 逻辑工具接口
 * 
 * @param <T>
 */
public interface LogicUtils<T> {

	/**
	 * 判断必填项 return Boolean
	 */
	public boolean isCheckData();
	
	/**
	 * 初始化
	 */
	public void initial();

	/**
	 * 初始化数据
	 */
	public void initData();

	/**
	 * 返回modelBean
	 * 
	 * @return T
	 */
	public T getSaveData();
}
