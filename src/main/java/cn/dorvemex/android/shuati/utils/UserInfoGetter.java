/*
 * Reads the stored user profile to answer questions derived from its grade type.
 */
package cn.dorvemex.android.shuati.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.google.common.base.Preconditions;

public class UserInfoGetter {
	
	/**
	 * 返回用户是否有学校信息
	 */
	public static boolean isUserHasSchool(Context c) {
		
		Preconditions.checkNotNull(c);
		
		UserInfoPref_ userInfoPref = new UserInfoPref_(c);
		
		String schoolStr = null;
		
		// Grade types 1 and 4 read the junior school, 2 and 3 the senior school; any other type
		// leaves the string null and the result false.
		switch(userInfoPref.gradeType().get()) {
		
		case 1:
		case 4:
			
			schoolStr = userInfoPref.juniorSchool().get();
			break;
			
		case 2:
		case 3:
			
			schoolStr = userInfoPref.seniorSchool().get();
			break;
		}
		
		// The literal strings {} and null count as no school.
		return !TextUtils.isEmpty(schoolStr) && !"{}".equals(schoolStr) && !schoolStr.equals("null");
	}

	/**
	 * 是否处于毕业备考阶段
	 */
	public static boolean isUserAtExamStage(Context c) {
		
		UserInfoPref_ userInfoPref = new UserInfoPref_(c);
		
		switch(userInfoPref.gradeType().get()) {
		
		case 1:
		case 2:
			
			return false;
			
			
		case 3:
		case 4:

			return true;
		}
		
		return false;
		
	}
	
}
