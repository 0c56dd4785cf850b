/*
 * Holds a quiz question with its answer options, its correct answer string, its question ID and an
 * isChecked flag. The full constructor starts the flag as false. The other fields are set through
 * plain getters and setters.
 */
package com.dallavan.englishtest.entity;

import java.util.ArrayList;

public class TestItem 
{	
	public TestItem()
	{
		
	}
	public TestItem(int _questionID,String _strQuestion,ArrayList<String> _listAnswer,String _strAnswer) 
	{
		strQuestion=_strQuestion;
		// The caller's list is kept by reference, so later changes to it show through
		// getListAnswer.
		listAnswer=_listAnswer;
		strAnswer=_strAnswer;
		isChecked=false;
		questionID=_questionID;
	}
	String strQuestion;
	String strAnswer;
	ArrayList<String> listAnswer;
	boolean isChecked;
	int questionID;
	public void setQuestion(String _strQuestion){
		strQuestion=_strQuestion;
	}
	public void setAnswer(String _strAnswer){
		strAnswer=_strAnswer;
	}
	public void setListAnswer(ArrayList<String> _listAnswer){
		listAnswer=_listAnswer;
	}
	public void setIsChecked(boolean _isChecked){
		isChecked=_isChecked;
	}
	public String getQuestion(){
		return strQuestion;
	}
	public String getAnswer(){
		return strAnswer;
	}
	public ArrayList<String> getListAnswer(){
		return listAnswer;
	}
	public boolean getIsChecked(){
		return isChecked;
	}
	public int getQuestionID(){
		return questionID;
	}
}
