/*
 * Holds one TestType row, read by column position in getTestCategories and shown by
 * TestTypeAdapter. The id cannot change after construction.
 */
package com.dallavan.englishtest.entity;

public class TestType 
{
	public TestType(int _typeID,String _typeName) 
	{
		typeID=_typeID;
		typeName=_typeName;
	}
	int typeID;
	String typeName;
	public int getTypeID(){
		return typeID;
	}
	public String getTypeName(){
		return typeName;
	}
	public void setTypeName(String _typeName) {
		typeName=_typeName;
	}
}
