/*
 * Holds one answered question for display: the question text, the selected answer and a check
 * result, where 1 means correct.
 */
package com.dallavan.englishtest.entity;

public class EntityResult 
{
		public EntityResult()
		{
			
		}
		/**
		 * The check result comes before the two strings in this argument order.
		 */
		public EntityResult(int _questionID,int _checkResult,String _strQuestion,String _strAnswer) 
		{
			quesionID=_questionID;
			checkResult=_checkResult;
			strQuestion=_strQuestion;
			strAnswer=_strAnswer;
		}
		int order;
		int quesionID;
		String strQuestion;
		String strAnswer;
		int checkResult;
		public int getCheckResult(){
			return checkResult;
		}
		public String getQuestion(){
			return strQuestion;
		}
		public String getAnswer(){
			return strAnswer;
		}
}
