/*
 * Built by getHightScore from each TestPoints row. After construction only the name can be
 * changed.
 */
package com.dallavan.englishtest.entity;

/**
 * Pairs a test name with its points.
 */
public class TestResult 
{
	public TestResult(int _point,String _typeName) 
	{
		points=_point;
		typeName=_typeName;
	}
	int points;
	String typeName;
	public int getPoints(){
		return points;
	}
	public String getTypeName(){
		return typeName;
	}
	public void setTypeName(String _typeName) {
		typeName=_typeName;
	}
}
